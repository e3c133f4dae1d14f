package norterio;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** The binding of layout/layout_privilege_detail_content (included in layout/fragment_privilege_detail). */
public class LayoutPrivilegeDetailContentBinding extends NoVariableBinding {
    public final TextView textBrand;
    public final TextView textHeadline;
    public final TextView textPoints;
    public final LoyaltyExpandableTextView tvPrivilegeDescription;
    public final TextView buttonSeeMore;
    public final RecyclerView rvPartnerPoints;
    public final LayoutPrivilegeWongnaiBinding layoutWongnaiContent;
    public final WebView webPrivilegeMap;
    public final TextView textMessage;
    public final TextView textError;
    public final View buttonRedeem;
    public final View buttonShare;

    public LayoutPrivilegeDetailContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        textBrand = root.findViewById(R.id.textBrand);
        textHeadline = root.findViewById(R.id.textHeadline);
        textPoints = root.findViewById(R.id.textPoints);
        tvPrivilegeDescription = root.findViewById(R.id.tvPrivilegeDescription);
        buttonSeeMore = root.findViewById(R.id.buttonSeeMore);
        rvPartnerPoints = root.findViewById(R.id.rvPartnerPoints);
        layoutWongnaiContent = new LayoutPrivilegeWongnaiBinding(bindingComponent, root.findViewById(R.id.layoutWongnaiContent));
        webPrivilegeMap = root.findViewById(R.id.webPrivilegeMap);
        textMessage = root.findViewById(R.id.textMessage);
        textError = root.findViewById(R.id.textError);
        buttonRedeem = root.findViewById(R.id.buttonRedeem);
        buttonShare = root.findViewById(R.id.buttonShare);
    }
}
