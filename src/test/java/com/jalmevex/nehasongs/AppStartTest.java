/*
 * Checks how a start of the app chooses its song list and updates it: the five bundled songs with
 * likes read from preferences, or the downloaded playlist file named after the stored
 * PLAYLIST_VERSION, while each start reads playlist.json from the folder named by the cloud.dir
 * property and downloads a newer version for the next start. Each test sets files and preferences,
 * calls AppState.restart, then inspects SongLibrary, the files folder and the CrashReporter log;
 * tearDown clears static state so the tests stay independent.
 */
package com.jalmevex.nehasongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.SongLibrary;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static final String ONE_SONG = "[{\"id\":\"cloud1\",\"title\":\"From the cloud\"}]";

    @Rule
    public TemporaryFolder cloud = new TemporaryFolder();

    @After
    public void tearDown() throws Exception {
        AppState.forgetProcess();
    }

    private File filesDir() {
        return MainApplication.getInstance().getFilesDir();
    }

    private void putCloud(String path, String text) throws Exception {
        File file = new File(cloud.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        // Set after the file is written and kept by AppState.restart, which saves and restores
        // cloud.dir around clearing static state.
        System.setProperty("cloud.dir", cloud.getRoot().getPath());
    }

    private long storedVersion() {
        return AppPreferences.getPreferences().getLong("PLAYLIST_VERSION", -1);
    }

    @Test
    public void startLoadsBundledSongsWithStoredLikes() throws Exception {
        // Only song02 is true, so of the first three songs just the one at index 1 comes out
        // liked; song03 is stored but false, and song01 is absent.
        AppPreferences.getEditor().putString("LIKED_VIDEOS", "{\"song02\":true,\"song03\":false}").commit();
        AppState.restart();

        assertEquals(5, SongLibrary.getSongs().size());
        assertEquals("Monsoon Evening", SongLibrary.getSongAt(0).title);
        assertFalse(SongLibrary.getSongAt(0).isLiked);
        assertTrue(SongLibrary.getSongAt(1).isLiked);
        assertFalse(SongLibrary.getSongAt(2).isLiked);
    }

    @Test
    public void startReadsTheDownloadedPlaylistOfTheStoredVersion() throws Exception {
        Files.write(new File(filesDir(), "7.json").toPath(), ONE_SONG.getBytes(StandardCharsets.UTF_8));
        AppPreferences.getEditor().putLong("PLAYLIST_VERSION", 7).commit();
        AppState.restart();

        assertEquals(1, SongLibrary.getSongs().size());
        assertEquals("From the cloud", SongLibrary.getSongAt(0).title);
    }

    @Test
    public void newerRemotePlaylistIsDownloadedAndListedOnTheNextStart() throws Exception {
        putCloud("nehasongs/playlist.json", "{\"version\": 5}");
        putCloud("nehasongs/5.json", ONE_SONG);
        AppState.restart();

        // The download and the version record happen during this start, yet the list chosen at
        // this start stays the bundled five; the downloaded playlist is listed only from the next
        // restart.
        assertEquals(5, storedVersion());
        assertEquals(ONE_SONG, new String(Files.readAllBytes(new File(filesDir(), "5.json").toPath()), StandardCharsets.UTF_8));
        assertEquals(5, SongLibrary.getSongs().size());

        AppState.restart();
        assertEquals("From the cloud", SongLibrary.getSongAt(0).title);
    }

    @Test
    public void playlistStaysWhenTheRemoteOneIsNotNewerOrMissing() throws Exception {
        // Three starts follow: a remote version equal to the stored 5, a remote playlist with no
        // version, then no remote playlist at all; none of them writes 5.json, and the stored
        // version never changes.
        AppPreferences.getEditor().putLong("PLAYLIST_VERSION", 5).commit();
        putCloud("nehasongs/5.json", ONE_SONG);
        putCloud("nehasongs/playlist.json", "{\"version\": 5}");
        AppState.restart();
        putCloud("nehasongs/playlist.json", "{\"name\": \"no version\"}");
        AppState.restart();
        new File(cloud.getRoot(), "nehasongs/playlist.json").delete();
        AppState.restart();

        assertFalse(new File(filesDir(), "5.json").exists());
        assertEquals(5, storedVersion());
    }

    @Test
    public void failedFetchOrDownloadKeepsTheVersionAndIsLogged() throws Exception {
        AppState.restart();
        assertEquals(-1, storedVersion());
        // With cloud.dir unset the fetch fails, and the first CrashReporter entry names the
        // missing property.
        assertTrue(ShadowLog.getLogsForTag("CrashReporter").get(0).throwable.getMessage().contains("cloud.dir"));

        // Remote version 6 with no 6.json beside it: the download fails, nothing is written, the
        // version stays unset at -1, and the last log entry names the missing file.
        putCloud("nehasongs/playlist.json", "{\"version\": 6}");
        AppState.restart();
        assertEquals(-1, storedVersion());
        assertFalse(new File(filesDir(), "6.json").exists());
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("CrashReporter");
        assertTrue(logged.get(logged.size() - 1).throwable.getMessage().endsWith("nehasongs/6.json"));
    }

    @Test
    public void playlistAlreadyOnDiskOnlyRecordsTheVersion() throws Exception {
        // A local 5.json already exists, so the start records version 5 but keeps that file's
        // contents, "[]", instead of the remote copy.
        Files.write(new File(filesDir(), "5.json").toPath(), "[]".getBytes(StandardCharsets.UTF_8));
        putCloud("nehasongs/playlist.json", "{\"version\": 5}");
        putCloud("nehasongs/5.json", ONE_SONG);
        AppState.restart();

        assertEquals(5, storedVersion());
        assertEquals("[]", new String(Files.readAllBytes(new File(filesDir(), "5.json").toPath()), StandardCharsets.UTF_8));
    }
}
