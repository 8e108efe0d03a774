/*
 * Plays SongLibrary's songs in a chromeless YouTube player with custom play/pause, previous, next,
 * seek and like controls, plus banner and interstitial ads. songPosition is the shared state: it
 * is set from the intent's song, saved across recreation, moved by the playlist callbacks, and
 * read by the title, like and analytics code. One Handler runs both the delayed like and the 100
 * ms progress loop. Each AdMob ad falls back to a Facebook ad when it fails to load. Interstitials
 * show on every back press, and on track changes once the configured interval has passed.
 */
package com.jalmevex.nehasongs.videoplayer;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import org.greenrobot.eventbus.EventBus;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.like.LikeButton;
import com.jalmevex.nehasongs.MainApplication;
import com.jalmevex.nehasongs.R;

import java.util.List;

import unnamed.AppPreferences;
import unnamed.Analytics;
import unnamed.BannerListener;
import unnamed.BannerRequest;
import unnamed.BannerSize;
import unnamed.CrashReporter;
import unnamed.KeyValue;
import unnamed.LikeToggleListener;
import unnamed.LikedVideosStore;
import unnamed.RemoteSettings;
import unnamed.Song;
import unnamed.SongLibrary;

public class VideoPlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener, YouTubePlayer.PlaylistEventListener {

    @BindView(R.id.youtube_player_view) YouTubePlayerView youTubePlayerView;
    @BindView(R.id.button_container) LinearLayout buttonContainer;
    @BindView(R.id.play_button_layout) LinearLayout playButtonLayout;
    @BindView(R.id.video_play_button) Button playPauseButton;
    @BindView(R.id.video_play_pos_time_view) TextView playTimeTextView;
    @BindView(R.id.seek_bar) SeekBar seekBar;
    @BindView(R.id.video_like_button) LikeButton likeButton;
    @BindView(R.id.video_title) TextView videoTitle;
    @BindView(R.id.banner_ad_container) RelativeLayout bannerAdContainer;


    /**
     * Created in onCreate on the main thread, so the delayed like and the progress loop run there
     * too.
     */
    private Handler handler = null;
    /**
     * Holds the most recently posted like runnable so onUnliked can remove it before it runs.
     */
    private Runnable pendingLike = null;
    /**
     * Null until onInitializationSuccess. The click handlers, seek listener and updateTimeText
     * check it first.
     */
    private YouTubePlayer player;
    private int songPosition;
    /**
     * Two ad pairs: the AdMob banner and interstitial come first, and the Facebook pair is loaded
     * only as their fallback.
     */
    private com.google.android.gms.ads.AdView adMobBannerAd;
    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    private AdView facebookBannerAd;
    private InterstitialAd facebookInterstitialAd;
    /**
     * Minimum gap between interstitials, read in initAds. If that read throws, the field stays 0
     * and every track change passes the interval check.
     */
    private long interstitialIntervalSeconds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);
        // The key comes from RemoteSettings at runtime. initialize() reports back later through
        // onInitializationSuccess or onInitializationFailure on this activity.
        String youtubeApiKey = RemoteSettings.getInstance().getString("youtube_api_key");
        youTubePlayerView.initialize(youtubeApiKey, this);

        Song song = (Song) getIntent().getSerializableExtra("SONG_INFO");
        // Every later lookup goes through songPosition. It must stay equal to the player's
        // playlist index, which is why onPrevious and onNext only decrement or increment it.
        songPosition = SongLibrary.indexOfSong(song);

        // The title and like state come from the intent's song straight away, before the player is
        // ready.
        updateSongUi();
        trackSongView();

        seekBar.setOnSeekBarChangeListener(seekBarListener);
        seekBar.getProgressDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);

        // SeekBar.getThumb() exists only from API 16 (JELLY_BEAN), so the thumb is tinted red only
        // there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            seekBar.getThumb().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        }
        // Must exist before any like tap posts to it. Taps can only arrive after onCreate has
        // returned.
        handler = new Handler();

        if (likeButton != null) {
            likeButton.setOnLikeListener(new LikeToggleListener() {
                @Override
                public void onLiked(LikeButton likeButton) {
                    // The like is applied 900 ms after the tap, to the song shown at the tap. An
                    // unlike in that window cancels it.
                    final Song currentSong = SongLibrary.getSongAt(songPosition);
                    handler.postDelayed(pendingLike = new Runnable() {
                        @Override
                        public void run() {
                            LikedVideosStore.like(currentSong.id);
                            SongLibrary.setLiked(currentSong.id, true);

                            // Each change goes to the default EventBus under a "videoLike" or
                            // "videoUnlike" key, with the song as the value, for any subscriber.
                            EventBus.getDefault().post(KeyValue.of("videoLike").withValue(currentSong));
                            updateSongUi();
                            Analytics.logLikeItem(currentSong);

                        }
                    }, 900);
                }

                @Override
                public void onUnliked(LikeButton likeButton) {
                    // An unlike takes effect at once. If a like is still pending, removing it
                    // means only the unlike is stored.
                    handler.removeCallbacks(pendingLike);
                    final Song currentSong = SongLibrary.getSongAt(songPosition);
                    LikedVideosStore.unlike(currentSong.id);
                    SongLibrary.setLiked(currentSong.id, false);
                    EventBus.getDefault().post(KeyValue.of("videoUnlike").withValue(currentSong));
                    updateSongUi();
                    Analytics.logLikeItem(currentSong);

                }
            });
        }

        // Ad setup runs last and catches its own exceptions, so an ad failure cannot stop the
        // player and controls above from being set up.
        initAds();
    }

    private void initAds() {
        try {
            // If anything below throws, the remaining ad setup is skipped and the exception goes
            // to CrashReporter.logException.
            interstitialIntervalSeconds = RemoteSettings.getInstance().getLong("interstitial_display_interval");

            String adMobBannerAdId = getString(R.string.footer_banner_ad_id);
            String adMobInterstitialAdId = getString(R.string.interstitial_ad_id_pub);

            // In ad test mode the banner loads from the test unit id.
            if (MainApplication.isAdTestMode()) {
                adMobBannerAdId = getString(R.string.test_ad_id);
                adMobInterstitialAdId = getString(R.string.interstitial_ad_id_pub);
            }

            adMobBannerAd = new com.google.android.gms.ads.AdView(this);
            adMobBannerAd.setAdSize(BannerSize.DEFAULT);
            adMobBannerAd.setAdUnitId(adMobBannerAdId);
            // Each AdMob ad gets its own request built with default options.
            BannerRequest adMobAdRequest = new BannerRequest.Builder().build();
            adMobBannerAd.loadAd(adMobAdRequest);
            interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            interstitialAd.setAdUnitId(adMobInterstitialAdId);
            BannerRequest interstitialAdRequest = new BannerRequest.Builder().build();
            interstitialAd.loadAd(interstitialAdRequest);

            String fbBannerAdPlacementId = getString(R.string.fb_placement_id_footer_ad);
            String fbInterstitialAdPlacementId = getString(R.string.fb_placement_id_interstitial);

            if (MainApplication.isDebugMode()) {
                // In debug mode, the same test prefix string is prepended to both Facebook
                // placement ids.
                fbBannerAdPlacementId = getString(R.string.facebook_banner_ad_test_prefix) + fbBannerAdPlacementId;
                fbInterstitialAdPlacementId = getString(R.string.facebook_banner_ad_test_prefix) + fbInterstitialAdPlacementId;
            }
            facebookBannerAd = new AdView(this, fbBannerAdPlacementId, AdSize.BANNER_HEIGHT_50);
            // The Facebook ads are only constructed here. They are loaded later, and only when the
            // matching AdMob ad fails.
            facebookInterstitialAd = new InterstitialAd(this, fbInterstitialAdPlacementId);

            // setAdListeners dereferences all four ad objects, so it must run after they are
            // constructed.
            setAdListeners();
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }

    private void setAdListeners() {
        // When the first banner reports an error code, facebookBannerAd.loadAd() is called. Whichever
        // banner then reaches its load callback replaces the container's contents.
        adMobBannerAd.setAdListener(new BannerListener() {

            @Override
            public void onLoaded() {

                // A view can have only one parent, so the ad is detached before being added.
                // removeAllViews drops whichever banner was shown, so the container holds at most
                // one ad.
                if (adMobBannerAd.getParent() != null) {
                    ((ViewGroup) adMobBannerAd.getParent()).removeView(adMobBannerAd);
                }
                bannerAdContainer.removeAllViews();
                bannerAdContainer.addView(adMobBannerAd);
            }

            @Override
            public void onFailedToLoad(int errorCode) {
                try {
                    if (facebookBannerAd != null) {
                        // An exception from the fallback load is reported and does not escape this
                        // callback.
                        facebookBannerAd.loadAd();
                    }
                } catch (Exception e) {
                    CrashReporter.logException(e);
                }
            }

            @Override
            public void onClosed() {

            }

            @Override
            public void onOpened() {

            }

            @Override
            public void onLeftApplication() {

            }
        });

        facebookBannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Same swap as for the AdMob banner, so a Facebook banner that loads later
                // replaces whatever the container held.
                if (facebookBannerAd.getParent() != null) {
                    ((ViewGroup) facebookBannerAd.getParent()).removeView(facebookBannerAd);
                }
                bannerAdContainer.removeAllViews();
                bannerAdContainer.addView(facebookBannerAd);
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // When the AdMob interstitial reports an error code, the Facebook interstitial's loadAd() is
        // called so it is ready as the fallback.
        interstitialAd.setAdListener(new BannerListener() {
            @Override
            public void onLoaded() {


            }

            @Override
            public void onFailedToLoad(int errorCode) {
                facebookInterstitialAd.loadAd();
            }

            @Override
            public void onClosed() {

            }

            @Override
            public void onOpened() {

            }

            @Override
            public void onLeftApplication() {

            }
        });
    }

    /**
     * Toggles the current song's like state at once, with no delay, based on its stored isLiked
     * flag. It then refreshes the title and like button and logs the action.
     */
    public void onClickLike(View view) {
        final Song currentSong = SongLibrary.getSongAt(songPosition);
        if (currentSong.isLiked) {
            LikedVideosStore.unlike(currentSong.id);
            SongLibrary.setLiked(currentSong.id, false);
            EventBus.getDefault().post(KeyValue.of("videoUnlike").withValue(currentSong));
        } else {
            LikedVideosStore.like(currentSong.id);
            SongLibrary.setLiked(currentSong.id, true);
            EventBus.getDefault().post(KeyValue.of("videoLike").withValue(currentSong));
        }
        updateSongUi();
        Analytics.logLikeItem(currentSong);


    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Saved so that a recreated activity keeps the song it reached through next or previous,
        // not the intent's original song.
        savedInstanceState.putInt("SONG_POSITION", songPosition);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onCreate has computed songPosition from the intent, so the saved value
        // overrides it. onInitializationSuccess keeps it when wasRestored is true.
        songPosition = savedInstanceState.getInt("SONG_POSITION");
        super.onRestoreInstanceState(savedInstanceState);
    }

    SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {


        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // setProgress from progressUpdater arrives with fromUser false, so the loop's own
            // updates never trigger a seek.
            if (!fromUser || player == null) {
                return;
            }
            // Progress is a percentage of the duration. For example, duration 200000 at
            // progress 25 seeks to 50000.
            player.seekToMillis(player.getDurationMillis() * seekBar.getProgress() / 100);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    @Override
    public void onBackPressed() {
        // Unlike track changes, a back press tries the interstitial without the interval check,
        // before the default handling runs.
        showInterstitialAd();
        super.onBackPressed();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the progress loop while hidden. It restarts only when the player reports onPlaying
        // or onSeekTo.
        handler.removeCallbacks(progressUpdater);
    }

    // Falls back to the Facebook interstitial when the AdMob one is not loaded
    private void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else if (facebookInterstitialAd != null && facebookInterstitialAd.isAdLoaded()) {
            // An invalidated Facebook ad is skipped, and no timestamp is recorded.
            if (facebookInterstitialAd.isAdInvalidated()) {
                return;
            }
            facebookInterstitialAd.show();
        } else {
            return;
        }
        // Reached only after show() was called on one of the two ads. shouldShowInterstitial
        // measures the interval from this stored time.
        SharedPreferences.Editor editor = AppPreferences.getEditor();
        editor.putLong("LAST_INTERSTITIAL_TIMESTAMP", System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Reads the song at songPosition, so callers must move songPosition first. likeButton and
     * videoTitle are optional bindings and may be null.
     */
    private void updateSongUi() {
        Song currentSong = SongLibrary.getSongAt(songPosition);
        if (videoTitle != null) {
            videoTitle.setText(currentSong.title);
        }

        if (likeButton != null) {
            if (currentSong.isLiked) {
                likeButton.setLiked(true);
            } else {
                likeButton.setLiked(false);
            }
        }
    }

    @OnClick
    @Optional
    public void onClickPlayPrevious(View view) {
        // Shows a toast when the player is not ready yet or has no previous video.
        if (player != null && player.hasPrevious()) {
            // previous() only moves the player. songPosition and the UI are updated later, in
            // onPrevious.
            player.previous();
        } else {
            Toast.makeText(this, "No previous video found.", Toast.LENGTH_LONG).show();
        }
    }


    @OnClick
    @Optional
    public void onClickPlayNext(View view) {
        // Shows a toast when the player is not ready yet or has no next video.
        if (player != null && player.hasNext()) {
            // next() only moves the player. songPosition and the UI are updated later, in onNext.
            player.next();
        } else {
            Toast.makeText(this, "This is the last video. We'll add more soon...", Toast.LENGTH_LONG).show();
        }
    }

    @OnClick
    @Optional
    public void onClickPlayPause(View view) {
        // Before the player is ready, the button only shows a toast.
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.play();
            }
        } else {
            Toast.makeText(this, "Wait till the player initializes...", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer ytPlayer, boolean wasRestored) {
        player = ytPlayer;
        // CHROMELESS hides YouTube's own controls, which is why the custom controls are made
        // visible next.
        player.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);
        playButtonLayout.setVisibility(View.VISIBLE);
        if (buttonContainer != null) {
            buttonContainer.setVisibility(View.VISIBLE);
        }
        // On a fresh start, the whole library is loaded as the playlist starting at the intent's
        // song, so playlist index and SongLibrary index match. On restore, the saved songPosition
        // is kept and player.play() is called.
        if (!wasRestored) {
            Song song = (Song) getIntent().getSerializableExtra("SONG_INFO");
            List<String> songIds = SongLibrary.getSongIds();

            songPosition = SongLibrary.indexOfSong(song);
            // Loads the full id list and starts at songPosition from 0 ms. For example, the
            // intent's song at index 3 plays as playlist item 3.
            player.loadVideos(songIds, songPosition, 0);

        } else {
            player.play();
        }


        // Both branches start playback, so the button starts out showing the pause icon.
        playPauseButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.yt_video_pause_icon));
        if (videoTitle != null) {
            videoTitle.setText(SongLibrary.getSongAt(songPosition).title);
        }

        // Registers this activity for onPrevious and onNext, which keep songPosition in step with
        // the playlist. Also attaches the listeners that drive the time text and the progress
        // loop.
        player.setPlaylistEventListener(this);
        player.setPlayerStateChangeListener(playerStateChangeListener);
        player.setPlaybackEventListener(playbackEventListener);
    }

    /**
     * Nothing is done here, so player stays null and the click handlers keep showing their toasts.
     */
    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {

    }

    @Override
    public void onPrevious() {
        songPosition--;
        // A track change shows an interstitial only if none was ever shown or the interval has
        // passed since the last one.
        if (shouldShowInterstitial()) {
            showInterstitialAd();
        }
        updateSongUi();
        trackSongView();
        Analytics.logVideoPlayerInteraction(songPosition, "playPrevious");
    }



    @Override
    public void onNext() {
        // Runs for any forward move in the playlist, including automatic advance, and follows the
        // same steps as onPrevious.
        songPosition++;
        if (shouldShowInterstitial()) {
            showInterstitialAd();
        }
        updateSongUi();
        trackSongView();
        Analytics.logVideoPlayerInteraction(songPosition, "playNext");

    }

    private boolean shouldShowInterstitial() {
        long lastAdTimestamp = AppPreferences.getPreferences().getLong("LAST_INTERSTITIAL_TIMESTAMP", -1);

        // -1 means no interstitial has been shown yet
        if (lastAdTimestamp == -1) {
            return true;
        }
        long timeDifference = System.currentTimeMillis() - lastAdTimestamp;
        // Example: with an interval of 300 s and the last ad 200000 ms ago, 200000 >= 300000 is
        // false. After 300000 ms it becomes true.
        return timeDifference >= ( interstitialIntervalSeconds * 1000);
    }

    @Override
    public void onPlaylistEnded() {

    }

    @Override
    public void onDestroy() {
        // Releases the Facebook ads. Either one may be null if initAds threw before creating it.
        if (facebookBannerAd != null) {
            facebookBannerAd.destroy();
        }
        if (facebookInterstitialAd != null) {
            facebookInterstitialAd.destroy();
        }
        super.onDestroy();
    }

    private void trackSongView() {
        Analytics.logViewItem(SongLibrary.getSongAt(songPosition));
    }

    /**
     * Reposts itself every 100 ms to refresh the remaining-time text and the seek bar. It stops
     * when onPaused, onStopped or onStop removes it.
     */
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateTimeText();
            // Progress is the truncated percent played: 50000 of 200000 ms gives 25. The double
            // division keeps the ratio from truncating to 0 before the multiply by 100.
            seekBar.setProgress((int) ((double) player.getCurrentTimeMillis() / player.getDurationMillis() * 100));
            handler.postDelayed(this, 100);
        }
    };

    YouTubePlayer.PlaybackEventListener playbackEventListener = new YouTubePlayer.PlaybackEventListener() {

        @Override
        public void onPaused() {
            playPauseButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.yt_video_play_icon));
            // Shows the play icon and stops the progress loop until playback resumes.
            handler.removeCallbacks(progressUpdater);
        }

        @Override
        public void onPlaying() {
            playPauseButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.yt_video_pause_icon));
            handler.postDelayed(progressUpdater, 100);
        }

        @Override
        public void onSeekTo(int newPositionMillis) {
            handler.postDelayed(progressUpdater, 100);
        }

        @Override
        public void onStopped() {
            handler.removeCallbacks(progressUpdater);
        }

        @Override
        public void onBuffering(boolean isBuffering) {

        }
    };

    YouTubePlayer.PlayerStateChangeListener playerStateChangeListener = new YouTubePlayer.PlayerStateChangeListener() {


        @Override
        public void onLoading() {

        }

        @Override
        public void onAdStarted() {

        }

        @Override
        public void onVideoStarted() {
            // Shows the remaining time once as soon as a video starts, before the progress loop's
            // first tick.
            updateTimeText();
        }

        @Override
        public void onVideoEnded() {

        }

        @Override
        public void onError(YouTubePlayer.ErrorReason playerError) {

        }

        @Override
        public void onLoaded(String videoId) {

        }
    };

    private void updateTimeText() {
        if (player == null) {
            return;
        }
        // Shows the time remaining, not the time elapsed. For example, a duration of 200000 with
        // 50000 played gives formatTime(150000), which is "02:30".
        String timeText = formatTime(player.getDurationMillis() - player.getCurrentTimeMillis());
        playTimeTextView.setText(timeText);
    }

    private String formatTime(int millis) {
        int seconds = millis / 1000;
        int minutes = seconds / 60;
        int hours = minutes / 60;

        // The hours part appears only when it is non-zero. 3725000 ms gives 3725 s, 62 min and 1
        // h, so "1:02:05". 65000 ms gives "01:05".
        return (hours == 0 ? "" : hours + ":") + String.format("%02d:%02d", minutes % 60, seconds % 60);
    }
}
