package norterio;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The bindings of the packages part's list sections: a title, the section's rows, its loading and
 * message views and one button.
 */
public abstract class PkgSectionBinding extends PkgBinding {
    public final TextView tvTitle;
    public final ProgressBar progress;
    public final TextView tvMessage;
    public final RecyclerView recyclerView;
    public final Button button;

    protected PkgSectionBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.progress = root.findViewById(R.id.progress);
        this.tvMessage = root.findViewById(R.id.tvMessage);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.button = root.findViewById(R.id.button);
    }
}
