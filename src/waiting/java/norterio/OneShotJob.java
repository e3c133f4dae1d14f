/*
 * Base for a job that the manager counts when the job is constructed and that can be ended once,
 * through start or stop. Ending it increments the manager's active count and sets done. stop calls
 * onStop first. start ends the job only when isReady returns false. Calling start or stop on a job
 * that is done throws.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class OneShotJob extends ServiceBase {
   public boolean done;

   public OneShotJob(MeasurementManager service) {
      super(service);
      this.manager.incrementCounter();
   }

   /**
    * Throws unless start or stop has already ended the job.
    */
   public final void checkStarted() {
      if(!this.isDone()) {
         throw new IllegalStateException(NativeStringDecoder.decrypt("H2ags"));
      }
   }

   public abstract boolean isReady();

   public final boolean isDone() {
      boolean result;
      if(this.done) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public void onStop() {
   }

   public final void start() {
      if(this.done) {
         throw new IllegalStateException(NativeStringDecoder.decrypt("H2agj"));
      } else {
         // When isReady is true, start leaves the job open, so a later start or stop can still end
         // it.
         if(!this.isReady()) {
            this.manager.incrementActiveCount();
            this.done = true;
         }

      }
   }

   public final void stop() {
      if(this.done) {
         throw new IllegalStateException(NativeStringDecoder.decrypt("H2agY"));
      } else {
         this.onStop();
         this.manager.incrementActiveCount();
         this.done = true;
      }
   }
}
