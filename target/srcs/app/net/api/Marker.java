package app.net.api;

/**
 * Declares no members; it only tags the types that implement it.
 */
public interface Marker {
}
