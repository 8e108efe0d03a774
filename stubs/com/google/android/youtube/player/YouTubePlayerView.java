/*
 * Stand-in for the YouTube Android Player API's view, which no registry serves: a black panel
 * that hands out a YouTubePlayer. initialize answers on the main looper, with the player for a
 * non-empty developer key and with a failure for an empty one. The view keeps the player's
 * playlist in the activity's saved state, so a recreated activity gets its player back restored.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    private YouTubePlayer player;
    private Bundle restoredState;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void initialize(final String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (developerKey == null || developerKey.isEmpty()) {
                    listener.onInitializationFailure(YouTubePlayerView.this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
                    return;
                }
                player = new YouTubePlayer(restoredState);
                listener.onInitializationSuccess(YouTubePlayerView.this, player, restoredState != null);
            }
        });
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        super.onSaveInstanceState();
        return player == null ? null : player.saveState();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(BaseSavedState.EMPTY_STATE);
        restoredState = (Bundle) state;
    }
}
