/*
 * A BaseNode that acts as both its own constructed and its own primitive form. It converts to a
 * SequenceNode by collecting its tag, length and element, each only when non-null. A TaggedObject
 * built from its tag number and extra element always follows them.
 */
package norterio;

public class ChunkNode extends BaseNode {
    public ChunkNode(Tag tag, Length length, Element element, int i, Element element2) {
        super(tag, length, element, i, element2);
    }

    public ChunkNode(SequenceNode sequenceNode) {
        super(sequenceNode);
    }

    @Override // norterio.BaseNode
    public Element asConstructed() {
        return this;
    }

    @Override // norterio.BaseNode
    public Element asPrimitive() {
        return this;
    }

    @Override // norterio.BaseNode
    public Encodable toSequence() {
        ElementBuilder elementBuilder = new ElementBuilder(4);
        Tag tag = this.tag;
        if (tag != null) {
            elementBuilder.add(tag);
        }
        Length length = this.length;
        if (length != null) {
            elementBuilder.add(length);
        }
        Element element = this.element;
        if (element != null) {
            elementBuilder.add(element.asConstructed());
        }
        int i = this.tagNumber;
        // Always appended; the first argument is true only when the tag number is 0.
        elementBuilder.add(new TaggedObject(i == 0, i, this.extra));
        return new SequenceNode(elementBuilder);
    }
}
