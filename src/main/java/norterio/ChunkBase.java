/*
 * Empty abstract class: it cannot be instantiated and gives subclasses no members.
 */
package norterio;

public abstract class ChunkBase {

}
