package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_review_package_payment_total. */
public class ViewholderReviewPackagePaymentTotalBinding extends PkgBinding {


    public ViewholderReviewPackagePaymentTotalBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderReviewPackagePaymentTotalBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_review_package_payment_total, null, false);
    }

    public static ViewholderReviewPackagePaymentTotalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_review_package_payment_total, parent, attachToParent);
    }

    public static ViewholderReviewPackagePaymentTotalBinding bind(View view) {
        return (ViewholderReviewPackagePaymentTotalBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_review_package_payment_total);
    }

}
