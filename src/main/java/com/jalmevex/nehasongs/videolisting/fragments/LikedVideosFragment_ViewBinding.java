/*
 * Binds LikedVideosFragment's single RecyclerView field from the inflated layout and nulls it on
 * unbind. The view is required, and a second unbind throws IllegalStateException because the
 * target is cleared the first time.
 */
package com.jalmevex.nehasongs.videolisting.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevex.nehasongs.R;

public class LikedVideosFragment_ViewBinding implements Unbinder {
  private LikedVideosFragment target;

  public LikedVideosFragment_ViewBinding(LikedVideosFragment target, View source) {
    this.target = target;

    target.videoListingView = Utils.findRequiredViewAsType(source, R.id.video_listing_view, "field 'videoListingView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LikedVideosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoListingView = null;
  }
}
