/*
 * Android IInterface callback that receives start, data and end notifications.
 */
package norterio;

import android.os.IInterface;

public interface ResultCallback4 extends IInterface {

  public void onStart(MarkerDelegate data);

  public void onData(MarkerDelegate data);

  public void onEnd(MarkerDelegate data);
}
