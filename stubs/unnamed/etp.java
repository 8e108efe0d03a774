/*
 * Stand-in for the YouTube Android Player API's player, which no registry serves, with its
 * listener interfaces and enums under the names the app calls. It plays no video: it holds the
 * loaded playlist, the current index and whether it plays, and its position advances with the
 * main looper's clock while it plays. Every video lasts VIDEO_LENGTH_MILLIS. The listeners are
 * told what happens on the main looper, as the real player tells them.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public final class etp {

    /** Every video lasts two hours. */
    public static final int VIDEO_LENGTH_MILLIS = 2 * 60 * 60 * 1000;

    /** The provider that initialized the player. */
    public interface g {
    }

    /** Initialization: success a(provider, player, wasRestored), failure a(provider, result). */
    public interface b {
        void a(g provider, etp player, boolean wasRestored);

        void a(g provider, eto result);
    }

    /** Playback: playing a(), paused b(), stopped c(), buffering a(boolean), seek a(int). */
    public interface c {
        void a();

        void b();

        void c();

        void a(boolean isBuffering);

        void a(int newPositionMillis);
    }

    /** Player state: loading a(), loaded a(id), ad b(), video started c(), ended d(), error a(reason). */
    public interface d {
        void a();

        void a(String videoId);

        void b();

        void c();

        void d();

        void a(a reason);
    }

    /** Playlist: previous B_(), next b(), ended c(). */
    public interface f {
        void B_();

        void b();

        void c();
    }

    /** Error reasons. */
    public enum a {
        NOT_PLAYABLE
    }

    /** Player styles. */
    public enum e {
        CHROMELESS
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<String> videoIds;
    private int index;
    private int positionMillis;
    private long playingSince;
    private boolean playing;
    private f playlistListener;
    private d stateListener;
    private c playbackListener;

    private final Runnable endOfVideo = new Runnable() {
        @Override
        public void run() {
            positionMillis = VIDEO_LENGTH_MILLIS;
            playing = false;
            post(new Runnable() {
                @Override
                public void run() {
                    if (stateListener != null) {
                        stateListener.d();
                    }
                }
            });
            if (d()) {
                f();
                return;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    if (playlistListener != null) {
                        playlistListener.c();
                    }
                    if (playbackListener != null) {
                        playbackListener.c();
                    }
                }
            });
        }
    };

    /** A new player, or one that goes on from a state that saveState gave. */
    public etp(Bundle savedState) {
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
        state.putInt("position", h());
        return state;
    }

    /** Loads the playlist and plays it from the video at index, at timeMillis. */
    public void a(List<String> videoIds, int index, int timeMillis) {
        this.videoIds = new ArrayList<>(videoIds);
        this.index = index;
        if (index < 0 || index >= videoIds.size()) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (stateListener != null) {
                        stateListener.a(a.NOT_PLAYABLE);
                    }
                }
            });
            return;
        }
        startVideo(timeMillis);
    }

    /** Plays. */
    public void a() {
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
                    playbackListener.a();
                }
            }
        });
    }

    /** Pauses. */
    public void b() {
        if (!playing) {
            return;
        }
        positionMillis = h();
        playing = false;
        handler.removeCallbacks(endOfVideo);
        post(new Runnable() {
            @Override
            public void run() {
                if (playbackListener != null) {
                    playbackListener.b();
                }
            }
        });
    }

    /** Whether it plays. */
    public boolean c() {
        return playing;
    }

    /** Whether the playlist has a next video. */
    public boolean d() {
        return videoIds != null && index < videoIds.size() - 1;
    }

    /** Whether the playlist has a previous video. */
    public boolean e() {
        return videoIds != null && index > 0;
    }

    /** Plays the next video. */
    public void f() {
        if (!d()) {
            return;
        }
        index++;
        post(new Runnable() {
            @Override
            public void run() {
                if (playlistListener != null) {
                    playlistListener.b();
                }
            }
        });
        startVideo(0);
    }

    /** Plays the previous video. */
    public void g() {
        if (!e()) {
            return;
        }
        index--;
        post(new Runnable() {
            @Override
            public void run() {
                if (playlistListener != null) {
                    playlistListener.B_();
                }
            }
        });
        startVideo(0);
    }

    /** The position in the current video, in milliseconds. */
    public int h() {
        if (!playing) {
            return positionMillis;
        }
        long elapsed = SystemClock.uptimeMillis() - playingSince;
        return (int) Math.min(VIDEO_LENGTH_MILLIS, positionMillis + elapsed);
    }

    /** The length of the current video, in milliseconds; 0 before a playlist is loaded. */
    public int i() {
        return videoIds == null ? 0 : VIDEO_LENGTH_MILLIS;
    }

    /** Seeks to the position, in milliseconds. */
    public void a(final int millis) {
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
                    playbackListener.a(positionMillis);
                }
            }
        });
    }

    /** Sets the style; with no video drawn, every style looks the same. */
    public void a(e style) {
    }

    public void a(f listener) {
        playlistListener = listener;
    }

    public void a(d listener) {
        stateListener = listener;
    }

    public void a(c listener) {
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
                    stateListener.a();
                    stateListener.a(videoId);
                    stateListener.c();
                }
            }
        });
        a();
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }
}
