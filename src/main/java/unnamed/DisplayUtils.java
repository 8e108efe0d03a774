/*
 * Caches the screen width in pixels from the application's DisplayMetrics on first request, and
 * derives a short suffix from the package name.
 */
package unnamed;

import android.util.DisplayMetrics;

import com.jalmevex.nehasongs.MainApplication;

public class DisplayUtils {


    static int width;
    static int height;

    public static int getWidth(){
        // A width of 0 marks the cache as not yet loaded, so a measured width of 0 causes the
        // metrics to be read again on every call.
        if (width == 0) loadMetrics();
        return width;
    }

    public static String getPackageSuffix() {
        String packageName = MainApplication.getInstance().getPackageName();
        // The regex matches literal dots: "a.b.c" splits into ["a","b","c"] and returns "c", while
        // a name without a dot comes back whole.
        String[] parts = packageName.split("\\.");
        return parts[parts.length-1];
    }

    private static void loadMetrics() {
        DisplayMetrics dm = MainApplication.getInstance()
                                           .getResources()
                                           .getDisplayMetrics();
        height = dm.heightPixels;
        width = dm.widthPixels;
    }

}
