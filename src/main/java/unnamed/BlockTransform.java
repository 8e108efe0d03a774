package unnamed;

/** One pass of a bitsliced network over the state words its implementation holds. */
interface BlockTransform {
    void transformBlock(byte[] input, byte[] output);
}
