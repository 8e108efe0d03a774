/* Stand-in for the crash reporting SDK's core settings (CrashlyticsCore), which no registry serves. */
package unnamed;

public final class CrashReporterCore {

    final boolean disabled;

    private CrashReporterCore(boolean disabled) {
        this.disabled = disabled;
    }

    public static final class Builder {
        private boolean disabled;

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public CrashReporterCore build() {
            return new CrashReporterCore(disabled);
        }
    }
}
