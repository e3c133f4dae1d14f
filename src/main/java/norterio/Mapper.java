/*
 * Single-method interface that turns one Object into another.
 */
package norterio;

public interface Mapper {
   Object apply(Object input);
}
