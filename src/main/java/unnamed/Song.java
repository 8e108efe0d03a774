/*
 * Holds one song entry with its ids, title, publish time, thumbnails and liked flag, and is
 * serializable and compared by value across every field.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public class Song implements Serializable {

    public String id;
    public String title;
    public String publishedAt;
    public String channelId;
    public Thumbnails thumbnail;
    public boolean isLiked;

    /**
     * The hash includes isLiked, so toggling the like changes both equality and hash; a song
     * stored in a hash-based collection is not found again after the flag changes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, title, publishedAt, channelId, thumbnail, isLiked);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Song other = (Song) o;
        return (Objects.equals(id, other.id))
            && (Objects.equals(title, other.title))
            && (Objects.equals(publishedAt, other.publishedAt))
            && (Objects.equals(channelId, other.channelId))
            && (Objects.equals(isLiked, other.isLiked))
            && (Objects.equals(thumbnail, other.thumbnail));
    }

    @Override
    public String toString() {
        return "Song{"
            +"id=" + id
            +",title=" + title
            +",channelId=" + channelId
            +",isLiked=" + isLiked
            +"}";
    }

}
