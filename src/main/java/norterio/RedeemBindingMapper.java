package norterio;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Maps the redeem screens' layouts to their bindings. */
public class RedeemBindingMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.f2_redeem_confirmation_dialog && "layout/f2_redeem_confirmation_dialog_0".equals(tag)) {
            return new RedeemConfirmationDialogBinding(component, view);
        }
        if (layoutId == R.layout.f2_redeem_code && "layout/f2_redeem_code_0".equals(tag)) {
            return new RedeemCodeBinding(component, view);
        }
        if (layoutId == R.layout.f2_redeem_code_parking && "layout/f2_redeem_code_parking_0".equals(tag)) {
            return new RedeemCodePakingFragmentBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
