/*
 * Sends app usage events to Firebase Analytics through stateless static helpers, each building a
 * Bundle and logging it on the FirebaseAnalytics instance obtained from the application object.
 * Song events share item id, item name and a fixed category value, while the share and rate events
 * send no parameters.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalmevex.nehasongs.MainApplication;

public class Analytics {

    /**
     * Logs the standard search event with the raw query as its search term.
     */
    public static void logSearch(String queryString) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SEARCH_TERM, queryString);
        FirebaseAnalytics.getInstance(MainApplication.getInstance()).logEvent(
            FirebaseAnalytics.Event.SEARCH,
            params
        );
    }

    public static void logViewItem(Song song) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, song.id);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, song.title);
        // The position is the song's index as reported by the library, not a value passed in by
        // the caller.
        params.putInt("position", SongLibrary.indexOfSong(song));
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "nehasongs");
        FirebaseAnalytics.getInstance(MainApplication.getInstance()).logEvent(
            FirebaseAnalytics.Event.VIEW_ITEM,
            params
        );
    }

    public static void logLikeItem(Song song) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, song.id);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, song.title);
        // Reads the flag at call time, so calling this right after isLiked becomes true logs
        // "liked".
        params.putString("action", song.isLiked ? "liked" : "unliked");
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "nehasongs");
        FirebaseAnalytics.getInstance(MainApplication.getInstance()).logEvent(
            "like_item",
            params
        );
    }

    /**
     * A null Bundle means the event carries no parameters.
     */
    public static void logShareApp() {
        FirebaseAnalytics.getInstance(MainApplication.getInstance()).logEvent(
            "share_app",
            null
        );
    }

    /**
     * Looks up the song by list position first, then records the action. Position is attached only
     * for navigation actions, so playNext at 3 carries position 3 while any other action omits it.
     */
    public static void logVideoPlayerInteraction(int position, String action) {
        Bundle params = new Bundle();
        Song song = SongLibrary.getSongAt(position);
        params.putString(FirebaseAnalytics.Param.ITEM_ID, song.id);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, song.title);
        params.putString("action", action);
        if ("playNext".equals(action) || "playPrevious".equals(action)) {
            params.putInt("position", position);
        }
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "nehasongs");
        FirebaseAnalytics.getInstance(MainApplication.getInstance()).logEvent(
            "video_player_interaction",
            params
        );
    }

    public static void logRateApp() {
        FirebaseAnalytics.getInstance(MainApplication.getInstance()).logEvent(
            "rate_app",
            null
        );
    }
}
