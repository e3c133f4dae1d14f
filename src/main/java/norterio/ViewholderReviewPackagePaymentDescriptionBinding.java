package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_review_package_payment_description (a row of the payment review: what, and how much). */
public class ViewholderReviewPackagePaymentDescriptionBinding extends PkgBinding {
    public final TextView tvTitle;
    public final TextView tvValue;

    public ViewholderReviewPackagePaymentDescriptionBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvValue = root.findViewById(R.id.tvValue);
    }

    public static ViewholderReviewPackagePaymentDescriptionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_review_package_payment_description, null, false);
    }

    public static ViewholderReviewPackagePaymentDescriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_review_package_payment_description, parent, attachToParent);
    }

    public static ViewholderReviewPackagePaymentDescriptionBinding bind(View view) {
        return (ViewholderReviewPackagePaymentDescriptionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_review_package_payment_description);
    }
}
