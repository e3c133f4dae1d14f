package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/bottom_sheet_dialog_next_package. */
public class BottomSheetDialogNextPackageBinding extends PkgBinding {
    public final android.widget.TextView tvTitle;
    public final androidx.recyclerview.widget.RecyclerView recycleView;

    public BottomSheetDialogNextPackageBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.recycleView = root.findViewById(R.id.recycleView);
    }

    public static BottomSheetDialogNextPackageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_dialog_next_package, null, false);
    }

    public static BottomSheetDialogNextPackageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_dialog_next_package, parent, attachToParent);
    }

    public static BottomSheetDialogNextPackageBinding bind(View view) {
        return (BottomSheetDialogNextPackageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bottom_sheet_dialog_next_package);
    }

}
