/* Stand-in for Firebase's OnCompleteListener, which no registry serves. */
package unnamed;

public interface CompletionCallback<T> {
    void onComplete(AsyncOperation<T> task);
}
