/*
 * Loads images from app resources for Picasso requests that carry a resource id or an
 * android.resource URI. It resolves Resources and the id through Utils and decodes with the shared
 * ImageSource options.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import java.io.IOException;

/**
 * ImageSource implementation for local app resources, referenced in the
 * android.resource scheme.
 */
class ResourceImageSource extends ImageSource {
    private final Context context;

    ResourceImageSource(Context context) {
        this.context = context;
    }

    @Override
    public boolean canHandle(Request data) {
        // A non-zero resourceId is accepted without looking at the URI; otherwise the URI scheme
        // decides.
        return data.resourceId != 0 || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(
                data.uri.getScheme());
    }

    @Override
    public Result load(Request request, int networkPolicy)
            throws IOException {
        Resources res = Utils.getResources(context, request);
        int id = Utils.getResourceId(res, request);

        return new Result(decodeResource(res, id, request), Picasso.LoadedFrom.DISK);
    }

    private static Bitmap decodeResource(Resources resources, int resId, Request data) {
        final BitmapFactory.Options options = createOptions(data);
        // When a target size is set, the first decode only fills outWidth and outHeight. These
        // feed the sample size before the second, real decode, which reuses the same options.
        if (isDecodeBoundsOnly(options)) {
            BitmapFactory.decodeResource(resources, resId, options);
            calculateSampleSize(data.targetWidth, data.targetHeight, options, data);
        }
        return BitmapFactory.decodeResource(resources, resId, options);
    }
}
