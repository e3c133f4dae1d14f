package norterio;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/layout_masked_id_card_text_field. */
public class LayoutMaskedIdCardTextFieldBinding extends IdCardTextFieldBinding {

    public LayoutMaskedIdCardTextFieldBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
