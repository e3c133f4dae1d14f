package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding of layout/fragment_consent: the consent's rows, its one or two choice groups
 * (accept or decline each specification), the error, and confirm (enabled once each shown group
 * has a choice).
 */
public class FragmentConsentBinding extends LoyaltyScreenBinding {
    public final TextView toolbartext;
    public final RecyclerView consentList;
    public final View groupFirst;
    public final View groupSecond;
    public final TextView textFirstChooseType;
    public final TextView textSecondChooseType;
    public final RadioGroup radioGroupFirst;
    public final RadioGroup radioGroupSecond;
    public final RadioButton radioFirstAccept;
    public final RadioButton radioFirstDecline;
    public final RadioButton radioSecondAccept;
    public final RadioButton radioSecondDecline;
    public final TextView textError;
    public final View buttonConfirm;

    protected ConsentFragmentViewModel mViewModel;

    public FragmentConsentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbartext = root.findViewById(R.id.toolbartext);
        consentList = root.findViewById(R.id.consent_list);
        groupFirst = root.findViewById(R.id.group_first);
        groupSecond = root.findViewById(R.id.group_second);
        textFirstChooseType = root.findViewById(R.id.text_first_choose_type);
        textSecondChooseType = root.findViewById(R.id.text_second_choose_type);
        radioGroupFirst = root.findViewById(R.id.radio_group_first);
        radioGroupSecond = root.findViewById(R.id.radio_group_second);
        radioFirstAccept = root.findViewById(R.id.radio_first_accept);
        radioFirstDecline = root.findViewById(R.id.radio_first_decline);
        radioSecondAccept = root.findViewById(R.id.radio_second_accept);
        radioSecondDecline = root.findViewById(R.id.radio_second_decline);
        textError = root.findViewById(R.id.textError);
        buttonConfirm = root.findViewById(R.id.buttonConfirm);
        setConfirmEnabled(false);
    }

    public static FragmentConsentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentConsentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentConsentBinding(null, inflateRoot(inflater, R.layout.fragment_consent, parent, attachToParent));
    }

    public void setConfirmEnabled(boolean enabled) {
        buttonConfirm.setEnabled(enabled);
    }

    public ConsentFragmentViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(ConsentFragmentViewModel viewModel) {
        mViewModel = viewModel;
        bindWhenReady();
    }

    @Override
    protected boolean isReady() {
        return mViewModel != null;
    }

    @Override
    protected void onBind(LifecycleOwner owner) {
        ConsentFragmentViewModel viewModel = mViewModel;
        viewModel.getFirstChoiceVisible().observe(owner, v -> groupFirst.setVisibility(Boolean.TRUE.equals(v) ? View.VISIBLE : View.GONE));
        viewModel.getSecondChoiceVisible().observe(owner, v -> groupSecond.setVisibility(Boolean.TRUE.equals(v) ? View.VISIBLE : View.GONE));
        viewModel.getErrorMessage().observe(owner, textError::setText);
        buttonConfirm.setOnClickListener(v -> viewModel.onConfirmClicked());
    }
}
