package norterio;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The binding of layout/bottom_sheet_wongnai_select_number_to_call: the restaurant's numbers. */
public class BottomSheetWongnaiSelectNumberToCallBinding extends NoVariableBinding {
    public final RecyclerView recyclerView;

    protected ContactNumberAdapter mAdapter;

    public BottomSheetWongnaiSelectNumberToCallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    public static BottomSheetWongnaiSelectNumberToCallBinding inflate(LayoutInflater inflater) {
        return new BottomSheetWongnaiSelectNumberToCallBinding(null,
                LoyaltyScreenBinding.inflateRoot(inflater, R.layout.bottom_sheet_wongnai_select_number_to_call, null, false));
    }

    public ContactNumberAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(ContactNumberAdapter adapter) {
        mAdapter = adapter;
        recyclerView.setAdapter(adapter);
    }
}
