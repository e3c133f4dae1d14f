/*
 * Adapts the s7a callback to AppMeasurementImpl, forwarding each event name and Bundle with the
 * same decoded first argument on both paths.
 */
package norterio;

import android.os.Bundle;
import android.text.TextUtils;

import app.strings.NativeStringDecoder;

final public class BundleEventLogger implements s7a
{

  public final AppMeasurementImpl logger;

  public BundleEventLogger(AppMeasurementImpl logger)
  {
    this.logger= logger;
  }

  @Override
  public final void c(String origin, String name, Bundle params)
  {
    // TextUtils.isEmpty treats null as empty, so a null origin also takes the logEventNow path.
    if (!TextUtils.isEmpty(origin))
    {
      logger.logEventWithOrigin(NativeStringDecoder.decrypt("H2fhH"), name, params, origin);
    }
    else
    {
      logger.logEventNow(NativeStringDecoder.decrypt("H2fhH"), name, params);
    }
  }
}
