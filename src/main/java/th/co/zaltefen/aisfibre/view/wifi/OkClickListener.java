package th.co.zaltefen.aisfibre.view.wifi;

import android.view.View;

import th.co.zaltefen.aisfibre.R;

/**
 * OK on the Wi-Fi info screen goes on to the request form.
 */
class OkClickListener implements View.OnClickListener {
    private final RequestFreeWifiInfoFragment fragment;

    OkClickListener(RequestFreeWifiInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.replaceFragmentWithAnimation(R.id.fibre_layout_fragment_container, new RequestFreeWifiFragment());
    }
}
