/*
 * Runs a fixed straight-line network of AND, OR, XOR and AND-NOT steps over the words of a shared
 * CipherState, and makes it available through the BlockTransform interface. The constructor only
 * captures the state. transformBlock then proceeds in stages. In each stage a chain of scratch
 * assignments builds a term, which is XOR-ed into a longer-lived word; that word then drives the
 * products of the next stage. Every word is rewritten in place, so the result depends on the exact
 * order of the assignments and on the values earlier calls left in the state.
 */
package unnamed;

/**
 * Holds nothing but the shared reference. Two instances built over one CipherState act on the same
 * words, and their calls change each other's inputs.
 */
final class BitsliceRound implements BlockTransform {
    /**
     * The same CipherState object the caller passed in. Every transformBlock call reads and rewrites its
     * fields in place, so a result depends on whatever earlier calls left there.
     */
    private final CipherState state;

    /**
     * The reference is stored as given. A null state is not rejected here; it only surfaces as a
     * NullPointerException at the first field access in transformBlock.
     */
    BitsliceRound(final CipherState state) {
        this.state = state;
    }

    // Bitsliced boolean network over the shared state words; the buffers are not read or written here.
    @Override
    public final void transformBlock(final byte[] input, final byte[] output) {
        // The words are operands of ~, so they have integer types and every operator works bit by
        // bit: each bit position is a separate lane running the same circuit. This step and the
        // next two leave w140 ^ (w164 & ~(w81 ^ w83)) in w83. For example, with bits w81=1, w83=0,
        // w164=1 and w140=0, the XOR gives 1, the AND-NOT gives 0 and the result is 0.
        state.w83 = state.w81^state.w83;
        state.w83 = state.w164&(~state.w83);
        state.w83 = state.w140^state.w83;
        // The chain's result is folded into w31, which is the pivot for the products that follow,
        // so this update must come before any of them. From here on, w83 holds only scratch
        // values.
        state.w31 = state.w83^state.w31;
        state.w83 = state.w15|state.w31;
        // w140 can be overwritten at this point only because its old value was already consumed in
        // building w83. Moving this assignment earlier would change w83 and w31.
        state.w140 = state.w63|state.w31;
        // The products of w31, w63 and w39 formed from here wait in scratch words until w55, w47
        // and w89 are ready much further down. For example, w140 is next read as w140 & w55, w58
        // as w58 & ~w55, and w178 as w55 & ~w178, with nothing writing them in between.
        state.w81 = state.w31&state.w63;
        state.w18 = state.w39&state.w81;
        state.w155 = state.w63^state.w31;
        // The AND-NOT keeps the lanes of w39 where w155 is clear. With w39=1 and w155=0 the bit is
        // 1; with w155=1 it is 0.
        state.w153 = state.w39&(~state.w155);
        state.w153 = state.w140^state.w153;
        state.w48 = state.w39&state.w155;
        state.w48 = state.w155^state.w48;
        // This is the same w39 & ~w155 product w153 got two steps earlier. It is formed again
        // because w153 has since been XOR-ed with w140.
        state.w160 = state.w39&(~state.w155);
        state.w95 = state.w155^state.w39;
        state.w58 = state.w39&(~state.w31);
        state.w178 = state.w39&state.w31;
        state.w178 = state.w140^state.w178;
        // w178 no longer holds w39 & w31 after its XOR with w140, so the product is formed again
        // for w140.
        state.w140 = state.w39&state.w31;
        state.w140 = state.w81^state.w140;
        // The w31 & w63 value in w81 has already fed w18 and w140, so the word is reused for w31 &
        // w15. That value is only consumed after w7 is updated.
        state.w81 = state.w31&state.w15;
        state.w179 = state.w63&(~state.w31);
        state.w180 = state.w39&(~state.w179);
        // Because w179 is w63 & ~w31, w181 works out to w63 | w31. For w63=1 and w31=0 it is 1 | 0
        // = 1; for w31=1 it is 1 whatever w63 holds.
        state.w181 = state.w179|state.w31;
        state.w182 = state.w39&state.w181;
        state.w182 = state.w179^state.w182;
        // The previous value of w147 stays part of the result, so this word carries state from
        // earlier calls into the w55 stage.
        state.w147 = state.w181^state.w147;
        state.w181 = state.w39&state.w181;
        state.w181 = state.w155^state.w181;
        state.w179 = state.w39&(~state.w179);
        state.w155 = state.w39&state.w31;
        state.w155 = state.w63^state.w155;
        state.w183 = state.w39&(~state.w31);
        state.w184 = state.w31&(~state.w63);
        // Since w184 is w31 & ~w63, w185 equals w31 & w63. With w31=1 and w63=1, w184=0 and
        // w185=1. With w31=1 and w63=0, w184=1 and w185=0.
        state.w185 = state.w31&(~state.w184);
        state.w180 = state.w185^state.w180;
        // The previous value of w85 stays in the result. Once w47 is updated, w85 is cut down to
        // the lanes where w47 is set.
        state.w85 = state.w185^state.w85;
        state.w185 = state.w39&(~state.w184);
        state.w185 = state.w184^state.w185;
        state.w183 = state.w184^state.w183;
        state.w186 = state.w39&(~state.w184);
        state.w186 = state.w31^state.w186;
        state.w187 = state.w184^state.w39;
        // A separate stage starts here. w24 is read with the value it had on entry, because it is
        // only reassigned much later, after w119 is built.
        state.w145 = state.w24^state.w145;
        // The following steps leave w170 ^ (w40 & ~(w62 ^ (w145 & w149))) in w188, using the entry
        // value of w40. For example, with w145=1, w149=1, w62=1 and w40=1, the product is 1, the
        // XOR is 0, the AND-NOT is 1, and w188 = w170 ^ 1.
        state.w188 = state.w145&state.w149;
        state.w188 = state.w62^state.w188;
        state.w188 = state.w40&(~state.w188);
        state.w188 = state.w170^state.w188;
        state.w107 = state.w188^state.w107;
        // w37 takes the freshly updated w107, so it absorbs both the old w107 and the new w188
        // term.
        state.w37 = state.w107^state.w37;
        state.w120 = state.w145^state.w120;
        state.w120 = state.w40&(~state.w120);
        state.w120 = state.w77^state.w120;
        // w32 is read here with its entry value. It is only reassigned once the w23 stage
        // finishes.
        state.w120 = state.w120&(~state.w32);
        state.w25 = state.w145^state.w25;
        state.w103 = state.w25^state.w103;
        state.w120 = state.w103^state.w120;
        // w89 is updated here before it is used as the lane mask in the w9, w55 and w115 stages
        // below.
        state.w89 = state.w120^state.w89;
        // w0 is cleared in the lanes where w129 is set: w0=1 with w129=1 gives 0. This masked w0
        // feeds w169 here and is read again for w19 and w71 before w0 is reassigned.
        state.w0 = state.w0&(~state.w129);
        state.w169 = state.w0^state.w169;
        state.w109 = state.w169^state.w109;
        state.w109 = state.w75&(~state.w109);
        state.w109 = state.w16^state.w109;
        // w42 becomes the pivot for the following products with w26 and w124. A second update of
        // w42 comes in the w117 stage, and products formed after it use the new value.
        state.w42 = state.w109^state.w42;
        // w109 is free once its value has gone into w42, so it is reused for w152 ^ w42. This
        // value is read again when w166 is built.
        state.w109 = state.w152^state.w42;
        state.w80 = state.w42&(~state.w80);
        state.w141 = state.w42&state.w141;
        state.w141 = state.w151^state.w141;
        state.w141 = state.w26&(~state.w141);
        state.w151 = state.w42&(~state.w34);
        state.w151 = state.w13^state.w151;
        state.w151 = state.w26&state.w151;
        state.w13 = state.w42&state.w50;
        state.w13 = state.w59^state.w13;
        state.w144 = state.w42&state.w144;
        state.w144 = state.w26&state.w144;
        state.w144 = state.w80^state.w144;
        // OR-ing with w124 forces a 1 into every lane where w124 is set, whatever the term holds.
        state.w144 = state.w124|state.w144;
        state.w78 = state.w42&state.w78;
        state.w78 = state.w138^state.w78;
        state.w27 = state.w42&state.w27;
        state.w27 = state.w26&(~state.w27);
        state.w165 = state.w42&(~state.w165);
        state.w165 = state.w152^state.w165;
        state.w165 = state.w26&(~state.w165);
        state.w165 = state.w78^state.w165;
        state.w165 = state.w124|state.w165;
        state.w52 = state.w42&(~state.w52);
        state.w52 = state.w137^state.w52;
        state.w141 = state.w52^state.w141;
        state.w165 = state.w141^state.w165;
        // w7 is updated here and is read right away, together with w37, to form products that wait
        // for w61.
        state.w7 = state.w165^state.w7;
        // w81 still holds w31 & w15 from the first block. The result is consumed only after w83 is
        // rebuilt in the w23 stage.
        state.w81 = state.w7&(~state.w81);
        state.w165 = state.w7&(~state.w37);
        state.w141 = state.w37|state.w7;
        state.w52 = state.w141&(~state.w37);
        state.w137 = state.w7&state.w37;
        state.w78 = state.w37&(~state.w7);
        state.w79 = state.w42&state.w79;
        state.w79 = state.w106^state.w79;
        state.w151 = state.w79^state.w151;
        state.w151 = state.w124|state.w151;
        state.w110 = state.w42&(~state.w110);
        state.w110 = state.w116^state.w110;
        state.w110 = state.w26&state.w110;
        state.w110 = state.w13^state.w110;
        state.w151 = state.w110^state.w151;
        // w47 is updated here. In the w55 stage below it works as a mask that keeps or clears
        // terms.
        state.w47 = state.w151^state.w47;
        state.w85 = state.w47&(~state.w85);
        state.w166 = state.w42&state.w166;
        state.w166 = state.w35^state.w166;
        state.w166 = state.w26&state.w166;
        state.w166 = state.w109^state.w166;
        state.w142 = state.w42&(~state.w142);
        state.w142 = state.w118^state.w142;
        state.w73 = state.w42&(~state.w73);
        state.w73 = state.w69^state.w73;
        state.w73 = state.w26&(~state.w73);
        state.w73 = state.w142^state.w73;
        // Unlike the OR with w124 a few steps earlier, this step clears the lanes where w124 is
        // set.
        state.w73 = state.w73&(~state.w124);
        state.w73 = state.w166^state.w73;
        // w161 absorbs the w73 chain. In the w117 stage it is used repeatedly in OR and AND-NOT
        // masks.
        state.w161 = state.w73^state.w161;
        state.w73 = state.w161|state.w134;
        // The entry value of w3 is masked by the first updated w42. The combined term then goes
        // into w27, w144 and finally w21.
        state.w3 = state.w3&(~state.w42);
        state.w3 = state.w138^state.w3;
        state.w27 = state.w3^state.w27;
        state.w144 = state.w27^state.w144;
        state.w21 = state.w144^state.w21;
        // w19, w117 and w131 are read with their entry values, and w0 with the masked value set
        // above. The chain ends in w128 and then w38.
        state.w19 = state.w19&(~state.w0);
        state.w19 = state.w117&(~state.w19);
        state.w19 = state.w131^state.w19;
        state.w128 = state.w19^state.w128;
        state.w38 = state.w128^state.w38;
        // w38 drives the longest stage. It mixes w38 with w54, w164, w43, w30, w132, w56, w76 and
        // w46, and its results reach w112, w51, w9, w55, w129, w121, w61 and w29.
        state.w128 = state.w38&(~state.w66);
        state.w128 = state.w43^state.w128;
        // w19 must read w128 before the next step ORs w54 into w128. Swapping the two steps would
        // leave w19 always 0, because (w54 | w128) & ~w54 clears any lane w54 sets and keeps only
        // w128.
        state.w19 = state.w128&(~state.w54);
        state.w128 = state.w54|state.w128;
        state.w131 = state.w157^state.w38;
        state.w144 = state.w131&(~state.w54);
        state.w111 = state.w131^state.w111;
        state.w27 = state.w125^state.w38;
        state.w27 = state.w27&(~state.w54);
        state.w3 = state.w38&state.w164;
        state.w3 = state.w43^state.w3;
        // w88 and w90 are ORed with w38 in place, so their previous values survive only in lanes
        // where w38 is clear.
        state.w88 = state.w88|state.w38;
        state.w88 = state.w17^state.w88;
        state.w143 = state.w38|state.w143;
        state.w143 = state.w104^state.w143;
        state.w143 = state.w132|state.w143;
        state.w104 = state.w57^state.w38;
        state.w100 = state.w104^state.w100;
        // The XOR into w100 has already taken w104's previous value, so the word is reused for w38
        // & ~w164.
        state.w104 = state.w38&(~state.w164);
        state.w104 = state.w157^state.w104;
        state.w90 = state.w90|state.w38;
        state.w90 = state.w96^state.w90;
        state.w17 = state.w68|state.w38;
        state.w17 = state.w132|state.w17;
        state.w138 = state.w38&state.w43;
        state.w166 = state.w138&(~state.w54);
        state.w142 = state.w38&state.w30;
        state.w142 = state.w30^state.w142;
        state.w144 = state.w142^state.w144;
        state.w142 = state.w38&(~state.w91);
        state.w142 = state.w43^state.w142;
        state.w19 = state.w142^state.w19;
        state.w19 = state.w76|state.w19;
        state.w146 = state.w38&state.w146;
        state.w146 = state.w126^state.w146;
        state.w142 = state.w133&(~state.w38);
        state.w142 = state.w92^state.w142;
        state.w142 = state.w142&(~state.w132);
        state.w142 = state.w113^state.w142;
        state.w142 = state.w56&(~state.w142);
        state.w142 = state.w100^state.w142;
        // w112 absorbs w142. From the w117 stage on, it is used as a mask in several places.
        state.w112 = state.w142^state.w112;
        state.w142 = state.w38&state.w30;
        state.w142 = state.w142&(~state.w54);
        state.w100 = state.w38&(~state.w30);
        state.w100 = state.w43^state.w100;
        state.w100 = state.w100&(~state.w54);
        state.w100 = state.w104^state.w100;
        state.w100 = state.w100&(~state.w76);
        state.w100 = state.w3^state.w100;
        // OR-ing with w46 sets every lane where w46 is 1. The later AND-NOT with w46 in the w57
        // chain does the opposite.
        state.w100 = state.w46|state.w100;
        state.w3 = state.w38&state.w126;
        state.w17 = state.w3^state.w17;
        state.w17 = state.w56&state.w17;
        state.w3 = state.w38&(~state.w164);
        state.w3 = state.w139^state.w3;
        state.w104 = state.w54|state.w3;
        state.w142 = state.w3^state.w142;
        state.w150 = state.w150|state.w38;
        state.w150 = state.w87^state.w150;
        state.w150 = state.w150&(~state.w132);
        state.w150 = state.w88^state.w150;
        state.w88 = state.w38&state.w164;
        state.w88 = state.w139^state.w88;
        state.w27 = state.w88^state.w27;
        state.w27 = state.w76|state.w27;
        state.w27 = state.w144^state.w27;
        state.w27 = state.w27|state.w46;
        state.w144 = state.w38&state.w157;
        state.w144 = state.w139^state.w144;
        state.w65 = state.w38&state.w65;
        state.w65 = state.w70^state.w65;
        state.w143 = state.w65^state.w143;
        state.w65 = state.w38&(~state.w139);
        state.w65 = state.w157^state.w65;
        state.w148 = state.w65^state.w148;
        state.w166 = state.w65^state.w166;
        state.w166 = state.w166&(~state.w76);
        state.w57 = state.w57|state.w38;
        state.w57 = state.w70^state.w57;
        state.w57 = state.w132|state.w57;
        state.w57 = state.w90^state.w57;
        state.w57 = state.w56&state.w57;
        state.w57 = state.w143^state.w57;
        // w51 takes the w57 chain here and is not read again in transformBlock. After this, w57 is
        // reused as scratch.
        state.w51 = state.w57^state.w51;
        state.w57 = state.w38&state.w30;
        state.w57 = state.w91^state.w57;
        state.w91 = state.w54&(~state.w57);
        state.w91 = state.w65^state.w91;
        state.w91 = state.w91&(~state.w76);
        state.w91 = state.w142^state.w91;
        state.w91 = state.w46|state.w91;
        state.w57 = state.w54|state.w57;
        state.w57 = state.w138^state.w57;
        state.w57 = state.w76|state.w57;
        state.w57 = state.w148^state.w57;
        state.w57 = state.w57&(~state.w46);
        state.w148 = state.w38&(~state.w66);
        state.w148 = state.w54|state.w148;
        state.w148 = state.w144^state.w148;
        state.w19 = state.w148^state.w19;
        state.w100 = state.w19^state.w100;
        // w9 is updated here and then paired with w134 and w63. Those same three words are
        // combined again in the w115 stage.
        state.w9 = state.w100^state.w9;
        state.w100 = state.w9^state.w134;
        state.w19 = state.w100&(~state.w63);
        // The same w134 & ~w9 is stored in both w148 and w138. Each is changed on its own later:
        // w148 is folded into w142, and w138 is XOR-ed with w115.
        state.w148 = state.w134&(~state.w9);
        state.w144 = state.w148&state.w63;
        state.w138 = state.w134&(~state.w9);
        state.w142 = state.w134&state.w9;
        state.w142 = state.w9^state.w142;
        state.w19 = state.w142^state.w19;
        // The term is kept only in lanes where w89 is set. For example, with w89=1 and w19=0 the
        // result is 1; with w89=0 it is 0 regardless.
        state.w19 = state.w89&(~state.w19);
        state.w133 = state.w38&(~state.w133);
        state.w133 = state.w126^state.w133;
        state.w133 = state.w132|state.w133;
        state.w133 = state.w146^state.w133;
        state.w133 = state.w56&(~state.w133);
        state.w133 = state.w150^state.w133;
        // w55 is updated here. The terms waiting from the first block are combined with it next.
        state.w55 = state.w133^state.w55;
        state.w140 = state.w140&state.w55;
        state.w140 = state.w153^state.w140;
        // With w47 as the mask, the term survives only where w47 is 1. With w47=1 and w140=0 the
        // result is 1.
        state.w140 = state.w47&(~state.w140);
        state.w179 = state.w55|state.w179;
        state.w179 = state.w153^state.w179;
        state.w85 = state.w179^state.w85;
        state.w58 = state.w58&(~state.w55);
        state.w58 = state.w147^state.w58;
        state.w58 = state.w47&state.w58;
        state.w179 = state.w180&state.w55;
        state.w179 = state.w160^state.w179;
        state.w140 = state.w179^state.w140;
        // w89 selects here. Where w89 is 0 the result is just w85; where it is 1 the result is w85
        // ^ ~w140. For example, w89=1, w140=0 and w85=1 give 1 ^ 1 = 0.
        state.w140 = state.w89&(~state.w140);
        state.w140 = state.w85^state.w140;
        // w86 absorbs the result. It later serves as a mask over the w24 products.
        state.w86 = state.w140^state.w86;
        state.w140 = state.w55&state.w147;
        state.w140 = state.w63^state.w140;
        state.w187 = state.w55&(~state.w187);
        state.w187 = state.w8^state.w187;
        state.w187 = state.w47&(~state.w187);
        state.w184 = state.w184&state.w55;
        state.w184 = state.w182^state.w184;
        state.w184 = state.w47&(~state.w184);
        state.w184 = state.w140^state.w184;
        state.w140 = state.w183&state.w55;
        state.w140 = state.w185^state.w140;
        state.w140 = state.w47&state.w140;
        state.w185 = state.w55|state.w63;
        state.w185 = state.w95^state.w185;
        state.w182 = state.w55&(~state.w95);
        state.w182 = state.w155^state.w182;
        state.w182 = state.w47&state.w182;
        state.w182 = state.w185^state.w182;
        state.w186 = state.w186&(~state.w55);
        state.w186 = state.w147^state.w186;
        state.w180 = state.w55&(~state.w180);
        state.w180 = state.w63^state.w180;
        state.w187 = state.w180^state.w187;
        state.w187 = state.w89&(~state.w187);
        state.w187 = state.w182^state.w187;
        // w56 still holds its entry value here, because it is first reassigned in the w117 stage.
        // The updated w187 is paired with w22 and w14 further down.
        state.w187 = state.w187^state.w56;
        state.w178 = state.w55&(~state.w178);
        state.w178 = state.w95^state.w178;
        state.w58 = state.w178^state.w58;
        state.w18 = state.w18&state.w55;
        state.w18 = state.w48^state.w18;
        state.w140 = state.w18^state.w140;
        state.w140 = state.w89&(~state.w140);
        state.w140 = state.w184^state.w140;
        // w10 takes this w140 value. After that, w140 is reused as scratch for w55 & w147.
        state.w10 = state.w140^state.w10;
        state.w183 = state.w183&state.w55;
        state.w183 = state.w181^state.w183;
        state.w183 = state.w47&(~state.w183);
        state.w183 = state.w186^state.w183;
        state.w183 = state.w89&state.w183;
        state.w183 = state.w58^state.w183;
        // w124 changes only here. Masks with w124 from here on see the new value, while the OR and
        // AND-NOT masks in the w42 stage saw the old one.
        state.w124 = state.w183^state.w124;
        state.w96 = state.w38&(~state.w96);
        state.w96 = state.w68^state.w96;
        state.w96 = state.w96&(~state.w132);
        state.w68 = state.w38&(~state.w30);
        state.w68 = state.w139^state.w68;
        state.w68 = state.w68&state.w54;
        state.w68 = state.w131^state.w68;
        state.w131 = state.w38&(~state.w164);
        state.w131 = state.w125^state.w131;
        state.w104 = state.w131^state.w104;
        state.w166 = state.w104^state.w166;
        state.w57 = state.w166^state.w57;
        // w129 was read with its entry value when masking w0 at the top. The w117 stage that
        // follows uses this updated value.
        state.w129 = state.w57^state.w129;
        state.w125 = state.w38&state.w125;
        state.w125 = state.w30^state.w125;
        state.w125 = state.w54|state.w125;
        state.w125 = state.w3^state.w125;
        state.w125 = state.w125&(~state.w76);
        state.w125 = state.w68^state.w125;
        state.w91 = state.w125^state.w91;
        // w121 absorbs w91, and w91 is then reused for w121 | w33.
        state.w121 = state.w91^state.w121;
        state.w91 = state.w121|state.w33;
        state.w125 = state.w154&(~state.w121);
        state.w66 = state.w38&(~state.w66);
        state.w66 = state.w127^state.w66;
        state.w128 = state.w66^state.w128;
        state.w128 = state.w76|state.w128;
        state.w128 = state.w111^state.w128;
        state.w27 = state.w128^state.w27;
        // w61 is updated here, and the products below pair it with w7, w37, w137, w78, w165, w52,
        // w31 and w15.
        state.w61 = state.w27^state.w61;
        state.w27 = state.w61&(~state.w7);
        state.w128 = state.w61&state.w7;
        state.w128 = state.w37^state.w128;
        state.w111 = state.w61&state.w137;
        state.w66 = state.w61&state.w7;
        state.w66 = state.w141^state.w66;
        state.w127 = state.w31&(~state.w61);
        state.w68 = state.w61&(~state.w15);
        state.w3 = state.w61&state.w78;
        state.w3 = state.w137^state.w3;
        state.w57 = state.w61&(~state.w7);
        state.w57 = state.w137^state.w57;
        state.w166 = state.w61&(~state.w37);
        state.w166 = state.w141^state.w166;
        state.w104 = state.w52^state.w61;
        // Because w131 is w61 | w31, w139 works out to w61 & ~w31. For w61=1 and w31=0 both words
        // are 1; for w31=1, w139 is 0.
        state.w131 = state.w61|state.w31;
        state.w139 = state.w131&(~state.w31);
        state.w183 = state.w15|state.w131;
        state.w58 = state.w131&(~state.w15);
        state.w186 = state.w61&state.w31;
        // Since w186 is w61 & w31, w181 equals w31 & ~w61. With w31=1 and w61=1 it is 0; with
        // w61=0 it is 1.
        state.w181 = state.w31&(~state.w186);
        state.w140 = state.w181&(~state.w15);
        state.w184 = state.w15|state.w181;
        state.w18 = state.w141^state.w61;
        state.w48 = state.w61&state.w7;
        state.w178 = state.w61^state.w31;
        state.w95 = state.w61&(~state.w137);
        state.w95 = state.w7^state.w95;
        state.w52 = state.w61&(~state.w52);
        state.w52 = state.w37^state.w52;
        state.w182 = state.w61&state.w78;
        state.w182 = state.w7^state.w182;
        state.w180 = state.w61&(~state.w31);
        state.w180 = state.w180&(~state.w15);
        state.w147 = state.w61&state.w165;
        state.w147 = state.w137^state.w147;
        state.w185 = state.w61&state.w7;
        state.w185 = state.w137^state.w185;
        // w137 has already been consumed by the w61 products, so it is reused to start the chain
        // that updates w29.
        state.w137 = state.w38&(~state.w30);
        state.w137 = state.w113^state.w137;
        state.w96 = state.w137^state.w96;
        state.w17 = state.w96^state.w17;
        // w29 is updated here. The terms below combine it with the w61 products under the masks
        // w53 and w45, and lead into w2, w159, w4 and w22.
        state.w29 = state.w17^state.w29;
        state.w17 = state.w29&(~state.w7);
        state.w17 = state.w128^state.w17;
        state.w182 = state.w182&(~state.w29);
        state.w182 = state.w18^state.w182;
        state.w18 = state.w111&(~state.w29);
        state.w18 = state.w37^state.w18;
        // Lanes where w53 is set are cleared. In the w166 chain below, w53 is ORed in instead.
        state.w18 = state.w18&(~state.w53);
        state.w147 = state.w147&(~state.w29);
        state.w147 = state.w48^state.w147;
        state.w141 = state.w141|state.w29;
        state.w141 = state.w66^state.w141;
        state.w141 = state.w141&(~state.w53);
        state.w66 = state.w185&(~state.w29);
        state.w66 = state.w78^state.w66;
        state.w66 = state.w66&(~state.w53);
        state.w78 = state.w165&(~state.w29);
        state.w78 = state.w185^state.w78;
        state.w78 = state.w78&(~state.w53);
        state.w78 = state.w147^state.w78;
        state.w78 = state.w45&(~state.w78);
        state.w147 = state.w29&(~state.w7);
        state.w147 = state.w165^state.w147;
        state.w165 = state.w3&(~state.w29);
        state.w165 = state.w52^state.w165;
        state.w66 = state.w165^state.w66;
        state.w66 = state.w45&(~state.w66);
        state.w165 = state.w21&(~state.w29);
        state.w52 = state.w29|state.w104;
        state.w52 = state.w52&(~state.w53);
        state.w166 = state.w166|state.w29;
        state.w166 = state.w57^state.w166;
        state.w166 = state.w53|state.w166;
        state.w166 = state.w17^state.w166;
        state.w78 = state.w166^state.w78;
        // w2 absorbs this w78 value. w78 is then rebuilt from w29 & w27.
        state.w2 = state.w78^state.w2;
        state.w78 = state.w29&state.w27;
        state.w78 = state.w78&(~state.w53);
        state.w78 = state.w147^state.w78;
        state.w78 = state.w45&(~state.w78);
        state.w147 = state.w95&(~state.w29);
        state.w147 = state.w128^state.w147;
        state.w52 = state.w147^state.w52;
        state.w66 = state.w52^state.w66;
        // w159 is updated before the w32 stage uses it as a mask.
        state.w159 = state.w66^state.w159;
        state.w111 = state.w29&(~state.w111);
        state.w111 = state.w95^state.w111;
        state.w18 = state.w111^state.w18;
        state.w104 = state.w29&(~state.w104);
        state.w104 = state.w128^state.w104;
        state.w141 = state.w104^state.w141;
        state.w141 = state.w45&(~state.w141);
        state.w141 = state.w18^state.w141;
        // w4 is updated before it is paired with w50 and later with w26.
        state.w4 = state.w141^state.w4;
        state.w27 = state.w29&state.w27;
        state.w27 = state.w3^state.w27;
        state.w27 = state.w53|state.w27;
        state.w27 = state.w182^state.w27;
        state.w78 = state.w27^state.w78;
        // w22 is updated here. The products of w22 and w187 that follow wait for w14.
        state.w22 = state.w78^state.w22;
        state.w78 = state.w187|state.w22;
        state.w27 = state.w187^state.w22;
        state.w182 = state.w187&(~state.w22);
        state.w3 = state.w182|state.w22;
        state.w141 = state.w22&(~state.w187);
        // Since w141 is w22 & ~w187, w18 equals w22 & w187. For w22=1 and w187=1, w141 is 0 and
        // w18 is 1.
        state.w18 = state.w22&(~state.w141);
        state.w104 = state.w22&state.w187;
        // A new stage starts here: w0 still holds its masked value, and the chain leads into w44.
        state.w71 = state.w0^state.w71;
        state.w114 = state.w71^state.w114;
        state.w114 = state.w117&(~state.w114);
        state.w114 = state.w94^state.w114;
        state.w102 = state.w114^state.w102;
        state.w44 = state.w102^state.w44;
        state.w102 = state.w44&(~state.w132);
        // w114 and w102 end up holding the same w44 & ~w132 & ~w122. Afterwards each is XOR-ed
        // with a different word.
        state.w114 = state.w102&(~state.w122);
        state.w102 = state.w102&(~state.w122);
        state.w94 = state.w132|state.w44;
        state.w71 = state.w122|state.w94;
        state.w71 = state.w94^state.w71;
        state.w82 = state.w71^state.w82;
        // OR-ing with w36 sets every lane where w36 is 1. The masks with w36 and w108 in this
        // stage are applied the same way.
        state.w82 = state.w36|state.w82;
        state.w71 = state.w94&(~state.w132);
        state.w71 = state.w122|state.w71;
        state.w102 = state.w94^state.w102;
        state.w102 = state.w56&(~state.w102);
        state.w102 = state.w132^state.w102;
        state.w162 = state.w102^state.w162;
        state.w162 = state.w108|state.w162;
        state.w102 = state.w132&(~state.w44);
        state.w99 = state.w102^state.w99;
        state.w99 = state.w56&state.w99;
        state.w82 = state.w99^state.w82;
        state.w82 = state.w82&(~state.w108);
        state.w99 = state.w102&(~state.w122);
        state.w99 = state.w99&(~state.w56);
        state.w99 = state.w36|state.w99;
        state.w102 = state.w102&(~state.w122);
        state.w102 = state.w94^state.w102;
        state.w101 = state.w102^state.w101;
        state.w101 = state.w36|state.w101;
        state.w102 = state.w44^state.w132;
        // The masked w0 has been fully consumed by now, so the word is overwritten here.
        state.w0 = state.w122|state.w102;
        state.w0 = state.w94^state.w0;
        state.w128 = state.w56&(~state.w0);
        state.w114 = state.w102^state.w114;
        state.w114 = state.w56|state.w114;
        state.w111 = state.w44&state.w132;
        state.w72 = state.w111^state.w72;
        state.w72 = state.w36|state.w72;
        state.w95 = state.w111&(~state.w122);
        state.w95 = state.w94^state.w95;
        state.w95 = state.w36|state.w95;
        state.w66 = state.w122|state.w111;
        state.w66 = state.w111^state.w66;
        state.w163 = state.w66^state.w163;
        state.w163 = state.w36|state.w163;
        state.w66 = state.w111&state.w56;
        state.w52 = state.w122|state.w111;
        state.w52 = state.w102^state.w52;
        state.w66 = state.w52^state.w66;
        state.w99 = state.w66^state.w99;
        state.w66 = state.w132&(~state.w111);
        state.w52 = state.w122|state.w66;
        state.w52 = state.w56&(~state.w52);
        state.w147 = state.w122|state.w66;
        state.w147 = state.w94^state.w147;
        state.w52 = state.w147^state.w52;
        state.w95 = state.w52^state.w95;
        state.w95 = state.w95&(~state.w108);
        state.w71 = state.w66^state.w71;
        state.w156 = state.w71^state.w156;
        state.w72 = state.w156^state.w72;
        state.w162 = state.w72^state.w162;
        // w23 is updated here. The products that follow pair it with w61, w131, w15, w7 and w39.
        state.w23 = state.w162^state.w23;
        // w139 still holds w61 & ~w31 from the w61 block at this point.
        state.w162 = state.w139^state.w23;
        state.w72 = state.w15|state.w162;
        state.w156 = state.w162&state.w15;
        state.w156 = state.w162^state.w156;
        state.w156 = state.w7&(~state.w156);
        state.w162 = state.w23&(~state.w186);
        state.w162 = state.w131^state.w162;
        state.w68 = state.w162^state.w68;
        state.w68 = state.w7&(~state.w68);
        state.w66 = state.w23&state.w178;
        state.w66 = state.w131^state.w66;
        state.w66 = state.w15|state.w66;
        state.w52 = state.w23&(~state.w131);
        state.w52 = state.w127^state.w52;
        state.w72 = state.w52^state.w72;
        state.w72 = state.w7&(~state.w72);
        state.w52 = state.w23&state.w61;
        state.w66 = state.w52^state.w66;
        state.w72 = state.w66^state.w72;
        state.w72 = state.w39&state.w72;
        state.w66 = state.w23&(~state.w186);
        state.w66 = state.w127^state.w66;
        state.w180 = state.w66^state.w180;
        state.w68 = state.w180^state.w68;
        state.w68 = state.w39&state.w68;
        state.w180 = state.w23&state.w61;
        state.w180 = state.w31^state.w180;
        state.w140 = state.w180^state.w140;
        state.w140 = state.w7&state.w140;
        state.w180 = state.w23&(~state.w131);
        state.w180 = state.w139^state.w180;
        state.w140 = state.w180^state.w140;
        state.w140 = state.w39&(~state.w140);
        state.w178 = state.w23&(~state.w178);
        state.w178 = state.w186^state.w178;
        state.w58 = state.w178^state.w58;
        state.w178 = state.w23&state.w131;
        state.w178 = state.w181^state.w178;
        state.w184 = state.w178^state.w184;
        state.w184 = state.w7&state.w184;
        state.w83 = state.w178^state.w83;
        state.w81 = state.w83^state.w81;
        state.w140 = state.w81^state.w140;
        state.w140 = state.w140^state.w122;
        state.w81 = state.w23&state.w61;
        state.w81 = state.w61^state.w81;
        state.w81 = state.w81&state.w15;
        state.w81 = state.w7&(~state.w81);
        state.w81 = state.w58^state.w81;
        state.w58 = state.w23&(~state.w131);
        state.w58 = state.w131^state.w58;
        state.w183 = state.w58^state.w183;
        state.w183 = state.w7&state.w183;
        state.w183 = state.w39&(~state.w183);
        state.w183 = state.w81^state.w183;
        // w32 is updated here. Masks with w32 in the w24 and w40 stages see this value, while the
        // w120 chain saw the entry value.
        state.w32 = state.w183^state.w32;
        // The same w32 & ~w159 is stored in w183, w81 and w58. Each is changed separately when w76
        // and w24 are ready.
        state.w183 = state.w32&(~state.w159);
        state.w81 = state.w32&(~state.w159);
        state.w58 = state.w32&(~state.w159);
        // (w159 | w32) ^ w32 works out to w159 & ~w32. With w159=1 and w32=0 it gives 1; with
        // w32=1 it gives 1 ^ 1 = 0.
        state.w131 = state.w159|state.w32;
        state.w131 = state.w32^state.w131;
        state.w83 = state.w159|state.w32;
        state.w178 = state.w23&(~state.w61);
        state.w178 = state.w139^state.w178;
        state.w139 = state.w178^state.w15;
        state.w184 = state.w139^state.w184;
        state.w68 = state.w184^state.w68;
        // w50 is updated here, and its products with w4 wait for the updated w42 and w26.
        state.w50 = state.w68^state.w50;
        state.w68 = state.w4|state.w50;
        state.w184 = state.w50&state.w4;
        state.w139 = state.w50^state.w4;
        state.w181 = state.w4&(~state.w50);
        // Since w181 is w4 & ~w50, w186 equals w4 & w50. For w4=1 and w50=1, w181 is 0 and w186 is
        // 1.
        state.w186 = state.w4&(~state.w181);
        state.w180 = state.w50&(~state.w4);
        state.w66 = state.w4|state.w180;
        state.w178 = state.w15|state.w178;
        state.w178 = state.w162^state.w178;
        state.w156 = state.w178^state.w156;
        state.w72 = state.w156^state.w72;
        // w54 takes this w72 value. The next chain rebuilds w163 in place and leads into w117.
        state.w54 = state.w72^state.w54;
        state.w71 = state.w56|state.w71;
        state.w71 = state.w0^state.w71;
        state.w71 = state.w71&(~state.w36);
        state.w111 = state.w56|state.w111;
        state.w163 = state.w111^state.w163;
        state.w163 = state.w108|state.w163;
        state.w163 = state.w99^state.w163;
        // w117 is updated here and then combined with w134, w11, w161, w129, w41 and w112.
        state.w117 = state.w163^state.w117;
        state.w163 = state.w117&(~state.w134);
        state.w99 = state.w163&(~state.w11);
        state.w99 = state.w117^state.w99;
        state.w111 = state.w161|state.w99;
        state.w111 = state.w117^state.w111;
        state.w111 = state.w41|state.w111;
        state.w56 = state.w163&(~state.w161);
        state.w0 = state.w163&(~state.w161);
        state.w158 = state.w117&(~state.w158);
        state.w158 = state.w1^state.w158;
        state.w1 = state.w129&state.w158;
        state.w72 = state.w117|state.w67;
        state.w72 = state.w72&(~state.w129);
        state.w72 = state.w158^state.w72;
        state.w158 = state.w134&(~state.w117);
        state.w156 = state.w158&(~state.w11);
        state.w178 = state.w156&(~state.w161);
        state.w156 = state.w161|state.w156;
        state.w130 = state.w117|state.w130;
        state.w130 = state.w64^state.w130;
        state.w1 = state.w130^state.w1;
        state.w130 = state.w134|state.w117;
        state.w162 = state.w11|state.w130;
        state.w127 = state.w161|state.w130;
        state.w127 = state.w130^state.w127;
        state.w52 = state.w130&(~state.w11);
        state.w52 = state.w134^state.w52;
        state.w0 = state.w52^state.w0;
        state.w0 = state.w41|state.w0;
        state.w52 = state.w130&(~state.w11);
        state.w147 = state.w130&(~state.w11);
        state.w94 = state.w130&(~state.w117);
        state.w166 = state.w11|state.w94;
        state.w166 = state.w163^state.w166;
        state.w17 = state.w130&(~state.w11);
        state.w17 = state.w161|state.w17;
        state.w168 = state.w117&state.w168;
        state.w168 = state.w129&(~state.w168);
        state.w57 = state.w134&state.w117;
        state.w185 = state.w57&(~state.w11);
        state.w185 = state.w117^state.w185;
        state.w48 = state.w161|state.w185;
        state.w185 = state.w185&state.w161;
        state.w185 = state.w117^state.w185;
        state.w185 = state.w41|state.w185;
        state.w96 = state.w117&(~state.w57);
        state.w137 = state.w11|state.w96;
        state.w137 = state.w130^state.w137;
        state.w156 = state.w137^state.w156;
        state.w111 = state.w156^state.w111;
        state.w147 = state.w96^state.w147;
        state.w73 = state.w147^state.w73;
        state.w73 = state.w73&(~state.w41);
        state.w73 = state.w127^state.w73;
        state.w73 = state.w112&(~state.w73);
        state.w178 = state.w57^state.w178;
        state.w127 = state.w57&(~state.w11);
        state.w127 = state.w158^state.w127;
        state.w158 = state.w11|state.w117;
        state.w158 = state.w130^state.w158;
        state.w158 = state.w161&(~state.w158);
        state.w158 = state.w117^state.w158;
        state.w158 = state.w158&(~state.w41);
        state.w6 = state.w6&(~state.w117);
        state.w74 = state.w117&state.w74;
        state.w74 = state.w98^state.w74;
        state.w74 = state.w129&state.w74;
        state.w74 = state.w176^state.w74;
        state.w74 = state.w161|state.w74;
        state.w74 = state.w1^state.w74;
        // This is the second update of w42 in one call. The w42 products before it used the
        // earlier value, and the ones after it use this one.
        state.w42 = state.w74^state.w42;
        state.w74 = state.w42&(~state.w186);
        state.w74 = state.w50^state.w74;
        state.w74 = state.w124|state.w74;
        // w1 keeps this value until the last step folds w177 into it, and then into w74.
        state.w1 = state.w42&(~state.w180);
        state.w176 = state.w134^state.w117;
        state.w98 = state.w176&(~state.w11);
        state.w98 = state.w57^state.w98;
        state.w48 = state.w98^state.w48;
        state.w185 = state.w48^state.w185;
        state.w162 = state.w176^state.w162;
        state.w17 = state.w162^state.w17;
        state.w0 = state.w17^state.w0;
        state.w73 = state.w0^state.w73;
        // w14 is updated here, and it is paired next with the w22 and w187 products formed after
        // w22 changed.
        state.w14 = state.w73^state.w14;
        state.w73 = state.w14&state.w187;
        state.w73 = state.w187^state.w73;
        state.w0 = state.w78^state.w14;
        state.w17 = state.w14&state.w187;
        state.w17 = state.w22^state.w17;
        state.w162 = state.w14&state.w141;
        state.w48 = state.w14&(~state.w187);
        state.w48 = state.w187^state.w48;
        state.w98 = state.w14&state.w22;
        state.w98 = state.w141^state.w98;
        state.w57 = state.w14&state.w182;
        state.w57 = state.w3^state.w57;
        state.w3 = state.w14&state.w3;
        state.w3 = state.w104^state.w3;
        state.w130 = state.w14&(~state.w27);
        state.w130 = state.w141^state.w130;
        state.w147 = state.w14&(~state.w187);
        state.w147 = state.w22^state.w147;
        state.w96 = state.w14&(~state.w187);
        state.w96 = state.w182^state.w96;
        state.w156 = state.w14&state.w27;
        state.w156 = state.w27^state.w156;
        state.w137 = state.w14&(~state.w78);
        state.w137 = state.w104^state.w137;
        state.w104 = state.w14&state.w187;
        state.w104 = state.w182^state.w104;
        state.w182 = state.w176&(~state.w11);
        state.w182 = state.w163^state.w182;
        state.w56 = state.w182^state.w56;
        state.w56 = state.w56&(~state.w41);
        state.w56 = state.w112&(~state.w56);
        state.w182 = state.w161|state.w176;
        state.w182 = state.w99^state.w182;
        state.w182 = state.w182&(~state.w41);
        state.w182 = state.w178^state.w182;
        state.w182 = state.w112&state.w182;
        state.w182 = state.w111^state.w182;
        // w105 absorbs w182, and w182 is then free for the w52, w158 and w56 chain that ends in
        // w36.
        state.w105 = state.w182^state.w105;
        state.w52 = state.w176^state.w52;
        state.w52 = state.w161|state.w52;
        state.w52 = state.w166^state.w52;
        state.w158 = state.w52^state.w158;
        state.w56 = state.w158^state.w56;
        state.w36 = state.w56^state.w36;
        state.w172 = state.w172&(~state.w117);
        state.w93 = state.w117&state.w93;
        state.w93 = state.w129&state.w93;
        state.w119 = state.w117&(~state.w119);
        state.w119 = state.w177^state.w119;
        state.w119 = state.w129&state.w119;
        state.w119 = state.w6^state.w119;
        state.w119 = state.w161|state.w119;
        state.w173 = state.w117&state.w173;
        state.w173 = state.w97^state.w173;
        state.w173 = state.w129&state.w173;
        state.w173 = state.w172^state.w173;
        state.w173 = state.w161|state.w173;
        state.w173 = state.w72^state.w173;
        // This is the second update of w38. The w38 stage above used the previous value.
        state.w38 = state.w173^state.w38;
        state.w173 = state.w161|state.w117;
        state.w173 = state.w127^state.w173;
        state.w173 = state.w41|state.w173;
        state.w174 = state.w117&(~state.w174);
        state.w174 = state.w60^state.w174;
        state.w60 = state.w11|state.w117;
        state.w60 = state.w161|state.w60;
        state.w60 = state.w94^state.w60;
        state.w173 = state.w60^state.w173;
        state.w173 = state.w112&(~state.w173);
        state.w173 = state.w185^state.w173;
        // w76 is updated here, and the products below pair it with w32 and w159.
        state.w76 = state.w173^state.w76;
        // w185 and w173 both get w159 | w32 | w76. Only w173 is then XOR-ed with w76, which leaves
        // it with w159 & ~(w32 | w76) in the bits of w76 and w159.
        state.w173 = state.w32|state.w76;
        state.w185 = state.w159|state.w173;
        state.w173 = state.w159|state.w173;
        state.w173 = state.w76^state.w173;
        state.w60 = state.w76^state.w32;
        state.w94 = state.w159|state.w60;
        state.w127 = state.w60&(~state.w159);
        state.w72 = state.w60^state.w159;
        state.w172 = state.w32&(~state.w76);
        state.w97 = state.w32&(~state.w172);
        state.w97 = state.w159|state.w97;
        state.w97 = state.w172^state.w97;
        state.w183 = state.w172^state.w183;
        state.w127 = state.w172^state.w127;
        state.w6 = state.w76&state.w32;
        state.w6 = state.w6^state.w159;
        state.w177 = state.w76&(~state.w32);
        state.w56 = state.w32|state.w177;
        state.w94 = state.w56^state.w94;
        state.w56 = state.w56&(~state.w159);
        state.w56 = state.w76^state.w56;
        state.w158 = state.w159|state.w177;
        state.w158 = state.w60^state.w158;
        state.w60 = state.w177&(~state.w159);
        state.w58 = state.w177^state.w58;
        state.w171 = state.w117&(~state.w171);
        state.w171 = state.w154^state.w171;
        state.w171 = state.w129&(~state.w171);
        state.w171 = state.w174^state.w171;
        state.w119 = state.w171^state.w119;
        // w24 changes here. From now on it masks the w32, w76 and w159 products, while the w145
        // step at the top used the entry value.
        state.w24 = state.w119^state.w24;
        state.w173 = state.w173&(~state.w24);
        state.w173 = state.w72^state.w173;
        state.w119 = state.w131&state.w24;
        state.w119 = state.w83^state.w119;
        // w86, updated in the w55 stage, now keeps a term only in lanes where it is set.
        state.w119 = state.w86&(~state.w119);
        state.w56 = state.w24|state.w56;
        state.w81 = state.w24&(~state.w81);
        state.w81 = state.w94^state.w81;
        state.w131 = state.w131&state.w24;
        state.w131 = state.w185^state.w131;
        state.w119 = state.w131^state.w119;
        state.w131 = state.w172&(~state.w24);
        state.w131 = state.w172^state.w131;
        state.w131 = state.w86&(~state.w131);
        state.w131 = state.w81^state.w131;
        state.w158 = state.w24&(~state.w158);
        state.w158 = state.w72^state.w158;
        state.w83 = state.w24&(~state.w83);
        state.w83 = state.w127^state.w83;
        state.w83 = state.w86&(~state.w83);
        state.w83 = state.w56^state.w83;
        state.w172 = state.w24&(~state.w172);
        state.w172 = state.w76^state.w172;
        state.w172 = state.w86&(~state.w172);
        state.w172 = state.w173^state.w172;
        state.w97 = state.w97^state.w24;
        state.w173 = state.w24&(~state.w6);
        state.w173 = state.w76^state.w173;
        state.w173 = state.w173&state.w86;
        state.w173 = state.w97^state.w173;
        state.w6 = state.w24|state.w6;
        state.w6 = state.w72^state.w6;
        state.w6 = state.w86&(~state.w6);
        state.w72 = state.w32|state.w24;
        state.w58 = state.w58&state.w24;
        state.w58 = state.w183^state.w58;
        state.w58 = state.w86&(~state.w58);
        state.w58 = state.w158^state.w58;
        state.w158 = state.w24&(~state.w32);
        state.w60 = state.w60&state.w24;
        state.w60 = state.w32^state.w60;
        state.w6 = state.w60^state.w6;
        state.w60 = state.w24&(~state.w32);
        state.w175 = state.w117&state.w175;
        state.w175 = state.w136^state.w175;
        state.w93 = state.w175^state.w93;
        state.w93 = state.w93&(~state.w161);
        state.w64 = state.w117&(~state.w64);
        state.w64 = state.w167^state.w64;
        state.w168 = state.w64^state.w168;
        state.w93 = state.w168^state.w93;
        // w44 is read with the value from its own stage. It is overwritten a little below, once
        // w115 exists.
        state.w93 = state.w93^state.w44;
        state.w122 = state.w44&(~state.w122);
        state.w122 = state.w102^state.w122;
        state.w114 = state.w122^state.w114;
        state.w71 = state.w114^state.w71;
        state.w95 = state.w71^state.w95;
        // w115 is updated here, and the next block pairs it with w9, w134, w63, w89 and w112.
        state.w115 = state.w95^state.w115;
        state.w95 = state.w9&(~state.w115);
        state.w71 = state.w134&state.w95;
        state.w114 = state.w115&state.w9;
        state.w102 = state.w134&state.w114;
        state.w102 = state.w95^state.w102;
        state.w102 = state.w63|state.w102;
        state.w95 = state.w9|state.w115;
        state.w95 = state.w134&(~state.w95);
        state.w95 = state.w95&state.w63;
        state.w95 = state.w100^state.w95;
        state.w100 = state.w115&(~state.w9);
        state.w44 = state.w134&state.w100;
        state.w44 = state.w100^state.w44;
        state.w44 = state.w44&state.w63;
        state.w71 = state.w100^state.w71;
        state.w168 = state.w63|state.w71;
        state.w71 = state.w71&state.w63;
        state.w100 = state.w9|state.w100;
        state.w64 = state.w134&state.w100;
        state.w64 = state.w114^state.w64;
        state.w71 = state.w64^state.w71;
        state.w100 = state.w100^state.w134;
        state.w100 = state.w63&state.w100;
        state.w100 = state.w142^state.w100;
        state.w100 = state.w89&(~state.w100);
        state.w142 = state.w115&(~state.w63);
        state.w142 = state.w148^state.w142;
        state.w142 = state.w89&(~state.w142);
        state.w142 = state.w71^state.w142;
        state.w142 = state.w142&(~state.w112);
        state.w71 = state.w115^state.w9;
        state.w144 = state.w71^state.w144;
        state.w144 = state.w89&state.w144;
        state.w144 = state.w95^state.w144;
        state.w95 = state.w134&(~state.w71);
        state.w95 = state.w9^state.w95;
        state.w148 = state.w63|state.w95;
        state.w95 = state.w63|state.w95;
        state.w64 = state.w134&(~state.w71);
        state.w64 = state.w115^state.w64;
        state.w95 = state.w64^state.w95;
        state.w95 = state.w89&(~state.w95);
        state.w95 = state.w168^state.w95;
        state.w95 = state.w95&(~state.w112);
        state.w168 = state.w134&(~state.w71);
        state.w168 = state.w63|state.w168;
        state.w114 = state.w134&(~state.w115);
        state.w114 = state.w71^state.w114;
        state.w114 = state.w114^state.w63;
        state.w138 = state.w115^state.w138;
        state.w102 = state.w138^state.w102;
        state.w19 = state.w102^state.w19;
        state.w95 = state.w19^state.w95;
        // w30 is updated here. The next step clears w17 wherever this new w30 is set.
        state.w30 = state.w95^state.w30;
        state.w17 = state.w17&(~state.w30);
        state.w95 = state.w89&state.w138;
        state.w95 = state.w114^state.w95;
        state.w142 = state.w95^state.w142;
        // w40 is updated here. The w24 and w32 products that follow use this value, while the w188
        // and w120 chains used the entry value.
        state.w40 = state.w142^state.w40;
        state.w142 = state.w40^state.w24;
        state.w95 = state.w32|state.w40;
        state.w95 = state.w142^state.w95;
        state.w114 = state.w40&(~state.w24);
        state.w19 = state.w114&(~state.w32);
        state.w102 = state.w114&(~state.w32);
        state.w167 = state.w24|state.w114;
        state.w175 = state.w167&(~state.w32);
        state.w136 = state.w167&(~state.w32);
        state.w136 = state.w24^state.w136;
        state.w60 = state.w114^state.w60;
        state.w183 = state.w114&(~state.w32);
        state.w183 = state.w24^state.w183;
        state.w97 = state.w40|state.w24;
        state.w72 = state.w97^state.w72;
        state.w97 = state.w40&(~state.w32);
        state.w56 = state.w24&(~state.w40);
        state.w102 = state.w56^state.w102;
        state.w127 = state.w24&(~state.w56);
        state.w175 = state.w127^state.w175;
        state.w81 = state.w32|state.w127;
        state.w81 = state.w56^state.w81;
        state.w185 = state.w56&(~state.w32);
        state.w185 = state.w167^state.w185;
        state.w167 = state.w56^state.w32;
        state.w94 = state.w40&(~state.w32);
        state.w94 = state.w40^state.w94;
        state.w171 = state.w40&state.w24;
        state.w171 = state.w171&(~state.w32);
        state.w171 = state.w127^state.w171;
        state.w148 = state.w138^state.w148;
        state.w148 = state.w89&state.w148;
        state.w168 = state.w138^state.w168;
        state.w148 = state.w168^state.w148;
        state.w148 = state.w148|state.w112;
        state.w148 = state.w144^state.w148;
        // w12 absorbs w148. The word is then reused for w134 & w115 on the way to w26.
        state.w12 = state.w148^state.w12;
        state.w148 = state.w134&state.w115;
        state.w148 = state.w71^state.w148;
        state.w71 = state.w63&state.w148;
        state.w71 = state.w138^state.w71;
        state.w100 = state.w71^state.w100;
        state.w148 = state.w63&(~state.w148);
        state.w148 = state.w64^state.w148;
        state.w148 = state.w89&state.w148;
        state.w148 = state.w44^state.w148;
        state.w148 = state.w112|state.w148;
        state.w148 = state.w100^state.w148;
        // w26 is updated here. Its products with w4, w42, w124 and the w50 terms are formed below,
        // while the w42 stage used the previous w26.
        state.w26 = state.w148^state.w26;
        state.w148 = state.w26&state.w4;
        state.w148 = state.w4^state.w148;
        state.w148 = state.w42&(~state.w148);
        state.w100 = state.w26&state.w180;
        state.w100 = state.w4^state.w100;
        state.w44 = state.w42&(~state.w100);
        state.w100 = state.w42&(~state.w100);
        state.w64 = state.w4^state.w26;
        state.w64 = state.w42&(~state.w64);
        state.w71 = state.w26&state.w139;
        state.w71 = state.w139^state.w71;
        state.w138 = state.w42&(~state.w26);
        state.w144 = state.w26&state.w4;
        state.w144 = state.w186^state.w144;
        state.w144 = state.w42&(~state.w144);
        state.w168 = state.w26&(~state.w180);
        state.w168 = state.w181^state.w168;
        state.w138 = state.w168^state.w138;
        state.w148 = state.w168^state.w148;
        state.w148 = state.w148&(~state.w124);
        state.w168 = state.w26&(~state.w4);
        state.w168 = state.w181^state.w168;
        state.w168 = state.w42&state.w168;
        state.w127 = state.w26&state.w181;
        state.w127 = state.w181^state.w127;
        state.w174 = state.w26&(~state.w181);
        state.w174 = state.w50^state.w174;
        state.w64 = state.w174^state.w64;
        state.w64 = state.w64&(~state.w124);
        state.w68 = state.w26&(~state.w68);
        state.w68 = state.w68&(~state.w42);
        state.w68 = state.w124|state.w68;
        state.w68 = state.w138^state.w68;
        state.w138 = state.w26&state.w50;
        state.w138 = state.w186^state.w138;
        state.w138 = state.w42&(~state.w138);
        state.w174 = state.w26&state.w4;
        state.w174 = state.w42&(~state.w174);
        state.w174 = state.w71^state.w174;
        state.w174 = state.w174&(~state.w124);
        state.w177 = state.w26&(~state.w181);
        state.w177 = state.w4^state.w177;
        // The final step folds w177 into w1, which holds w42 & ~w180 from the w117 stage. It then
        // folds w1 into w74, so both words keep their earlier values in the XOR.
        state.w1 = state.w177^state.w1;
        state.w74 = state.w1^state.w74;
    }
}
