package norterio;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_redeem_code_parking. */
public class FragmentRedeemCodeParkingBinding extends PkgBinding {
    public final android.widget.TextView tvRedeemCode;
    public final android.widget.TextView tvRedeemNote;
    public final android.widget.TextView tvGoldType;
    protected String mRedeemspecialNoteText;
    protected boolean mIsShowType;
    protected RedeemCodePakingViewModel mVm;

    public FragmentRedeemCodeParkingBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.tvRedeemCode = root.findViewById(R.id.tvRedeemCode);
        this.tvRedeemNote = root.findViewById(R.id.tvRedeemNote);
        this.tvGoldType = root.findViewById(R.id.tvGoldType);
    }

    public static FragmentRedeemCodeParkingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_redeem_code_parking, null, false);
    }

    public void setRedeemspecialNoteText(String text) {
        this.mRedeemspecialNoteText = text;
        changed();
    }

    public String getRedeemspecialNoteText() {
        return mRedeemspecialNoteText;
    }

    public void setIsShowType(boolean show) {
        this.mIsShowType = show;
        changed();
    }

    public boolean getIsShowType() {
        return mIsShowType;
    }

    public void setVm(RedeemCodePakingViewModel vm) {
        this.mVm = vm;
        changed();
    }

    public RedeemCodePakingViewModel getVm() {
        return mVm;
    }

    @Override
    protected void bindViews() {
        tvRedeemNote.setText(mRedeemspecialNoteText);
        tvRedeemNote.setVisibility(mRedeemspecialNoteText == null ? View.GONE : View.VISIBLE);
        tvGoldType.setVisibility(mIsShowType ? View.VISIBLE : View.GONE);
        RedeemCodePakingViewModel vm = mVm;
        RedeemCodePakingFragmentArgs args = vm == null ? null : live(vm.getRedeemCodeArgs());
        tvRedeemCode.setText(args == null ? null : args.getRedeemCode());
    }
}
