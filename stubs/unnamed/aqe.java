/*
 * Stand-in for AdMob's InterstitialAd, which no registry serves: it is loaded after a load and not
 * after it has been shown; showing it only logs.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public final class aqe {

    private String adUnitId;
    private BannerListener listener;
    private boolean loaded;

    public aqe(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad. */
    public void a(BannerRequest request) {
        loaded = true;
        AsyncOperation.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLoaded();
                }
            }
        });
    }

    /** Sets the listener. */
    public void a(BannerListener listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void b() {
        if (loaded) {
            loaded = false;
            Log.i("InterstitialAd", "shown " + adUnitId);
        }
    }
}
