package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/layout_effective_options_bottomsheet. */
public class LayoutEffectiveOptionsBottomsheetBinding extends PkgBinding {
    public final android.widget.TextView tvTitle;
    public final androidx.recyclerview.widget.RecyclerView choiceList;
    public final android.widget.Button continueButton;
    protected boolean mHasSelection;

    public LayoutEffectiveOptionsBottomsheetBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.choiceList = root.findViewById(R.id.choiceList);
        this.continueButton = root.findViewById(R.id.continueButton);
    }

    public static LayoutEffectiveOptionsBottomsheetBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_effective_options_bottomsheet, null, false);
    }

    public static LayoutEffectiveOptionsBottomsheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_effective_options_bottomsheet, parent, attachToParent);
    }

    public static LayoutEffectiveOptionsBottomsheetBinding bind(View view) {
        return (LayoutEffectiveOptionsBottomsheetBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_effective_options_bottomsheet);
    }

    public void setHasSelection(boolean hasSelection) {
        this.mHasSelection = hasSelection;
        changed();
    }

    public boolean getHasSelection() {
        return mHasSelection;
    }

    @Override
    protected void bindViews() {
        continueButton.setEnabled(mHasSelection);
    }
}
