/*
 * A BaseStreamWriter that writes each block or element by taking its primitive form and having it
 * encode itself into this writer; getSelf returns this as a StreamWriter.
 */
package norterio;

import java.io.IOException;
import java.io.OutputStream;

public class StreamWriter extends BaseStreamWriter {
    public StreamWriter(OutputStream outputStream) {
        super(outputStream);
    }

    @Override // norterio.BaseStreamWriter
    public StreamWriter getSelf() {
        return this;
    }

    @Override // norterio.BaseStreamWriter
    public void writeBlocks(Block[] blocksArr) throws IOException {
        // Blocks are first turned into elements with toElement. Each array entry is encoded with
        // the flag set to true, while writeElement passes the caller's flag through.
        for (Block block : blocksArr) {
            block.toElement().asPrimitive().encode(this, true);
        }
    }

    @Override // norterio.BaseStreamWriter
    public void writeElement(Element element, boolean z) throws IOException {
        element.asPrimitive().encode(this, z);
    }

    @Override // norterio.BaseStreamWriter
    public void writeElements(Element[] elementsArr) throws IOException {
        for (Element element : elementsArr) {
            element.asPrimitive().encode(this, true);
        }
    }
}
