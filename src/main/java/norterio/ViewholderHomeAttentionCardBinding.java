package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_home_attention_card: its views. */
public class ViewholderHomeAttentionCardBinding extends NoVariableBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ViewholderHomeAttentionCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static ViewholderHomeAttentionCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_home_attention_card, root, attachToRoot);
    }

    public static ViewholderHomeAttentionCardBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_home_attention_card, null, false);
    }
}
