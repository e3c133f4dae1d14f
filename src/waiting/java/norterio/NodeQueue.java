package norterio;

import java.util.concurrent.atomic.AtomicReference;

import app.strings.NativeStringDecoder;

/**
 * this queue is designed for a single reader and many writers.
 * when reading, a null return value means an empty queue.
 * 
 */
public final class NodeQueue implements gt5 {

	/**
	 * Writers only touch tail, via getAndSet. Only the single reader moves head.
	 */
	public final AtomicReference tail = new AtomicReference();
	public final AtomicReference head = new AtomicReference();

	/**
	 * Linked node holding a single value; the reference points to the next node.
	 */
	public static final class Node extends AtomicReference {
		
		private static final long serialVersionUID = 2404266111789071508L;
		public Object value;

		public Object peekValue() {
			return this.value;
		}

		public Object consume() {
			Object result = peekValue();

			setValue(null);
			return result;
		}

		public Node() { }
		
		public Node(Object value) {
			setValue(value);
		}
		
		public Node getNext() {
			return (Node) get();
		}

		public void setNext(Node val) {
			lazySet(val);
		}
		
		public void setValue(Object object) {
			value = object;
		}
	}

	/**
	 * The dummy node keeps head and tail non-null. The queue is empty when both point to the same
	 * node.
	 */
	public NodeQueue() {
		
		// create dummy node
		final Node dummyNode = new Node();
		
		// the head is initially pointing to the dummy node
		setHead(dummyNode);
		
		// the tail is initially pointing to the dummy node
		exchangeTail(dummyNode);
	}
	
	
	public Node getHeadNode() {
		return (Node) this.head.get();
	}

	public Node getTail() {
		return (Node) this.tail.get();
	}

	public Node getHead() {
		return (Node) this.head.get();
	}
	
	@Override
	public void clear() {
		while (poll()!= null && !isEmpty());
	}

	public void setHead(Node object) {
		// lazySet is enough because only the reader writes head.
		this.head.lazySet(object);
	}

	public Node exchangeTail(Node newTail) {
		return (Node) this.tail.getAndSet(newTail);
	}

	@Override
	public boolean isEmpty() {
		// relaxed read (OK if missing a very recent element)
		return getHeadNode() == getTail();
	}

	@Override
	public boolean offer(Object value) {
	    // Null is refused because poll returns null to signal an empty queue.
	    if (value == null)
	        throw new NullPointerException(NativeStringDecoder.decrypt("H2asL"));
	    
	    // create an element node 
	    final Node newNode = new Node(value);
	    
        // swap out the old tail for the new node
        final Node oldTail = exchangeTail(newNode);

        // and link the oldTail to the newNode (offer a value)
        oldTail.setNext(newNode);
	    
        return true;
	}

	
	@Override
	public Object poll() {
	    // read the (current) head
	    Node currentHead = getHead();
	    
	    // read the (current) head's next pointer
	    Node headNext = currentHead.getNext();
	    
	    
	    // check if there is a next pointer (fast path)
	    if (headNext != null) {
	        
	        // there is a next pointer, so retrieve the value
	        Object nextVal = headNext.consume();
	        
	        // now advance the (current) head
        	setHead(headNext);
	        
	        return nextVal;
	    }
	    
	    // we don't have a next pointer, check whether this is a fresh empty queue.
	    if (currentHead != getTail()) {
    	    /*
    	     * we don't have a next pointer yet, but the current head is not the same 
    	     * as the tail. spin wait until the next pointer is made visible.
    	     */
            do {
                headNext = currentHead.getNext();
            } while (headNext == null);
            

            // next pointer has been seen, retrieve the value
            Object nextVal = headNext.consume();
            
            // now advance the (current) head
            setHead(headNext);
            
            return nextVal;
	    }
	    
	    // current head is the same as the tail, so we have an empty queue!
	    return null;
	}
}
