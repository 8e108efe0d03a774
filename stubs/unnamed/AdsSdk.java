/* Stand-in for the AdMob SDK's MobileAds, which no registry serves: initializing only logs the app id. */
package unnamed;

import android.content.Context;
import android.util.Log;

public final class AdsSdk {

    public static void initialize(Context context, String appId) {
        Log.i("AdsSdk", "initialized for " + appId);
    }
}
