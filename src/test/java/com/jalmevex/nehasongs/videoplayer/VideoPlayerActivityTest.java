/*
 * Drives the player screen through Robolectric: playback order through the library's songs, the
 * play, next, previous and like controls, the seek bar's time-left text, state kept across
 * recreation, and the interstitial and banner ads with their fallback. setUp restarts the app with
 * default settings. Each test opens the player on a library index through the SONG_INFO extra, and
 * tearDown clears static state. The helpers click or seek and then settle the looper, so results
 * can be read at once.
 */
package com.jalmevex.nehasongs.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmevex.nehasongs.AppState;
import com.jalmevex.nehasongs.MainApplication;
import com.jalmevex.nehasongs.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.time.Duration;

import unnamed.AppPreferences;
import unnamed.BannerListener;
import unnamed.LikedVideosStore;
import unnamed.SongLibrary;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    @Rule
    public TemporaryFolder cloud = new TemporaryFolder();

    private ActivityController<VideoPlayerActivity> controller;
    private VideoPlayerActivity activity;

    @Before
    public void setUp() throws Exception {
        AppState.restart();
    }

    @After
    public void tearDown() throws Exception {
        AppState.forgetProcess();
    }

    /**
     * setup runs the activity through create, start and resume, so the player is ready after
     * settle, unlike the test that only creates it.
     */
    private void open(int songIndex) throws Exception {
        Intent intent = new Intent(MainApplication.getInstance(), VideoPlayerActivity.class)
            .putExtra("SONG_INFO", SongLibrary.getSongAt(songIndex));
        controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        activity = controller.get();
        AppState.settle();
    }

    private void click(int id) throws Exception {
        activity.findViewById(id).performClick();
        AppState.settle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads which drawable resource the play/pause button's background was created from; it is the
     * pause icon after setup and flips with each click.
     */
    private int buttonIcon() {
        return shadowOf(activity.playPauseButton.getBackground()).getCreatedFromResId();
    }

    /**
     * The listener is called by hand with fromUser true, as a drag by the user would report it.
     */
    private void seekTo(int percent) throws Exception {
        activity.seekBar.setProgress(percent);
        activity.seekBarListener.onProgressChanged(activity.seekBar, percent, true);
        AppState.settle();
    }

    /**
     * -1 means no interstitial time has been recorded.
     */
    private long interstitialTimestamp() {
        return AppPreferences.getPreferences().getLong("LAST_INTERSTITIAL_TIMESTAMP", -1);
    }

    @Test
    public void playerPlaysTheLibraryFromTheChosenSongAndItsButtonsMoveThroughIt() throws Exception {
        // song05, the fifth song, is liked in both the store and the library, so stepping from
        // index 3 to index 4 shows Liked while the other songs show Like.
        LikedVideosStore.like("song05");
        SongLibrary.setLiked("song05", true);
        open(3);
        assertEquals("Golden Hour", text(R.id.video_title));
        assertEquals("Like", text(R.id.video_like_button));
        assertEquals(View.VISIBLE, activity.playButtonLayout.getVisibility());
        assertEquals(R.drawable.yt_video_pause_icon, buttonIcon());

        click(R.id.video_play_button);
        assertEquals(R.drawable.yt_video_play_icon, buttonIcon());
        click(R.id.video_play_button);
        assertEquals(R.drawable.yt_video_pause_icon, buttonIcon());

        click(R.id.video_play_next);
        assertEquals("Last Train Home", text(R.id.video_title));
        assertEquals("Liked", text(R.id.video_like_button));
        // At the last index, next shows a toast and keeps the current song.
        click(R.id.video_play_next);
        assertEquals("This is the last video. We'll add more soon...", ShadowToast.getTextOfLatestToast());
        assertEquals("Last Train Home", text(R.id.video_title));

        click(R.id.video_play_previous);
        click(R.id.video_play_previous);
        assertEquals("River Song", text(R.id.video_title));
        assertEquals("Like", text(R.id.video_like_button));
    }

    @Test
    public void controlsBeforeThePlayerIsReadyOnlyShowToasts() {
        Intent intent = new Intent(MainApplication.getInstance(), VideoPlayerActivity.class)
            .putExtra("SONG_INFO", SongLibrary.getSongAt(0));
        // Only create is run, so the player is never ready. Play/pause asks to wait, previous at
        // index 0 finds nothing, and next also reports the last video although song 0 has four
        // after it.
        activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).create().get();

        activity.onClickPlayPause(null);
        assertEquals("Wait till the player initializes...", ShadowToast.getTextOfLatestToast());
        activity.onClickPlayPrevious(null);
        assertEquals("No previous video found.", ShadowToast.getTextOfLatestToast());
        activity.onClickPlayNext(null);
        assertEquals("This is the last video. We'll add more soon...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void seekBarSeeksToItsShareOfTheDurationAndTheTimeLeftIsShown() throws Exception {
        open(0);
        click(R.id.video_play_button);

        // The click above toggles playback first. The shown time is what is left: 50% leaving
        // 1:00:00 means a duration of 7200 s, so 99% leaves 72 s, shown as 01:12, with an hours
        // part only when there is one.
        seekTo(50);
        assertEquals("1:00:00", text(R.id.video_play_pos_time_view));
        seekTo(99);
        assertEquals("01:12", text(R.id.video_play_pos_time_view));
    }

    @Test
    public void likeButtonAndOnClickLikeLikeAndUnlikeTheCurrentSong() throws Exception {
        open(1);
        click(R.id.video_like_button);
        // A like needs about 900 ms of main looper time before it is stored; the unlike below
        // shows after one click and settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertTrue(LikedVideosStore.isLiked("song02"));
        assertTrue(SongLibrary.getSongAt(1).isLiked);
        assertEquals("Liked", text(R.id.video_like_button));

        click(R.id.video_like_button);
        assertFalse(LikedVideosStore.isLiked("song02"));
        assertEquals("Like", text(R.id.video_like_button));

        // onClickLike toggles the same way as the button: first a like, then an unlike.
        activity.onClickLike(null);
        assertTrue(LikedVideosStore.isLiked("song02"));
        assertEquals("Liked", text(R.id.video_like_button));
        activity.onClickLike(null);
        assertFalse(SongLibrary.getSongAt(1).isLiked);
    }

    @Test
    public void songPositionSurvivesRecreation() throws Exception {
        open(0);
        click(R.id.video_play_next);
        // After next from index 0 the player is on City Lights at index 1; recreation keeps that
        // index, so next goes on to River Song.
        controller.recreate();
        activity = controller.get();
        AppState.settle();

        assertEquals("City Lights", text(R.id.video_title));
        click(R.id.video_play_next);
        assertEquals("River Song", text(R.id.video_title));
    }

    @Test
    public void interstitialIsShownWhenTheRemoteIntervalHasPassed() throws Exception {
        open(0);
        // The first next shows the publisher interstitial and records the time it was shown.
        click(R.id.video_play_next);
        long first = interstitialTimestamp();
        assertTrue(first > 0);
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").stream()
            .anyMatch(item -> item.msg.equals("shown " + activity.getString(R.string.interstitial_ad_id_pub))));

        // Within the default interval of 300 s nothing is shown.
        long withinInterval = System.currentTimeMillis() - 60_000;
        // 60 s ago is within the default 300 s interval, so next shows nothing and the timestamp
        // stays.
        AppPreferences.getEditor().putLong("LAST_INTERSTITIAL_TIMESTAMP", withinInterval).commit();
        click(R.id.video_play_next);
        assertEquals(withinInterval, interstitialTimestamp());

        // Past it, the AdMob interstitial is used up and no Facebook one is loaded: none is shown.
        long pastInterval = System.currentTimeMillis() - 301_000;
        AppPreferences.getEditor().putLong("LAST_INTERSTITIAL_TIMESTAMP", pastInterval).commit();
        click(R.id.video_play_previous);
        assertEquals(pastInterval, interstitialTimestamp());

        // Once the AdMob interstitial fails, the Facebook one is loaded and shown instead.
        BannerListener adMobListener = AppState.field(AppState.field(activity, "interstitialAd"), "listener");
        adMobListener.onFailedToLoad(3);
        click(R.id.video_play_previous);
        // A timestamp within the last minute shows that the Facebook interstitial was shown.
        assertTrue(System.currentTimeMillis() - interstitialTimestamp() < 60_000);
    }

    @Test
    public void facebookBannerTakesOverWhenTheAdMobOneFails() throws Exception {
        open(0);
        ViewGroup container = activity.findViewById(R.id.banner_ad_container);
        com.google.android.gms.ads.AdView adMob = (com.google.android.gms.ads.AdView) container.getChildAt(0);

        // Error code 3 swaps the AdMob banner for a Facebook one in the player's own banner
        // container.
        adMob.getAdListener().onFailedToLoad(3);
        AppState.settle();
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void remoteIntervalFromTheCloudFolderReachesThePlayer() throws Exception {
        // The remote config file sets a 10 s interval, and the restart makes the app read it from
        // the cloud folder in place of the default 300 s. A timestamp 11 s old is then already
        // past the interval, so next shows an interstitial.
        Files.write(cloud.newFile("remote_config.properties").toPath(), "interstitial_display_interval=10\n".getBytes());
        System.setProperty("cloud.dir", cloud.getRoot().getPath());
        AppState.restart();
        open(0);

        AppPreferences.getEditor().putLong("LAST_INTERSTITIAL_TIMESTAMP", System.currentTimeMillis() - 11_000).commit();
        click(R.id.video_play_next);
        assertTrue(System.currentTimeMillis() - interstitialTimestamp() < 11_000);
    }
}
