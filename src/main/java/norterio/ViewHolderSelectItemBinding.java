package norterio;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/view_holder_select_item, which binds nothing. */
public class ViewHolderSelectItemBinding extends StaticLayoutBinding {
    public ViewHolderSelectItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
