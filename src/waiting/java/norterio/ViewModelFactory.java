/*
 * A singleton that produces ModelInfo for GeneratedModel subclasses by asking each class's default
 * instance to build it. isSupported applies the same type test, so callers can check it before
 * infoFor throws.
 */
package norterio;

import app.strings.NativeStringDecoder;

public class ViewModelFactory implements InfoFactory {
    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    public static ViewModelFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public ModelInfo infoFor(Class cls) {
        if (GeneratedModel.class.isAssignableFrom(cls)) {
            try {
                // Any failure here is rethrown unchecked with the class name appended, while
                // classes that fail the type test get IllegalArgumentException below.
                return (ModelInfo) GeneratedModel.defaultInstanceOf(cls.asSubclass(GeneratedModel.class)).buildInfo();
            } catch (Exception e) {
                throw new RuntimeException(
                        NativeStringDecoder.decrypt("H2kzF") + cls.getName(), e);
            }
        }
        throw new IllegalArgumentException(
                NativeStringDecoder.decrypt("H2kzv") + cls.getName());
    }

    @Override
    public boolean isSupported(Class cls) {
        return GeneratedModel.class.isAssignableFrom(cls);
    }
}
