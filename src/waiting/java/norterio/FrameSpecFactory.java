/*
 * Builds an EngineKey from the model, signature, size, transformations, classes and options,
 * passing each one to its constructor in the same order.
 */
package norterio;

import java.util.Map;

public class FrameSpecFactory {
  public EngineKey create(
      Object model,
      DigestContributor signature,
      int width,
      int height,
      Map transformations,
      Class<?> resourceClass,
      Class<?> transcodeClass,
      CacheKey options) {
        return new EngineKey(model, signature, width, height, transformations, resourceClass,
            transcodeClass, options);
  }
}
