package norterio;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

/** The included layout/loyalty_toolbar_container: the screen's toolbar. */
public final class LoyaltyToolbarBinding {
    public final Toolbar toolbar;

    public LoyaltyToolbarBinding(View root) {
        toolbar = root.findViewById(R.id.toolbar);
    }
}
