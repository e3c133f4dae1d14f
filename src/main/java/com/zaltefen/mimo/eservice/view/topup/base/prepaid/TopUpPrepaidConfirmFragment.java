/*
 * Shows a confirmation screen for a prepaid top-up described by a TopUpParam, choosing which rows
 * to show from its channel key (CREDIT, DEBIT or REFILL). Pressing OK sends either a cash-card
 * refill or a card payment through TopUpServiceManager. Results come back as Otto bus events, so
 * the fragment registers on the bus in onCreate and unregisters in onDestroy. A successful payment
 * opens a web view with the returned HTML and marks the screen as already opened. That flag, the
 * OK-enabled flag and the parameters are saved and restored across recreation.
 */
package com.zaltefen.mimo.eservice.view.topup.base.prepaid;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.OnResultFailed;
import com.zaltefen.mimo.eservice.network.topup.base.prepaid.TopUpServiceManager;
import com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpCashCard;
import com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpHtml;
import com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpParam;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.util.NumberUtil;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.zaltefen.mimo.eservice.view.webview.TransactionWebViewFragment;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.AISFragment;
import com.cylatra.lib.allforone.util.AISUtility;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;
import com.squareup.otto.Subscribe;

import org.parceler.Parcels;

public class TopUpPrepaidConfirmFragment extends AISFragment implements View.OnClickListener {
	private static final String TAG = TopUpPrepaidConfirmFragment.class.getSimpleName();

	/**
	 * Argument and saved-state keys; KEY_IS_OK_ENABLED is read only from the arguments, while the
	 * _STATE variant is what onSaveInstanceState writes.
	 */
	public static final String KEY_TOPUP_PARAM = "key_topup_param";
	public static final String KEY_IS_OK_ENABLED = "key_is_ok_enabled";
	public static final String KEY_IS_OK_ENABLED_STATE = "key_is_ok_enabled_state";
	public static final String KEY_IS_ALREADY_OPENED = "key_is_already_opened";
	
	private OnActivityListener activityListener;
	
	private TopUpParam topUpParam;
	
	// Verified by visa
	private boolean isOkEnabled;
	/**
	 * Set once the payment web view has been opened; onResume uses it to keep OK hidden when the
	 * user returns.
	 */
	private boolean isAlreadyOpened = false;
	
	// View
	private Button btnCancel;
	private Button btnOk;
	private TextView tvVerifiedByVisa;
	
	private LinearLayout layoutChannel;
	private LinearLayout layoutRefill;
	private LinearLayout layoutCardType;
	private LinearLayout layoutMobileNo;
	private LinearLayout layoutAmount;
	private TextView txtChannel;
	private TextView txtRefill;
	private TextView txtCardType;
	private TextView txtMobileNo;
	private TextView txtAmount;
	
	/**
	 * Only the parameters go into the arguments, so isOkEnabled falls back to true unless a caller
	 * adds KEY_IS_OK_ENABLED itself.
	 */
	public static TopUpPrepaidConfirmFragment newInstance(TopUpParam topUpParam) {
		TopUpPrepaidConfirmFragment fragment = new TopUpPrepaidConfirmFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable(KEY_TOPUP_PARAM, Parcels.wrap(topUpParam));
		fragment.setArguments(bundle);
		return fragment;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AISBusProvider.getBusProvider().register(this);
		// The host activity must implement OnActivityListener, otherwise this cast throws
		// ClassCastException.
		activityListener = (OnActivityListener)getActivity();
		NLog.d(TAG, "Created");
		
		// On first creation, state comes from the arguments; after recreation it comes from the
		// saved bundle, which also carries isAlreadyOpened.
		if (savedInstanceState == null) {
			restoreArgument();
		}
		else {
			restoreInstanceState(savedInstanceState);
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		// Runs after onViewCreated has applied isOkEnabled, so this overrides it: with isOkEnabled
		// true and isAlreadyOpened true, OK ends up hidden.
		if (isAlreadyOpened) {
			tvVerifiedByVisa.setVisibility(View.VISIBLE);
			btnOk.setVisibility(View.GONE);
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Otto throws IllegalArgumentException when unregistering an object that is not
		// registered, so that case is only logged.
		try {
			AISBusProvider.getBusProvider().unregister(this);
		}
		catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}
	@Override
	@SuppressLint("InflateParams")
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.eservice_fragment_topup_prepaid_confirm, container, false);
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		btnCancel = (Button)view.findViewById(R.id.eservice_btn_back);
		btnOk = (Button)view.findViewById(R.id.eservice_btn_ok);
		layoutChannel = (LinearLayout)view.findViewById(R.id.layout_channel);
		layoutRefill = (LinearLayout)view.findViewById(R.id.layout_refill);
		layoutCardType = (LinearLayout)view.findViewById(R.id.layout_card_type);
		layoutMobileNo = (LinearLayout)view.findViewById(R.id.layout_mobile_no);
		layoutAmount = (LinearLayout)view.findViewById(R.id.layout_amount);
		txtChannel = (TextView)view.findViewById(R.id.txt_channel);
		txtRefill = (TextView)view.findViewById(R.id.txt_refill);
		txtCardType = (TextView)view.findViewById(R.id.txt_card_type);
		txtMobileNo = (TextView)view.findViewById(R.id.txt_mobile_no);
		txtAmount = (TextView)view.findViewById(R.id.txt_amount);
		tvVerifiedByVisa = (TextView) view.findViewById(R.id.txt_msg_vbv);
		
		initDefaultView();
	}
	/**
	 * Relies on onCreate having set topUpParam. Channel and mobile rows are filled for every
	 * channel key. For a key matching none of the three branches, the card type, amount and refill
	 * rows keep the visibility from the layout.
	 */
	private void initDefaultView() {
		activityListener.setTitle(R.string.sub_menu_pay2);
		activityListener.setTitleIconResource(R.drawable.eservice_title_icon_payment);
		activityListener.hideTermConditionBar();
		btnOk.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		if ("CREDIT".equalsIgnoreCase(topUpParam.getChannelKey())) {
			layoutCardType.setVisibility(View.VISIBLE);
			layoutAmount.setVisibility(View.VISIBLE);
			layoutRefill.setVisibility(View.GONE);
			
			txtCardType.setText(topUpParam.getCardTypeValue());
			txtAmount.setText(getString(R.string.topup_confirm_amount_value, 
					NumberUtil.getInstance().format(topUpParam.getAmountValue())));
		}
		else if ("DEBIT".equalsIgnoreCase(topUpParam.getChannelKey())) {
			layoutCardType.setVisibility(View.GONE);
			layoutAmount.setVisibility(View.VISIBLE);
			layoutRefill.setVisibility(View.GONE);
			
			txtAmount.setText(getString(R.string.topup_confirm_amount_value, 
					NumberUtil.getInstance().format(topUpParam.getAmountValue())));
		}
		else if ("REFILL".equalsIgnoreCase(topUpParam.getChannelKey())) {
			layoutCardType.setVisibility(View.GONE);
			layoutAmount.setVisibility(View.GONE);
			layoutRefill.setVisibility(View.VISIBLE);
			
			txtRefill.setText(topUpParam.getRefill());
		}
		
		txtChannel.setText(topUpParam.getChannelValue());
		txtMobileNo.setText(topUpParam.getMobileNumber());
		if (!isOkEnabled) {
			tvVerifiedByVisa.setVisibility(View.VISIBLE);
			btnOk.setVisibility(View.GONE);
		}
		else {
			tvVerifiedByVisa.setVisibility(View.GONE);
			btnOk.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Reading the arguments without a null check means a fragment created without newInstance
	 * fails here.
	 */
	private void restoreArgument() {
		topUpParam = Parcels.unwrap(getArguments().getParcelable(KEY_TOPUP_PARAM));
		isOkEnabled = getArguments().getBoolean(KEY_IS_OK_ENABLED, true);
	}
	private void restoreInstanceState(Bundle savedInstanceState) {
		topUpParam = Parcels.unwrap(savedInstanceState.getParcelable(KEY_TOPUP_PARAM));
		isOkEnabled = savedInstanceState.getBoolean(KEY_IS_OK_ENABLED_STATE, true);
		isAlreadyOpened = savedInstanceState.getBoolean(KEY_IS_ALREADY_OPENED, false);
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable(KEY_TOPUP_PARAM, Parcels.wrap(topUpParam));
		outState.putBoolean(KEY_IS_OK_ENABLED_STATE, isOkEnabled);
		outState.putBoolean(KEY_IS_ALREADY_OPENED, isAlreadyOpened);
	}
	/**
	 * The loading progress shown here is closed by dismissDialog in whichever result handler
	 * receives the reply.
	 */
	private void confirmTopUp() {
		activityListener.showLoadingProgress();
		
		if ("REFILL".equalsIgnoreCase(topUpParam.getChannelKey())) {
			TopUpServiceManager.getInstance().topUpCashCard(topUpParam.getMobileNumber(), topUpParam.getRefill());
		}
		else {
			String mobileNumber = topUpParam.getMobileNumber();
			String cardType = topUpParam.getCardTypeKey();
			String amount = topUpParam.getAmountKey();
			String verifiedByVisa = "Y";
			// A positive bonus id is sent as is, and anything else becomes 0; for example -1 sends
			// 0 and 42 sends 42.
			int bonusLogId = topUpParam.getBonusLogId() > 0 ? topUpParam.getBonusLogId() : 0;
			
			TopUpServiceManager.getInstance().topUpPayment(mobileNumber, verifiedByVisa, cardType, amount, bonusLogId);
		}
	}
	/**
	 * Success shows the message built from the English and Thai texts and goes to the profile when
	 * the dialog is clicked. Failure either signals session timeout or shows the localized detail
	 * text.
	 */
	@Subscribe
	public void onTopUpCashCardResult(final TopUpCashCard topUpCashCard) {
		activityListener.dismissDialog();
		
		if (topUpCashCard.isSuccess()) {
			activityListener.showAlertDialog(
					AISUtility.getInstance().getLocalMessage(topUpCashCard.getMessageEn(), topUpCashCard.getMessageTh()),
					new AlertDialogFragment.OnDialogClickListener() {
						@Override
						public void onDialogClick(AlertDialogFragment dialog, int which) {
							activityListener.goToMyProfile();
						}
					});
		}
		else {
			if (topUpCashCard.isSessionTimeout()) {
				activityListener.showSessionTimeout();
			}
			else {
				activityListener.showAlertDialog(
						AISUtility.getInstance().getLocalMessage(topUpCashCard.getDetailEn(), topUpCashCard.getDetailTh()));
			}
		}
	}
	
	@Subscribe
	public void onTopUpHtmlResult(TopUpHtml topUpHtml) {
		activityListener.dismissDialog();
		// OK is hidden and disabled before the web view replaces this fragment, so the payment
		// cannot be submitted again. The saved isAlreadyOpened flag keeps it hidden after
		// recreation.
		if (topUpHtml.isSuccess()) {
			tvVerifiedByVisa.setVisibility(View.VISIBLE);
			btnOk.setVisibility(View.INVISIBLE);
			btnOk.setEnabled(false);
			isAlreadyOpened = true;
			activityListener.onChangeFragment(TransactionWebViewFragment
					.newInstance(R.string.sub_menu_pay2, R.drawable.eservice_title_icon_payment, topUpHtml.getHtmlBody()));
		}
		else {
			if (topUpHtml.isSessionTimeout()) {
				activityListener.showSessionTimeout();
			}
			else {
				activityListener.showAlertDialog(
						AISUtility.getInstance().getLocalMessage(topUpHtml.getDetailEn(), topUpHtml.getDetailTh()));
			}
		}
	}
	
	/**
	 * Handles every OnResultFailed posted while this fragment is registered, whichever request it
	 * came from, with a generic server-unavailable alert.
	 */
	@Subscribe
	public void onResultFailed(OnResultFailed resultFailed) {
		activityListener.dismissDialog();
		activityListener.showAlertDialog(R.string.error_server_unavailable);
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.eservice_btn_ok) {
			confirmTopUp();
		}
		else if (id == R.id.eservice_btn_back) {
			getActivity().onBackPressed();
		}
	}
}
