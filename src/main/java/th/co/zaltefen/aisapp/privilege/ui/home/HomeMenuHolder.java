/*
 * Groups one menu section's indicator, content container and optional show-all label, and switches
 * them all visible or gone together. isSelecting records the expanded state that HomePresenter
 * checks to detect a re-selection. canShowAll is true only when the three-argument constructor
 * supplied a label.
 */
package th.co.zaltefen.aisapp.privilege.ui.home;

import android.view.View;

public class HomeMenuHolder {
    public View indicator;
    public View container;
    public View showAllLabel;
    public boolean isSelecting = false;
    public boolean canShowAll = false;

    public HomeMenuHolder(View indicator, View container) {
        this.indicator = indicator;
        this.container = container;
    }

    public HomeMenuHolder(View indicator, View container, View showAllLabel) {
        this.indicator = indicator;
        this.container = container;
        this.showAllLabel = showAllLabel;
        canShowAll = true;
    }

    public void expandMenu() {
        container.setVisibility(View.VISIBLE);
        // The two-argument constructor leaves showAllLabel null, so the label is skipped for those
        // sections.
        if (null != showAllLabel) {
            showAllLabel.setVisibility(View.VISIBLE);
        }
        isSelecting = true;
        indicator.setVisibility(View.VISIBLE);
    }

    public void collapseMenu() {
        container.setVisibility(View.GONE);
        if (null != showAllLabel) {
            showAllLabel.setVisibility(View.GONE);
        }
        isSelecting = false;
        indicator.setVisibility(View.GONE);
    }
}
