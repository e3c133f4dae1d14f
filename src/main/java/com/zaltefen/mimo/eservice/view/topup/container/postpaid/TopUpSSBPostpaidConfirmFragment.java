/*
 * Confirmation screen for a postpaid top-up. It shows the TopUpSSBParam passed to newInstance and,
 * when OK is tapped, submits the request to one of two service managers, chosen by payment type.
 * Results and failures come back as Otto bus events to the @Subscribe methods. The fragment
 * registers on the bus in onCreateView and unregisters in onDestroyView, so it gets those events
 * only while its view exists. After an IPay result it hides OK and opens a web view of the payment
 * page. The OK state and the opened flag are kept across recreation through the arguments bundle
 * and the saved instance state.
 */
package com.zaltefen.mimo.eservice.view.topup.container.postpaid;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.payment.container.PaymentSSBServiceManager;
import com.zaltefen.mimo.eservice.network.payment.container.model.PaymentActionIPayParam;
import com.zaltefen.mimo.eservice.network.payment.container.model.PaymentActionIPayResult;
import com.zaltefen.mimo.eservice.network.topup.container.TopupSSBServiceManager;
import com.zaltefen.mimo.eservice.network.topup.container.model.PaymentActionTopUpParam;
import com.zaltefen.mimo.eservice.network.topup.container.model.PaymentActionTopUpResult;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.util.NumberUtil;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.zaltefen.mimo.eservice.view.topup.container.TopUpSSBParam;
import com.zaltefen.mimo.eservice.view.webview.TransactionWebViewFragment;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.AISFragment;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.network.model.NetworkErrorEvent;
import com.cylatra.lib.allforone.network.model.NetworkUnavailableEvent;
import com.cylatra.lib.allforone.network.model.ServiceUnavailableEvent;
import com.cylatra.lib.allforone.network.model.SessionTimeoutEvent;
import com.cylatra.lib.allforone.util.AISLanguage;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;
import com.squareup.otto.Subscribe;

import org.parceler.Parcels;

public class TopUpSSBPostpaidConfirmFragment extends AISFragment implements View.OnClickListener {

	private static final String TAG = TopUpSSBPostpaidConfirmFragment.class.getSimpleName();

	/**
	 * Two different stores are in use: KEY_IS_OK_ENABLED is written into the arguments in onPause,
	 * while KEY_IS_OK_ENABLED_STATE and KEY_IS_ALREADY_OPENED go into the saved instance state.
	 */
	public static final String KEY_TOPUP_PARAM = "key_topup_param";
	public static final String KEY_IS_OK_ENABLED = "key_is_ok_enabled";
	public static final String KEY_IS_OK_ENABLED_STATE = "key_is_ok_enabled_state";
	public static final String KEY_IS_ALREADY_OPENED = "key_is_already_opened";
	/**
	 * Set to true once an IPay result arrives. onResume then keeps OK hidden when the user comes
	 * back to this screen.
	 */
	private boolean isAlreadyOpened = false;

	private OnActivityListener activityListener;

	private TopUpSSBParam topUpSSBParam;
	/**
	 * Read once in onCreate. When it is false, restoreView hides OK and shows the verified text.
	 */
	private boolean isOkEnabled;

	private TextView tvDestinationMobileNumber;

	private TextView tvTopUpChannel;
	private TextView tvCardType;
	private LinearLayout layoutTopUpCardType;
	private TextView tvTopUpAmount;
	private TextView tvVerifiedByVisa;

	private Button btnOk;
	private Button btnCancel;

	public TopUpSSBPostpaidConfirmFragment() {
		// Empty Constructor
	}

	/**
	 * The param travels in the arguments wrapped by Parcels.wrap. It must not be null, because
	 * restoreView calls methods on the unwrapped value when the view is built.
	 */
	public static TopUpSSBPostpaidConfirmFragment newInstance(TopUpSSBParam topUpSSBParam) {
		TopUpSSBPostpaidConfirmFragment fragment = new TopUpSSBPostpaidConfirmFragment();
		Bundle data = new Bundle();
		data.putParcelable(KEY_TOPUP_PARAM, Parcels.wrap(topUpSSBParam));
		fragment.setArguments(data);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The hosting activity must implement OnActivityListener, or this cast throws
		// ClassCastException. Every screen action, such as titles, dialogs and navigation, goes
		// through it.
		this.activityListener = (OnActivityListener) getActivity();
		NLog.d(TAG, "Created");
		// On first creation the values come from the arguments. On recreation they come from the
		// saved state, so whatever onSaveInstanceState stored takes precedence.
		if (savedInstanceState == null) {
			restoreArguments();
		} else {
			restoreInstanceState(savedInstanceState);
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		// Records the current enabled state of OK in the arguments, which restoreArguments reads.
		// After an IPay result, OK is disabled, so this stores false.
		getArguments().putBoolean(KEY_IS_OK_ENABLED, btnOk.isEnabled());
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume runs after onViewCreated, so this overrides the visibility that restoreView
		// chose. Once the payment page has been opened, OK stays hidden and the verified text
		// stays shown.
		if(isAlreadyOpened) {
			tvVerifiedByVisa.setVisibility(View.VISIBLE);
			btnOk.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
        try {
            AISBusProvider.getBusProvider().unregister(this);
        } catch (IllegalArgumentException e) {
            // not register yet
            e.printStackTrace();
        }
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView. Otto delivers only to registered objects,
        // so events posted while the view is gone do not reach this instance.
        AISBusProvider.getBusProvider().register(this);
		return inflater.inflate(R.layout.eservice_fragment_topup_postpaid_confirm, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		btnCancel = (Button) view.findViewById(R.id.eservice_btn_back);
		btnOk = (Button) view.findViewById(R.id.eservice_btn_ok);

		layoutTopUpCardType = (LinearLayout) view.findViewById(R.id.eservice_layout_topup_card_type);
		tvTopUpChannel = (TextView) view.findViewById(R.id.eservice_tv_topup_channel);
		tvCardType = (TextView) view.findViewById(R.id.eservice_tv_card_type);
		tvDestinationMobileNumber = (TextView) view.findViewById(R.id.eservice_tv_destination_mobile_number);
		tvTopUpAmount = (TextView) view.findViewById(R.id.eservice_tv_topup_amount);
		tvVerifiedByVisa = (TextView) view.findViewById(R.id.eservice_tv_verified_by_visa);
		// Both calls use the views found above, so they must come after the findViewById calls.
		initDefaultView();
		restoreView();
	}

	public void restoreArguments() {
		topUpSSBParam = Parcels.unwrap(getArguments().getParcelable(KEY_TOPUP_PARAM));
		// Defaults to true when onPause has never stored the key, so a fresh screen shows OK.
		isOkEnabled = getArguments().getBoolean(KEY_IS_OK_ENABLED, true);
	}

	public void restoreInstanceState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			topUpSSBParam = Parcels.unwrap(savedInstanceState.getParcelable(KEY_TOPUP_PARAM));
			isOkEnabled = savedInstanceState.getBoolean(KEY_IS_OK_ENABLED_STATE, true);
			isAlreadyOpened = savedInstanceState.getBoolean(KEY_IS_ALREADY_OPENED, false);
		}
	}

	private void initDefaultView() {
		// Sets the shared activity chrome for this screen through the listener.
		activityListener.setTitle(R.string.sub_menu_pay2);
		activityListener.setTitleIconResource(R.drawable.eservice_title_icon_payment);
		activityListener.hideTermConditionBar();
		btnOk.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
	}

	private void restoreView() {
		// The payment-type checks ignore case, so "credit" matches CREDIT. Any other value,
		// including null, matches no branch, and the channel text and card-type row keep their
		// layout defaults.
		if("CREDIT".equalsIgnoreCase(topUpSSBParam.getPaymentType())) {
			Mobile.logEvent("APP_VIEW_TOPUP_CREDIT", "10018", "10094");
			layoutTopUpCardType.setVisibility(View.VISIBLE);
			tvTopUpChannel.setText(R.string.gsm_topup_channel_credit);
			tvCardType.setText(topUpSSBParam.getCardType());
		} else if("DEBIT".equalsIgnoreCase(topUpSSBParam.getPaymentType())) {
			Mobile.logEvent("APP_VIEW_TOPUP_DEBIT", "10018", "10095");
			layoutTopUpCardType.setVisibility(View.GONE);
			tvTopUpChannel.setText(R.string.gsm_topup_channel_debit);
		} else if("AIS_TOPUP".equalsIgnoreCase(topUpSSBParam.getPaymentType())) {
			Mobile.logEvent("APP_VIEW_TOPUP_AIS_TOPUP", "10018", "10096");
			layoutTopUpCardType.setVisibility(View.GONE);
			tvVerifiedByVisa.setVisibility(View.GONE);
			tvTopUpChannel.setText(R.string.gsm_topup_channel_ais3g);
		}

		tvDestinationMobileNumber.setText(topUpSSBParam.getDestinationMobileNumber());
		// The raw amount string is formatted by NumberUtil and placed into the
		// topup_confirm_amount_value resource string.
		tvTopUpAmount.setText(getString(R.string.topup_confirm_amount_value, NumberUtil.getInstance().format(topUpSSBParam.getAmount())));
		// This runs after the branches above, so it always decides the final visibility of the
		// verified text and OK.
		if(!isOkEnabled) {
			tvVerifiedByVisa.setVisibility(View.VISIBLE);
			btnOk.setVisibility(View.GONE);
		} else {
			tvVerifiedByVisa.setVisibility(View.GONE);
			btnOk.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Uses the same keys, and is read with the same defaults, as restoreInstanceState, so one
		// save-and-restore cycle keeps the param and both flags.
		outState.putParcelable(KEY_TOPUP_PARAM, Parcels.wrap(topUpSSBParam));
		outState.putBoolean(KEY_IS_OK_ENABLED_STATE, isOkEnabled);
		outState.putBoolean(KEY_IS_ALREADY_OPENED, isAlreadyOpened);
		super.onSaveInstanceState(outState);
	}

	private void onConfirmTopUp() {
		// The loading indicator is shown before the request. The result and error subscribers
		// below hide it again through dismissDialog.
		activityListener.showLoadingProgress();
		// AIS_TOPUP goes through TopupSSBServiceManager with the amount, id card and destination.
		// Every other type, including CREDIT, DEBIT or null, goes through IPay with the card type
		// and a fixed invoice type of "TOPUP" in place of the param's own invoiceType.
		if ("AIS_TOPUP".equalsIgnoreCase(topUpSSBParam.getPaymentType())) {
			PaymentActionTopUpParam paymentActionTopUpParam = new PaymentActionTopUpParam()
					.setAmount(topUpSSBParam.getAmount())
					.setIdCard(topUpSSBParam.getIdCard())
					.setPayTo(topUpSSBParam.getDestinationMobileNumber());
			Mobile.logEvent("APP_CONFIRM_TOPUP_AIS_TOPUP", "10018", "10099");
			TopupSSBServiceManager.getInstance().paymentActionTopUp(paymentActionTopUpParam);
		} else {
			PaymentActionIPayParam paymentActionIPayParam = new PaymentActionIPayParam()
					.setAmount(topUpSSBParam.getAmount())
					.setCardType(topUpSSBParam.getCardType())
					.setPayTo(topUpSSBParam.getDestinationMobileNumber())
					.setInvoiceType("TOPUP");
			PaymentSSBServiceManager.getInstance().paymentActionIPay(paymentActionIPayParam);
		}
	}

	@Subscribe
	public void onPaymentActionTopUpResult(PaymentActionTopUpResult paymentActionTopUpResult) {
		activityListener.dismissDialog();
		activityListener.showAlertDialog(paymentActionTopUpResult.getResultDescription(), new AlertDialogFragment.OnDialogClickListener() {

			@Override
			public void onDialogClick(AlertDialogFragment dialog, int which) {
				activityListener.goToMyProfile();
			}
		});

	}

	@Subscribe
	public void onPaymentActionIPayResult(PaymentActionIPayResult paymentActionIPayResult) {
		activityListener.dismissDialog();
		tvVerifiedByVisa.setVisibility(View.VISIBLE);
		btnOk.setVisibility(View.INVISIBLE);
		btnOk.setEnabled(false);

		isAlreadyOpened = true;
		activityListener.onChangeFragment(TransactionWebViewFragment.newInstance(R.string.sub_menu_pay2, R.drawable.eservice_title_icon_payment, paymentActionIPayResult.getData().getPaymentPage()));
	}

	@Subscribe
	public void onServiceUnavailable(ServiceUnavailableEvent serviceUnavailableEvent) {
		activityListener.dismissDialog();
		activityListener.showAlertDialog(R.string.error_server_unavailable, new AlertDialogFragment.OnDialogClickListener() {

			@Override
			public void onDialogClick(AlertDialogFragment dialog, int which) {
				activityListener.goToMyProfile();
			}
		});
	}

	@Subscribe
	public void onNetworkUnavailable(NetworkUnavailableEvent networkUnavailableEvent) {
		activityListener.dismissDialog();
		activityListener.showAlertDialog(R.string.error_no_internet_connection, new AlertDialogFragment.OnDialogClickListener() {

			@Override
			public void onDialogClick(AlertDialogFragment dialog, int which) {
				activityListener.goToMyProfile();
			}
		});
	}

	@Subscribe
	public void onNetworkError(NetworkErrorEvent networkErrorEvent) {
		activityListener.showAlertDialog(networkErrorEvent.getMessage(AISLanguage.getInstance().getCurrentLanguage()), new AlertDialogFragment.OnDialogClickListener() {

			@Override
			public void onDialogClick(AlertDialogFragment dialog, int which) {

			}
		});
	}

	@Subscribe
	public void onSessionTimeOut(SessionTimeoutEvent sessionTimeoutEvent) {
		activityListener.dismissDialog();
		activityListener.showSessionTimeout();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.eservice_btn_ok) {
			onConfirmTopUp();
		} else if (id == R.id.eservice_btn_back) {
			getActivity().onBackPressed();
		}
	}
}
