/*
 * Fills an image request builder from capture options. When the options carry an image config, its
 * rotation, target size, encoder, priority and config are copied; otherwise a default config and
 * the default rotation are used. Options that are a DelegatingHolder also get a size-based
 * resolution adjustment. The remaining settings come from a RequestBuilder over the options, each
 * with a fallback default, and its tag and timeout defaults and full option set are applied last.
 */
package norterio;

import android.util.Size;

public final class CaptureRequestConfigurer implements ImageRequestConfig.Configurer {

    public static final CaptureRequestConfigurer INSTANCE = new CaptureRequestConfigurer();

    @Override
    public void configure(Size size, CaptureOptions captureConfig, ImageRequestConfig.Builder configBuilder) {
        Config implConfig;
        ImageRequestConfig imageConfig = captureConfig.getImageConfig(null);
        Config requestConfig = ConfigConverter.defaultConfig();
        // This default rotation survives only when no image config is present.
        int rotation = ImageRequestConfig.defaults().getRotation();
        if (imageConfig != null) {
            rotation = imageConfig.getRotation();
            configBuilder.setTargetSize(imageConfig.getTargetSize());
            configBuilder.setEncoder(imageConfig.getEncoder());
            configBuilder.setPriority(imageConfig.getPriority());
            implConfig = imageConfig.getConfig();
        } else {
            implConfig = requestConfig;
        }
        configBuilder.setConfig(implConfig);
        if (captureConfig instanceof DelegatingHolder) {
            ResolutionAdjuster.apply(size, configBuilder);
        }
        RequestBuilder requestBuilder = new RequestBuilder(captureConfig);
        configBuilder.setRotation(requestBuilder.withRotation(rotation));
        configBuilder.setFormat(requestBuilder.withFormat(FormatDefaults.get()));
        configBuilder.setCachePolicy(requestBuilder.withCachePolicy(CachePolicyDefaults.get()));
        configBuilder.setScale(Wrappers.wrap(requestBuilder.withScale(ScaleDefaults.get())));
        configBuilder.setDecoder(captureConfig.getDecoder());
        configBuilder.setResolutionHint(captureConfig.getResolutionHint());
        ConfigBuilder3 transBuilder = ConfigBuilder3.create();
        transBuilder.putDefault(RequestBuilder.DEFAULT_KEY, requestBuilder.withTag(null));
        // -1 is the fallback timeout passed for options that set none.
        transBuilder.putDefault(RequestBuilder.DELAY_KEY, requestBuilder.withTimeout(-1L));
        configBuilder.applyOptions(transBuilder);
        configBuilder.applyOptions(requestBuilder.asConfig());
    }
}
