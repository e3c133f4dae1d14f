/*
 * Shows a form for sending either days or money to another mobile number, and runs the request and
 * its replies through an event bus. On first creation it reads the transfer type from its
 * arguments, hides the content and asks the service for a validity result; that result arrives in
 * onValidityResult, which fills the amount spinner or disables the form. The OK button checks the
 * number and the amount, then opens a confirm dialog, and a "yes" starts the transfer, whose reply
 * comes back in onTransferResult. The type and the last validity result are kept in the saved
 * state, so a recreated fragment rebuilds the spinner without a new request.
 */
package com.zaltefen.mimo.eservice.view.transfer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.adapter.HintAdapter;
import com.zaltefen.mimo.eservice.network.OnResultFailed;
import com.zaltefen.mimo.eservice.network.transfer.TransferServiceManager;
import com.zaltefen.mimo.eservice.network.transfer.model.TransferResult;
import com.zaltefen.mimo.eservice.network.transfer.model.ValidityResult;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.util.NumberUtil;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.AISFragment;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.util.AISUtility;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;
import com.squareup.otto.Subscribe;

import java.util.Arrays;
import java.util.List;

import org.parceler.Parcels;

public class TransferFragment extends AISFragment implements View.OnClickListener {

	private static final String TAG = TransferFragment.class.getSimpleName();

	/**
	 * These keys are used both in the argument bundle and in the saved-state bundle;
	 * KEY_TRANSFER_TYPE appears in both.
	 */
	public static final String KEY_VALIDITY_RESULT = "key_validity_result";
	public static final String KEY_TRANSFER_TYPE = "key_transfer_type";

	private OnActivityListener activityListener;
	/**
	 * Holds the last validity result received; it is saved across recreation and later used to map
	 * the chosen display name back to a value key.
	 */
	private ValidityResult validityResult;

	private String transferType;

	private ImageView ivTransferTitle;
	private TextView tvTransferTitle;
	private TextView tvTransferTitleDescription;
	private TextView tvTransferTitleOne;
	private TextView tvTransferTitleTwo;
	private Button btnOK;
	private EditText etTransferMobileNumber;
	private Spinner spTransferAmount;

	/**
	 * The type should be one of the TransferType constants; any other value leaves the titles at
	 * their layout defaults and skips every type-specific branch below.
	 */
	public static TransferFragment newInstance(String transferType) {
		TransferFragment fragment = new TransferFragment();

		Bundle args = new Bundle();
		args.putString(KEY_TRANSFER_TYPE, transferType);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering before any service call lets the @Subscribe methods receive results;
		// onDestroy undoes it.
		AISBusProvider.getBusProvider().register(this);
		// The host activity must implement OnActivityListener, or this cast throws
		// ClassCastException.
		activityListener = (OnActivityListener) getActivity();
		NLog.i(TAG, "Created");

		// On a fresh start only the type comes from the arguments; after recreation both the type
		// and the validity result come from the saved bundle.
		if(savedInstanceState == null) {
			restoreArgument();
		} else {
			restoreInstanceState(savedInstanceState);
		}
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

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.eservice_fragment_transfer, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		ivTransferTitle = (ImageView) view.findViewById(R.id.eservice_transfer_iv_transfer_title);
		tvTransferTitle = (TextView) view.findViewById(R.id.eservice_transfer_tv_transfer_title);
		tvTransferTitleDescription = (TextView) view.findViewById(R.id.eservice_transfer_tv_transfer_title_description);
		tvTransferTitleOne = (TextView) view.findViewById(R.id.eservice_transfer_tv_transfer_title_one);
		tvTransferTitleTwo = (TextView) view.findViewById(R.id.eservice_transfer_tv_transfer_title_two);
		btnOK = (Button) view.findViewById(R.id.eservice_transfer_btn_ok);
		etTransferMobileNumber = (EditText) view.findViewById(R.id.eservice_transfer_et_transfer_mobile_number);
		spTransferAmount = (Spinner) view.findViewById(R.id.eservice_transfer_sp_transfer_amount);

		// This needs transferType, which onCreate has already set.
		initDefaultView();

		// Only a fresh start sends a request; a recreated view reuses the saved result.
		if(savedInstanceState == null) {
			callService();
		} else {
			restoreView();
		}
	}

	private void initDefaultView() {
		activityListener.setTitleIconResource(R.drawable.eservice_title_icon_transfer);
		activityListener.setTermConditionMessage(R.string.trans_term_detail);
		activityListener.showTermConditionBar();

		if(transferType.equalsIgnoreCase(TransferType.TYPE_DAY)) {
			activityListener.setTitle(R.string.sub_menu_transfer_day);
			ivTransferTitle.setImageResource(R.drawable.eservice_transfer_icon_validity);
			tvTransferTitle.setText(R.string.trans_day);
			tvTransferTitleDescription.setText(R.string.trans_day_desc);
			tvTransferTitleOne.setText(R.string.trans_day_title_one);
			tvTransferTitleTwo.setText(R.string.trans_day_title_two);
		} else if(transferType.equalsIgnoreCase(TransferType.TYPE_MONEY)) {
			activityListener.setTitle(R.string.sub_menu_transfer_money);
			ivTransferTitle.setImageResource(R.drawable.eservice_transfer_icon_balance);
			tvTransferTitle.setText(R.string.trans_money);
			tvTransferTitleDescription.setText(R.string.trans_money_desc);
			tvTransferTitleOne.setText(R.string.trans_money_title_one);
			tvTransferTitleTwo.setText(R.string.trans_money_title_two);
		}

		// The click handler is set for either type, but onClick only acts when the view id matches
		// the OK button.
		btnOK.setOnClickListener(this);
	}

	private void restoreArgument() {
		Bundle args = getArguments();
		transferType = args.getString(KEY_TRANSFER_TYPE);
	}

	private void restoreInstanceState(Bundle savedInstanceState) {
		validityResult = Parcels.unwrap(savedInstanceState.getParcelable(KEY_VALIDITY_RESULT));
		transferType = savedInstanceState.getString(KEY_TRANSFER_TYPE);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putParcelable(KEY_VALIDITY_RESULT, Parcels.wrap(validityResult));
		outState.putString(KEY_TRANSFER_TYPE, transferType);
	}

	private void restoreView() {
		// If no result had arrived before the save, the result is null, nothing is filled in and
		// the spinner stays empty.
		setValidityResult(validityResult);
	}

	private void callService() {
		// The content stays hidden behind the progress indicator until viewLoaded reverses both in
		// onValidityResult.
		activityListener.hideContentView();
		activityListener.showLoadingProgress();
		TransferServiceManager.getInstance().checkValidity();
	}

	private void viewLoaded() {
		activityListener.showContentView();
		activityListener.dismissDialog();
	}

	@Subscribe
	public void onValidityResult(ValidityResult validityResult) {
		this.validityResult = validityResult;

		if(validityResult.isSuccess()) {
			if (validityResult.isValiditySuccess()) {
				setValidityResult(validityResult);
			} else {
				disableAll();
			}
		} else {
			if(validityResult.isSessionTimeout()) {
				activityListener.showSessionTimeout();
			} else {
				activityListener.showAlertDialog(AISUtility.getInstance().getLocalMessage(validityResult.getDetailEn(), validityResult.getDetailTh()));
				disableAll();
			}
		}

		// This runs in every branch, including the session timeout, so the loading state always
		// ends.
		viewLoaded();
	}

	@Subscribe
	public void onTransferResult(TransferResult result) {
		// Closes the progress indicator shown when the user confirmed the transfer.
		activityListener.dismissDialog();

		if(result.isSuccess()) {
			activityListener.showAlertDialog(
				AISUtility.getInstance().getLocalMessage(result.getMessageEn(), result.getMessageTh()),
				new AlertDialogFragment.OnDialogClickListener() {
					@Override
					public void onDialogClick(AlertDialogFragment dialog, int which) {
						// Navigation happens only after the user taps the success dialog.
						activityListener.goToMyProfile();
					}
				}
			);
		} else {
			if(result.isSessionTimeout()) {
				activityListener.showSessionTimeout();
			} else {
				activityListener.showAlertDialog(AISUtility.getInstance().getLocalMessage(result.getMessageEn(), result.getMessageTh()));
			}
		}
	}

	@Subscribe
	public void onResultFailed(OnResultFailed resultFailed) {
		activityListener.dismissDialog();
		// This handles failures of both the validity check and the transfer; tapping the dialog
		// always leaves for the profile screen.
		activityListener.showAlertDialog(R.string.error_server_unavailable, new AlertDialogFragment.OnDialogClickListener() {
			@Override
			public void onDialogClick(AlertDialogFragment dialog, int which) {
				activityListener.goToMyProfile();
			}
		});
	}

	private void setValidityResult(ValidityResult validityResult) {

		if(validityResult != null) {
			// Only the day list is tested, so an empty or null day list disables the form for the
			// money type as well.
			if(validityResult.getDropdownDayList() != null && !validityResult.getDropdownDayList().isEmpty()) {

				List<String> amountList = null;
				if (transferType.equalsIgnoreCase(TransferType.TYPE_DAY)) {
					amountList = validityResult.getAllDropdownDayName();
					// The hint goes after the server entries, so ["1", "2"] becomes ["1", "2",
					// hint].
					amountList.add(getString(R.string.trans_hint_day_amount));
				} else if (transferType.equalsIgnoreCase(TransferType.TYPE_MONEY)) {
					amountList = validityResult.getAllDropdownMoneyName();
					amountList.add(getString(R.string.trans_hint_money_amount));
				}

				setSpinner(amountList);

			} else {
				disableAll();
			}
		}

	}

	private void setSpinner(List<String> valueList) {
		HintAdapter transferAdapter = new HintAdapter(getActivity(), R.layout.eservice_view_simple_spinner_item, valueList);
		transferAdapter.setDropDownViewResource(R.layout.eservice_view_spinner_dropdown_item);
		spTransferAmount.setAdapter(transferAdapter);
		// The selected position is the adapter's own count, so which entry shows first depends on
		// how HintAdapter counts its items.
		spTransferAmount.setSelection(transferAdapter.getCount());
	}

	private void disableAll() {
		if(transferType.equalsIgnoreCase(TransferType.TYPE_DAY)) {
			// The list holds an empty string followed by the error hint; the fields are then
			// disabled so nothing can be submitted.
			setSpinner(Arrays.asList("", getString(R.string.trans_hint_day_error)));
		} else if(transferType.equalsIgnoreCase(TransferType.TYPE_MONEY)) {
			setSpinner(Arrays.asList("", getString(R.string.trans_hint_money_error)));
		}

		etTransferMobileNumber.setEnabled(false);
		spTransferAmount.setEnabled(false);
		btnOK.setEnabled(false);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.eservice_transfer_btn_ok) {
			confirmValidTransfer();
		}

		AISUtility.getInstance().hideKeyboard(getActivity());
	}

	private void confirmValidTransfer() {

		String amount = "";
		try {
			// If nothing is selected, getSelectedItem gives null, toString throws, and amount
			// stays "" so the empty check below catches it.
			amount = spTransferAmount.getSelectedItem().toString();
		} catch (NullPointerException e) {
			// ไม่ต้องทำอะไร
		}

		String mobileNo = "";
		try {
			mobileNo = etTransferMobileNumber.getText().toString();
		} catch (NullPointerException e) {
			// ไม่ต้องทำอะไร
		}

		// The value key is looked up from the display name before validation and is only used once
		// the checks pass.
		String valueKey = "";
		if(transferType.equalsIgnoreCase(TransferType.TYPE_DAY)) {
			valueKey = validityResult.getDropdownDayValueByName(amount);
		} else if (transferType.equalsIgnoreCase(TransferType.TYPE_MONEY)) {
			valueKey = validityResult.getDropdownMoneyValueByName(amount);
		}

		//	checkMobileNumber
		if(mobileNo.length() == 10 && mobileNo.substring(0,1).equals("0")) {

			//	isEmpty or isNumber
			if(amount.isEmpty() || !NumberUtil.getInstance().isInteger(amount)) {
				// An empty amount, or any entry that NumberUtil does not accept as an integer,
				// stops here without a confirm dialog.
				activityListener.showAlertDialog(R.string.trans_please_select_amount);
			} else {

				String title = "";
				if(transferType.equalsIgnoreCase(TransferType.TYPE_DAY)) {
					// Both the amount and the number are formatted into the confirm message; the
					// analytics event is sent before the dialog appears.
					title = getString(R.string.trans_day_confirm, amount, mobileNo);
					//	send analytics
					Mobile.logEvent("APP_CONFIRM_VALIDITY_TRANSFER", "10010", "10039");
				} else if(transferType.equalsIgnoreCase(TransferType.TYPE_MONEY)) {
					title = getString(R.string.trans_money_confirm, amount, mobileNo);
					//	send analytics
					Mobile.logEvent("APP_CONFIRM_BALANCE_TRANSFER", "10010", "10037");
				}
				showTransferConfirmDialog(title, valueKey, mobileNo);
			}

		}  else {
			// Reached unless the number is exactly ten characters and starts with "0":
			// "0812345678" passes, while "812345678" and "08123456789" end here.
			activityListener.showAlertDialog(R.string.trans_invalid_destination);
		}
	}

	public void showTransferConfirmDialog(String title, final String valueKey, final String mobileNo) {
		activityListener.showConfirmDialog(
			title,
			getString(R.string.dialog_yes),
			getString(R.string.dialog_no),
			new AlertDialogFragment.OnDialogClickListener() {
				@Override
				public void onDialogClick(AlertDialogFragment dialog, int which) {
					// A which of 0 starts the request and 1 only dismisses; any other value does
					// nothing.
					if (which == 0) {
						activityListener.showLoadingProgress();
						if(transferType.equalsIgnoreCase(TransferType.TYPE_DAY)) {
							TransferServiceManager.getInstance().transferDay(valueKey, mobileNo);
						} else if (transferType.equalsIgnoreCase(TransferType.TYPE_MONEY)) {
							TransferServiceManager.getInstance().transferMoney(valueKey, mobileNo);
						}
						// The dialog closes right after the request starts, and the reply arrives
						// later through onTransferResult or onResultFailed.
						dialog.dismiss();
					} else if (which == 1) {
						dialog.dismiss();
					}
				}
			}
		);
	}

}
