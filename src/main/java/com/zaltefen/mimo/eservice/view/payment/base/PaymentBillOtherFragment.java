/*
 * Asks for the mobile number of the bill to pay and, when it is valid and not the user's own,
 * opens PaymentBillFragment for it. onCreate registers on the event bus and takes the hosting
 * activity as OnActivityListener, onViewCreated finds the input and buttons and wires them, and
 * the OK handler checks the number before changing fragment.
 */
package com.zaltefen.mimo.eservice.view.payment.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.AISFragment;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.widget.AISEditText;

public class PaymentBillOtherFragment extends AISFragment implements View.OnClickListener {
    private static final String TAG = PaymentBillOtherFragment.class.getSimpleName();

    private Button btnCancel;
    private Button btnOk;

    private AISEditText etDestinationMobileNumber;
    private OnActivityListener activityListener;

    public static PaymentBillOtherFragment newInstance() {
        return new PaymentBillOtherFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NLog.i(TAG, "Created");
        super.onCreate(savedInstanceState);
        // Paired with onDestroy, which ignores the IllegalArgumentException thrown for a fragment
        // that is not registered.
        AISBusProvider.getBusProvider().register(this);
        // The hosting activity must implement OnActivityListener, or this cast throws
        // ClassCastException.
        activityListener = (OnActivityListener) getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AISBusProvider.getBusProvider().unregister(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.eservice_fragment_payment_bill_other, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        etDestinationMobileNumber = (AISEditText) view.findViewById(R.id.eservice_et_destination_mobile_number);
        btnCancel = (Button) view.findViewById(R.id.eservice_btn_cancel);
        btnOk = (Button) view.findViewById(R.id.eservice_btn_ok);

        initDefaultView();
    }

    private void initDefaultView() {
        activityListener.setTitle(R.string.sub_menu_pay1);
        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_payment);
        activityListener.hideTermConditionBar();
        // Also reveals the content view, which the confirm screen does not do.
        activityListener.showContentView();

        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);

        etDestinationMobileNumber.setDoneButton(btnOk);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener, so the action is chosen by view id.
        int id = v.getId();
        if (id == R.id.eservice_btn_cancel) {
            getActivity().onBackPressed();
        } else if (id == R.id.eservice_btn_ok) {
            onConfirmDestinationMobileNumber();
        }
    }

    private void onConfirmDestinationMobileNumber() {
        /* check mobile format */
        String mobileNumber = etDestinationMobileNumber.getText().toString();

        // Accepts only text of exactly 10 characters that differs from Mobile.getMobileNumber();
        // no digit check is done here. Example: a 9-character entry, or one equal to that number,
        // shows pay_bill_err_mobile_no and stops.
        if (mobileNumber.length() != 10 || mobileNumber.equals(Mobile.getMobileNumber())) {
            activityListener.showAlertDialog(R.string.pay_bill_err_mobile_no);
            return;
        }

        openBillPayment(mobileNumber);
    }

    private void openBillPayment(String mobileNumber) {
        // The number is passed as-is, with no trimming or reformatting.
        activityListener.onChangeFragment(PaymentBillFragment.newInstance(mobileNumber));
    }
}
