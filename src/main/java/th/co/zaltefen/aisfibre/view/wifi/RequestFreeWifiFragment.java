/*
 * A form that collects a customer ID, an ID card type and an ID card number. On OK it checks all
 * three, hides the keyboard when they pass, shows loading and fills a CheckSFFProfileRequest with
 * the entered values. The card type spinner shows the id_card_type_desc labels, and the matching
 * code is taken from id_card_type at the same index.
 */
package th.co.zaltefen.aisfibre.view.wifi;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.cylatra.lib.allforone.util.AISUtility;

import th.co.zaltefen.aisfibre.Constants;
import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.common.BaseFragment;
import th.co.zaltefen.aisfibre.model.CheckSFFProfileRequest;
import th.co.zaltefen.aisfibre.utils.Utils;
import th.co.zaltefen.aisfibre.view.FibreActivityListener;

public class RequestFreeWifiFragment extends BaseFragment implements View.OnClickListener {

    private EditText customerIdInput;
    private Spinner cardTypeSpinner;
    EditText idCardInput;
    private Button okButton;
    private FibreActivityListener listener;

    private String className = RequestFreeWifiFragment.class.getName();

    public RequestFreeWifiFragment() {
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
        return inflater.inflate(R.layout.fibre_fragment_request_free_wifi, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        customerIdInput = (EditText) view.findViewById(R.id.fibre_et_customer_id);
        idCardInput = (EditText) view.findViewById(R.id.fibre_et_id_card);
        cardTypeSpinner = (Spinner) view.findViewById(R.id.fibre_sp_card_type);
        okButton = (Button) view.findViewById(R.id.fibre_btn_ok);
        initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fibre_btn_ok:
                // Invalid input already produced an alert in validateInputs, so nothing more
                // happens here.
                if (validateInputs()) {
                    AISUtility.getInstance().hideKeyboard(getActivity());
                    checkStuff();
                }
                break;

            default:
                break;
        }
    }

    private void initViews() {
        okButton.setOnClickListener(this);
        // The spinner uses the wifi package SpinnerAdapter; entry 0 is treated as no choice by
        // validateInputs.
        String[] list = getResources().getStringArray(R.array.id_card_type_desc);
        SpinnerAdapter adapter = new SpinnerAdapter(getActivity(), R.layout.fibre_view_spinner_item, list);
        adapter.setDropDownViewResource(R.layout.fibre_view_spinner_item);
        cardTypeSpinner.setAdapter(adapter);
        cardTypeSpinner.setOnItemSelectedListener(new CardTypeSelectedListener(this));
    }

    /**
     * Checks every field without stopping at the first error, marking each bad one with
     * setActivated(true) and clearing the mark on good ones. Example: a valid customer ID, card
     * type at position 1 and an empty number marks only the ID card field and returns false.
     */
    private boolean validateInputs() {
        String customerId = customerIdInput.getText().toString().trim();
        String idCard = idCardInput.getText().toString().trim();

        boolean isValid = true;

        if (!Utils.validateCustomerId(customerId)) {
            customerIdInput.setActivated(true);
            isValid = false;
        } else {
            customerIdInput.setActivated(false);
        }

        // Position 0 counts as no card type selected.
        if (cardTypeSpinner.getSelectedItemPosition() == 0) {
            cardTypeSpinner.setActivated(true);
            isValid = false;
        } else {
            cardTypeSpinner.setActivated(false);
        }

        if (TextUtils.isEmpty(idCard)) {
            idCardInput.setActivated(true);
            isValid = false;
        } else if (cardTypeSpinner.getSelectedItemPosition() == 1) {
            if (!Utils.validateIdCard(idCard)) {
                idCardInput.setActivated(true);
                isValid = false;
            } else {
                idCardInput.setActivated(false);
            }
        } else {
            idCardInput.setActivated(false);
        }

        // One alert covers all failed fields.
        if (!isValid) {
            listener.showAlertMessage(R.string.error_input);
        }

        return isValid;
    }

    public void checkStuff() {
        listener.showLoading();
        // id_card_type must have at least as many entries as the label array, in the same order,
        // or the lookup below reads the wrong code or goes out of bounds.
        String[] cardTypeArray = getResources().getStringArray(R.array.id_card_type);
        int selectedIndex = cardTypeSpinner.getSelectedItemPosition();
        CheckSFFProfileRequest request = new CheckSFFProfileRequest(Constants.getTransactionId());
        // The customer ID text goes into the request's mobile number field.
        request.setInMobileNo(customerIdInput.getText().toString());
        request.setInIdCardNo(idCardInput.getText().toString());
        request.setInIdCardType(cardTypeArray[selectedIndex]);
    }
}
