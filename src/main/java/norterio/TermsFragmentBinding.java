package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The binding of layout/fragment_my_ids_term_conditions: the header (back, title, shadow) in its app bar, the
 * consent text, the server's error, and the button that accepts.
 */
public class TermsFragmentBinding extends PkgBinding {
    public final AppBarLayout appBar;
    public final Button backButton;
    public final TextView titleText;
    public final View headerShadow;
    public final TextView termsText;
    public final TextView errorText;
    public final Button continueButton;
    protected TermsFragmentViewModel mViewModel;

    public TermsFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.appBar = root.findViewById(R.id.my_ids_terms_app_bar);
        this.backButton = root.findViewById(R.id.my_ids_terms_back);
        this.titleText = root.findViewById(R.id.my_ids_terms_title);
        this.headerShadow = root.findViewById(R.id.my_ids_terms_shadow);
        this.termsText = root.findViewById(R.id.my_ids_terms_text);
        this.errorText = root.findViewById(R.id.my_ids_terms_error);
        this.continueButton = root.findViewById(R.id.my_ids_terms_continue);
    }

    public static TermsFragmentBinding inflate(LayoutInflater inflater) {
        return new TermsFragmentBinding(null, inflater.inflate(R.layout.fragment_my_ids_term_conditions, null, false));
    }

    public void setViewModel(TermsFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        changed();
    }

    public TermsFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void bindViews() {
        TermsFragmentViewModel vm = mViewModel;
        if (vm == null) {
            return;
        }
        String error = live(vm.getErrorMessage());
        text(errorText, error);
        show(errorText, error != null);
        continueButton.setOnClickListener(v -> vm.onAccept());
        backButton.setOnClickListener(v -> vm.onCancel());
    }
}
