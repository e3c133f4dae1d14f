/*
 * Task that reports an activity resume to the measurement service. execute looks up the service
 * through the host's outer client, requires it to be non-null, wraps the activity and passes it on
 * with the base task's timestamp.
 */
package norterio;

import android.app.Activity;
import android.os.RemoteException;

public final class ActivityResumedCallback extends MeasurementClient.BaseTask {
   public final Activity activity;
   public final MeasurementClient.ClientHandle host;

   public ActivityResumedCallback(MeasurementClient.ClientHandle host, Activity activity) {
      // BaseTask is an inner class, so its constructor needs the enclosing client instance, which
      // is supplied through host.outer.
      host.outer.super();
      this.activity = activity;
      this.host = host;
   }

   @Override
   public final void execute() throws RemoteException {
      MeasurementService service = (MeasurementService)Preconditions2.checkNotNull(MeasurementClient.getService(this.host.outer));
      ObjectWrapper wrapped = ObjectWrapper.wrap(this.activity);
      long time = super.timestamp;
      service.onActivityResumed(wrapped, time);
   }
}
