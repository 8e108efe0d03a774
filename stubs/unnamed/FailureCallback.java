/* Stand-in for Firebase's OnFailureListener, which no registry serves. */
package unnamed;

public interface FailureCallback {
    void onFailure(Exception exception);
}
