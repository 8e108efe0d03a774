/*
 * Defines the contract for loaders that turn a Picasso Request into either a decoded Bitmap or a
 * raw okio Source, wrapped in a Result that records where the data came from. Subclasses implement
 * canHandle and load. The static helpers support a two-pass decode: createOptions asks for bounds
 * only when a target size is set, the caller decodes once to read outWidth and outHeight, and
 * calculateSampleSize then sets inSampleSize and clears inJustDecodeBounds before the real decode.
 * Retry and rotation default to off and zero.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.NetworkInfo;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import java.io.IOException;

import okio.Source;

public abstract class ImageSource {

    /**
     * The outcome of one load; the public constructors fix exifRotation at 0 and reject a null
     * payload.
     */
    public static final class Result {

        private final Bitmap bitmap;
        private final Source source;
        private final Picasso.LoadedFrom loadedFrom;
        private final int exifRotation;

        /** Create a response with result. */
        public Result(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
            this(Utils.checkNotNull(bitmap, "bitmap == null"), null, loadedFrom,
                    0);
        }

        /** Create a response with a source stream. */
        public Result(Source source, Picasso.LoadedFrom loadedFrom) {
            this(null, Utils.checkNotNull(source, "source == null"),
                    loadedFrom, 0);
        }

        Result(Bitmap bitmap, Source source, Picasso.LoadedFrom loadedFrom,
               int exifRotation) {
            // Exactly one of bitmap and source must be set.
            if ((bitmap != null) == (source != null)) {
                throw new AssertionError();
            }
            this.bitmap = bitmap;
            this.source = source;
            this.loadedFrom = Utils.checkNotNull(loadedFrom, "loadedFrom == null");
            this.exifRotation = exifRotation;
        }

        /** The image linked to the request. */
        public Bitmap getBitmap() {
            return bitmap;
        }

        /** A stream of image data. */
        public Source getSource() {
            return source;
        }

        /** Where the image data originated. */
        public Picasso.LoadedFrom getLoadedFrom() {
            return loadedFrom;
        }

        int getExifRotation() {
            return exifRotation;
        }
    }

    public abstract boolean canHandle(Request data);

    /**
     * Loads the image for the given {@link Request} with the given
     * {@code networkPolicy}.
     */
    public abstract Result load(Request data, int networkPolicy) throws IOException;

    /**
     * In the base class retry support is off, and canRetry refuses whatever the network state.
     */
    boolean supportsRetry() {
        return false;
    }

    boolean canRetry(boolean airplaneMode, NetworkInfo info) {
        return false;
    }

    /**
     * Returns null when the request sets no target size, no config and no purgeable flag, so
     * decoding uses defaults; isDecodeBoundsOnly treats null as not bounds-only.
     */
    static BitmapFactory.Options createOptions(Request data) {
        final boolean hasSize = data.hasSize();
        final boolean hasConfig = data.config != null;
        final boolean shouldBeMutable = data.purgeable;

        BitmapFactory.Options options = null;
        if (hasSize || hasConfig || shouldBeMutable) {
            options = new BitmapFactory.Options();
            // With a target size set, the first decode reads dimensions only and allocates no
            // pixels.
            options.inJustDecodeBounds = hasSize;
            options.inInputShareable = shouldBeMutable;
            options.inPurgeable = shouldBeMutable;
            if (hasConfig) {
                options.inPreferredConfig = data.config;
            }
        }
        return options;
    }

    static boolean isDecodeBoundsOnly(BitmapFactory.Options options) {
        return options != null && options.inJustDecodeBounds;
    }

    static void calculateSampleSize(int reqWidth, int reqHeight,
                                    BitmapFactory.Options options, Request request) {
        calculateSampleSize(reqWidth, reqHeight, options.outWidth, options.outHeight,
                options, request);
    }

    static void calculateSampleSize(int reqWidth, int reqHeight, int width, int height,
                                    BitmapFactory.Options options, Request request) {
        // Stays 1 when the image already fits inside the requested box.
        int sampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // A zero requested side counts as unconstrained, so only the other ratio applies. For
            // example, width 1200 with reqWidth 500 and reqHeight 0 gives floor(2.4) = 2.
            if (reqHeight == 0) {
                sampleSize = (int) Math.floor((float) width / (float) reqWidth);
            } else if (reqWidth == 0) {
                sampleSize = (int) Math.floor((float) height / (float) reqHeight);
            } else {
                final int heightRatio = (int) Math.floor((float) height / (float) reqHeight);
                final int widthRatio = (int) Math.floor((float) width / (float) reqWidth);
                // Example: a 2000x1000 image with a 500x500 target gives heightRatio 2 and
                // widthRatio 4. centerInside picks 4; otherwise 2 is used.
                sampleSize = request.centerInside ? Math.max(heightRatio, widthRatio)
                        : Math.min(heightRatio, widthRatio);
            }
        }
        options.inSampleSize = sampleSize;
        // Cleared so that the next decode with these options produces pixels.
        options.inJustDecodeBounds = false;
    }

    int getRotation() {
        return 0;
    };

}
