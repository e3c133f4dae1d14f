/*
 * Shows the free Wi-Fi info layout with an OK button whose clicks go to an OkClickListener holding
 * this fragment. The host activity is cast to FibreActivityListener when the fragment is created.
 */
package th.co.zaltefen.aisfibre.view.wifi;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.common.BaseFragment;
import th.co.zaltefen.aisfibre.view.FibreActivityListener;
import th.co.zaltefen.aisfibre.views.AisTextView;

public class RequestFreeWifiInfoFragment extends BaseFragment {

    private Button okButton;
    private AisTextView wifiIdText;
    private AisTextView wifiPasswordText;

    private FibreActivityListener listener;

    public RequestFreeWifiInfoFragment() {
        //Empty Constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the host activity does not implement FibreActivityListener.
        listener = (FibreActivityListener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fibre_fragment_request_free_wifi_info, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        okButton = (Button) view.findViewById(R.id.fibre_btn_ok);
        wifiIdText = (AisTextView) view.findViewById(R.id.fibre_tv_wifi_id);
        wifiPasswordText = (AisTextView) view.findViewById(R.id.fibre_tv_wifi_password);
        // The listener is given this fragment.
        okButton.setOnClickListener(new OkClickListener(this));
        initListeners();
    }

    private void initListeners() {
    }
}
