package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;

import com.squareup.picasso.Request;

import java.io.FileNotFoundException;
import java.util.List;

/**
 * Helpers for the image sources: null checks and android.resource lookups.
 */
final class Utils {

    static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /**
     * The context's own resources for a resource id or an android.resource uri without an
     * authority, else the resources of the package that the uri's authority names.
     */
    static Resources getResources(Context context, Request data) throws FileNotFoundException {
        if (data.resourceId != 0 || data.uri.getAuthority() == null) {
            return context.getResources();
        }
        String pkg = data.uri.getAuthority();
        try {
            return context.getPackageManager().getResourcesForApplication(pkg);
        } catch (PackageManager.NameNotFoundException e) {
            throw new FileNotFoundException("Unable to obtain resources for package: " + data.uri);
        }
    }

    /**
     * The request's resource id, else the id that the uri's path names: "/<id>" or
     * "/<type>/<name>".
     */
    static int getResourceId(Resources resources, Request data) throws FileNotFoundException {
        if (data.resourceId != 0) {
            return data.resourceId;
        }
        List<String> segments = data.uri.getPathSegments();
        if (segments.size() == 1) {
            try {
                return Integer.parseInt(segments.get(0));
            } catch (NumberFormatException e) {
                throw new FileNotFoundException("Last path segment is not a resource ID: " + data.uri);
            }
        } else if (segments.size() == 2) {
            int id = resources.getIdentifier(segments.get(1), segments.get(0), data.uri.getAuthority());
            if (id == 0) {
                throw new FileNotFoundException("No resource found for: " + data.uri);
            }
            return id;
        }
        throw new FileNotFoundException("More than two path segments: " + data.uri);
    }
}
