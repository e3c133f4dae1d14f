package norterio;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_redeem_code. */
public class FragmentRedeemCodeBinding extends PkgBinding {
    /** The success part's views. */
    public static class Success {
        public final View fontAsset;

        Success(View root) {
            this.fontAsset = root.findViewById(R.id.fontAsset);
        }
    }

    /** The grace-period success part's views. */
    public static class GraceSuccess {
        public final View fontAssetSuccess;

        GraceSuccess(View root) {
            this.fontAssetSuccess = root.findViewById(R.id.fontAssetSuccess);
        }
    }

    public final Success layoutSuccess;
    public final GraceSuccess layoutGraceSuccess;
    public final android.widget.TextView tvRedeemCode;
    public final android.widget.Button btnCopy;
    public final android.widget.Button btnBack;
    protected RedeemCodeFragmentViewModel mViewModel;

    public FragmentRedeemCodeBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.layoutSuccess = new Success(root);
        this.layoutGraceSuccess = new GraceSuccess(root);
        this.tvRedeemCode = root.findViewById(R.id.tvRedeemCode);
        this.btnCopy = root.findViewById(R.id.btnCopy);
        this.btnBack = root.findViewById(R.id.btnBack);
    }

    public static FragmentRedeemCodeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_redeem_code, null, false);
    }

    public void setViewModel(RedeemCodeFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        changed();
    }

    public RedeemCodeFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void bindViews() {
        RedeemCodeFragmentViewModel vm = mViewModel;
        if (vm == null) return;
        RedeemCodeUiState state = live(vm.uiStateData());
        tvRedeemCode.setText(state == null ? null : state.getRedeemCode());
        btnCopy.setOnClickListener(v -> vm.onCopy());
        btnBack.setOnClickListener(v -> vm.onBack());
    }
}
