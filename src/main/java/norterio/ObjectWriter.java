/*
 * Declares how a value is written to a Writer or rendered as text.
 */
package norterio;

import java.io.IOException;
import java.io.Writer;

public interface ObjectWriter {
	void writeTo(Object value, Writer writer) throws IOException;

	String toText(Object value);
}
