/*
 * Receives either a connected RemoteConnection or the Exception raised instead.
 */
package norterio;

public interface ResultCallback9 {
   void onSuccess(RemoteConnection connection);

   void onError(Exception exception);
}
