/*
 * Stand-in for a Firebase Task, which no registry serves: the work is already done when it is
 * created, and callbacks are posted to the main looper, as Firebase delivers them.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class AsyncOperation<T> {

    private final T result;
    private final Exception exception;

    AsyncOperation(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean succeeded() {
        return exception == null;
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public AsyncOperation<T> addCompletionCallback(final CompletionCallback<T> callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onComplete(AsyncOperation.this);
            }
        });
        return this;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
