/* Stand-in for AdMob's AdListener, which no registry serves. */
package unnamed;

public interface BannerListener {
    void onLoaded();

    void onFailedToLoad(int errorCode);

    void onClosed();

    void onOpened();

    void onLeftApplication();
}
