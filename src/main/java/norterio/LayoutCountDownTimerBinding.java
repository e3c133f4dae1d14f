package norterio;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/layout_count_down_timer. */
public class LayoutCountDownTimerBinding extends ViewCountDownTimerBinding {

    public LayoutCountDownTimerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
