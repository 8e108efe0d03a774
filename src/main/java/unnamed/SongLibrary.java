/*
 * Holds the song list in static fields, loaded lazily from JSON and marked with liked flags from
 * LikedVideosStore. loadSongs uses a downloaded playlist file named after the stored playlist
 * version. It falls back to the bundled songs.json asset when no version is stored or that file is
 * missing, then parses the text with Gson. The getters trigger loading on first use, and
 * getSongIds builds the id list once from the loaded songs and caches it.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalmevex.nehasongs.MainApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SongLibrary {
    private static List<Song> songs;
    private static List<String> songIds;

    public static void loadSongs() {
        try {
            Gson gson = new Gson();
            Long version = getPlaylistVersion();
            // A stored version of 7 looks for "7.json" in the app's files directory; the default
            // of -1 goes straight to the asset.
            String filename = version + ".json";
            File file = new File(MainApplication.getInstance().getFilesDir() + "/" + filename);
            InputStream s;
            if (version == -1 || !file.exists()) {
                s = MainApplication.getInstance().getApplicationContext().getAssets().open("songs.json");
            } else {
                s = MainApplication.getInstance().openFileInput(filename);
            }
            String json = readStream(s);
            songs = gson.fromJson(json, new TypeToken<List<Song>>(){}.getType());
            // Each parsed song keeps the isLiked value from the JSON unless the store marks it as
            // liked, in which case it is set to true.
            for (Song song : songs) {
                if (LikedVideosStore.isLiked(song.id)) song.isLiked = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static Long getPlaylistVersion() {
        return AppPreferences.getPreferences().getLong("PLAYLIST_VERSION", -1);
    }

    static public List<Song> getSongs() {
        if (songs != null) return songs;
        loadSongs();
        return songs;
    }

    static public int indexOfSong(Song s) {
        if (songs == null) getSongs();
        return songs.indexOf(s);
    }

    static public Song getSongAt(int index) {
        if (songs == null) getSongs();
        // Out-of-range indices are clamped: -3 returns the first song and size + 2 returns the
        // last.
        if (index < 0) return songs.get(0);
        if (index >= songs.size()) return songs.get(songs.size() - 1);
        return songs.get(index);
    }

    static public List<String> getSongIds() {
        // Cached after the first build and returned as is on later calls.
        if (songIds != null) return songIds;
        if (songs == null) getSongs();
        songIds = new ArrayList<>();
        for (int i = 0; i < songs.size(); i++) songIds.add(songs.get(i).id);
        return songIds;
    }

    static public void setLiked(String id, boolean liked) {
        // Only the first song with a matching id is updated; TextUtils.equals also treats two null
        // ids as equal.
        for (Song song : songs) {
            if (TextUtils.equals(song.id, id)) {
                song.isLiked = liked;
                return;
            }
        }
    }

    private static String readStream(InputStream is) {
        // Reads line by line and appends a newline after each line, so the text keeps its line
        // breaks; the stream is closed in finally whether or not reading fails.
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = br.readLine()) != null) {
                sb.append(line);
                sb.append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
