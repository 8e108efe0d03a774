package com.jalmevex.nehasongs.videolisting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.like.LikeButton;
import com.jalmevex.nehasongs.R;

import unnamed.BindingUtils;

public class ListItemViewHolder_ViewBinding implements Unbinder
{
    private ListItemViewHolder target;

    public ListItemViewHolder_ViewBinding(ListItemViewHolder target, View source)
    {
        this.target = target;

        target.thumbnailView = BindingUtils.findRequiredViewAsType(source, R.id.video_thumbnail, "field 'thumbnailView'", ImageView.class);
        target.videoTitleView = BindingUtils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitleView'", TextView.class);
        target.likeButton = BindingUtils.findRequiredViewAsType(source, R.id.btn_like, "field 'likeButton'", LikeButton.class);
    }
}
