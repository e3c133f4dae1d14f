/*
 * Factory contract that turns one CacheKey into a MediaSource and also extends FileCallback.
 */
package norterio;

public interface MediaSourceFactory extends FileCallback {
    MediaSource createMediaSource(CacheKey timelineWindowDefinition);
}
