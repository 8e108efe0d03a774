/*
 * Groups the small, medium and high ImageInfo variants for one item, with equality over all three.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public class Thumbnails implements Serializable {

    public ImageInfo small;
    public ImageInfo medium;
    public ImageInfo high;

    /**
     * The hash uses only small and medium. Objects that are equal over all three fields still hash
     * the same, because equal high values are not needed for the hash to agree.
     */
    @Override
    public int hashCode() {
        return Objects.hash(small, medium);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Thumbnails other = (Thumbnails) o;
        return (Objects.equals(small, other.small))
            && (Objects.equals(medium, other.medium))
            && (Objects.equals(high, other.high));
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
