/*
 * Performs a deferred connect for a ServiceConnection2. While holding the service's monitor, it
 * clears the connecting flag and connects the API client with the stored RemoteUploader, but only
 * if the client is not already connected.
 */
package norterio;

public final class ConnectRunnable implements Runnable {
   public final RemoteUploader callback;
   public final ServiceConnection2 owner;

   public ConnectRunnable(ServiceConnection2 service, RemoteUploader callback) {
      this.owner = service;
      this.callback = callback;
   }

   @Override
   public final void run() {
      ServiceConnection2 service = this.owner;
      // Holding the service lock makes clearing the flag and the connected check happen together.
      synchronized(service) {
         ServiceConnection2.setConnecting(this.owner, false);
         if(!this.owner.apiClient.isConnected()) {
            this.owner.apiClient.getLogger().getInfo().log("Connected to service");
            this.owner.apiClient.connect(this.callback);
         }
      }
   }
}
