/*
 * Stand-in for Cloud Firestore, which no registry serves. The app's cloud is a local folder named
 * by the system property "cloud.dir": the document <collection>/<id> is the JSON file
 * <collection>/<id>.json there. With no folder set, every fetch fails, as with no server.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;

public final class CloudDatabase {

    private final String collection;

    private CloudDatabase(String collection) {
        this.collection = collection;
    }

    public static CloudDatabase getInstance() {
        return new CloudDatabase(null);
    }

    public CloudDatabase collection(String name) {
        return new CloudDatabase(name);
    }

    public CloudDocument document(String id) {
        return new CloudDocument(collection + "/" + id);
    }

    /** The file at this path in the cloud folder. */
    static File cloudFile(String path) throws FileNotFoundException {
        String dir = System.getProperty("cloud.dir");
        if (dir == null || dir.isEmpty()) {
            throw new FileNotFoundException("No cloud folder set (cloud.dir)");
        }
        return new File(dir, path);
    }
}
