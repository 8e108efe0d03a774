/* Stand-in for the crash reporting SDK's bootstrap (Fabric), which no registry serves: it starts the kits given. */
package unnamed;

import android.content.Context;

public final class SdkBootstrap {

    public static void with(Context context, CrashReporter... kits) {
        for (CrashReporter kit : kits) {
            CrashReporter.start(kit);
        }
    }
}
