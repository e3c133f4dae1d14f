/*
 * Declares an operation that returns a buffered data holder, plus a helper that fills omitted
 * arguments with default values.
 */
package norterio;

import static app.strings.NativeStringDecoder.decrypt;

public interface BufferedFlow extends DataHolder {

  public abstract class BufferedFlowDefaults {
    // Bits set in mask select the default value for the matching argument.
    public static DataHolder bufferedFlow(
        BufferedFlow bufferedFlow, FlowContext context, int bufferSize, OverflowStrategy onBufferOverflow, int mask, Object marker) {
      if (marker != null) {
        throw new UnsupportedOperationException(decrypt("H2fAO"));
      }
      // For example, mask 6 keeps the given context but uses buffer size -3 and SUSPEND, while
      // mask 0 passes all three arguments through unchanged.
      if ((mask & 1) != 0) {
        context = EmptyFlowContext.INSTANCE;
      }
      if ((mask & 2) != 0) {
        bufferSize = -3;
      }
      if ((mask & 4) != 0) {
        onBufferOverflow = OverflowStrategy.SUSPEND;
      }
      return bufferedFlow.bufferedFlow(context, bufferSize, onBufferOverflow);
    }
  }

  DataHolder bufferedFlow(FlowContext context, int bufferSize, OverflowStrategy onBufferOverflow);
}
