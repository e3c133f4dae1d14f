/*
 * Wraps a FunctionBody as a named script state and, at construction, registers in members a
 * BoundMember linking this object, a fixed key and the function.
 */
package norterio;

import java.util.List;

import app.strings.NativeStringDecoder;

public final class PrimitiveFunction extends AbstractState {
   public final FunctionBody function;

   public PrimitiveFunction(String name, FunctionBody function) {
      super(name);
      this.function = function;
      String key = NativeStringDecoder.decrypt("H2av4");
      this.members.put(key, new BoundMember(this, key, function));
   }

   @Override
   public final ScriptValue call(Environment2 environment, List args) {
      return ScriptValue.NONE;
   }
}
