package norterio;

import android.view.View;
import com.zalvemex.android.library_header_view.HeaderView2;
import com.zalvemex.android.library_header_view_package.HeaderView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The buttons of layout/layout_header_buttons_2, which the collapsing and the packages header layouts include: each
 * fires its header's event, and shows only where its screen handed the header that action (the menu only signed in,
 * as the slide bar is built from the signed-in number's answer): bound when a layout is built and when an action is
 * handed (a header restored with its layout gets the screen's actions after).
 */
public final class HeaderButtons {
    /** A header's action before its screen hands it one. */
    public static final Function0<Unit> NONE = () -> Unit.INSTANCE;

    private HeaderButtons() {}

    public static void bind(View root, HeaderView2 headerView, boolean signedIn) {
        show(root, R.id.headerHamburgerButton, signedIn ? headerView.getOnHamburgerClicked() : NONE, headerView::fireHamburgerClicked);
        show(root, R.id.headerSearchButton, headerView.getOnSearchClicked(), headerView::fireSearchClicked);
        show(root, R.id.headerLanguageButton, headerView.getOnSwitchLanguageClicked(), headerView::fireSwitchLanguageClicked);
        show(root, R.id.headerScanButton, headerView.getOnScanBarcodeClicked(), headerView::fireScanBarcodeClicked);
        show(root, R.id.headerAunJaiButton, headerView.getOnAunJaiHeaderClicked(), headerView::fireAunJaiHeaderClicked);
    }

    public static void bind(View root, HeaderView headerView, boolean signedIn) {
        show(root, R.id.headerHamburgerButton, signedIn ? headerView.getOnHamburgerClicked() : NONE, headerView::invokeOnHamburgerClicked);
        show(root, R.id.headerSearchButton, headerView.getOnSearchClicked(), headerView::invokeOnSearchClicked);
        show(root, R.id.headerLanguageButton, headerView.getOnSwitchLanguageClicked(), headerView::invokeOnSwitchLanguageClicked);
        show(root, R.id.headerScanButton, headerView.getOnScanBarcodeClicked(), () -> headerView.getOnScanBarcodeClicked().invoke());
        show(root, R.id.headerAunJaiButton, headerView.getOnAunJaiHeaderClicked(), headerView::invokeOnAunJaiHeaderClicked);
    }

    private static void show(View root, int id, Object action, Runnable fire) {
        View button = root.findViewById(id);
        if (button == null) return;
        button.setVisibility(action == NONE ? View.GONE : View.VISIBLE);
        button.setOnClickListener(v -> fire.run());
    }
}
