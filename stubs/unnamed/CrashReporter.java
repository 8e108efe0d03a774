/*
 * Stand-in for the crash reporting SDK (Crashlytics), which no registry serves: once started by
 * SdkBootstrap, logged exceptions are written to Logcat under the tag "CrashReporter" unless its
 * core is disabled.
 */
package unnamed;

import android.util.Log;

public final class CrashReporter {

    private static CrashReporter started;

    private final CrashReporterCore core;

    private CrashReporter(CrashReporterCore core) {
        this.core = core;
    }

    static void start(CrashReporter kit) {
        started = kit;
    }

    public static void logException(Throwable throwable) {
        if (started != null && !started.core.disabled) {
            Log.e("CrashReporter", "Non-fatal exception", throwable);
        }
    }

    public static final class Builder {
        private CrashReporterCore core = new CrashReporterCore.Builder().build();

        public Builder core(CrashReporterCore core) {
            this.core = core;
            return this;
        }

        public CrashReporter build() {
            return new CrashReporter(core);
        }
    }
}
