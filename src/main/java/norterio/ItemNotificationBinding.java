package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/item_notification: its views. */
public class ItemNotificationBinding extends NoVariableBinding {
    public final android.widget.ImageView imageUnread;
    public final android.widget.TextView textMessage;
    public final android.widget.TextView textTime;
    public final android.widget.ImageButton buttonDelete;

    public ItemNotificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.imageUnread = root.findViewById(R.id.imageUnread);
        this.textMessage = root.findViewById(R.id.textMessage);
        this.textTime = root.findViewById(R.id.textTime);
        this.buttonDelete = root.findViewById(R.id.buttonDelete);
    }

    public static ItemNotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_notification, root, attachToRoot);
    }

    public static ItemNotificationBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_notification, null, false);
    }
}
