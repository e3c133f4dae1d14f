package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_package_contract_service. */
public class ViewholderPackageContractServiceBinding extends PkgBinding {


    public ViewholderPackageContractServiceBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderPackageContractServiceBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_package_contract_service, null, false);
    }

    public static ViewholderPackageContractServiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_package_contract_service, parent, attachToParent);
    }

    public static ViewholderPackageContractServiceBinding bind(View view) {
        return (ViewholderPackageContractServiceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_package_contract_service);
    }

}
