/*
 * Stand-in for a Firestore document reference and its snapshot, which no registry serves: fetch
 * reads the document's JSON file from the cloud folder (see CloudDatabase).
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class CloudDocument {

    private final String path;
    private JSONObject data;

    CloudDocument(String path) {
        this.path = path;
    }

    public AsyncOperation<CloudDocument> fetch() {
        try {
            File file = CloudDatabase.cloudFile(path + ".json");
            CloudDocument snapshot = new CloudDocument(path);
            if (file.exists()) {
                snapshot.data = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            }
            return new AsyncOperation<>(snapshot, null);
        } catch (IOException | JSONException e) {
            return new AsyncOperation<>(null, e);
        }
    }

    public boolean exists() {
        return data != null;
    }

    /** The number in this field, or null where there is none. */
    public Long getLong(String field) {
        Object value = data.opt(field);
        return value instanceof Number ? ((Number) value).longValue() : null;
    }
}
