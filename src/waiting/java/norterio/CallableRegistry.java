/*
 * Maps string keys to Callable factories and creates an EmptyResult by calling the factory
 * registered under a key.
 */
package norterio;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import app.strings.NativeStringDecoder;

/**
 * Creates values from factories registered by key.
 */
public final class CallableRegistry {


  public final EmptyResult create(String actionLabel) {
      // An unknown key gives EmptyResult.EMPTY instead of an exception. A factory that throws is
      // wrapped in an IllegalStateException whose message ends with the key.
      if (this.factories.containsKey(actionLabel)) {
          Callable fact = (Callable)this.factories.get(actionLabel);
          try {
              return (EmptyResult)fact.call();
          }
          catch (Exception e) {
              throw new IllegalStateException(new StringBuilder(NativeStringDecoder.decrypt("H2WS")).append(actionLabel).toString());
          }
      }
      return EmptyResult.EMPTY;
  }



  public final void register(String key, Callable factory) {
      // Registering a key that is already present replaces its earlier factory.
      this.factories.put(key, factory);
  }




  public Map factories = new HashMap();
}
