/* Stand-in for AdMob's AdRequest, which no registry serves. */
package unnamed;

public final class BannerRequest {

    public static final class Builder {
        public BannerRequest build() {
            return new BannerRequest();
        }
    }
}
