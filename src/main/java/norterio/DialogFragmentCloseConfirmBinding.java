package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/dialog_fragment_close_confirm: the question and its two options. */
public class DialogFragmentCloseConfirmBinding extends NoVariableBinding {
    public final TextView titleText;
    public final TextView firstOptionButton;
    public final TextView secondOptionButton;

    protected CloseConfirmDialogFragmentViewModel mViewModel;

    public DialogFragmentCloseConfirmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        titleText = root.findViewById(R.id.titleText);
        firstOptionButton = root.findViewById(R.id.firstOptionButton);
        secondOptionButton = root.findViewById(R.id.secondOptionButton);
        firstOptionButton.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.onFirstOptionClicked();
        });
        secondOptionButton.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.onSecondOptionClicked();
        });
    }

    public static DialogFragmentCloseConfirmBinding inflate(LayoutInflater inflater) {
        return new DialogFragmentCloseConfirmBinding(null,
                LoyaltyScreenBinding.inflateRoot(inflater, R.layout.dialog_fragment_close_confirm, null, false));
    }

    public void setViewModel(CloseConfirmDialogFragmentViewModel viewModel) {
        mViewModel = viewModel;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setFirstOptionText(String text) {
        firstOptionButton.setText(text);
    }

    public void setSecondOptionText(String text) {
        secondOptionButton.setText(text);
    }
}
