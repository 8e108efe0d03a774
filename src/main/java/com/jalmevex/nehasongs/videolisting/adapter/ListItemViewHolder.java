/*
 * A RecyclerView row that shows a song's title, a thumbnail scaled to the display width and a like
 * button. Row taps and like changes go to the VideoActionListener given through setListener. A
 * like is reported 900 ms late through a Handler, and an unlike made before then cancels it. bind
 * resets every view and listener, so a reused holder shows only the song it was last bound to.
 */
package com.jalmevex.nehasongs.videolisting.adapter;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.like.LikeButton;
import com.squareup.picasso.Picasso;
import com.jalmevex.nehasongs.R;

import unnamed.DisplayUtils;
import unnamed.ImageInfo;
import unnamed.LikeToggleListener;
import unnamed.Song;

public class ListItemViewHolder extends RecyclerView.ViewHolder
{
    @BindView(R.id.video_thumbnail)
    ImageView thumbnailView;

    @BindView(R.id.video_title)
    TextView videoTitleView;

    @BindView(R.id.btn_like)
    LikeButton likeButton;

    /**
     * Must be set before any tap or like arrives, because the handlers call it without a null
     * check.
     */
    private VideoActionListener listener;
    /**
     * The no-argument Handler posts to the looper of the thread that creates the holder.
     */
    private final Handler likeHandler = new Handler();
    /**
     * Holds the most recently posted like so that onUnliked can cancel it. Each new like
     * overwrites it.
     */
    private Runnable pendingLike;

    public ListItemViewHolder(View itemView)
    {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(int position, final Song song)
    {
        videoTitleView.setText(song.title);

        // Holders are reused, so the like state is set both ways; otherwise a row could keep the
        // previous song's state.
        if (song.isLiked)
        {
            likeButton.setLiked(true);
        }
        else
        {
            likeButton.setLiked(false);
        }

        // Thumbnail is 40% of the display width with a 16:9 ratio
        ImageInfo imageInfo = song.thumbnail.medium;
        // Example: a 1080 px display gives 432 px wide and 432 * 9 / 16 = 243 px high.
        int width = (int) (DisplayUtils.getWidth() * .40);
        int imageHeight = width * 9 / 16;

        Picasso.get()
            .load(imageInfo.url)
            .resize(width, imageHeight)
            .into(thumbnailView);

        // The listeners are replaced on every bind so they capture the song now shown.
        itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                listener.onVideoClick(view, song);
            }
        });

        likeButton.setOnLikeListener(new LikeToggleListener()
        {
            @Override
            public void onLiked(final LikeButton likeButtonView)
            {
                // Likes are reported 900 ms later, unlikes at once, cancelling a like still to
                // come. The runnable uses the song captured at bind time, even if the holder has
                // been rebound since.
                likeHandler.postDelayed(pendingLike = new Runnable()
                {
                    @Override
                    public void run()
                    {
                        listener.onVideoLike(likeButtonView, song);
                    }
                }, 900);
            }

            @Override
            public void onUnliked(LikeButton likeButtonView)
            {
                // Example: a like at 0 ms and an unlike at 500 ms call only onVideoUnlike; an
                // unlike at 1000 ms comes after onVideoLike has already run.
                likeHandler.removeCallbacks(pendingLike);
                listener.onVideoUnlike(likeButtonView, song);
            }
        });
    }

    public void setListener(VideoActionListener listener)
    {
        this.listener = listener;
    }

    /**
     * VideoListActivity implements this interface to open the player and to record likes.
     */
    public interface VideoActionListener
    {
        void onVideoClick(View view, Song item);

        void onVideoLike(View view, Song item);

        void onVideoUnlike(View view, Song item);
    }
}
