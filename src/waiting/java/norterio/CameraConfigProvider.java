/*
 * Builds the default use-case configuration for a capture type and mode: session and capture
 * templates chosen by CaptureSizes, their unpackers, and the preview size and display rotation
 * taken from the camera provider.
 */
package norterio;

import android.content.Context;

public final class CameraConfigProvider implements UseCaseConfigFactory {
    public final CameraProvider cameraInfo;

    public CameraConfigProvider(Context context) {
        // Shared CameraProvider instance for the context; it supplies the preview size and the
        // display.
        this.cameraInfo = CameraProvider.getInstance(context);
    }

    @Override
    public Config3 getConfig(UseCaseConfigFactory.CaptureType captureType, int captureMode) {
        ConfigBuilder3 create = ConfigBuilder3.create();
        ImageConfigs.Builder builder = new ImageConfigs.Builder();
        builder.setTemplateType(CaptureSizes.getSessionTemplate(captureType, captureMode));
        create.insertOption(CaptureOptions.DEFAULT_SESSION_CONFIG, builder.build());
        create.insertOption(CaptureOptions.SESSION_CONFIG_UNPACKER, CaptureRequestConfigurer.INSTANCE);
        ImageParams.Builder builder2 = new ImageParams.Builder();
        builder2.setTemplateType(CaptureSizes.getCaptureTemplate(captureType, captureMode));
        create.insertOption(CaptureOptions.DEFAULT_CAPTURE_CONFIG, builder2.build());
        // Image capture gets its own capture-config unpacker; every other type uses the default
        // one.
        create.insertOption(CaptureOptions.CAPTURE_CONFIG_UNPACKER, captureType == UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE ? ImageCaptureMode.INSTANCE : DefaultMode.INSTANCE);
        if (captureType == UseCaseConfigFactory.CaptureType.PREVIEW) {
            // Only preview configs get a maximum resolution.
            create.insertOption(TargetOptions.MAX_RESOLUTION, this.cameraInfo.getPreviewSize());
        }
        create.insertOption(TargetOptions.TARGET_ROTATION, this.cameraInfo.getDisplay(true).getRotation());
        if (captureType == UseCaseConfigFactory.CaptureType.VIDEO_CAPTURE || captureType == UseCaseConfigFactory.CaptureType.STREAM_SHARING) {
            // ZSL is disabled for video capture and stream sharing only.
            create.insertOption(CaptureOptions.ZSL_DISABLED, Boolean.TRUE);
        }
        // The mutable builder is converted into the returned config.
        return ConfigConverter.from(create);
    }
}
