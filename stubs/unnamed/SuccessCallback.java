/* Stand-in for Firebase's OnSuccessListener, which no registry serves. */
package unnamed;

public interface SuccessCallback<T> {
    void onSuccess(T result);
}
