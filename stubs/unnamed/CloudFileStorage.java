/*
 * Stand-in for Firebase Storage, which no registry serves: a storage path is a file in the cloud
 * folder (see CloudDatabase), and a download copies it to the target file.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class CloudFileStorage {

    private final String path;

    private CloudFileStorage(String path) {
        this.path = path;
    }

    public static CloudFileStorage getInstance() {
        return new CloudFileStorage("");
    }

    public CloudFileStorage rootReference() {
        return new CloudFileStorage("");
    }

    public CloudFileStorage child(String childPath) {
        return new CloudFileStorage(path.isEmpty() ? childPath : path + "/" + childPath);
    }

    public FileDownload downloadTo(File target) {
        try {
            Files.copy(CloudDatabase.cloudFile(path).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new FileDownload(new FileDownload.Snapshot(), null);
        } catch (IOException e) {
            return new FileDownload(null, e);
        }
    }
}
