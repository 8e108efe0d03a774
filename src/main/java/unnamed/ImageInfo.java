/*
 * Holds a serializable image reference made of a URL and a pixel size, with equality and hashing
 * over all three fields so that equal instances hash alike.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public class ImageInfo implements Serializable {

    public String url;
    public int width;
    public int height;

    @Override
    public int hashCode() {
        return Objects.hash(url, width, height);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ImageInfo other = (ImageInfo) o;
        // Width and height are boxed for the comparison, and url may be null on either side.
        return (Objects.equals(url, other.url))
                && (Objects.equals(width, other.width))
                && (Objects.equals(height, other.height));
    }

    @Override
    public String toString() {
        return "Image{"
                +"url=" + url
                +",width=" + width
                +",height=" + height
                +"}";
    }

}
