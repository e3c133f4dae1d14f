package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norterio.common.core.domain.ekyc.model.LanguageEkyc;

/**
 * The binding of layout/fragment_select_language (the SIM eKYC language step): one choice a
 * language, checked as the view model's selectedLanguage, and the next button, enabled once a
 * language is chosen.
 */
public class SelectLanguageBinding extends PkgBinding {
    public final TextView titleText;
    public final TextView toolbarTextSelect;
    public final ScrollView scrollView;
    public final Button submitButton;
    private final RadioButton[] choices;
    protected SelectLanguageViewModel mViewModel;

    public SelectLanguageBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.titleText = root.findViewById(R.id.titleText);
        this.toolbarTextSelect = root.findViewById(R.id.toolbarTextSelect);
        this.scrollView = root.findViewById(R.id.scrollView);
        this.submitButton = root.findViewById(R.id.submitButton);
        this.choices = new RadioButton[] {
                root.findViewById(R.id.ekycLanguageTh), root.findViewById(R.id.ekycLanguageEn),
                root.findViewById(R.id.ekycLanguageZh), root.findViewById(R.id.ekycLanguageMy),
                root.findViewById(R.id.ekycLanguageKm)
        };
    }

    private static final LanguageEkyc[] LANGUAGES = {
            LanguageEkyc.TH, LanguageEkyc.EN, LanguageEkyc.ZH, LanguageEkyc.MY, LanguageEkyc.KM
    };

    public static SelectLanguageBinding inflate(LayoutInflater inflater) {
        return new SelectLanguageBinding(null, inflater.inflate(R.layout.fragment_select_language, null, false));
    }

    public void setViewModel(SelectLanguageViewModel viewModel) {
        this.mViewModel = viewModel;
        changed();
    }

    public SelectLanguageViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void bindViews() {
        SelectLanguageViewModel vm = mViewModel;
        if (vm == null) {
            return;
        }
        LanguageEkyc selected = live(vm.getSelectedLanguage());
        for (int i = 0; i < choices.length; i++) {
            LanguageEkyc language = LANGUAGES[i];
            choices[i].setChecked(language == selected);
            choices[i].setOnClickListener(v -> vm.onLanguageSelected(language));
        }
        submitButton.setEnabled(selected != null);
        submitButton.setOnClickListener(v -> vm.onSubmit());
    }
}
