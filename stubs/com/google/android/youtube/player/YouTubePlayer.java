/*
 * Stand-in for the YouTube Android Player API's player, which no registry serves, with the
 * listener interfaces and enums that the app uses. It plays no video: it holds the loaded
 * playlist, the current index and whether it plays, and its position advances with the main
 * looper's clock while it plays. Every video lasts VIDEO_LENGTH_MILLIS. The listeners are told
 * what happens on the main looper, as the real player tells them.
 */
package com.google.android.youtube.player;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public final class YouTubePlayer {

    /** Every video lasts two hours. */
    public static final int VIDEO_LENGTH_MILLIS = 2 * 60 * 60 * 1000;

    /** The provider that initialized the player. */
    public interface Provider {
    }

    public interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    public interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }

    public interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    public interface PlaylistEventListener {
        void onPrevious();

        void onNext();

        void onPlaylistEnded();
    }

    public enum ErrorReason {
        NOT_PLAYABLE
    }

    public enum PlayerStyle {
        CHROMELESS
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<String> videoIds;
    private int index;
    private int positionMillis;
    private long playingSince;
    private boolean playing;
    private PlaylistEventListener playlistListener;
    private PlayerStateChangeListener stateListener;
    private PlaybackEventListener playbackListener;

    private final Runnable endOfVideo = new Runnable() {
        @Override
        public void run() {
            positionMillis = VIDEO_LENGTH_MILLIS;
            playing = false;
            post(new Runnable() {
                @Override
                public void run() {
                    if (stateListener != null) {
                        stateListener.onVideoEnded();
                    }
                }
            });
            if (hasNext()) {
                next();
                return;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    if (playlistListener != null) {
                        playlistListener.onPlaylistEnded();
                    }
                    if (playbackListener != null) {
                        playbackListener.onStopped();
                    }
                }
            });
        }
    };

    /** A new player, or one that goes on from a state that saveState gave. */
    public YouTubePlayer(Bundle savedState) {
        if (savedState != null) {
            videoIds = savedState.getStringArrayList("videoIds");
            index = savedState.getInt("index");
            positionMillis = savedState.getInt("position");
        }
    }

    public Bundle saveState() {
        Bundle state = new Bundle();
        if (videoIds != null) {
            state.putStringArrayList("videoIds", new ArrayList<>(videoIds));
        }
        state.putInt("index", index);
        state.putInt("position", getCurrentTimeMillis());
        return state;
    }

    /** Loads the playlist and plays it from the video at index, at timeMillis. */
    public void loadVideos(List<String> videoIds, int index, int timeMillis) {
        this.videoIds = new ArrayList<>(videoIds);
        this.index = index;
        if (index < 0 || index >= videoIds.size()) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (stateListener != null) {
                        stateListener.onError(ErrorReason.NOT_PLAYABLE);
                    }
                }
            });
            return;
        }
        startVideo(timeMillis);
    }

    /** Plays. */
    public void play() {
        if (playing || videoIds == null) {
            return;
        }
        playing = true;
        playingSince = SystemClock.uptimeMillis();
        handler.postDelayed(endOfVideo, VIDEO_LENGTH_MILLIS - positionMillis);
        post(new Runnable() {
            @Override
            public void run() {
                if (playbackListener != null) {
                    playbackListener.onPlaying();
                }
            }
        });
    }

    /** Pauses. */
    public void pause() {
        if (!playing) {
            return;
        }
        positionMillis = getCurrentTimeMillis();
        playing = false;
        handler.removeCallbacks(endOfVideo);
        post(new Runnable() {
            @Override
            public void run() {
                if (playbackListener != null) {
                    playbackListener.onPaused();
                }
            }
        });
    }

    /** Whether it plays. */
    public boolean isPlaying() {
        return playing;
    }

    /** Whether the playlist has a next video. */
    public boolean hasNext() {
        return videoIds != null && index < videoIds.size() - 1;
    }

    /** Whether the playlist has a previous video. */
    public boolean hasPrevious() {
        return videoIds != null && index > 0;
    }

    /** Plays the next video. */
    public void next() {
        if (!hasNext()) {
            return;
        }
        index++;
        post(new Runnable() {
            @Override
            public void run() {
                if (playlistListener != null) {
                    playlistListener.onNext();
                }
            }
        });
        startVideo(0);
    }

    /** Plays the previous video. */
    public void previous() {
        if (!hasPrevious()) {
            return;
        }
        index--;
        post(new Runnable() {
            @Override
            public void run() {
                if (playlistListener != null) {
                    playlistListener.onPrevious();
                }
            }
        });
        startVideo(0);
    }

    /** The position in the current video, in milliseconds. */
    public int getCurrentTimeMillis() {
        if (!playing) {
            return positionMillis;
        }
        long elapsed = SystemClock.uptimeMillis() - playingSince;
        return (int) Math.min(VIDEO_LENGTH_MILLIS, positionMillis + elapsed);
    }

    /** The length of the current video, in milliseconds; 0 before a playlist is loaded. */
    public int getDurationMillis() {
        return videoIds == null ? 0 : VIDEO_LENGTH_MILLIS;
    }

    /** Seeks to the position, in milliseconds. */
    public void seekToMillis(final int millis) {
        positionMillis = Math.max(0, Math.min(VIDEO_LENGTH_MILLIS, millis));
        if (playing) {
            playingSince = SystemClock.uptimeMillis();
            handler.removeCallbacks(endOfVideo);
            handler.postDelayed(endOfVideo, VIDEO_LENGTH_MILLIS - positionMillis);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (playbackListener != null) {
                    playbackListener.onSeekTo(positionMillis);
                }
            }
        });
    }

    /** Sets the style; with no video drawn, every style looks the same. */
    public void setPlayerStyle(PlayerStyle style) {
    }

    public void setPlaylistEventListener(PlaylistEventListener listener) {
        playlistListener = listener;
    }

    public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        stateListener = listener;
    }

    public void setPlaybackEventListener(PlaybackEventListener listener) {
        playbackListener = listener;
    }

    /** Loads the current video at the position and plays it. */
    private void startVideo(int millis) {
        final String videoId = videoIds.get(index);
        handler.removeCallbacks(endOfVideo);
        positionMillis = millis;
        playing = false;
        post(new Runnable() {
            @Override
            public void run() {
                if (stateListener != null) {
                    stateListener.onLoading();
                    stateListener.onLoaded(videoId);
                    stateListener.onVideoStarted();
                }
            }
        });
        play();
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }
}
