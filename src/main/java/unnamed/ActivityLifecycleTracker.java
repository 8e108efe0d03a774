/*
 * Bridges Android's application-wide activity lifecycle callbacks to subclasses of
 * ActivityLifecycleListener. The constructor resolves the Application from the given Context and,
 * on API 14 and up, creates a CallbacksRegistry. registerListener has that registry wrap the
 * listener in an anonymous ActivityLifecycleCallbacks that forwards all seven events, register the
 * wrapper with the Application and record it in a set. unregisterAll walks that set and detaches
 * each recorded wrapper from the Application. Below API 14 no registry exists, so registration
 * returns false and unregisterAll does nothing.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

/** Handles application activity lifecycle callbacks. */
public class ActivityLifecycleTracker {

    /**
     * Listener notified on activity lifecycle events.
     */
    public abstract static class ActivityLifecycleListener {

        /**
         * Every callback here has an empty body, so a subclass overrides only the events it cares
         * about and the rest are silently ignored.
         */
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        public void onActivityStarted(Activity activity) {
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        public void onActivityDestroyed(Activity activity) {
        }

    }

    private final Application application;

    /**
     * Stays null below API 14; registerListener and unregisterAll both check for null before using
     * it.
     */
    private CallbacksRegistry registry;

    /**
     * Construct a tracker given this Context.
     * @param context Used to fetch the Application.
     */
    public ActivityLifecycleTracker(Context context) {
        // getApplicationContext is cast directly, so a context whose application context is not an
        // Application throws ClassCastException here.
        this.application = (Application) context.getApplicationContext();

        // Only register callbacks on API >= 14
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Only created where ActivityLifecycleCallbacks exists, which keeps the
            // @TargetApi-marked registry methods from ever running on older releases.
            this.registry = new CallbacksRegistry(application);
        }
    }

    /**
     * Register a listener to be notified for activity lifecycle events.
     * @param listener Listener to notify
     * @return boolean indicating whether listener could be registered
     */
    public boolean registerListener(ActivityLifecycleListener listener) {
        // Short-circuits to false when there is no registry; otherwise the registry's answer is
        // returned, which is false only when its Application is null.
        return null != registry && registry.register(listener);
    }

    /** Unregister all callback's. */
    public void unregisterAll() {
        if (null != registry) {
            registry.unregisterAll();
        }
    }

    /** Registers lifecycle callbacks on the application and keeps them for removal. */
    static class CallbacksRegistry {

        private final Application application;

        /**
         * Holds every wrapper made by register so unregisterAll can hand the same instances back.
         * Each call makes a new wrapper, so registering one listener twice gives two entries and
         * two deliveries of each event.
         */
        private final Set<Application.ActivityLifecycleCallbacks> listeners =
                new HashSet<Application.ActivityLifecycleCallbacks>();

        CallbacksRegistry(Application application) {
            this.application = application;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private void unregisterAll() {
            // Detaches each recorded wrapper from the Application in turn.
            for (Application.ActivityLifecycleCallbacks callback : listeners) {
                application.unregisterActivityLifecycleCallbacks(callback);
            }
        }

        /**
         * Register a callback that forwards lifecycle events to the listener.
         * @param listener The listener to use for the registered callback
         * @return boolean indicating whether callback could be registered
         */
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private boolean register(final ActivityLifecycleListener listener) {
            // A null Application makes registration report false instead of throwing.
            if (null != application) {
                // The anonymous wrapper captures the final listener and passes each platform
                // event, with its Bundle where there is one, to the listener method of the same
                // name.
                Application.ActivityLifecycleCallbacks callback =
                        new Application.ActivityLifecycleCallbacks() {

                            @Override
                            public void onActivityCreated(Activity activity,
                                                          Bundle bundle) {
                                listener.onActivityCreated(activity, bundle);
                            }

                            @Override
                            public void onActivityStarted(Activity activity) {
                                listener.onActivityStarted(activity);
                            }

                            @Override
                            public void onActivityResumed(Activity activity) {
                                listener.onActivityResumed(activity);
                            }

                            @Override
                            public void onActivityPaused(Activity activity) {
                                listener.onActivityPaused(activity);
                            }

                            @Override
                            public void onActivityStopped(Activity activity) {
                                listener.onActivityStopped(activity);
                            }

                            @Override
                            public void onActivitySaveInstanceState(Activity activity,
                                                                    Bundle bundle) {
                                listener.onActivitySaveInstanceState(activity, bundle);
                            }

                            @Override
                            public void onActivityDestroyed(Activity activity) {
                                listener.onActivityDestroyed(activity);
                            }
                        };
                // The wrapper is registered before it is recorded; unregisterAll later passes this
                // same instance back to the Application.
                application.registerActivityLifecycleCallbacks(callback);
                listeners.add(callback);
                return true;
            }

            return false;
        }
    }
}
