/*
 * Coroutine lock named by key. withTryLock and withLock both take the shared mutex, counter backs
 * readCount and nextCount, and getData returns job, built by DataHolders.of from a LockCoroutine.
 * Each locking method starts at state 0 with a new frame or resumes a frame whose label has its
 * sign bit set. Once the block or action completes, normally or by throwing, any lock it took is
 * released. Any Throwable leaves through sneakyThrow unchanged.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class SuspendLock implements SharedLock {
   public final String key;
   public final CoroutineLock mutex;
   public final DataHolder job;
   public final AtomicCounter counter;

   public SuspendLock(String key) {
      g13.f(key, NativeStringDecoder.decode("H2ac5"));
      this.key = key;
      this.mutex = ConfigFactory2.of(false, 1, null);
      this.counter = new AtomicCounter(0);
      this.job = DataHolders.of(new LockCoroutine(null));
   }

   @Override
   public Object readCount(Context2 completion) {
      // The completion is ignored and a boxed value is returned directly, so this never suspends.
      return BoxUtils.boxInt(this.counter.getValue());
   }

   @Override
   public Object nextCount(Context2 completion) {
      return BoxUtils.boxInt(this.counter.increment());
   }

   // Suspending state machine: tries the lock without waiting, passes the outcome to the block
   // and releases the lock afterwards if it was taken.
   @Override
   public Object withTryLock(SuspendFunction block, Context2 completion) {
      try {
         // Frame kept across a suspension of the block: the lock, the taken flag, the resumed
         // result and the state label.
         final class LockContinuation extends ContinuationFrame {
            public Object mutex;
            public boolean locked;
            public Object result;
            public int label;

            public LockContinuation(Context2 parent) {
               super(parent);
            }

            @Override
            public final Object invokeSuspend(Object result) {
               this.result = result;
               // The sign bit marks this frame as resuming, so the re-entered call reuses it.
               // block is null because state 1 never reads it.
               this.label |= 0x80000000;
               return SuspendLock.this.withTryLock(null, this);
            }
         }
         LockContinuation continuation;
         findFrame: {
            if (completion instanceof LockContinuation) {
               continuation = (LockContinuation) completion;
               int pending = continuation.label;
               if ((pending & 0x80000000) != 0) {
                  // Subtracting Integer.MIN_VALUE clears the sign bit, so 0x80000001 becomes state
                  // 1.
                  continuation.label = pending - Integer.MIN_VALUE;
                  break findFrame;
               }
            }
            // Any other completion, including a LockContinuation without the sign bit, becomes the
            // parent of a new frame.
            continuation = new LockContinuation(completion);
         }
         Object result = continuation.result;
         Object suspended = CoroutineSupport.coroutineSuspended();
         int label = continuation.label;
         boolean locked;
         CoroutineLock lock;
         finished: {
            Throwable failure;
            failed: {
               if (label == 0) {
                  ExceptionFormatter.throwOnFailure(result);
                  lock = this.mutex;
                  // The block runs whether or not the lock was taken and receives that outcome.
                  // The later release happens only when locked is true.
                  locked = lock.tryAcquire(null);
                  try {
                     Boolean lockedValue = BoxUtils.boxBoolean(locked);
                     // Saved before the call because a suspension leaves this method, and state 1
                     // needs them to release correctly.
                     continuation.mutex = lock;
                     continuation.locked = locked;
                     continuation.label = 1;
                     result = block.invoke(lockedValue, continuation);
                  } catch (Throwable e) {
                     failure = e;
                     break failed;
                  }
                  if (result == suspended) {
                     // While suspended, the lock stays held until state 1 runs.
                     return suspended;
                  }
                  break finished;
               }
               if (label != 1) {
                  throw new IllegalStateException(NativeStringDecoder.decode("H2acd"));
               }
               // State 1: the block has resumed. A failure in result still releases the lock
               // before being rethrown.
               locked = continuation.locked;
               lock = (CoroutineLock) continuation.mutex;
               try {
                  ExceptionFormatter.throwOnFailure(result);
                  break finished;
               } catch (Throwable e) {
                  failure = e;
               }
            }
            if (locked) {
               lock.release(null);
            }
            throw failure;
         }
         if (locked) {
            lock.release(null);
         }
         return result;
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   // Suspending state machine: waits for the lock, runs the action and always releases the lock.
   @Override
   public Object withLock(SuspendAction action, Context2 completion) {
      try {
         // first and second change meaning by state: they hold action and lock in state 1, then
         // lock and null in state 2.
         final class ActionContinuation extends ContinuationFrame {
            public Object first;
            public Object second;
            public Object result;
            public int label;

            public ActionContinuation(Context2 parent) {
               super(parent);
            }

            @Override
            public final Object invokeSuspend(Object result) {
               this.result = result;
               this.label |= 0x80000000;
               return SuspendLock.this.withLock(null, this);
            }
         }
         ActionContinuation continuation;
         findFrame: {
            if (completion instanceof ActionContinuation) {
               continuation = (ActionContinuation) completion;
               int pending = continuation.label;
               if ((pending & 0x80000000) != 0) {
                  continuation.label = pending - Integer.MIN_VALUE;
                  break findFrame;
               }
            }
            continuation = new ActionContinuation(completion);
         }
         Object result = continuation.result;
         Object suspended = CoroutineSupport.coroutineSuspended();
         int label = continuation.label;
         CoroutineLock lock;
         finished: {
            Throwable failure;
            if (label != 0) {
               if (label != 1) {
                  if (label != 2) {
                     throw new IllegalStateException(NativeStringDecoder.decode("H2ac2"));
                  }
                  // State 2: the action has resumed, and the lock is released for both a value and
                  // a failure.
                  lock = (CoroutineLock) continuation.first;
                  try {
                     ExceptionFormatter.throwOnFailure(result);
                     break finished;
                  } catch (Throwable e) {
                     failure = e;
                     lock.release(null);
                     throw failure;
                  }
               }
               // State 1: acquire has resumed, so the saved action runs next. A failure in result
               // is rethrown before it.
               lock = (CoroutineLock) continuation.second;
               SuspendAction pendingAction = (SuspendAction) continuation.first;
               ExceptionFormatter.throwOnFailure(result);
               action = pendingAction;
            } else {
               ExceptionFormatter.throwOnFailure(result);
               lock = this.mutex;
               continuation.first = action;
               continuation.second = lock;
               continuation.label = 1;
               // acquire may suspend, which is why action and lock were stored first.
               if (lock.acquire(null, continuation) == suspended) {
                  return suspended;
               }
            }
            try {
               continuation.first = lock;
               continuation.second = null;
               continuation.label = 2;
               result = action.invoke(continuation);
            } catch (Throwable e) {
               failure = e;
               lock.release(null);
               throw failure;
            }
            // Suspending here keeps the lock held until state 2 releases it.
            if (result == suspended) {
               return suspended;
            }
         }
         lock.release(null);
         return result;
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   @Override
   public DataHolder getData() {
      return this.job;
   }

   /**
    * The generic cast lets checked Throwables through unwrapped. It always throws, so its return
    * type only serves the callers' throw statements.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
