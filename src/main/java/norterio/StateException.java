/*
 * An illegal-state exception that wraps a cause; its message is a fixed prefix followed by the
 * cause's string form.
 */
package norterio;

import static app.strings.NativeStringDecoder.decrypt;

public final class StateException extends IllegalStateException {

  private static final long serialVersionUID = 1644750035281290266L;

  public StateException(Throwable cause) {
    super(decrypt("H2uvu") + cause, cause);
  }
}
