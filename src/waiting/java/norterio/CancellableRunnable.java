/*
 * Wraps a Runnable so it can run on an executor and be cancelled or disposed from any thread,
 * coordinating through three atomic slots. Slot 0 holds the DisposeHandler until a done or
 * disposed marker replaces it. Slot 1 holds the Future given to setFuture, or a done, cancel or
 * interrupt marker. Slot 2 holds the thread running the task. Compare-and-set loops make the
 * handler's onDispose fire at most once, and a Future attached after a cancel is cancelled at
 * once.
 */
package norterio;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

import app.strings.NativeStringDecoder;

public final class CancellableRunnable extends AtomicReferenceArray implements Runnable, Callable, CancelHandle {

   /**
    * Sentinels compared by identity, so they can never be mistaken for a real handler, Future or
    * thread.
    */
   public static final Object disposedMarker = new Object();
   public static final Object cancelMarker = new Object();
   public static final Object interruptMarker = new Object();
   public static final Object doneMarker = new Object();
   private static final long serialVersionUID = -6120223772001106981L;
   public final Runnable task;


   public CancellableRunnable(Runnable run, DisposeHandler h) {
      // The three slots are the handler, the Future or state marker, and the runner thread; a null
      // handler means no one is notified.
      super(3);
      this.task = run;
      this.lazySet(0, h);
   }

   /**
    * A Future arriving after completion is ignored, and one arriving after a cancel is cancelled,
    * interrupting only for the interrupt marker. The loop retries when slot 1 changes between the
    * read and the CAS.
    */
   public void setFuture(Future future) {
      Object state;
      do {
         state = this.get(1);
         if(state == doneMarker) {
            return;
         }

         if(state == cancelMarker) {
            future.cancel(false);
            return;
         }

         if(state == interruptMarker) {
            future.cancel(true);
            return;
         }
      } while(!this.compareAndSet(1, state, future));

   }

   /**
    * Callable form for executor submit; the result is always null.
    */
   public Object call() {
      this.run();
      return null;
   }

   /**
    * The first loop moves slot 1 to a cancel or interrupt marker unless it is already terminal,
    * then cancels any Future it displaced.
    */
   public void dispose() {
      while(true) {
         Object cancelType = this.get(1);
         if(cancelType == doneMarker) {
            break;
         }

         if(cancelType == cancelMarker) {
            break;
         }

         if(cancelType == interruptMarker) {
            break;
         }

         // interrupt only when disposed from a thread other than the runner
         boolean interrupt = this.get(2) != Thread.currentThread();
         Object tr = cancelMarker;
         if(interrupt) {
            tr = interruptMarker;
         }

         if(!this.compareAndSet(1, cancelType, tr)) {
            continue;
         }

         // A null here means setFuture has not run yet; it will later see the marker and cancel
         // the Future itself.
         if(cancelType != null) {
            ((Future)cancelType).cancel(interrupt);
         }
         break;
      }

      // The second loop claims slot 0 with disposedMarker, so only one of dispose and run notifies
      // the handler.
      while(true) {
         Object tr = this.get(0);
         if(tr == doneMarker) {
            return;
         }

         if(tr == disposedMarker) {
            return;
         }

         if(tr == null) {
            return;
         }

         if(this.compareAndSet(0, tr, disposedMarker)) {
            DisposeHandler h = (DisposeHandler)tr;
            h.onDispose(this);
            return;
         }
      }
   }

   public void run() {
      // Recording the runner lets a dispose from this same thread cancel without interrupting it.
      this.lazySet(2, Thread.currentThread());

      try {
         this.task.run();
      } catch (Throwable failure) {
         // The failure is reported, then rethrown into the inner catch so the completion steps run
         // before it propagates.
         try {
            ErrorReporter3.report(failure);
            throw failure;
         } catch (Throwable rethrown) {
            Object h = this.get(0);
            // Skipped if dispose already claimed slot 0; a null handler still gets the done marker
            // but no callback.
            if(h != disposedMarker && this.compareAndSet(0, h, doneMarker) && h != null) {
               ((DisposeHandler)h).onDispose(this);
            }

            // Slot 1 becomes done unless it was cancelled, replacing any stored Future so a later
            // setFuture returns early.
            while(true) {
               h = this.get(1);
               if(h == cancelMarker) {
                  break;
               }

               if(h == interruptMarker) {
                  break;
               }

               if(this.compareAndSet(1, h, doneMarker)) {
                  break;
               }
            }

            // Clearing the runner means toString and dispose no longer see this thread.
            this.lazySet(2, (Object)null);
            throw rethrown;
         }
      }

      // The same completion steps as the failure path, for a normal return.
      Object state = this.get(0);
      if(state != disposedMarker && this.compareAndSet(0, state, doneMarker) && state != null) {
         ((DisposeHandler)state).onDispose(this);
      }

      while(true) {
         state = this.get(1);
         if(state == cancelMarker) {
            break;
         }

         if(state == interruptMarker) {
            break;
         }

         if(this.compareAndSet(1, state, doneMarker)) {
            break;
         }
      }

      this.lazySet(2, (Object)null);
   }

   public String toString() {
      // The status text is picked by the slot 1 marker, or else by whether a runner is recorded;
      // the runner's own toString is appended.
      Object status = this.get(1);
      String statusString;
      if(status == doneMarker) {
         statusString = NativeStringDecoder.decrypt("H26th");
      } else if(status == cancelMarker) {
         statusString = NativeStringDecoder.decrypt("H26tU");
      } else if(status == interruptMarker) {
         statusString = NativeStringDecoder.decrypt("H26tN");
      } else {
         Object runner = this.get(2);
         if(runner == null) {
            statusString = NativeStringDecoder.decrypt("H26KX");
         } else {
            statusString = NativeStringDecoder.decrypt("H26KH") + runner;
         }
      }

      String prefix = NativeStringDecoder.decrypt("H26Ka");
      String suffix = NativeStringDecoder.decrypt("H26Kk");
      return CancellableRunnable.class.getSimpleName() + prefix + statusString + suffix;
   }
}
