/*
 * Joins Block and UncheckedCloseable with a method that opens an InputStream.
 */
package norterio;

import java.io.InputStream;

public interface StreamSource2 extends Block, UncheckedCloseable {
   InputStream openStream();
}
