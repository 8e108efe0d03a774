/*
 * Drives the song list screen through Robolectric: the action bar and two tabs over a pager, the
 * all songs list with its like buttons and search filter, the liked songs list, opening the
 * player, the share and rate menu items, the banner fallback and the view binding. setUp stores a
 * like for song03 before restarting the app and building the activity, so River Song, the third of
 * the five bundled songs, starts as the only liked one; tearDown clears static state for the next
 * test.
 */
package com.jalmevex.nehasongs.videolisting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalmevex.nehasongs.AppState;
import com.jalmevex.nehasongs.R;
import com.jalmevex.nehasongs.videoplayer.VideoPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.time.Duration;

import unnamed.AppPreferences;
import unnamed.LikedVideosStore;
import unnamed.Song;
import unnamed.SongLibrary;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {

    private VideoListActivity activity;

    @Before
    public void setUp() throws Exception {
        AppPreferences.getEditor().putString("LIKED_VIDEOS", "{\"song03\":true}").commit();
        AppState.restart();
        activity = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        AppState.settle();
    }

    @After
    public void tearDown() throws Exception {
        AppState.forgetProcess();
    }

    /**
     * Assumes the pager has created both pages as its children, the all songs page at index 0 and
     * the liked page at index 1.
     */
    private RecyclerView list(int page) {
        View pageView = activity.viewPager.getChildAt(page);
        return pageView.findViewById(R.id.video_listing_view);
    }

    /**
     * Rows are looked up by child index, which matches the list position only while the list is
     * unscrolled.
     */
    private String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.video_title)).getText().toString();
    }

    private TextView likeButton(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.btn_like);
    }

    @Test
    public void listScreenShowsTitleAndTwoTabsThatSwitchPages() {
        assertEquals("Neha Songs", activity.getSupportActionBar().getTitle().toString());
        assertEquals(2, activity.tabLayout.getTabCount());
        assertEquals("All Songs", activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Liked Songs", activity.tabLayout.getTabAt(1).getText().toString());

        activity.tabLayout.getTabAt(1).select();
        assertEquals(1, activity.viewPager.getCurrentItem());
        activity.viewPager.setCurrentItem(0);
        assertEquals(0, activity.tabLayout.getSelectedTabPosition());
    }

    @Test
    public void allSongsRowsShowTitlesAndLikesAndSearchFiltersThem() throws Exception {
        RecyclerView all = list(0);
        assertEquals(5, all.getAdapter().getItemCount());
        assertEquals("Monsoon Evening", title(all, 0));
        assertEquals("Like", likeButton(all, 0).getText().toString());
        assertEquals("River Song", title(all, 2));
        assertEquals("Liked", likeButton(all, 2).getText().toString());

        EditText search = activity.findViewById(R.id.search_view);
        // The term is typed in two steps with a settle between; the assertions below require just
        // one search event in the log, for GOLD as typed, and a case-insensitive match, so GOLD
        // finds Golden Hour.
        search.setText("go");
        AppState.settle();
        search.setText("GOLD");
        AppState.settle();
        assertEquals(1, all.getAdapter().getItemCount());
        assertEquals("Golden Hour", title(all, 0));

        search.setText("");
        AppState.settle();
        assertEquals(5, all.getAdapter().getItemCount());

        // The filtering itself runs on a worker thread (Robolectric runs it at once) and leaves the
        // rows' list alone; only publishing the result changes it.
        Filter filter = ((Filterable) all.getAdapter()).getFilter();
        Method performFiltering = filter.getClass().getDeclaredMethod("performFiltering", CharSequence.class);
        performFiltering.setAccessible(true);
        // Calling the filter directly with lowercase gold changes no rows and logs no further
        // search event, since the count of search entries stays at one.
        performFiltering.invoke(filter, "gold");
        assertEquals(5, all.getAdapter().getItemCount());
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
            .filter(item -> item.msg.startsWith("search ")).count());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
            .anyMatch(item -> item.msg.equals("search search_term=GOLD")));
    }

    @Test
    public void likedSongsListFollowsLikesFromRows() throws Exception {
        RecyclerView liked = list(1);
        assertEquals(1, liked.getChildCount());
        assertEquals("River Song", title(liked, 0));

        RecyclerView all = list(0);
        likeButton(all, 1).performClick();
        // 899 ms of main looper time is not enough for the like to be stored; the further 300 ms
        // of settle is, so it lands after a delay above 899 ms.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(899));
        assertFalse(LikedVideosStore.isLiked("song02"));
        AppState.settle();
        assertTrue(LikedVideosStore.isLiked("song02"));
        assertTrue(SongLibrary.getSongAt(1).isLiked);
        // The new like goes to the top of the liked list, above River Song.
        assertEquals(2, liked.getChildCount());
        assertEquals("City Lights", title(liked, 0));

        // Liking song02 again adds no duplicate: the liked list keeps two items.
        activity.onVideoLike(null, SongLibrary.getSongAt(1));
        AppState.settle();
        assertEquals(2, liked.getAdapter().getItemCount());

        // A like from elsewhere (the player) redraws the row in the all songs list too.
        activity.onVideoLike(null, SongLibrary.getSongAt(0));
        AppState.settle();
        assertEquals("Liked", likeButton(all, 0).getText().toString());

        // This unlike takes effect within one settle. Song01 was liked just above, so the liked
        // list goes from Monsoon Evening, City Lights, River Song down to the two rows checked
        // below.
        likeButton(all, 1).performClick();
        AppState.settle();
        assertFalse(LikedVideosStore.isLiked("song02"));
        assertFalse(SongLibrary.getSongAt(1).isLiked);
        assertEquals(2, liked.getChildCount());
        assertEquals("Monsoon Evening", title(liked, 0));
        assertEquals("River Song", title(liked, 1));
    }

    @Test
    public void openingASongStartsThePlayerWithIt() {
        list(0).getChildAt(2).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(activity, VideoPlayerActivity.class), started.getComponent());
        assertEquals(SongLibrary.getSongAt(2), started.getSerializableExtra("SONG_INFO"));
    }

    @Test
    public void shareSendsTheStoreLinkInAChooser() {
        shadowOf(activity).clickMenuItem(R.id.action_share);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.jalmevex.nehasongs", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheMarketAndElseTheWebStorePage() {
        // With checkActivities on, starting an intent that nothing resolves fails, so only the
        // intents registered below can start: first just the web page, then the market link, which
        // is preferred once it resolves.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://play.google.com/store/apps/details?id=com.jalmevex.nehasongs"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());

        shadowOf(activity).clickMenuItem(R.id.action_rate);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());

        Intent market = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=com.jalmevex.nehasongs"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, new ResolveInfo());
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        assertEquals(market.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void facebookBannerTakesOverWhenTheAdMobOneFails() {
        ViewGroup container = activity.findViewById(R.id.ad_view_container);
        assertEquals(1, container.getChildCount());
        com.google.android.gms.ads.AdView adMob = (com.google.android.gms.ads.AdView) container.getChildAt(0);

        // Error code 3 on the AdMob banner swaps it for a Facebook banner in the same container,
        // which still holds one child.
        adMob.getAdListener().onFailedToLoad(3);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void bindingClearsItsFieldsAndRefusesASecondUnbind() {
        // Binds the already set up activity a second time, and unbinding this binding alone nulls
        // the fields checked below.
        Unbinder binding = ButterKnife.bind(activity);
        binding.unbind();
        assertNull(activity.tabLayout);
        assertNull(activity.bannerAdContainer);
        assertThrows(IllegalStateException.class, binding::unbind);
    }
}
