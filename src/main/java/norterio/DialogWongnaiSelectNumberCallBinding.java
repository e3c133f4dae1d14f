package norterio;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The binding of layout/dialog_wongnai_select_number_call: the restaurant's numbers. */
public class DialogWongnaiSelectNumberCallBinding extends NoVariableBinding {
    public final RecyclerView recyclerView;

    protected ContactNumberAdapter mAdapter;

    public DialogWongnaiSelectNumberCallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    public static DialogWongnaiSelectNumberCallBinding inflate(LayoutInflater inflater) {
        return new DialogWongnaiSelectNumberCallBinding(null,
                LoyaltyScreenBinding.inflateRoot(inflater, R.layout.dialog_wongnai_select_number_call, null, false));
    }

    public ContactNumberAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(ContactNumberAdapter adapter) {
        mAdapter = adapter;
        recyclerView.setAdapter(adapter);
    }
}
