package th.co.zaltefen.aisfibre.view.wifi;

import th.co.zaltefen.aisfibre.views.AisTextView;

/**
 * The text view of one SpinnerAdapter row, kept in the row's tag.
 */
class SpinnerItemHolder {
    final SpinnerAdapter adapter;
    AisTextView textView;

    SpinnerItemHolder(SpinnerAdapter adapter) {
        this.adapter = adapter;
    }
}
