/*
 * Single-method interface for objects that can return a Descriptor.
 */
package norterio;

public interface DescriptorProvider {
	public Descriptor getDescriptor();
}
