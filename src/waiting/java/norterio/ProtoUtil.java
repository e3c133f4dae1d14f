/*
 * Null-checks the message, then returns the t32 instance from t32.o(), which is also null-checked.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class ProtoUtil {

  public static final t32 toDefaultProto(ProtoMessage p){
    Preconditions3.checkNotNull(p, NativeStringDecoder.decrypt("H2ubH"));
    t32 instance = t32.o();
    Preconditions3.checkResultNotNull(instance, NativeStringDecoder.decrypt("H2uba"));
    return instance;
  }

}
