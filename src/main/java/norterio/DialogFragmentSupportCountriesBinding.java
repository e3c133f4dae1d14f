package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/dialog_fragment_support_countries. */
public class DialogFragmentSupportCountriesBinding extends PkgBinding {
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvCountries;
    public final android.widget.TextView tvNote;
    public final android.widget.Button btnClose;
    protected SupportCountriesDialogFragmentViewModel mViewModel;
    protected String mTitle;
    protected java.util.List<com.norterio.common.core.domain.packages.model.SupportCountryListItem> mCountries;
    protected String mNote;

    public DialogFragmentSupportCountriesBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvCountries = root.findViewById(R.id.tvCountries);
        this.tvNote = root.findViewById(R.id.tvNote);
        this.btnClose = root.findViewById(R.id.btnClose);
    }

    public static DialogFragmentSupportCountriesBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_support_countries, null, false);
    }

    public static DialogFragmentSupportCountriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_support_countries, parent, attachToParent);
    }

    public static DialogFragmentSupportCountriesBinding bind(View view) {
        return (DialogFragmentSupportCountriesBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_fragment_support_countries);
    }

    public void setViewModel(SupportCountriesDialogFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        changed();
    }

    public SupportCountriesDialogFragmentViewModel getViewModel() {
        return mViewModel;
    }

    public void setTitle(String title) {
        this.mTitle = title;
        changed();
    }

    public String getTitle() {
        return mTitle;
    }

    public void setCountries(java.util.List<com.norterio.common.core.domain.packages.model.SupportCountryListItem> countries) {
        this.mCountries = countries;
        changed();
    }

    public java.util.List<com.norterio.common.core.domain.packages.model.SupportCountryListItem> getCountries() {
        return mCountries;
    }

    public void setNote(String note) {
        this.mNote = note;
        changed();
    }

    public String getNote() {
        return mNote;
    }

    @Override
    protected void bindViews() {
        text(tvTitle, mTitle);
        text(tvNote, mNote);
        SupportCountriesDialogFragmentViewModel vm = mViewModel;
        if (vm != null) {
            text(tvCountries, live(vm.getCountries()));
            btnClose.setOnClickListener(v -> vm.onClose());
        }
    }
}
