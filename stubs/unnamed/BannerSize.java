/* Stand-in for AdMob's AdSize, which no registry serves: the standard banner, 50 dp high. */
package unnamed;

public final class BannerSize {

    public static final BannerSize DEFAULT = new BannerSize(50);

    public final int heightDp;

    private BannerSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
