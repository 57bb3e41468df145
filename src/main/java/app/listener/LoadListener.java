package app.listener;

/**
 * Marker for the holder a loader reports to (CategoryLoadCallback); it declares no methods.
 */
public interface LoadListener {
}
