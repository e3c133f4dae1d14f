/*
 * Turns one capture request into a chain of futures on a CameraHandle: open a control, start it,
 * create the work from the request's limit and offset through the CaptureProcessor.Factory, then
 * finish the control. Each step begins after the previous future completes, and the single
 * resulting future is wrapped in a list by FutureUtils.allAsList.
 */
package norterio;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import app.strings.NativeStringDecoder;

public class PipelinedTask extends CapturePipelineBase {
    public final CaptureProcessor.Factory factory;

    public PipelinedTask(CameraHandle parent, CaptureProcessor.Factory factory) {
        super(parent);
        this.factory = factory;
    }

    public static Config startControl(Config input, CaptureControl ignored) throws InterruptedException, ExecutionException {
        // Takes the control from the input future with get() rather than from its parameter, so it
        // may throw InterruptedException or ExecutionException.
        return ((CaptureControl) input.get()).start();
    }

    public static Config finishControl(Config input, Void ignored) throws InterruptedException, ExecutionException {
        return ((CaptureControl) input.get()).finish();
    }

    @Override
    public Config createTask(List list, int i, int i2) {
        // Exactly one request is accepted; a list of any other size fails this check before a
        // control is opened.
        Assertions.checkArgument(list.size() == 1, NativeStringDecoder.decrypt("H2LXF"));
        Config input = openControl(i, i2);
        // start the control, run the work, then finish the control
        return FutureUtils.allAsList(Collections.singletonList(FutureChain.from(input)
                .transformAsync(control -> startControl(input, (CaptureControl) control), DirectExecutors.directExecutor())
                .transformAsync(started -> startWork(list, (Void) started), DirectExecutors.directExecutor())
                .transformAsync(done -> finishControl(input, (Void) done), DirectExecutors.directExecutor())));
    }

    public final int getLimit(ImageParams imageParams) {
        // 100 is the fallback handed to retrieveOption when no limit option is set; getOffset uses
        // 0 the same way.
        Integer num = (Integer) imageParams.getOptions().retrieveOption(ImageParams.OPTION_LIMIT, 100);
        Objects.requireNonNull(num);
        return num.intValue();
    }

    public final int getOffset(ImageParams imageParams) {
        Integer num = (Integer) imageParams.getOptions().retrieveOption(ImageParams.OPTION_OFFSET, 0);
        Objects.requireNonNull(num);
        return num.intValue();
    }

    public final Config startWork(List list, Void ignored) {
        return this.factory.create(getLimit((ImageParams) list.get(0)), getOffset((ImageParams) list.get(0)));
    }
}
