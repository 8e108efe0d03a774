/*
 * ButterKnife binding for ListItemViewHolder. The constructor finds the thumbnail, the title and
 * the like button in the row view and assigns them to the holder's fields. unbind sets them back
 * to null and throws if called twice.
 */
package com.jalmevex.nehasongs.videolisting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.like.LikeButton;
import com.jalmevex.nehasongs.R;

public class ListItemViewHolder_ViewBinding implements Unbinder
{
    private ListItemViewHolder target;

    public ListItemViewHolder_ViewBinding(ListItemViewHolder target, View source)
    {
        this.target = target;

        // Throws if a view id is absent or has another type, and the message names the field.
        target.thumbnailView = Utils.findRequiredViewAsType(source, R.id.video_thumbnail, "field 'thumbnailView'", ImageView.class);
        target.videoTitleView = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitleView'", TextView.class);
        target.likeButton = Utils.findRequiredViewAsType(source, R.id.btn_like, "field 'likeButton'", LikeButton.class);
    }

    @Override
    public void unbind()
    {
        ListItemViewHolder target = this.target;
        // The target reference is cleared before the fields, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.thumbnailView = null;
        target.videoTitleView = null;
        target.likeButton = null;
    }
}
