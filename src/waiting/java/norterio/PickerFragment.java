/*
 * A fragment that carries a theme resource, a selector and calendar constraints. newInstance packs
 * the three into the arguments. onCreate reads them back from the saved state when there is one
 * and from the arguments otherwise, and onSaveInstanceState writes the current values into the
 * outgoing state. onCreateView clones the inflater so that it uses the stored theme.
 */
package norterio;

import static app.strings.NativeStringDecoder.decrypt;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class PickerFragment<S> extends SelectionFragment {
    public com.google.android.material.datepicker.a calendarConstraints;
    public int themeResId;
    private Selector selector;

    public static PickerFragment newInstance(Selector selector, int themeResId, com.google.android.material.datepicker.a constraints) {
        PickerFragment pickerFragment = new PickerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(decrypt("H2asG"), themeResId);
        bundle.putParcelable(decrypt("H2as7"), selector);
        bundle.putParcelable(decrypt("H2asp"), constraints);

        pickerFragment.setArguments(bundle);
        return pickerFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A non-null bundle means the fragment is being recreated, so the saved state takes the
        // place of the arguments set by newInstance.
        if (bundle == null) {
            bundle = getArguments();
        }
        this.themeResId = bundle.getInt(decrypt("H2asM"));
        // The selector entry is passed to Checks.check and kept on the fragment.
        Checks.check(bundle.getParcelable(decrypt("H2asR")));
        this.selector = (Selector) bundle.getParcelable(decrypt("H2asR"));
        this.calendarConstraints = (com.google.android.material.datepicker.a) bundle.getParcelable(decrypt("H2asZ"));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Wrapping the context applies themeResId to any view created through the cloned inflater.
        layoutInflater = layoutInflater.cloneInContext(new ContextThemeWrapper(getContext(), this.themeResId));
        new SelectionListener() {
        };
        throw null;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // These saved values are what onCreate reads on recreation, in place of the arguments.
        bundle.putInt(decrypt("H2asD"), this.themeResId);
        bundle.putParcelable(decrypt("H2asb"), this.selector);
        bundle.putParcelable(decrypt("H2asi"), this.calendarConstraints);
    }
}
