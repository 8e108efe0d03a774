/*
 * Wires VideoPlayerActivity's view fields and click handlers from a layout and tears them down on
 * unbind. The player view, play button layout, play/pause button, time text, seek bar and banner
 * container are required. The button container, like button and title are optional and may stay
 * null, which is why the activity null-checks them. Previous and next get listeners only if their
 * views exist. Clicks go through ButterKnife's DebouncingOnClickListener, which suppresses a
 * second click arriving in quick succession.
 */
package com.jalmevex.nehasongs.videoplayer;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.youtube.player.YouTubePlayerView;
import com.like.LikeButton;
import com.jalmevex.nehasongs.R;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View playPauseView;

  private View playPreviousView;

  private View playNextView;

  public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
    this.target = target;

    View view;
    target.youTubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youTubePlayerView'", YouTubePlayerView.class);
    target.buttonContainer = Utils.findOptionalViewAsType(source, R.id.button_container, "field 'buttonContainer'", LinearLayout.class);
    target.playButtonLayout = Utils.findRequiredViewAsType(source, R.id.play_button_layout, "field 'playButtonLayout'", LinearLayout.class);
    // Found as a plain View first, so the same reference can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.video_play_button, "field 'playPauseButton'");
    target.playPauseButton = Utils.castView(view, R.id.video_play_button, "field 'playPauseButton'", Button.class);
    playPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPlayPause(v);
      }
    });
    target.playTimeTextView = Utils.findRequiredViewAsType(source, R.id.video_play_pos_time_view, "field 'playTimeTextView'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.likeButton = Utils.findOptionalViewAsType(source, R.id.video_like_button, "field 'likeButton'", LikeButton.class);
    target.videoTitle = Utils.findOptionalViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.bannerAdContainer = Utils.findRequiredViewAsType(source, R.id.banner_ad_container, "field 'bannerAdContainer'", RelativeLayout.class);
    // No required check here. When the view is missing, playPreviousView stays null and unbind
    // skips it. The next button is handled the same way.
    view = source.findViewById(R.id.video_play_previous);
    if (view != null) {
      playPreviousView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickPlayPrevious(v);
        }
      });
    }
    view = source.findViewById(R.id.video_play_next);
    if (view != null) {
      playNextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickPlayNext(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // target is nulled on the first call, so unbinding twice throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.youTubePlayerView = null;
    target.buttonContainer = null;
    target.playButtonLayout = null;
    target.playPauseButton = null;
    target.playTimeTextView = null;
    target.seekBar = null;
    target.likeButton = null;
    target.videoTitle = null;
    target.bannerAdContainer = null;

    // Removing the listeners stops these views from calling back into the activity after unbind.
    playPauseView.setOnClickListener(null);
    playPauseView = null;
    if (playPreviousView != null) {
      playPreviousView.setOnClickListener(null);
      playPreviousView = null;
    }
    if (playNextView != null) {
      playNextView.setOnClickListener(null);
      playNextView = null;
    }
  }
}
