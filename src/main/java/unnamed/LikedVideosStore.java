/*
 * Keeps a map from video id to liked flag in a static field and persists it as JSON under the
 * LIKED_VIDEOS key of the app preferences. load reads it at most once. isLiked and like load on
 * first use, and like and unlike write the whole map back after each change.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class LikedVideosStore {
    static private HashMap<String, Boolean> likedIds;

    static public void load() {
        // Already loaded; repeated calls keep the in-memory map and never reread storage.
        if (likedIds != null) return;
        String json = AppPreferences.getPreferences().getString("LIKED_VIDEOS", "");
        // With no stored value the default is returned and the store starts with an empty map.
        if (json.isEmpty()) likedIds = new HashMap<>();
        else {
            Gson gson = new Gson();
            likedIds = gson.fromJson(json, new TypeToken<HashMap<String, Boolean>>(){}.getType());
        }
    }

    static private void save() {
        SharedPreferences.Editor editor = AppPreferences.getEditor();
        Gson gson = new Gson();
        String json = gson.toJson(likedIds);
        editor.putString("LIKED_VIDEOS", json);
        editor.apply();
    }

    static public boolean isLiked(String id) {
        if (likedIds == null) load();
        // Unknown ids read as false. unlike keeps the id with false instead of removing it, so
        // both cases read back as not liked.
        return likedIds.containsKey(id) ? likedIds.get(id) : false;
    }

    static public void like(String id)
    {
        if (likedIds == null) load();
        likedIds.put(id, true);
        save();
    }

    static public void unlike(String id) {
        // Only ids already in the map are changed and saved, so unliking an unknown id writes
        // nothing.
        if (likedIds.containsKey(id)) {
            likedIds.put(id, false);
            save();
        }
    }
}
