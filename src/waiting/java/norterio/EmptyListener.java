/*
 * Implements BlobRecord.Strategy without declaring any members of its own.
 */
package norterio;

public final class EmptyListener implements BlobRecord.Strategy {
}
