package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_review_package_payment_description. */
public class ViewholderReviewPackagePaymentDescriptionBinding extends PkgBinding {


    public ViewholderReviewPackagePaymentDescriptionBinding(DataBindingComponent component, View root) {
        super(component, root);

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
