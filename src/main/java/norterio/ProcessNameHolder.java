/*
 * Caches the process name from Application.getProcessName in a static field, fetching it again
 * only while the field is null.
 */
package norterio;

import android.app.Application;

public abstract class ProcessNameHolder {
   public static String processName;

   public static String getProcessName() {
      if (processName == null) {
         processName = Application.getProcessName();
      }

      return processName;
   }
}
