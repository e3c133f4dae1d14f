package th.co.bribeza.kyc_lib.humanity_check.camera_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/** The camera preview surface of the card screens. */
public class AutoFitTextureView extends TextureView {
    public AutoFitTextureView(Context context) {
        super(context);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
