/*
 * Fills AllVideosFragment's two view fields from an inflated layout and clears them again on
 * unbind. Both views are required, so a layout missing either id fails when binding.
 */
package com.jalmevex.nehasongs.videolisting.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevex.nehasongs.R;

public class AllVideosFragment_ViewBinding implements Unbinder {
  private AllVideosFragment target;

  public AllVideosFragment_ViewBinding(AllVideosFragment target, View source) {
    this.target = target;

    target.videoListingView = Utils.findRequiredViewAsType(source, R.id.video_listing_view, "field 'videoListingView'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", EditText.class);
  }

  @Override
  public void unbind() {
    AllVideosFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoListingView = null;
    target.searchView = null;
  }
}
