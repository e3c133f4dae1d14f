/*
 * A state whose constructor registers three named sub-states in the inherited states map, with
 * keys from decoded strings. The second and third sub-states each get a transition back to the
 * shared key, each with its own GestureState flags. execute does nothing and returns the shared
 * EmptyResult.
 */
package norterio;

import app.strings.NativeStringDecoder;
import java.util.List;
import java.util.Map;

public final class GestureModeController extends AbstractState {

   public final EventCallback2 host;

   public GestureModeController(EventCallback2 h) {
      super(NativeStringDecoder.decrypt("H2HD"));
      this.host = h;

      Map stateMap = this.states;
      // The flags on this GestureState differ from the two built for the transitions below.
      GestureState s = new GestureState(this, false, true);
      String sharedKey = NativeStringDecoder.decrypt("H2Hb");
      stateMap.put(sharedKey, s);

      String secondKey = NativeStringDecoder.decrypt("H2Hi");
      PinchState ps = new PinchState(this, secondKey);
      stateMap.put(secondKey, ps);
      ((AbstractState) stateMap.get(secondKey)).addTransition(sharedKey, new GestureState(this, true, true));

      String thirdKey = NativeStringDecoder.decrypt("H2Hw");
      NamedCallable nc = new NamedCallable(this, thirdKey);
      stateMap.put(thirdKey, nc);
      ((AbstractState) stateMap.get(thirdKey)).addTransition(sharedKey, new GestureState(this, false, false));

   }

   @Override
   public final EmptyResult execute(Environment2 s, List args) {
      // The environment and arguments are ignored.
      return EmptyResult.INSTANCE;
   }

   public static EventCallback2 getHost(GestureModeController controller) {
      return controller.host;
   }
}
