/* Stand-in for the like button widget's OnLikeListener, which no registry serves. */
package unnamed;

import com.like.LikeButton;

public interface LikeToggleListener {
    void onLiked(LikeButton likeButton);

    void onUnliked(LikeButton likeButton);
}
