/*
 * Source exception that keeps a scheme string; its message is a decoded prefix followed by the
 * scheme, and its codes are fixed at 2003 and 1.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class SchemeException extends SourceException {

  public final String scheme;

  public SchemeException(String scheme, DataSpec dataSpec) {

    super(
        NativeStringDecoder.decrypt("H2L7u") + scheme,
        dataSpec,
        2003,
        1);

    this.scheme = scheme;
  }
}
