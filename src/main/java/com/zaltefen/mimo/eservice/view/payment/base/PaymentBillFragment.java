/*
 * Shows the mobile bill for either the signed-in number or a number passed in the arguments. The
 * user picks which bill to pay (2G or 3G) and a channel (credit card, debit card or QR barcode),
 * and the screen then moves on to a confirmation fragment or a QR barcode fragment. onCreate
 * registers on the Otto bus and reads the number. onViewCreated binds views, then either requests
 * the bill through PaymentServiceManager or rebuilds the screen from saved state. Bill data
 * arrives in onPaymentBillResult, and the selection booleans mirror the radio icons' selected
 * state so onSaveInstanceState can store them and restoreView can replay them through
 * performClick.
 */
package com.zaltefen.mimo.eservice.view.payment.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.OnResultFailed;
import com.zaltefen.mimo.eservice.network.payment.base.PaymentServiceManager;
import com.zaltefen.mimo.eservice.network.payment.base.model.PaymentBillResult;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.util.NumberUtil;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.zaltefen.mimo.eservice.view.payment.PaymentBillQrBarcodeFragment;
import com.zaltefen.mimo.eservice.view.payment.QrBarcodeParams;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.AISFragment;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.util.AISUtility;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class PaymentBillFragment extends AISFragment implements View.OnClickListener {

	/**
	 * Used both as the argument key in newInstance(String) and as the saved-state key for the
	 * other number, so the two uses must stay in step.
	 */
	public static final String KEY_OTHER_MOBILE_NUMBER = "key_other_mobile_number";

	/**
	 * Each of these keys is written in onSaveInstanceState and read back in restoreInstanceState;
	 * a key changed in only one of the two places silently restores a default.
	 */
	private static final String KEY_PAYMENT_BILL_RESULT = "key_payment_bill_result";
	private static final String KEY_2G_RADIO_SELECTED = "key_2g_radio_selected";
	private static final String KEY_3G_RADIO_SELECTED = "key_3g_radio_selected";
	private static final String KEY_CREDIT_CARD_RADIO_SELECTED = "key_credit_card_radio_selected";
	private static final String KEY_DEBIT_CARD_RADIO_SELECTED = "key_debit_card_radio_selected";
	private static final String KEY_QR_BARCODE_RADIO_SELECTED = "key_qr_barcode_radio_selected";

	private static final String TAG = PaymentBillFragment.class.getSimpleName();

	/**
	 * Cast from the host activity in onCreate, so the host must implement OnActivityListener or
	 * the cast throws ClassCastException; every title, dialog, loading and navigation call goes
	 * through it.
	 */
	private OnActivityListener activityListener;

	/**
	 * Comes from the arguments first and from saved state only when the arguments gave none;
	 * isOtherMobileNumber is derived from it by checkOtherMobileNumber.
	 */
	private String otherMobileNumber;
	/**
	 * True only for a non-null, non-empty number; it decides which number is billed and paid,
	 * whether Cancel or the other-number button shows, and whether an error dialog pops back.
	 */
	private boolean isOtherMobileNumber;
	/**
	 * Null until the first bus result arrives; it is stored even when the result is a failure and
	 * is saved through Parcels across recreation.
	 */
	private PaymentBillResult paymentBillResult;

	/**
	 * Mirror the selected state of the 2G and 3G radio icons; setRadio2gPaymentBill and
	 * setRadio3gPaymentBill set one true and the other false.
	 */
	private boolean is2gRadioSelected;
	private boolean is3gRadioSelected;
	/**
	 * Channel flags kept in step with the three channel icons; each setRadio* method sets exactly
	 * one of them true.
	 */
	private boolean isCreditCardSelected;
	private boolean isDebitCardSelected;
	private boolean isQrBarcodeSelected;

	private LinearLayout layoutDestinationMobileNumber;
	private TextView tvDestinationMobileNumber;

	private LinearLayout layout2gPaymentBillDetail;
	private LinearLayout layout2gPaymentBillListContainer;
	private LinearLayout layoutRadio2gPaymentBill;
	private ImageView ivRadio2gPaymentBill;
	private TextView tv2gPaymentBillTitle;
	private TextView tv2gTotalBillingAmount;
	private EditText et2gPaymentAmount;

	private LinearLayout layout3gPaymentBillDetail;
	private LinearLayout layout3gPaymentBillListContainer;
	private LinearLayout layoutRadio3gPaymentBill;
	private ImageView ivRadio3gPaymentBill;
	private TextView tv3gPaymentBillTitle;
	private TextView tv3gTotalBillingAmount;
	private EditText et3gPaymentAmount;

	private LinearLayout layoutNotFoundPaymentBillDetail;
	private EditText etPaymentAmount;

	private LinearLayout layoutRadioCreditCardPayment;
	private ImageView ivRadioCreditCardPayment;
	private Spinner spCreditCardPaymentType;

	private LinearLayout layoutRadioDebitCardPayment;
	private ImageView ivRadioDebitCardPayment;

	private LinearLayout layoutRadioQrBarcodePayment;
	private ImageView ivRadioQrBarcodePayment;
	private TextView tvRadioQrBarcodeDescription;

	private Button btnCancelBillPayment;
	private Button btnConfirmBillPayment;
	private Button btnPaymentOtherMobileNumber;

	/**
	 * No arguments, so the bill is fetched and paid for Mobile.getMobileNumber().
	 */
	public static PaymentBillFragment newInstance() {
		return new PaymentBillFragment();
	}

	/**
	 * A null or empty number here leaves isOtherMobileNumber false, so the fragment behaves like
	 * the no-argument version.
	 */
	public static PaymentBillFragment newInstance(String mobileNumber) {
		PaymentBillFragment fragment = new PaymentBillFragment();
		Bundle bundle = new Bundle();
		bundle.putString(KEY_OTHER_MOBILE_NUMBER, mobileNumber);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NLog.i(TAG, "Created");
		super.onCreate(savedInstanceState);
		// Registering here keeps the @Subscribe handlers live from creation until onDestroy, which
		// covers the whole time a bill request can be outstanding.
		AISBusProvider.getBusProvider().register(this);
		activityListener = (OnActivityListener) getActivity();
		// Runs before restoreInstanceState so a number from the arguments wins; restore only fills
		// the number when the arguments had none.
		getOtherMobileNumber();
		if (savedInstanceState != null) {
			restoreInstanceState(savedInstanceState);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Otto throws IllegalArgumentException when unregistering an object that is not
		// registered, so the exception is caught and only logged.
		try {
			AISBusProvider.getBusProvider().unregister(this);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hides content and shows a loading indicator; the matching dismissDialog and showContentView
	 * calls happen in the bus handlers once a result or failure arrives.
	 */
	private void callService() {
		activityListener.hideContentView();
		activityListener.showLoadingProgress();
		if (isOtherMobileNumber) {
			PaymentServiceManager.getInstance().getPaymentBill(otherMobileNumber);
		} else {
			PaymentServiceManager.getInstance().getPaymentBill(Mobile.getMobileNumber());
		}
	}

	private void viewLoaded() {
		activityListener.showContentView();
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		return inflater.inflate(R.layout.eservice_fragment_payment_bill, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		layoutDestinationMobileNumber = (LinearLayout) view.findViewById(R.id.eservice_layout_destination_mobile_number);
		tvDestinationMobileNumber = (TextView) view.findViewById(R.id.eservice_tv_destination_mobile_number);

		layout2gPaymentBillDetail = (LinearLayout) view.findViewById(R.id.eservice_layout_2g_payment_bill_detail);
		layout2gPaymentBillListContainer = (LinearLayout) view.findViewById(R.id.eservice_layout_2g_payment_bill_list_container);
		layoutRadio2gPaymentBill = (LinearLayout) view.findViewById(R.id.eservice_layout_radio_2g_payment_bill);
		ivRadio2gPaymentBill = (ImageView) view.findViewById(R.id.eservice_iv_radio_2g_payment_bill);
		tv2gPaymentBillTitle = (TextView) view.findViewById(R.id.eservice_tv_2g_payment_bill_title);
		tv2gTotalBillingAmount = (TextView) view.findViewById(R.id.eservice_tv_2g_total_billing_amount);
		et2gPaymentAmount = (EditText) view.findViewById(R.id.eservice_et_2g_payment_amount);

		layout3gPaymentBillDetail = (LinearLayout) view.findViewById(R.id.eservice_layout_3g_payment_bill_detail);
		layout3gPaymentBillListContainer = (LinearLayout) view.findViewById(R.id.eservice_layout_3g_payment_bill_list_container);
		layoutRadio3gPaymentBill = (LinearLayout) view.findViewById(R.id.eservice_layout_radio_3g_payment_bill);
		ivRadio3gPaymentBill = (ImageView) view.findViewById(R.id.eservice_iv_radio_3g_payment_bill);
		tv3gPaymentBillTitle = (TextView) view.findViewById(R.id.eservice_tv_3g_payment_bill_title);
		tv3gTotalBillingAmount = (TextView) view.findViewById(R.id.eservice_tv_3g_total_billing_amount);
		et3gPaymentAmount = (EditText) view.findViewById(R.id.eservice_et_3g_payment_amount);

		layoutNotFoundPaymentBillDetail = (LinearLayout) view.findViewById(R.id.eservice_layout_not_found_payment_bill_detail);
		etPaymentAmount = (EditText) view.findViewById(R.id.eservice_et_payment_amount);
		layoutRadioCreditCardPayment = (LinearLayout) view.findViewById(R.id.eservice_layout_radio_credit_card_payment);
		ivRadioCreditCardPayment = (ImageView) view.findViewById(R.id.eservice_iv_radio_credit_card_payment);
		spCreditCardPaymentType = (Spinner) view.findViewById(R.id.eservice_sp_credit_card_payment_type);
		layoutRadioDebitCardPayment = (LinearLayout) view.findViewById(R.id.eservice_layout_radio_debit_card_payment);
		ivRadioDebitCardPayment = (ImageView) view.findViewById(R.id.eservice_iv_radio_debit_card_payment);
		layoutRadioQrBarcodePayment = (LinearLayout) view.findViewById(R.id.eservice_layout_radio_qr_barcode_payment);
		ivRadioQrBarcodePayment = (ImageView) view.findViewById(R.id.eservice_iv_radio_qr_barcode_payment);
		tvRadioQrBarcodeDescription = (TextView) view.findViewById(R.id.eservice_tv_radio_qr_barcode_description);

		btnCancelBillPayment = (Button) view.findViewById(R.id.eservice_btn_cancel_bill_payment);
		btnConfirmBillPayment = (Button) view.findViewById(R.id.eservice_btn_confirm_bill_payment);
		btnPaymentOtherMobileNumber = (Button) view.findViewById(R.id.eservice_btn_payment_bill_other_mobile_number);

		// Listeners must be set before callService or restoreView, because performClick only
		// reaches onClick through a registered OnClickListener and would otherwise change nothing.
		initDefaultView();

		// A fresh start fetches the bill; a recreated fragment rebuilds from the saved result
		// without a network call.
		if (savedInstanceState == null) {
			callService();
		} else {
			restoreView();
		}
	}

	public void initDefaultView() {
		// The terms bar stays hidden until setRemark fills and shows it.
		activityListener.setTitle(R.string.sub_menu_pay1);
		activityListener.setTitleIconResource(R.drawable.eservice_title_icon_payment);
		activityListener.hideTermConditionBar();

		// Tapping any amount field routes to onClick, which empties it through clearEditText.
		etPaymentAmount.setOnClickListener(this);
		et2gPaymentAmount.setOnClickListener(this);
		et3gPaymentAmount.setOnClickListener(this);
		layoutRadio2gPaymentBill.setOnClickListener(this);
		layoutRadio3gPaymentBill.setOnClickListener(this);
		layoutRadioCreditCardPayment.setOnClickListener(this);
		layoutRadioDebitCardPayment.setOnClickListener(this);
		layoutRadioQrBarcodePayment.setOnClickListener(this);
		btnCancelBillPayment.setOnClickListener(this);
		btnConfirmBillPayment.setOnClickListener(this);
		btnPaymentOtherMobileNumber.setOnClickListener(this);

		// In other-number mode Cancel and the destination number are shown and the other-number
		// button is hidden; the own-number mode is the reverse.
		if (isOtherMobileNumber) {
			btnCancelBillPayment.setVisibility(View.VISIBLE);
			btnPaymentOtherMobileNumber.setVisibility(View.GONE);
			tvDestinationMobileNumber.setText(otherMobileNumber);
			layoutDestinationMobileNumber.setVisibility(View.VISIBLE);
		} else {
			btnCancelBillPayment.setVisibility(View.GONE);
			btnPaymentOtherMobileNumber.setVisibility(View.VISIBLE);
			layoutDestinationMobileNumber.setVisibility(View.GONE);
		}
	}

	/**
	 * getArguments is null when the fragment came from newInstance(), which leaves
	 * otherMobileNumber null and the mode set to own number.
	 */
	public void getOtherMobileNumber() {
		if (getArguments() != null) {
			otherMobileNumber = getArguments().getString(KEY_OTHER_MOBILE_NUMBER, null);
		}
		checkOtherMobileNumber();
	}

	public void checkOtherMobileNumber() {
		isOtherMobileNumber = (otherMobileNumber != null && !otherMobileNumber.isEmpty());
	}

	/**
	 * Restores the bill result and every selection flag; the views themselves are rebuilt later in
	 * restoreView, after onViewCreated has bound them.
	 */
	public void restoreInstanceState(Bundle savedInstanceState) {
		paymentBillResult = Parcels.unwrap(savedInstanceState.getParcelable(KEY_PAYMENT_BILL_RESULT));
		is2gRadioSelected = savedInstanceState.getBoolean(KEY_2G_RADIO_SELECTED);
		is3gRadioSelected = savedInstanceState.getBoolean(KEY_3G_RADIO_SELECTED);
		isCreditCardSelected = savedInstanceState.getBoolean(KEY_CREDIT_CARD_RADIO_SELECTED);
		isDebitCardSelected = savedInstanceState.getBoolean(KEY_DEBIT_CARD_RADIO_SELECTED);
		isQrBarcodeSelected = savedInstanceState.getBoolean(KEY_QR_BARCODE_RADIO_SELECTED);

		// Only fills the number from saved state when the arguments gave none, keeping the
		// argument value in charge.
		if (otherMobileNumber == null || otherMobileNumber.isEmpty()) {
			otherMobileNumber = savedInstanceState.getString(KEY_OTHER_MOBILE_NUMBER);
		}
		checkOtherMobileNumber();
	}

	public void restoreView() {
		// The channel flags are copied first because setPaymentBillResult clicks the credit card
		// radio, and setRadioCreditCard clears the debit and QR flags. For example, with debit
		// saved, the flag reads false after the fill, but the copy still holds true, so debit is
		// clicked again below.
		boolean creditCardSelected = isCreditCardSelected;
		boolean debitCardSelected = isDebitCardSelected;
		boolean qrBarcodeSelected = isQrBarcodeSelected;
		// With a null result nothing is filled, and only the radio replays below run.
		setPaymentBillResult(paymentBillResult);
		if (is2gRadioSelected) {
			layoutRadio2gPaymentBill.performClick();
		} else if (is3gRadioSelected) {
			layoutRadio3gPaymentBill.performClick();
		}
		// Replaying through performClick runs the same setRadio* methods a user tap would, so
		// icons, flags, the spinner and the amount fields all end up consistent.
		if (creditCardSelected) {
			layoutRadioCreditCardPayment.performClick();
		} else if (debitCardSelected) {
			layoutRadioDebitCardPayment.performClick();
		} else if (qrBarcodeSelected) {
			layoutRadioQrBarcodePayment.performClick();
		}
		viewLoaded();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// All selection flags and the number are saved beside the result so restoreInstanceState
		// and restoreView can rebuild exactly this screen.
		outState.putParcelable(KEY_PAYMENT_BILL_RESULT, Parcels.wrap(paymentBillResult));
		outState.putBoolean(KEY_2G_RADIO_SELECTED, is2gRadioSelected);
		outState.putBoolean(KEY_3G_RADIO_SELECTED, is3gRadioSelected);
		outState.putBoolean(KEY_CREDIT_CARD_RADIO_SELECTED, isCreditCardSelected);
		outState.putBoolean(KEY_DEBIT_CARD_RADIO_SELECTED, isDebitCardSelected);
		outState.putBoolean(KEY_QR_BARCODE_RADIO_SELECTED, isQrBarcodeSelected);
		outState.putString(KEY_OTHER_MOBILE_NUMBER, otherMobileNumber);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onClick(View v) {
		// Dispatches on view id; the three amount fields share one branch that clears the tapped
		// field.
		int id = v.getId();

		if (id == R.id.eservice_btn_cancel_bill_payment) {
			getActivity().onBackPressed();
		} else if (id == R.id.eservice_btn_confirm_bill_payment) {
			confirmBillPayment();
		} else if (id == R.id.eservice_layout_radio_2g_payment_bill) {
			setRadio2gPaymentBill();
		} else if (id == R.id.eservice_layout_radio_3g_payment_bill) {
			setRadio3gPaymentBill();
		} else if (id == R.id.eservice_layout_radio_credit_card_payment) {
			setRadioCreditCard();
		} else if (id == R.id.eservice_layout_radio_debit_card_payment) {
			setRadioDebitCard();
		} else if (id == R.id.eservice_layout_radio_qr_barcode_payment) {
			setRadioQrBarcode();
		} else if (id == R.id.eservice_et_payment_amount
				|| id == R.id.eservice_et_2g_payment_amount
				|| id == R.id.eservice_et_3g_payment_amount) {
			clearEditText(v);
		} else if (id == R.id.eservice_btn_payment_bill_other_mobile_number) {
			openOtherMobileNumberPaymentBill();
		}
	}

	@Subscribe
	public void onPaymentBillResult(PaymentBillResult paymentBillResult) {
		// Stored before the success check, so even a failed result is kept and later saved.
		this.paymentBillResult = paymentBillResult;

		activityListener.dismissDialog();
		// On success the bill fills the screen; a session timeout goes to the host; any other
		// failure shows the result's detail text, and in other-number mode closing that dialog
		// goes back.
		if (paymentBillResult.isSuccess()) {
			setPaymentBillResult(paymentBillResult);
			viewLoaded();
		} else if (paymentBillResult.isSessionTimeout()) {
			activityListener.showSessionTimeout();
		} else {
			activityListener.showAlertDialog(AISUtility.getInstance().getLocalMessage(paymentBillResult.getDetailEn(), paymentBillResult.getDetailTh()),
					new AlertDialogFragment.OnDialogClickListener() {
						@Override
						public void onDialogClick(AlertDialogFragment dialog, int which) {
							if (isOtherMobileNumber) {
								getActivity().onBackPressed();
							}
						}
					}
			);
		}
	}

	@Subscribe
	public void onResultFailed(OnResultFailed resultFailed) {
		// A service failure dismisses the loading dialog, shows the server-unavailable message and
		// sends the user to the profile screen when the dialog is clicked.
		activityListener.dismissDialog();
		activityListener.showAlertDialog(R.string.error_server_unavailable
				, new AlertDialogFragment.OnDialogClickListener() {
					@Override
					public void onDialogClick(AlertDialogFragment dialog, int which) {
						activityListener.goToMyProfile();
					}
				});
	}

	/**
	 * Switches to the screen where another number can be entered; that screen is expected to
	 * return here through newInstance(String).
	 */
	private void openOtherMobileNumberPaymentBill() {
		activityListener.onChangeFragment(PaymentBillOtherFragment.newInstance());
	}

	/**
	 * Fills the bill sections, the card-type spinner and the remark bar from one result; does
	 * nothing for a null result.
	 */
	private void setPaymentBillResult(PaymentBillResult paymentBillResult) {
		if (paymentBillResult != null) {
			setPaymentBill(paymentBillResult.getPaymentBill());
			setCardType(paymentBillResult.getPaymentBill().getCardTypeList());
			setRemark(paymentBillResult.getPaymentBill());
		}
	}

	/**
	 * A balance counts as payable when it is non-null, non-empty and not the exact text "0.00".
	 * The check is on the text, so for 2G "0.00" and 3G "150.00" only 3G is payable.
	 */
	private void setPaymentBill(PaymentBillResult.PaymentBill paymentBill) {
		if (paymentBill != null) {

			String balanceSummary2G = paymentBill.getBalanceSummary2g();
			String balanceSummary3G = paymentBill.getBalanceSummary3g();

			if (balanceSummary2G != null && !"0.00".equals(balanceSummary2G) && !balanceSummary2G.isEmpty()
					&& (balanceSummary3G != null && !"0.00".equals(balanceSummary3G) && !balanceSummary3G.isEmpty())) {
				// 2G and 3G Available
				on2gAnd3gBillPaymentAvailable(paymentBill);
			} else {
				// 2G or 3G Available
				if (balanceSummary2G != null && !"0.00".equals(balanceSummary2G) && !balanceSummary2G.isEmpty()) {
					on2gBillPaymentAvailable(paymentBill);
				} else if (balanceSummary3G != null && !"0.00".equals(balanceSummary3G) && !balanceSummary3G.isEmpty()) {
					on3gBillPaymentAvailable(paymentBill);
				} else {
					// Neither 2G nor 3G Available
					onBillPaymentUnavailable();
				}
			}

			// Hide QR Barcode payment when there is no balance to pay
			if ((balanceSummary3G == null || balanceSummary3G.isEmpty() || "0.00".equals(balanceSummary3G))
					&& (balanceSummary2G == null || balanceSummary2G.isEmpty() || "0.00".equals(balanceSummary2G))) {
				// Only the QR option is hidden here when nothing is payable; nothing in this class
				// sets it visible again.
				layoutRadioQrBarcodePayment.setVisibility(View.GONE);
			}
			// Credit card becomes the default channel after every fill; the click does nothing
			// when credit is already selected.
			layoutRadioCreditCardPayment.performClick();
		}
	}

	/**
	 * With both bills payable, both radio rows are shown so the user can choose, and each section
	 * shows its own 2G or 3G summary.
	 */
	private void on2gAnd3gBillPaymentAvailable(PaymentBillResult.PaymentBill paymentBill) {
		layoutNotFoundPaymentBillDetail.setVisibility(View.GONE);
		layout2gPaymentBillDetail.setVisibility(View.VISIBLE);
		layout3gPaymentBillDetail.setVisibility(View.VISIBLE);
		layoutRadio2gPaymentBill.setVisibility(View.VISIBLE);
		layoutRadio3gPaymentBill.setVisibility(View.VISIBLE);

		tv2gPaymentBillTitle.setVisibility(View.GONE);
		tv3gPaymentBillTitle.setVisibility(View.GONE);

		addPaymentDetailView(paymentBill.get2gPaymentDetailsList(), layout2gPaymentBillListContainer);
		addPaymentDetailView(paymentBill.get3gPaymentDetailsList(), layout3gPaymentBillListContainer);

		tv2gTotalBillingAmount.setText(paymentBill.getBalanceSummary2g());
		tv3gTotalBillingAmount.setText(paymentBill.getBalanceSummary3g());
		et2gPaymentAmount.setText(paymentBill.getBalanceSummary2g());
		et3gPaymentAmount.setText(paymentBill.getBalanceSummary3g());

		// Keeps a 3G choice made earlier, for example across recreation, and otherwise defaults to
		// 2G; clicking an already selected radio changes nothing.
		if (is3gRadioSelected) {
			layoutRadio3gPaymentBill.performClick();
		} else {
			layoutRadio2gPaymentBill.performClick();
		}
	}

	/**
	 * With only 2G payable there is nothing to choose, so the radio row is hidden and the title
	 * shown instead. The total comes from getBalanceSummary rather than getBalanceSummary2g.
	 */
	private void on2gBillPaymentAvailable(PaymentBillResult.PaymentBill paymentBill) {
		layoutNotFoundPaymentBillDetail.setVisibility(View.GONE);
		layout2gPaymentBillDetail.setVisibility(View.VISIBLE);
		layout3gPaymentBillDetail.setVisibility(View.GONE);
		layoutRadio2gPaymentBill.setVisibility(View.GONE);

		tv2gPaymentBillTitle.setVisibility(View.VISIBLE);

		addPaymentDetailView(paymentBill.get2gPaymentDetailsList(), layout2gPaymentBillListContainer);

		tv2gTotalBillingAmount.setText(paymentBill.getBalanceSummary());
		et2gPaymentAmount.setText(paymentBill.getBalanceSummary());
		// The click still selects 2G so confirmBillPayment reads et2gPaymentAmount and
		// getInvoiceNumber uses the 2G list.
		layoutRadio2gPaymentBill.performClick();
	}

	/**
	 * Mirror of the 2G-only case for 3G, including the use of getBalanceSummary and the click that
	 * selects 3G for amount and invoice lookup.
	 */
	private void on3gBillPaymentAvailable(PaymentBillResult.PaymentBill paymentBill) {
		layoutNotFoundPaymentBillDetail.setVisibility(View.GONE);
		layout2gPaymentBillDetail.setVisibility(View.GONE);
		layout3gPaymentBillDetail.setVisibility(View.VISIBLE);
		layoutRadio3gPaymentBill.setVisibility(View.GONE);

		tv3gPaymentBillTitle.setVisibility(View.VISIBLE);

		addPaymentDetailView(paymentBill.get3gPaymentDetailsList(), layout3gPaymentBillListContainer);

		tv3gTotalBillingAmount.setText(paymentBill.getBalanceSummary());
		et3gPaymentAmount.setText(paymentBill.getBalanceSummary());
		layoutRadio3gPaymentBill.performClick();
	}

	/**
	 * With no payable bill, only the general amount field is shown and preset to "0.00", which
	 * confirmBillPayment rejects until the user types a positive amount.
	 */
	private void onBillPaymentUnavailable() {
		layoutNotFoundPaymentBillDetail.setVisibility(View.VISIBLE);
		layout2gPaymentBillDetail.setVisibility(View.GONE);
		layout3gPaymentBillDetail.setVisibility(View.GONE);

		etPaymentAmount.setText("0.00");
	}

	/**
	 * Clears the container first so filling it again, such as on restore, does not duplicate rows;
	 * a null list leaves the container empty.
	 */
	private void addPaymentDetailView(List<PaymentBillResult.PaymentDetail> paymentDetailList, LinearLayout container) {
		container.removeAllViews();
		if (paymentDetailList != null) {
			for (PaymentBillResult.PaymentDetail paymentDetail : paymentDetailList) {
				View view = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_payment_bill_item, container, false);
				TextView tvBillingCycle = (TextView) view.findViewById(R.id.eservice_tv_billing_cycle);
				TextView tvPaymentDueDate = (TextView) view.findViewById(R.id.eservice_tv_payment_due_date);
				TextView tvYourBalance = (TextView) view.findViewById(R.id.eservice_tv_your_balance);
				// The billing cycle is shown as start and end dates joined by "-", and the balance
				// goes through NumberUtil formatting.
				tvBillingCycle.setText(paymentDetail.getStartDate() + "-" + paymentDetail.getEndDate());
				tvPaymentDueDate.setText(paymentDetail.getDueDate());
				tvYourBalance.setText(NumberUtil.getInstance().format(paymentDetail.getBalance()));
				container.addView(view);
			}
		}
	}

	/**
	 * Spinner labels are chosen from the En and Th display texts through getLocalMessage. Position
	 * 0 is selected, and confirmBillPayment treats position 0 under credit as no card type chosen.
	 */
	private void setCardType(List<PaymentBillResult.CardType> cardTypeList) {
		if (cardTypeList != null) {
			List<String> cardTypeValueList = new ArrayList<>();
			for (PaymentBillResult.CardType cardType : cardTypeList) {
				cardTypeValueList.add(AISUtility.getInstance().getLocalMessage(cardType.getDisplayEn(), cardType.getDisplayTh()));
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
					R.layout.eservice_view_simple_spinner_item, cardTypeValueList);

			adapter.setDropDownViewResource(R.layout.eservice_view_spinner_dropdown_item);

			spCreditCardPaymentType.setAdapter(adapter);
			spCreditCardPaymentType.setSelection(0);
		}
	}

	/**
	 * Builds the terms text with "<br />" separators. The header and message are added only when
	 * both the En and Th versions are non-null, and the remark is always added last. For example,
	 * a header and remark without a message give "header<br />remark".
	 */
	private void setRemark(PaymentBillResult.PaymentBill paymentBill) {
		if (paymentBill != null) {
			String remark = "";
			if (paymentBill.getRemarkHeaderMessageEn() != null && paymentBill.getRemarkHeaderMessageTh() != null) {
				remark += AISUtility.getInstance().getLocalMessage(paymentBill.getRemarkHeaderMessageEn(), paymentBill.getRemarkHeaderMessageTh());
				remark += "<br />";
			}

			if (paymentBill.getRemarkMessageEn() != null && paymentBill.getRemarkMessageTh() != null) {
				remark += AISUtility.getInstance().getLocalMessage(paymentBill.getRemarkMessageEn(), paymentBill.getRemarkMessageTh());
				remark += "<br />";
			}

			remark += AISUtility.getInstance().getLocalMessage(paymentBill.getRemarkEn(), paymentBill.getRemarkTh());
			activityListener.setTermConditionMessage(remark);
			activityListener.showTermConditionBar();
		}
	}

	private void confirmBillPayment() {

		// The credit card check comes first, so an invalid card choice is reported before any
		// amount problem.
		int cardTypePosition = spCreditCardPaymentType.getSelectedItemPosition();
		if (ivRadioCreditCardPayment.isSelected() && cardTypePosition == 0) {
			// if user current selected pay bill using credit card
			// and not clear first index of spinner
			activityListener.showAlertDialog(getString(R.string.pay_bill_err_credit_type));
			return;
		}

		// Pay bill confirmation with payment amount
		String paymentAmount = etPaymentAmount.getText().toString().trim();
		if (ivRadio2gPaymentBill.isSelected()) {
			paymentAmount = et2gPaymentAmount.getText().toString().trim();
		} else if (ivRadio3gPaymentBill.isSelected()) {
			paymentAmount = et3gPaymentAmount.getText().toString().trim();
		}

		try {
			// Commas are removed before parsing. "1,250.50" gives 1250.5 and passes; "0.00" or an
			// empty field gives the amount error; "60,000" passes the first check but exceeds
			// 50000 and gives the maximum error.
			if (paymentAmount.isEmpty() || Double.parseDouble(paymentAmount.replace(",", "")) <= 0) {
				activityListener.showAlertDialog(getString(R.string.pay_bill_err_amount));
				return;
			} else {
				if (Float.parseFloat(paymentAmount.replace(",", "")) > 50000) {
					activityListener.showAlertDialog(getString(R.string.pay_bill_err_maximum_money));
					return;
				}
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
			activityListener.showAlertDialog(getString(R.string.pay_bill_err_amount));
			return;
		}

		// Pop-up display if has discount campaign
		if (paymentBillResult.getPaymentBill().isPopupPayDiscountAlert()) {
			PaymentBillResult.PaymentBill paymentBill = paymentBillResult.getPaymentBill();
			String message = AISUtility.getInstance().getLocalMessage(paymentBill.getPopupPayDiscountMessageEn(), paymentBill.getPopupPayDiscountMessageTh());
			final String amount = paymentAmount;
			activityListener.showAlertDialog(message, new AlertDialogFragment.OnDialogClickListener() {
				@Override
				public void onDialogClick(AlertDialogFragment dialog, int which) {
					// The QR path takes its amounts from the bill itself, so the typed amount only
					// applies to card payments.
					if (ivRadioQrBarcodePayment.isSelected()) {
						openQrBarcodeGenerator(paymentBillResult);
					} else {
						openPaymentConfirm(amount);
					}
				}
			});
		} else if (ivRadioCreditCardPayment.isSelected() || ivRadioDebitCardPayment.isSelected()) {
			// Pay bill by credit or debit card
			openPaymentConfirm(paymentAmount);
		} else if (ivRadioQrBarcodePayment.isSelected()) {
			// Pay bill by QR Barcode payment
			openQrBarcodeGenerator(paymentBillResult);
		}
	}

	/**
	 * Builds the parameters for the confirmation screen. Channel key and label are set for debit
	 * or credit, and the spinner text as card type value only for credit.
	 */
	private void openPaymentConfirm(String paymentAmount) {

		String channelKey = "";
		String channelValue = "";
		PaymentBillParam paymentBillParam = new PaymentBillParam();
		if (ivRadioDebitCardPayment.isSelected()) {
			channelKey = "DEBIT";
			channelValue = getString(R.string.topup_channel_debit);
		} else if (ivRadioCreditCardPayment.isSelected()) {
			channelKey = "CREDIT";
			channelValue = getString(R.string.topup_channel_credit);
			paymentBillParam.setCardTypeValue(spCreditCardPaymentType.getSelectedItem().toString());
		}

		paymentBillParam.setAmount(paymentAmount)
				.setCardTypeKey(getCardType())
				.setChannelKey(channelKey)
				.setChannelValue(channelValue)
				.setInvoiceNumber(getInvoiceNumber());
		// The payment goes to the same number whose bill was fetched in callService.
		if (isOtherMobileNumber) {
			paymentBillParam.setMobileNumber(otherMobileNumber);
		} else {
			paymentBillParam.setMobileNumber(Mobile.getMobileNumber());
		}
		goToConfirmBillPayment(paymentBillParam);
	}

	/**
	 * Returns the spinner text for credit and the fixed "DEBIT" for anything else.
	 */
	private String getCardType() {
		return ivRadioCreditCardPayment.isSelected()
				? spCreditCardPaymentType.getSelectedItem().toString() : "DEBIT";
	}

	/**
	 * Takes the invoice number from the first detail row of whichever bill is selected, and
	 * returns null when neither 2G nor 3G is selected, as in the no-bill case.
	 */
	private String getInvoiceNumber() {
		return ivRadio2gPaymentBill.isSelected()
				? paymentBillResult.getPaymentBill().get2gPaymentDetailsList().get(0).getInvoiceNumber() :
				ivRadio3gPaymentBill.isSelected()
						? paymentBillResult.getPaymentBill().get3gPaymentDetailsList().get(0).getInvoiceNumber() : null;
	}

	/**
	 * Chooses QR parameters by which detail lists have entries. When both do, it uses the 3G
	 * invoice with the overall summary; otherwise it uses 3G alone or 2G alone with their own
	 * summaries and tax numbers. If neither list has entries, null is passed on.
	 */
	private void openQrBarcodeGenerator(PaymentBillResult paymentBillResult) {
		if (paymentBillResult != null && paymentBillResult.getPaymentBill() != null) {
			QrBarcodeParams qrBarcodeParams = null;
			String mobileNumber;
			if (isOtherMobileNumber) {
				mobileNumber = otherMobileNumber;
			} else {
				mobileNumber = Mobile.getMobileNumber();
			}

			PaymentBillResult.PaymentBill paymentBill = paymentBillResult.getPaymentBill();

			if (paymentBill.get2gPaymentDetailsList() != null && paymentBill.get2gPaymentDetailsList().size() > 0 &&
					paymentBill.get3gPaymentDetailsList() != null && paymentBill.get3gPaymentDetailsList().size() > 0) {
				qrBarcodeParams = new QrBarcodeParams().setTaxNumber("0105548115897")
						.setMobileNumber(mobileNumber)
						.setBillingAccountNumber(getBillingAccountNumber(paymentBill.get3gPaymentDetailsList().get(0).getInvoiceNumber()))
						.setAmount(paymentBill.getBalanceSummary());
			} else if (paymentBill.get3gPaymentDetailsList() != null && paymentBill.get3gPaymentDetailsList().size() > 0) {
				qrBarcodeParams = new QrBarcodeParams().setTaxNumber("0105548115897")
						.setMobileNumber(mobileNumber)
						.setBillingAccountNumber(getBillingAccountNumber(paymentBill.get3gPaymentDetailsList().get(0).getInvoiceNumber()))
						.setAmount(paymentBill.getBalanceSummary3g());
			} else if (paymentBill.get2gPaymentDetailsList() != null && paymentBill.get2gPaymentDetailsList().size() > 0) {
				qrBarcodeParams = new QrBarcodeParams().setTaxNumber("0107535000265")
						.setMobileNumber(mobileNumber)
						.setBillingAccountNumber(getBillingAccountNumber(paymentBill.get2gPaymentDetailsList().get(0).getInvoiceNumber()))
						.setAmount(paymentBill.getBalanceSummary2g());
			}

			goToQrBarcodeGenerator(qrBarcodeParams);
		}
	}

	/**
	 * split takes a regex, so the pipe is escaped to split on a literal "|". "A|B|C" gives "C",
	 * text without "|" comes back whole, and "A|B|" gives "B" because split drops trailing empty
	 * strings.
	 */
	private String getBillingAccountNumber(String invoiceNumber) {
		String[] invoice = invoiceNumber.split("\\|");
		return invoice.length > 0 ? invoice[invoice.length - 1] : null;
	}

	/**
	 * The host swaps in the QR barcode screen with the parameters built above.
	 */
	private void goToQrBarcodeGenerator(QrBarcodeParams qrBarcodeParams) {
		activityListener.onChangeFragment(PaymentBillQrBarcodeFragment.newInstance(qrBarcodeParams));
	}

	private void goToConfirmBillPayment(PaymentBillParam paymentBillParam) {
		activityListener.onChangeFragment(PaymentBillConfirmFragment.newInstance(paymentBillParam));
	}

	/**
	 * The selected-state guard makes a repeated click a no-op. Only the chosen bill's amount field
	 * is enabled, matching the field confirmBillPayment reads.
	 */
	private void setRadio2gPaymentBill() {
		if (!ivRadio2gPaymentBill.isSelected()) {
			is2gRadioSelected = true;
			is3gRadioSelected = false;
			ivRadio2gPaymentBill.setSelected(true);
			ivRadio3gPaymentBill.setSelected(false);
			et2gPaymentAmount.setEnabled(true);
			et3gPaymentAmount.setEnabled(false);
		}
	}

	/**
	 * Mirror of setRadio2gPaymentBill: selects 3G, clears 2G and enables only the 3G amount field.
	 */
	private void setRadio3gPaymentBill() {
		if (!ivRadio3gPaymentBill.isSelected()) {
			is2gRadioSelected = false;
			is3gRadioSelected = true;
			ivRadio3gPaymentBill.setSelected(true);
			ivRadio2gPaymentBill.setSelected(false);
			et2gPaymentAmount.setEnabled(false);
			et3gPaymentAmount.setEnabled(true);
		}
	}

	/**
	 * Shows the spinner and resets it to position 0, so the user must pick a card type again each
	 * time credit is chosen.
	 */
	private void setRadioCreditCard() {
		if (!ivRadioCreditCardPayment.isSelected()) {
			isCreditCardSelected = true;
			isDebitCardSelected = false;
			isQrBarcodeSelected = false;
			spCreditCardPaymentType.setVisibility(View.VISIBLE);
			ivRadioCreditCardPayment.setSelected(true);
			ivRadioDebitCardPayment.setSelected(false);
			ivRadioQrBarcodePayment.setSelected(false);
			spCreditCardPaymentType.setSelection(0);
			tvRadioQrBarcodeDescription.setVisibility(View.GONE);
		}
	}

	/**
	 * Hides the spinner because a debit payment sends the fixed "DEBIT" card type instead of a
	 * spinner value.
	 */
	private void setRadioDebitCard() {
		if (!ivRadioDebitCardPayment.isSelected()) {
			isCreditCardSelected = false;
			isDebitCardSelected = true;
			isQrBarcodeSelected = false;
			spCreditCardPaymentType.setVisibility(View.GONE);
			ivRadioDebitCardPayment.setSelected(true);
			ivRadioCreditCardPayment.setSelected(false);
			ivRadioQrBarcodePayment.setSelected(false);
			tvRadioQrBarcodeDescription.setVisibility(View.GONE);
		}
	}

	/**
	 * Only the QR option shows its description; the card options hide it.
	 */
	private void setRadioQrBarcode() {
		if (!ivRadioQrBarcodePayment.isSelected()) {
			isCreditCardSelected = false;
			isDebitCardSelected = false;
			isQrBarcodeSelected = true;
			spCreditCardPaymentType.setVisibility(View.GONE);
			ivRadioDebitCardPayment.setSelected(false);
			ivRadioCreditCardPayment.setSelected(false);
			ivRadioQrBarcodePayment.setSelected(true);
			tvRadioQrBarcodeDescription.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Only the three amount-field ids reach this from onClick, so the cast matches the views that
	 * call it.
	 */
	private void clearEditText(View v) {
		((EditText) v).setText("");
	}
}
