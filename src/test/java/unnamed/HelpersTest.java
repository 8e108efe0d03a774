/*
 * Robolectric tests for the app's helpers: lifecycle forwarding, log filtering, a prefixing
 * context, drawable decoding and sample sizes, the bitsliced cipher networks, the liked-videos
 * store and the song library. Most tests build a helper on the running MainApplication and check
 * its effect through the platform, such as ShadowLog entries, files on disk or shared preferences.
 * The liked store and the song library keep state between calls, so tearDown clears it through
 * AppState after every test. The cipher test reaches CipherState fields and network constructors
 * by reflection, so it works whatever their visibility.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.jalmevex.nehasongs.AppState;
import com.jalmevex.nehasongs.MainApplication;
import com.jalmevex.nehasongs.R;
import com.squareup.picasso.Request;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @After
    public void tearDown() throws Exception {
        // Runs after every test; the liked-store test also calls this part way through, so that
        // load must rebuild its state from preferences alone.
        AppState.forgetProcess();
    }

    @Test
    public void lifecycleTrackerForwardsEachEventUntilUnregistered() {
        final List<String> events = new ArrayList<>();
        ActivityLifecycleTracker tracker = new ActivityLifecycleTracker(MainApplication.getInstance());
        assertTrue(tracker.registerListener(new ActivityLifecycleTracker.ActivityLifecycleListener() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { events.add("created"); }
            @Override public void onActivityStarted(Activity activity) { events.add("started"); }
            @Override public void onActivityResumed(Activity activity) { events.add("resumed"); }
            @Override public void onActivityPaused(Activity activity) { events.add("paused"); }
            @Override public void onActivityStopped(Activity activity) { events.add("stopped"); }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { events.add("saved"); }
            @Override public void onActivityDestroyed(Activity activity) { events.add("destroyed"); }
        }));

        // setup runs create, start and resume, so together with the explicit steps this walks one
        // activity through all seven callbacks in lifecycle order.
        Robolectric.buildActivity(Activity.class).setup().pause().stop().saveInstanceState(new Bundle()).destroy();
        assertEquals(Arrays.asList("created", "started", "resumed", "paused", "stopped", "saved", "destroyed"), events);

        // After unregisterAll, a fresh activity's callbacks reach no listener, so the count stays
        // at the seven already recorded.
        tracker.unregisterAll();
        Robolectric.buildActivity(Activity.class).setup();
        assertEquals(7, events.size());
    }

    @Test
    public void loggerEmitsFromItsLevelOrWhereThePlatformAllowsTheTag() {
        AndroidLogger logger = new AndroidLogger(Log.WARN);
        logger.debug("quiet", "hidden");
        logger.warn("quiet", "shown");
        // The true flag makes println emit this DEBUG line even though it is below the logger's
        // WARN level.
        logger.println(Log.DEBUG, "quiet", "forced", true);
        // Marking the tag loggable at DEBUG in Robolectric's log shadow lets debug output through
        // for that tag only, despite the WARN level.
        ShadowLog.setLoggable("chatty", Log.DEBUG);
        logger.debug("chatty", "allowed");

        List<String> quiet = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("quiet")) {
            quiet.add(item.msg);
        }
        assertEquals(Arrays.asList("shown", "forced"), quiet);
        assertEquals("allowed", ShadowLog.getLogsForTag("chatty").get(0).msg);
    }

    @Test
    public void prefixedContextKeepsFilesAndDatabasesInItsFolderAndPrefixesPreferences() {
        Application app = MainApplication.getInstance();
        // The second argument prefixes preference names, and the third names the subfolder used
        // for files, cache and databases.
        PrefixedContext context = new PrefixedContext(app, "p", "sub");

        assertEquals(new File(app.getFilesDir(), "sub"), context.getFilesDir());
        assertEquals(new File(app.getCacheDir(), "sub"), context.getCacheDir());
        // The database is created in the sub folder next to the app's own databases, not under its
        // files folder.
        context.openOrCreateDatabase("notes.db", 0, null).close();
        assertTrue(new File(new File(app.getDatabasePath("notes.db").getParentFile(), "sub"), "notes.db").exists());

        context.getSharedPreferences("settings", 0).edit().putString("k", "v").commit();
        // The preference file name is the prefix and the name joined by a colon, and it can be
        // read from the plain application context.
        assertEquals("v", app.getSharedPreferences("p:settings", 0).getString("k", null));
    }

    /**
     * NATIVE graphics mode makes Bitmaps hold really decoded pixels, which the pixel check below
     * needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void resourceSourceDecodesAnAppDrawableAtTheComputedSampleSize() throws Exception {
        ResourceImageSource source = new ResourceImageSource(MainApplication.getInstance());
        // One request names the drawable by id with a 24 by 24 resize, and the other names it by
        // an android.resource URI with no resize; both must be accepted.
        Request byId = new Request.Builder(R.drawable.yt_video_play_icon).resize(24, 24).build();
        Request byUri = new Request.Builder(Uri.parse("android.resource://com.jalmevex.nehasongs/drawable/yt_video_pause_icon")).build();

        assertTrue(source.canHandle(byId) && source.canHandle(byUri));
        // The resized load comes back 24 wide, a quarter of the 96-pixel width that the unresized
        // load keeps, which fits a sample size of 4.
        Bitmap sampled = source.load(byId, 0).getBitmap();
        assertEquals(24, sampled.getWidth());
        Bitmap whole = source.load(byUri, 0).getBitmap();
        assertEquals(96, whole.getWidth());
        // Checking one pixel shows that the image content was decoded, not only its bounds.
        assertEquals(0xFFFFA000, whole.getPixel(24, 24));
    }

    @Test
    public void sampleSizeTakesTheLargerRatioForCenterInsideElseTheSmaller() {
        Uri uri = Uri.parse("file:///image.png");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With a 2000 by 1000 image and a 500 by 500 target, the ratios are 4 across and 2 down;
        // centerInside takes the larger one, 4.
        ImageSource.calculateSampleSize(500, 500, 2000, 1000, options, new Request.Builder(uri).resize(500, 500).centerInside().build());
        assertEquals(4, options.inSampleSize);
        // centerCrop takes the smaller ratio, 2, and a request with neither flag does the same.
        ImageSource.calculateSampleSize(500, 500, 2000, 1000, options, new Request.Builder(uri).resize(500, 500).centerCrop().build());
        assertEquals(2, options.inSampleSize);
        ImageSource.calculateSampleSize(500, 500, 2000, 1000, options, new Request.Builder(uri).resize(500, 500).build());
        assertEquals(2, options.inSampleSize);
        // A zero target width leaves only the height ratio: 1000 / 300 gives 3.
        ImageSource.calculateSampleSize(0, 300, 2000, 1000, options, new Request.Builder(uri).resize(0, 300).build());
        assertEquals(3, options.inSampleSize);
        ImageSource.calculateSampleSize(500, 500, 400, 300, options, new Request.Builder(uri).resize(500, 500).build());
        assertEquals(1, options.inSampleSize);
        // The call leaves inJustDecodeBounds off, so the same options can be used for the real
        // decode.
        assertFalse(options.inJustDecodeBounds);
    }

    @Test
    public void eachBitslicedNetworkChangesItsStateAndKeepsBitLanesApart() throws Exception {
        List<Field> words = new ArrayList<>();
        // Every instance field of CipherState is collected and opened, so the test covers all the
        // state words, however many there are.
        for (Field field : CipherState.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                words.add(field);
            }
        }
        for (Class<?> network : Arrays.asList(BitslicedBlockCipher.class, BlockProcessor2.class, BitslicedRound.class, BitsliceRound.class)) {
            Random random = new Random(7);
            CipherState full = new CipherState();
            CipherState lane = new CipherState();
            for (Field word : words) {
                long value = random.nextLong();
                word.setLong(full, value);
                // The lane state keeps only bit 17 of each word and sets every other bit to zero.
                word.setLong(lane, value & (1L << 17));
            }
            // A copy of the input is kept because the network changes the state in place.
            CipherState before = new CipherState();
            for (Field word : words) {
                word.setLong(before, word.getLong(full));
            }
            run(network, full);
            run(network, lane);

            boolean changed = false;
            for (Field word : words) {
                changed |= word.getLong(full) != word.getLong(before);
                // Bit 17 of each word must come out the same whether the other bits held random
                // data or zeros, so no other bit lane affects it.
                assertEquals(network.getSimpleName() + "." + word.getName(),
                    word.getLong(full) & (1L << 17), word.getLong(lane) & (1L << 17));
            }
            // The full run must change at least one word, so a network that leaves the state as it
            // was fails.
            assertTrue(network.getSimpleName(), changed);
        }
    }

    /**
     * Builds the network around the given state and runs one transform with null arguments, so its
     * effect shows only in that state.
     */
    private static void run(Class<?> network, CipherState state) throws Exception {
        java.lang.reflect.Constructor<?> constructor = network.getDeclaredConstructor(CipherState.class);
        constructor.setAccessible(true);
        ((BlockTransform) constructor.newInstance(state)).transformBlock(null, null);
    }

    @Test
    public void likedStoreKeepsUnlikesAsFalseIgnoresUnknownIdsAndReloadsWhatItSaved() throws Exception {
        LikedVideosStore.like("a");
        LikedVideosStore.like("b");
        LikedVideosStore.unlike("b");
        LikedVideosStore.unlike("unknown");
        // An unlike keeps the id stored as false, while an id that was never liked is not added.
        assertEquals("{\"a\":true,\"b\":false}", AppPreferences.getPreferences().getString("LIKED_VIDEOS", ""));

        AppState.forgetProcess();
        // After the process state is forgotten, load rebuilds the likes from the saved JSON, and
        // unknown ids read as not liked.
        LikedVideosStore.load();
        assertTrue(LikedVideosStore.isLiked("a"));
        assertFalse(LikedVideosStore.isLiked("b"));
        assertFalse(LikedVideosStore.isLiked("unknown"));
    }

    @Test
    public void songLibraryClampsIndexesAndFlagsLikes() {
        List<Song> songs = SongLibrary.getSongs();
        // Indexes are clamped: -1 gives the first song, and 5, one past the last of five, gives
        // the last.
        assertEquals(songs.get(0), SongLibrary.getSongAt(-1));
        assertEquals(songs.get(4), SongLibrary.getSongAt(5));
        assertEquals(Arrays.asList("song01", "song02", "song03", "song04", "song05"), SongLibrary.getSongIds());

        // setLiked marks the same song object that getSongAt returns.
        SongLibrary.setLiked("song03", true);
        assertTrue(SongLibrary.getSongAt(2).isLiked);
    }

    @Test
    public void aSongHandedOnByIntentIsFoundInTheLibraryOnlyWhileItsLikeIsUnchanged() throws Exception {
        Song original = SongLibrary.getSongAt(3);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // A serialization round trip gives an equal but separate Song, as an Intent extra would.
        new ObjectOutputStream(bytes).writeObject(original);
        Song copy = (Song) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

        assertEquals(3, SongLibrary.indexOfSong(copy));
        copy.isLiked = true;
        assertNotEquals(original, copy);
        // Equality includes the like flag, so once the copy's flag differs it matches no song and
        // the lookup gives -1.
        assertEquals(-1, SongLibrary.indexOfSong(copy));
    }
}
