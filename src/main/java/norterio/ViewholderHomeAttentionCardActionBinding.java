package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_home_attention_card_action: its views. */
public class ViewholderHomeAttentionCardActionBinding extends NoVariableBinding {
    public final android.widget.TextView textTopic;
    public final android.widget.TextView textDescription;
    public final android.widget.LinearLayout layoutActions;
    public final android.widget.ImageView buttonClose;

    public ViewholderHomeAttentionCardActionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.textTopic = root.findViewById(R.id.textTopic);
        this.textDescription = root.findViewById(R.id.textDescription);
        this.layoutActions = root.findViewById(R.id.layoutActions);
        this.buttonClose = root.findViewById(R.id.buttonClose);
    }

    public static ViewholderHomeAttentionCardActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_home_attention_card_action, root, attachToRoot);
    }

    public static ViewholderHomeAttentionCardActionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_home_attention_card_action, null, false);
    }
}
