package norterio;

import android.view.View;
import com.zalvemex.android.library_header_view.HeaderView2;

/** The buttons of layout/layout_header_buttons_2, which each collapsing header layout includes: each fires its header's event. */
final class HeaderButtons2 {
    private HeaderButtons2() {}

    static void bind(View root, HeaderView2 headerView) {
        root.findViewById(R.id.headerHamburgerButton).setOnClickListener(v -> headerView.fireHamburgerClicked());
        root.findViewById(R.id.headerSearchButton).setOnClickListener(v -> headerView.fireSearchClicked());
        root.findViewById(R.id.headerLanguageButton).setOnClickListener(v -> headerView.fireSwitchLanguageClicked());
        root.findViewById(R.id.headerScanButton).setOnClickListener(v -> headerView.fireScanBarcodeClicked());
        root.findViewById(R.id.headerAunJaiButton).setOnClickListener(v -> headerView.fireAunJaiHeaderClicked());
    }
}
