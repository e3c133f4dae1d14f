/*
 * Base activity that, after the parent onCreate, pads the window's root view by the system-bar
 * insets on API 34 and above, unless a subclass returns false from shouldApplyInsets. On those
 * versions it also lays content out under the system bars and asks for dark bar icons. Below API
 * 34 only the parent setup runs.
 */
package th.co.bribeza.kyc_lib.base;

import android.os.Bundle;
import android.view.View;

import norterio.BaseActivity;
import androidx.core.view.ViewCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.WindowCompat;

/** Base activity for KYC SDK screens: applies [WindowInsets] automatically when [shouldApplyInsets] is true. */
public abstract class KycBaseActivity extends BaseActivity<androidx.lifecycle.ViewModel> {

    /** Override to disable automatic inset application. */
    public boolean shouldApplyInsets() {
        return true;
    }

    /**
     * Top of the decor view hierarchy; onCreate registers the inset listener on this view, so the
     * padding applies to the whole window content.
     */
    public final View getRootView() {
        return getWindow().getDecorView().getRootView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A subclass returning false skips every inset and bar change below, though super.onCreate
        // has already run.
        if (!shouldApplyInsets()) return;

        // 1. VANILLA ICE CREAM (API 35)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            getWindow().setDecorFitsSystemWindows(true);
            // Pads the root by the current system-bar insets and returns them unchanged rather
            // than consumed; for example, a top inset of 63 px gives a top padding of 63.
            ViewCompat.setOnApplyWindowInsetsListener(getRootView(), (view, insets) -> {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            });
        }

        // 2. UPSIDE_DOWN_CAKE (API 34)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ViewCompat.setOnApplyWindowInsetsListener(getRootView(), (view, insets) -> {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            });

            // With decor fitting off, the layout extends under the system bars, which is why the
            // listener adds matching padding.
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            WindowInsetsControllerCompat windowHelper = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
            windowHelper.setAppearanceLightStatusBars(true);
            windowHelper.setAppearanceLightNavigationBars(true);
        }

    }
}
