/*
 * Builds Item objects on demand from three providers. Each get() call asks every provider for a
 * fresh value, casts the values to Context, String and Integer in that order, and hands them to
 * createInstance, which constructs a new Item each time.
 */
package norterio;

import android.content.Context;

/**
 * A factory for {@link Item}.
 */
public final class ItemProviderFactory implements Factory {

  public final Provider contextProvider;
  public final Provider nameProvider;
  public final Provider sizeProvider;

  public ItemProviderFactory(
      Provider contextProvider, Provider sizeProvider, Provider chunksProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = sizeProvider;
    this.sizeProvider = chunksProvider;
  }

  @Override
  public Item get() {
    // Unboxing the third provider's value throws NullPointerException if it returns null.
    return createInstance(
        (Context) contextProvider.get(), (String) nameProvider.get(), (Integer) sizeProvider.get());
  }

  public static ItemProviderFactory create(
      Provider contextProvider, Provider sizeProvider, Provider chunksProvider) {
    return new ItemProviderFactory(contextProvider, sizeProvider, chunksProvider);
  }

  public static Item createInstance(Context context, String tag, int median) {
    return new Item(context, tag, median);
  }
}
