package norterio;

import android.util.SparseArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps the layouts of the home, usage, notification and search screens to their bindings. It joins
 * the app's data binding mapper while the modules' generated mappers that hold these layouts (home,
 * usage, notification, search, ...) wait for the mappers of modules not in yet.
 */
public class HomeBindingMapper extends DataBinderMapper {

    private interface Factory {
        ViewDataBinding create(DataBindingComponent component, View view);
    }

    private static final SparseArray<Factory> BINDINGS = new SparseArray<>();

    static {
        BINDINGS.put(R.layout.home_aun_jai_bubble, AunJaiBubbleBinding::new);
        BINDINGS.put(R.layout.header_not_sign_in, LayoutNotSignInHeaderBinding::new);
        BINDINGS.put(R.layout.header_last_sign_in, LayoutLastSignInHeaderBinding::new);
        BINDINGS.put(R.layout.header_postpaid, LayoutPostpaidUsageHeaderBinding::new);
        BINDINGS.put(R.layout.header_fiber, LayoutFibreUsageHeaderBinding::new);
        BINDINGS.put(R.layout.header_prepaid, LayoutPrepaidUsageHeaderBinding::new);
        BINDINGS.put(R.layout.header_determining, LayoutUsageHeaderLoadingBinding::new);
        BINDINGS.put(R.layout.header_default, LayoutNoUsageInfoHeaderBinding::new);
        BINDINGS.put(R.layout.fragment_billing_cycle_picker, FragmentBillingCyclePickerBinding::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Factory factory = BINDINGS.get(layoutId);
        if (factory == null) {
            return null;
        }
        String expected = "layout/" + view.getResources().getResourceEntryName(layoutId) + "_0";
        if (!expected.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for " + expected + " is invalid. Received: " + view.getTag());
        }
        return factory.create(component, view);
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
