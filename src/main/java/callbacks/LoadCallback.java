package callbacks;

/**
 * Loader to UI callback: onStart before the background work, onResult with its outcome.
 */
public interface LoadCallback {
    void onStart();

    void onResult(Boolean ok);
}
