/*
 * Stand-in for Audience Network's InterstitialAd, whose served classes fail the JVM's bytecode
 * verifier: it is loaded after a load and not after it has been shown; showing it only logs, and a
 * destroyed ad is invalidated.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {

    private final String placementId;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** Loads an ad. */
    public void a() {
        loaded = !destroyed;
    }

    /** Whether the ad is invalidated. */
    public boolean b() {
        return destroyed;
    }

    /** Destroys the ad. */
    public void c() {
        destroyed = true;
        loaded = false;
    }

    /** Whether an ad is loaded. */
    public boolean d() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void e() {
        if (loaded) {
            loaded = false;
            Log.i("InterstitialAd", "shown " + placementId);
        }
    }
}
