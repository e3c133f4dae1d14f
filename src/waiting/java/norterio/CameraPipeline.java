package norterio;

import android.util.Size;
import android.view.Surface;

import java.util.Objects;

import static app.strings.NativeStringDecoder.decrypt;

/**
 * Reads images from the configured image readers and forwards them, together with the current
 * request, to the output edge.
 */
public class CameraPipeline {

    // The request currently being processed.
    public FrameRequest currentRequest = null;
    /**
     * Set once by configure. getCapacity and setAnalyzer fail their state checks until it exists.
     */
    public androidx.camera.core.e primaryOutput;
    // Only set when a secondary resolution is configured.
    public androidx.camera.core.e secondaryOutput;
    public CaptureEdges.Output outputCallback;
    public PipelineConfig config;
    // Only set when mirroring is enabled.
    public ImageProxyWrapper surfaceProvider = null;

    public static ImageProxyWrapper getSurfaceProvider(CameraPipeline pipeline) {
        return pipeline.surfaceProvider;
    }

    public static ImageReaderHandle createImageReader(
            ImageReaderHandleFactory readerFactory, int width,
            int height, int format) {
        // Both paths use a fixed capacity of 4 images.
        return readerFactory != null
                ? readerFactory.newReader(width, height, format,
                        4, 0L)
                : ImageReaderFactory.createImageReader(width, height, format, 4);
    }

    public static void closeProxy(androidx.camera.core.e proxy) {
        proxy.k();
    }

    public static void closeProxyIfPresent(androidx.camera.core.e proxy) {
        if (proxy != null) {
            proxy.k();
        }
    }

    /**
     * Must run on the thread ThreadChecks expects, and only after configure.
     */
    public int getCapacity() {
        ThreadChecks.verifyThread();
        Assertions.checkState(primaryOutput != null,
                decrypt("H21rD"));
        return primaryOutput.h();
    }

    /**
     * Configures the image readers and surfaces for the given configuration.
     *
     * @return Output edge to be consumed by its downstream node.
     */
    public CaptureEdges.Output configure(PipelineConfig config) {
        // configure may run only once: a second call finds config and primaryOutput set and fails
        // this check.
        Assertions.checkState(this.config == null && primaryOutput == null,
                decrypt("H21rS"));
        this.config = config;
        Size targetSize = config.getTargetSize();
        int format = config.getFormat();
        boolean isMirrored = config.isMirrored();
        DataConsumer requestListener;
        // The finish is posted to the main executor and acts on whichever request is current when
        // it runs, not when the event fired.
        StageCallback callback = new StageCallback() {
            @Override
            public void onEvent(int event) {
                ExecutorProvider.mainExecutor().execute(() -> {
                    final FrameRequest currentRequest = CameraPipeline.this.currentRequest;
                    if (currentRequest != null) {
                        currentRequest.finish();
                    }
                });
            }
        };
        ImageReaderHandle imageReader;
        // Without mirroring, this callback is combined with the reader proxy's own listener, and
        // requests go straight to submitRequest.
        if (!isMirrored) { // Handle normal image flow when mirroring is disabled.
            config.getImageReaderFactory();
            androidx.camera.core.d imageReaderProxy = new androidx.camera.core.d(
                    targetSize.getWidth(), targetSize.getHeight(), format,
                    4);
            callback = Listeners.ofAll(callback, imageReaderProxy.l());
            imageReader = imageReaderProxy;
            requestListener = request -> submitRequest((FrameRequest) request);
        } else { // Handle processing flow when mirroring is enabled.
            config.getImageReaderFactory();
            // With mirroring, the wrapped reader also serves as surfaceProvider, and requests go
            // through sendRequest, which records the pending pair.
            ImageProxyWrapper bundleProvider = new ImageProxyWrapper(
                    createImageReader(
                            config.getImageReaderFactory(), targetSize.getWidth(), targetSize.getHeight(),
                            format));
            imageReader = bundleProvider;
            surfaceProvider = bundleProvider;
            requestListener = request -> sendRequest((FrameRequest) request);
        }
        config.setCallback(callback);
        Surface primarySurface = imageReader.getSurface();
        // Fails here if the reader has no surface, before the config stores one.
        Objects.requireNonNull(primarySurface);
        config.setPrimarySurface(primarySurface);
        primaryOutput = new androidx.camera.core.e(imageReader);
        // Image callbacks run on the main executor, like the other posted work in this class.
        imageReader.setOnImageAvailableListener(this::onImageAvailable, ExecutorProvider.mainExecutor());
        if (config.getResolution() != null) {
            config.getImageReaderFactory();
            // getTargetRotation supplies the format argument, matching its documentation as the
            // secondary reader's format.
            ImageReaderHandle secondaryImageReader =
                    createImageReader(
                            config.getImageReaderFactory(), config.getResolution().getWidth(),
                            config.getResolution().getHeight(),
                            config.getTargetRotation());
            secondaryImageReader.setOnImageAvailableListener(this::onSecondaryImageAvailable, ExecutorProvider.mainExecutor());
            secondaryOutput = new androidx.camera.core.e(secondaryImageReader);
            config.setSecondarySurface(secondaryImageReader.getSurface(),
                    config.getResolution(),
                    config.getTargetRotation());
        }
        // Requests arriving on the output edge start a capture; results arriving on the input edge
        // go to deliverResult.
        config.getOutputBuffer().setConsumer(requestListener);
        config.getInputBuffer().setConsumer(output -> deliverResult((CaptureStage.CaptureResult2) output));
        // Created last. dispatchResult and forwardImage require it, so images arriving before this
        // point would throw.
        outputCallback = CaptureEdges.Output.create(config.getFormat(),
                config.getMaxImages());
        return outputCallback;
    }

    /**
     * Closes the configured surfaces and closes the image readers once the surfaces terminate.
     */
    public void startPipeline() {
        ThreadChecks.verifyThread();
        // Throws if configure has not run.
        PipelineConfig capturedConfig = Objects.requireNonNull(config);
        androidx.camera.core.e primary = Objects.requireNonNull(primaryOutput);

        releaseOutputs(capturedConfig, primary, secondaryOutput);
    }

    /**
     * Each surface is closed first, and its reader proxy is closed only once that surface's
     * termination future completes. secondary may be null, which closeProxyIfPresent tolerates.
     */
    public final void releaseOutputs(PipelineConfig capturedConfig, androidx.camera.core.e primary, androidx.camera.core.e secondary) {
        capturedConfig.getPrimarySurface().close();
        capturedConfig
                .getPrimarySurface().getTerminationFuture()
                .addListener(() -> closeProxy(primary),
                        ExecutorProvider.mainExecutor());
        if (capturedConfig.getSecondarySurface() != null) {
            capturedConfig.getSecondarySurface().close();
            capturedConfig.getSecondarySurface().getTerminationFuture().addListener(
                    () -> closeProxyIfPresent(secondary),
                    ExecutorProvider.mainExecutor());
        }
    }

    /**
     * Callback when the result of the request is ready.
     */
    public void deliverResult(CaptureStage.CaptureResult2 result) {
        ThreadChecks.verifyThread();
        // Results for another request index, or with no current request, are ignored.
        if (currentRequest != null && currentRequest.getIndex() == result.getCode()) {
            currentRequest.notifyEvent(result.getError());
        }
    }

    /**
     * Sets an {@link androidx.camera.core.b.a} so the images can be sent to an analyzer.
     *
     * @param analyzer the analyzer that receives the images.
     */
    public void setAnalyzer(androidx.camera.core.b.a analyzer) {
        ThreadChecks.verifyThread();
        Assertions.checkState(primaryOutput != null,
                decrypt("H21r2"));
        primaryOutput.l(analyzer);
    }

    /**
     * Callback when an image is ready from the primary image reader.
     */
    public final void onImageAvailable(ImageReaderHandle imageReader) {
        try {
            final androidx.camera.core.c image = imageReader.acquireLatestImage();
            // A null image is reported to the current request as an event with code 2. With no
            // request, it is silently dropped.
            if (image == null) {
                if (currentRequest != null) {
                    deliverResult(CaptureStage.CaptureResult2.create(currentRequest.getIndex(),
                            new Event(2,
                                    decrypt("H21rb"), /* cause= */null)));
                }
                return;
            }
            processImage(image);
        } catch (IllegalStateException e) {
            // An IllegalStateException while acquiring or processing is reported the same way,
            // with the exception as cause.
            if (currentRequest != null) {
                deliverResult(CaptureStage.CaptureResult2.create(currentRequest.getIndex(),
                        new Event(2,
                                decrypt("H21rb"), e)));
            }
        }
    }

    /**
     * Callback when an image is ready from the secondary image reader.
     */
    public final void onSecondaryImageAvailable(ImageReaderHandle imageReader) {
        try {
            androidx.camera.core.c image = imageReader.acquireLatestImage();
            // Null images from the secondary reader are ignored, and its failures are only logged,
            // never reported to the request.
            if (image != null) {
                forwardImage(image);
            }
        } catch (IllegalStateException e) {
            LogUtil.logFailure(decrypt("H21ri"),
                    decrypt("H21rw"),
                    e);
        }
    }

    /**
     * Callers must ensure currentRequest is non-null, since request.reset would otherwise throw.
     * The packet takes the request before the field is cleared.
     */
    public final void dispatchResult(androidx.camera.core.c image) {
        ThreadChecks.verifyThread();
        CaptureEdges.Output output = Objects.requireNonNull(this.outputCallback);
        output.getImageConsumer().accept(CaptureEdges.Packet.wrap(currentRequest, image));
        FrameRequest request = currentRequest;
        currentRequest = null;
        request.reset();
    }

    /**
     * Callback when an image is ready from the primary image reader.
     */
    public void processImage(androidx.camera.core.c image) {
        ThreadChecks.verifyThread();
        // An image with no request waiting is closed here because nothing downstream will take it.
        if (currentRequest == null) {
            LogUtil.logMessage(decrypt("H21rT"),
                    decrypt("H21rq") + image);
            image.close();
            return;
        }
        // Drop images whose tags hold no entry for the current request's key.
        if (image.v0().a().d(
                currentRequest.getKey())
                == null) {
            LogUtil.logMessage(decrypt("H21rT"),
                    decrypt("H21rs"));
            image.close();
            return;
        }
        dispatchResult(image);
    }

    public void submitRequest(FrameRequest request) {
        ThreadChecks.verifyThread();
        // A request must carry exactly one id, and the primary reader must have capacity left.
        Assertions.checkState((request.getIds().size() == 1),
                decrypt("H21rj"));
        Assertions.checkState((getCapacity() > 0),
                decrypt("H21rY"));
        // Set before the callback is registered, so onFailed can compare the failed request
        // against it.
        currentRequest = request;
        FutureUtils.addCallback(request.getConfig(),
                new ResultCallback() {
                    @Override
                    public void onSucceeded(Object result) {
                        handleSuccess((Void) result);
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        ThreadChecks.verifyThread();
                        // Only drop the current request if it is the one that failed.
                        if (request == currentRequest) {
                            final String errorMessage =
                                    decrypt("H2udW")
                                            + currentRequest.getIndex();
                            LogUtil.logMessage(decrypt("H2ud4"),
                                    errorMessage);
                            // surfaceProvider is non-null only in mirrored mode; this clears the
                            // pair recorded by sendRequest.
                            if (getSurfaceProvider(CameraPipeline.this) != null) {
                                getSurfaceProvider(CameraPipeline.this).clearPendingPair();
                            }
                            currentRequest = null;
                        }
                    }

                    // Success does nothing here; the request completes when its image is
                    // dispatched.
                    public void handleSuccess(Void unused) {
                    }
                }

                , ExecutorProvider.callbackExecutor());
    }

    /**
     * submitRequest runs first, so its state checks fail before a pending pair is recorded. Only
     * the mirrored flow calls this, where surfaceProvider is set.
     */
    public final void sendRequest(FrameRequest request) {
        submitRequest(request);
        surfaceProvider.setPendingPair(request);
    }

    /**
     * Unlike dispatchResult, this leaves currentRequest set; only the primary image clears it.
     */
    public final void forwardImage(androidx.camera.core.c image) {
        if (currentRequest == null) {
            LogUtil.logMessage(
                    decrypt("H21r5"),
                    decrypt("H21rd"));
            image.close();
            return;
        }
        CaptureEdges.Output output = Objects.requireNonNull(this.outputCallback);
        output.getSecondaryImageConsumer().accept(CaptureEdges.Packet.wrap(currentRequest, image));
    }

    /**
     * Holds arguments passed from node so that the pipeline can set up its output parameters.
     */
    public abstract static class PipelineConfig {
        /**
         * Each config gets two fresh edges, one for requests and one for results.
         */
        public static PipelineConfig create(
                Size size,
                int format, int maxImages,
                boolean isMirrored,
                ImageReaderHandleFactory factory,
                Size secondarySize,
                int secondaryRotation) {
            return new ImageRequestConfig(
                    size, format, maxImages, isMirrored, factory, secondarySize, secondaryRotation,
                    new DataEdge(),
                    new DataEdge());
        }

        public SurfaceHandle primarySurface;
        public StageCallback callback =
                new StageCallback() {
                };

        /**
         * Sets the {@link StageCallback} to be used in stage processing.
         */
        public void setCallback(StageCallback callback) {
            this.callback = callback;
        }

        /**
         * Returns the {@link StageCallback} used in stage processing.
         */
        public StageCallback getCallback() {
            return callback;
        }

        /**
         * Returns the size of the primary image reader and surface.
         */
        public abstract Size getTargetSize();

        /**
         * Returns the format of the primary image reader and surface.
         */
        public abstract int getFormat();

        public abstract int getMaxImages();

        /**
         * Returns whether the original input should be mirrored.
         */
        public abstract boolean isMirrored();

        public abstract ImageReaderHandleFactory getImageReaderFactory();

        /**
         * Returns the edge that receives results.
         */
        public abstract DataEdge getInputBuffer();

        /**
         * Returns the edge that receives requests.
         */
        public abstract DataEdge getOutputBuffer();

        /**
         * Wraps the given surface as the primary surface; may only be called once.
         */
        public void setPrimarySurface(Surface primaryRequest) {
            Assertions.checkState((primarySurface == null),
                    decrypt("H21yI"));
            primarySurface = new SizedSurfaceHandle(primaryRequest, getTargetSize(), getFormat());
        }

        public SurfaceHandle getSecondarySurface() {
            return secondarySurface;
        }

        public void setSecondarySurface(Surface surface, Size size, int format) {
            secondarySurface = new SizedSurfaceHandle(surface, size, format);
        }

        /**
         * Returns the primary surface.
         */
        public SurfaceHandle getPrimarySurface() {
            // Throws until setPrimarySurface has run.
            return Objects.requireNonNull(primarySurface);
        }

        /**
         * Stays null unless a secondary resolution is configured; releaseOutputs checks for that.
         */
        public SurfaceHandle secondarySurface = null;

        /**
         * Returns the size of the secondary image reader, or null if there is none.
         */
        public abstract Size getResolution();

        /**
         * Returns the format used for the secondary image reader and surface.
         */
        public abstract int getTargetRotation();
    }
}
