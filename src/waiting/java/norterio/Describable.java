/*
 * An interface for objects that produce a Descriptor; the factories build a DescriptorImpl from a
 * title and a detail, and createNamed leaves the detail null.
 */
package norterio;

public interface Describable {
    Descriptor describe();

    public static abstract class Descriptor {
        public static Descriptor create(String title, String detail) {
            return new DescriptorImpl(title, detail);
        }

        public static Descriptor createNamed(String name) {
            return create(name, null);
        }

        public abstract String getDetail();

        public abstract String getTitle();
    }
}
