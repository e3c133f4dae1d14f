package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_review_package_payment_divider. */
public class ViewholderReviewPackagePaymentDividerBinding extends PkgBinding {


    public ViewholderReviewPackagePaymentDividerBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderReviewPackagePaymentDividerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_review_package_payment_divider, null, false);
    }

    public static ViewholderReviewPackagePaymentDividerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_review_package_payment_divider, parent, attachToParent);
    }

    public static ViewholderReviewPackagePaymentDividerBinding bind(View view) {
        return (ViewholderReviewPackagePaymentDividerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_review_package_payment_divider);
    }

}
