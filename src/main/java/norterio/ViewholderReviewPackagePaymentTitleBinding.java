package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_review_package_payment_title. */
public class ViewholderReviewPackagePaymentTitleBinding extends PkgBinding {


    public ViewholderReviewPackagePaymentTitleBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderReviewPackagePaymentTitleBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_review_package_payment_title, null, false);
    }

    public static ViewholderReviewPackagePaymentTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_review_package_payment_title, parent, attachToParent);
    }

    public static ViewholderReviewPackagePaymentTitleBinding bind(View view) {
        return (ViewholderReviewPackagePaymentTitleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_review_package_payment_title);
    }

}
