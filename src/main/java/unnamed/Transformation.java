package unnamed;

import android.graphics.Bitmap;

/** Image transformation which can process bitmap. */
public interface Transformation {
    /**
     * Transform source bitmap and return the resulting bitmap.
     */
    Bitmap transform(Bitmap source);

    /** Return a string key that identifies this transformation. */
    String key();
}
