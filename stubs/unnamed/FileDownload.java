/* Stand-in for Firebase Storage's FileDownloadTask, which no registry serves. */
package unnamed;

public final class FileDownload extends AsyncOperation<FileDownload.Snapshot> {

    /**
     * Its Snapshot carries nothing, unlike Firebase's TaskSnapshot, which reports bytes
     * transferred and total bytes.
     */
    public static final class Snapshot {
    }

    FileDownload(Snapshot snapshot, Exception exception) {
        super(snapshot, exception);
    }

    public FileDownload addSuccessCallback(final SuccessCallback<Snapshot> callback) {
        if (succeeded()) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(getResult());
                }
            });
        }
        return this;
    }

    public FileDownload addFailureCallback(final FailureCallback callback) {
        if (!succeeded()) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(getException());
                }
            });
        }
        return this;
    }
}
