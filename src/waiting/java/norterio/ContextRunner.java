/*
 * Runs a suspend block on the calling thread, blocking until it finishes and returning its result.
 */
package norterio;

public abstract class ContextRunner {

    public static final Object runBlocking(ExecutionContext context, SuspendFunction block) {
        Thread thread = Thread.currentThread();
        ContextInterceptor interceptor = (ContextInterceptor) context.get(ContextInterceptor.KEY);
        EventLoop dele = null;
        ExecutionContext newContext;
        // With no interceptor, an event loop from EventLoopHolder.obtain() is added to the
        // context.
        if (interceptor == null) {
            dele = EventLoopHolder.INSTANCE.obtain();
            newContext = ContextFactory.newContext(GlobalContextScope.INSTANCE, context.plus(dele));
        } else {
            // An interceptor that is a reusable EventLoop is used itself; otherwise the holder's
            // current loop is used and the context is kept unchanged.
            EventLoop interceptorLoop = (interceptor instanceof EventLoop ? (EventLoop) interceptor : null);
            if (interceptorLoop != null) {
                if (interceptorLoop.isReusable()) {
                    dele = interceptorLoop;
                }
                if (dele == null) {
                    dele = EventLoopHolder.INSTANCE.current();
                }
            } else {
                dele = EventLoopHolder.INSTANCE.current();
            }
            newContext = ContextFactory.newContext(GlobalContextScope.INSTANCE, context);
        }
        // The task records the calling thread and the chosen loop; awaitResult blocks until the
        // block completes.
        BlockingTask cons = new BlockingTask(newContext, thread, dele);
        cons.start(StartMode.DEFAULT, cons, block);
        return cons.awaitResult();
    }

    // Bit 0 of the mask selects the empty context instead of the given one.
    public static Object runBlockingDefault(ExecutionContext context, SuspendFunction block, int mask, Object unused) {
        return BlockingRunner.runBlocking((mask & 1) != 0 ? EmptyContext.INSTANCE : context, block);
    }

}
