/*
 * Collects a postpaid top-up request: the user picks one of three payment modes, a top-up amount
 * and a 10-digit destination number, plus an ID card number for the AIS top-up mode. On first
 * display it fires three requests (card types, amount limits, remarks) over the Otto bus and keeps
 * the content hidden until all three @Subscribe handlers have answered. The three mode flags
 * decide which fetched amount list fills the amount spinner. For card modes, confirming moves
 * straight to the confirm fragment; for AIS top-up it first verifies the ID card and validates the
 * top-up through two chained service round trips. Fetched results and mode flags are saved across
 * recreation so a restored view is rebuilt without refetching.
 */
package com.zaltefen.mimo.eservice.view.topup.container.postpaid;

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

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.payment.container.PaymentSSBServiceManager;
import com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult;
import com.zaltefen.mimo.eservice.network.profile.ProfileServiceManager;
import com.zaltefen.mimo.eservice.network.profile.model.IdCardBody;
import com.zaltefen.mimo.eservice.network.profile.model.IdCardVerification;
import com.zaltefen.mimo.eservice.network.profile.model.IdCardVerification2;
import com.zaltefen.mimo.eservice.network.topup.container.TopupSSBServiceManager;
import com.zaltefen.mimo.eservice.network.topup.container.model.CheckCapMaxResult;
import com.zaltefen.mimo.eservice.network.topup.container.model.TopUpLimitResult;
import com.zaltefen.mimo.eservice.network.topup.container.model.TopUpRemarkResult;
import com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateParam;
import com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateResult;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.zaltefen.mimo.eservice.view.topup.container.TopUpSSBParam;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.AISFragment;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.network.model.NetworkErrorEvent;
import com.cylatra.lib.allforone.network.model.NetworkUnavailableEvent;
import com.cylatra.lib.allforone.network.model.ServiceUnavailableEvent;
import com.cylatra.lib.allforone.network.model.SessionTimeoutEvent;
import com.cylatra.lib.allforone.util.AISLanguage;
import com.cylatra.lib.allforone.util.AISUtility;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class TopUpSSBPostpaidFragment extends AISFragment implements View.OnClickListener {

	private static final String TAG = TopUpSSBPostpaidFragment.class.getSimpleName();

	/**
	 * Bundle keys; the three radio keys hold the mode flags and the four result keys hold the
	 * Parceler-wrapped service results.
	 */
	private static final String KEY_CREDIT_CARD_RADIO_SELECTED = "key_credit_card_radio_selected";
	private static final String KEY_DEBIT_CARD_RADIO_SELECTED = "key_debit_card_radio_selected";
	private static final String KEY_AIS_TOPUP_RADIO_SELECTED = "key_ais_topup_radio_selected";

	private static final String KEY_TOPUP_LIMIT = "key_topup_limit";
	private static final String KEY_CHECK_CAPMAX = "key_check_capmax";
	private static final String KEY_CREDIT_CARD_DROPDOWN = "key_credit_card_dropdown";
	private static final String KEY_TOPUP_REMARK = "key_topup_remark";

	private static final String KEY_REMARK = "REMARK";

	/**
	 * At most one of these is true after any select method runs; all false means no payment mode
	 * has been chosen yet.
	 */
	private boolean isCreditCardSelected;
	private boolean isDebitCardSelected;
	private boolean isAisTopUpSelected;

	/**
	 * Cached service replies, kept so that spinners and remarks can be rebuilt after recreation or
	 * a mode switch without another request.
	 */
	private TopUpLimitResult topUpLimitResult;
	private CheckCapMaxResult checkCapMaxResult;
	private CreditCardDropdownResult creditCardDropdownResult;
	private TopUpRemarkResult topUpRemarkResult;

	private OnActivityListener activityListener;

	private Button btnOK;

	private LinearLayout layoutRadioCreditCard;
	private LinearLayout layoutRadioDebitCard;
	private LinearLayout layoutRadioAisTopup;

	private ImageView ivRadioCreditCard;
	private ImageView ivRadioDebitCard;
	private ImageView ivRadioAisTopup;

	private Spinner spCreditCardType;
	private EditText etDestinationMobileNumber;
	private Spinner spTopUpAmount;
	private EditText etIdCard;

	/**
	 * Number of initial requests still unanswered; callService sets it to 3 and each of the three
	 * initial result handlers lowers it by one.
	 */
	private int count = 0;

	public TopUpSSBPostpaidFragment() {
		// require for new instance
	}

	public static TopUpSSBPostpaidFragment newInstance() {
		return new TopUpSSBPostpaidFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Throws ClassCastException if the host activity does not implement OnActivityListener;
		// every later UI call goes through this listener.
		activityListener = (OnActivityListener) getActivity();
		NLog.d(TAG, "Created");

		// State is restored here, before the view exists, so onViewCreated can rebuild widgets
		// from the restored fields.
		if (savedInstanceState != null) {
			restoreInstanceState(savedInstanceState);
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Otto throws IllegalArgumentException when unregistering an object that is not
		// registered, so the exception is caught rather than crashing teardown.
		try {
			AISBusProvider.getBusProvider().unregister(this);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Registering per view pairs with the unregister in onDestroyView, so bus events only
		// reach this fragment while its widgets exist.
		AISBusProvider.getBusProvider().register(this);
		return inflater.inflate(R.layout.eservice_fragment_topup_postpaid, null);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		btnOK = (Button) view.findViewById(R.id.eservice_btn_ok);

		layoutRadioCreditCard = (LinearLayout) view.findViewById(R.id.eservice_layout_radio_credit_card);
		ivRadioCreditCard = (ImageView) view.findViewById(R.id.eservice_iv_radio_credit_card);
		spCreditCardType = (Spinner) view.findViewById(R.id.eservice_sp_credit_card_type);

		layoutRadioDebitCard = (LinearLayout) view.findViewById(R.id.eservice_layout_radio_debit_card);
		ivRadioDebitCard = (ImageView) view.findViewById(R.id.eservice_iv_radio_debit_card);

		layoutRadioAisTopup = (LinearLayout) view.findViewById(R.id.eservice_layout_radio_ais_topup);
		ivRadioAisTopup = (ImageView) view.findViewById(R.id.eservice_iv_radio_ais_topup);
		etIdCard = (EditText) view.findViewById(R.id.eservice_et_id_card);

		etDestinationMobileNumber = (EditText) view.findViewById(R.id.eservice_et_destination_mobile_number);
		spTopUpAmount = (Spinner) view.findViewById(R.id.eservice_sp_topup_amount);

		// Hides the card-type spinner and ID field before any mode is chosen; the select methods
		// show them again as needed.
		initDefaultView();

		// A fresh start fetches data, while a recreated fragment reuses the cached results instead
		// of calling the services again.
		if (savedInstanceState == null) {
			callService();
		} else {
			restoreView();
		}
	}

	private void initDefaultView() {
		activityListener.setTitle(R.string.sub_menu_pay2);
		activityListener.setTitleIconResource(R.drawable.eservice_title_icon_payment);
		activityListener.hideTermConditionBar();

		layoutRadioCreditCard.setOnClickListener(this);
		layoutRadioDebitCard.setOnClickListener(this);
		layoutRadioAisTopup.setOnClickListener(this);
		btnOK.setOnClickListener(this);

		spCreditCardType.setVisibility(View.GONE);
		etIdCard.setVisibility(View.GONE);
	}

	/**
	 * The amount spinner is filled first from the restored mode flags, then the saved mode is
	 * replayed with performClick, which runs onClick and the matching select method on the freshly
	 * inflated, unselected radio icons.
	 */
	private void restoreView() {
		setTopUpAmountSpinner();
		setCreditCardDropdown(creditCardDropdownResult);
		setTopUpRemark(topUpRemarkResult);

		if (isCreditCardSelected) {
			layoutRadioCreditCard.performClick();
		} else if (isDebitCardSelected) {
			layoutRadioDebitCard.performClick();
		} else if (isAisTopUpSelected) {
			// Replaying AIS top-up clears the ID field and runs checkCapMax, which reuses the
			// restored cap-max result when it has data or requests it again.
			layoutRadioAisTopup.performClick();
		}
	}

	private void restoreInstanceState(Bundle savedInstanceState) {
		isCreditCardSelected = savedInstanceState.getBoolean(KEY_CREDIT_CARD_RADIO_SELECTED, false);
		isDebitCardSelected = savedInstanceState.getBoolean(KEY_DEBIT_CARD_RADIO_SELECTED, false);
		isAisTopUpSelected = savedInstanceState.getBoolean(KEY_AIS_TOPUP_RADIO_SELECTED, false);

		topUpLimitResult = (TopUpLimitResult) Parcels.unwrap(savedInstanceState.getParcelable(KEY_TOPUP_LIMIT));
		checkCapMaxResult = (CheckCapMaxResult) Parcels.unwrap(savedInstanceState.getParcelable(KEY_CHECK_CAPMAX));
		creditCardDropdownResult = (CreditCardDropdownResult) Parcels.unwrap(savedInstanceState.getParcelable(KEY_CREDIT_CARD_DROPDOWN));
		topUpRemarkResult = (TopUpRemarkResult) Parcels.unwrap(savedInstanceState.getParcelable(KEY_TOPUP_REMARK));
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putBoolean(KEY_CREDIT_CARD_RADIO_SELECTED, isCreditCardSelected);
		outState.putBoolean(KEY_DEBIT_CARD_RADIO_SELECTED, isDebitCardSelected);
		outState.putBoolean(KEY_AIS_TOPUP_RADIO_SELECTED, isAisTopUpSelected);

		outState.putParcelable(KEY_TOPUP_LIMIT, Parcels.wrap(topUpLimitResult));
		outState.putParcelable(KEY_CHECK_CAPMAX, Parcels.wrap(checkCapMaxResult));
		outState.putParcelable(KEY_CREDIT_CARD_DROPDOWN, Parcels.wrap(creditCardDropdownResult));
		outState.putParcelable(KEY_TOPUP_REMARK, Parcels.wrap(topUpRemarkResult));

		super.onSaveInstanceState(outState);
	}

	/**
	 * Content is hidden and a progress indicator shown until checkAllServiceDone sees all three
	 * replies; 3 matches the three requests sent here.
	 */
	private void callService() {
		activityListener.hideContentView(); // hide before call service
		activityListener.showLoadingProgress();

		PaymentSSBServiceManager.getInstance().getCreditCardDropdown();
		TopupSSBServiceManager.getInstance().getTopUpLimit();
		TopupSSBServiceManager.getInstance().getTopUpRemark();

		count = 3;
	}

	/**
	 * One of the three initial replies; if no card mode is selected yet, setTopUpAmountSpinner
	 * leaves the spinner untouched and the list waits in the cache.
	 */
	@Subscribe
	public void onTopUpLimitResult(TopUpLimitResult result) {
		topUpLimitResult = result;
		setTopUpAmountSpinner();

		checkAllServiceDone();
	}

	/**
	 * Also one of the three initial replies; the result is cached before the spinner is built so a
	 * later restore can rebuild it.
	 */
	@Subscribe
	public void onAisTopupResult(CreditCardDropdownResult result) {
		creditCardDropdownResult = result;
		setCreditCardDropdown(result);
		
		checkAllServiceDone();
	}

	/**
	 * The service-unavailable, no-network and network-error handlers below all send the user to
	 * the profile screen once the alert is clicked.
	 */
	@Subscribe
	public void onServiceUnavailable(ServiceUnavailableEvent event) {
		activityListener.dismissDialog();
		activityListener.showAlertDialog(R.string.error_server_unavailable, new AlertDialogFragment.OnDialogClickListener() {

			@Override
			public void onDialogClick(AlertDialogFragment dialog, int which) {
				activityListener.goToMyProfile();
			}
		});
	}

	@Subscribe
	public void onNetworkUnavailable(NetworkUnavailableEvent event) {
		activityListener.dismissDialog();
		activityListener.showAlertDialog(R.string.error_no_internet_connection, new AlertDialogFragment.OnDialogClickListener() {

			@Override
			public void onDialogClick(AlertDialogFragment dialog, int which) {
				activityListener.goToMyProfile();
			}
		});
	}

	@Subscribe
	public void onNetworkError(NetworkErrorEvent event) {
		// Shows the server message in the current app language; unlike the other two alerts it
		// does not dismiss an open dialog first.
		activityListener.showAlertDialog(event.getMessage(AISLanguage.getInstance().getCurrentLanguage()), new AlertDialogFragment.OnDialogClickListener() {

			@Override
			public void onDialogClick(AlertDialogFragment dialog, int which) {
				activityListener.goToMyProfile();
			}
		});
	}

	@Subscribe
	public void onSessionTimeOut(SessionTimeoutEvent event) {
		activityListener.dismissDialog();
		activityListener.showSessionTimeout();
	}
	
	/**
	 * Example: after callService count is 3; limit, card and remark replies bring it to 2, 1, 0,
	 * and only the reply reaching 0 dismisses progress and shows content.
	 */
	public void checkAllServiceDone() {
		count--;
		if(count == 0) {
			activityListener.dismissDialog();
			activityListener.showContentView();
		}
	}

	/**
	 * Picks the list by mode: AIS top-up uses the cap-max limits, credit or debit uses the general
	 * top-up limits, and with no mode chosen nothing changes; a missing or data-less result also
	 * leaves the spinner as it was.
	 */
	public void setTopUpAmountSpinner() {
		if (isAisTopUpSelected) {

			if (checkCapMaxResult != null && checkCapMaxResult.isDataAvailable()) {
				setTopUpAmountSpinner(checkCapMaxResult.getData().getLimitList());
			}

		} else if (isCreditCardSelected || isDebitCardSelected) {
			if (topUpLimitResult != null && topUpLimitResult.isDataAvailable()) {
				setTopUpAmountSpinner(topUpLimitResult.getData().getLimitList());
			}
		}
	}

	/**
	 * Replaces the adapter and resets the selection to the first amount, so switching mode never
	 * keeps an index from the previous list.
	 */
	private void setTopUpAmountSpinner(List<String> topupAmountList) {

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.eservice_view_simple_spinner_item, topupAmountList);
		adapter.setDropDownViewResource(R.layout.eservice_view_spinner_dropdown_item);
		spTopUpAmount.setAdapter(adapter);
		spTopUpAmount.setSelection(0);
	}

	/**
	 * A null result or one without a data list leaves the card-type spinner unchanged.
	 */
	private void setCreditCardDropdown(CreditCardDropdownResult result) {
		if (result != null) {
			List<String> cardTypeDisplayList = new ArrayList<String>();
			if (result.isDataListAvailable()) {
				for (CreditCardDropdownResult.Data creditCardDropDownData : result.getDataList()) {
					// Entries whose display text equals this fixed string, compared ignoring case,
					// are left out of the list.
					if (!"AMEX".equalsIgnoreCase(creditCardDropDownData.getDropdownDisplay())) {
						cardTypeDisplayList.add(creditCardDropDownData.getDropdownDisplay());
					}
				}
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.eservice_view_simple_spinner_item, cardTypeDisplayList);
				adapter.setDropDownViewResource(R.layout.eservice_view_spinner_dropdown_item);
				spCreditCardType.setAdapter(adapter);
				// Selection resets to 0, which onConfirmTopUp rejects for credit card, so the user
				// must move off the first entry before confirming.
				spCreditCardType.setSelection(0);
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.eservice_layout_radio_credit_card) {
			selectCreditCard();
		} else if (id == R.id.eservice_layout_radio_debit_card) {
			selectDebitCard();
		} else if (id == R.id.eservice_layout_radio_ais_topup) {
			selectAISTopup();
		} else if (id == R.id.eservice_btn_ok) {
			onConfirmTopUp();
		}
	}

	/**
	 * The guard makes a click on the already selected option a no-op, so the amount list and its
	 * selection are not rebuilt.
	 */
	private void selectCreditCard() {
		if (!ivRadioCreditCard.isSelected()) {
			isCreditCardSelected = true;
			isDebitCardSelected = false;
			isAisTopUpSelected = false;

			ivRadioCreditCard.setSelected(true);
			ivRadioDebitCard.setSelected(false);
			ivRadioAisTopup.setSelected(false);

			spCreditCardType.setVisibility(View.VISIBLE);
			etIdCard.setVisibility(View.GONE);

			// Uses the cached top-up limit list; credit and debit share the same amounts.
			setTopUpAmountSpinner();
		}
	}

	private void selectDebitCard() {
		if (!ivRadioDebitCard.isSelected()) {

			isCreditCardSelected = false;
			isDebitCardSelected = true;
			isAisTopUpSelected = false;

			ivRadioDebitCard.setSelected(true);
			ivRadioCreditCard.setSelected(false);
			ivRadioAisTopup.setSelected(false);

			spCreditCardType.setVisibility(View.GONE);
			etIdCard.setVisibility(View.GONE);

			setTopUpAmountSpinner();
		}
	}

	/**
	 * Each time this mode is newly chosen the ID field is emptied, so a number typed earlier is
	 * not reused silently.
	 */
	private void selectAISTopup() {
		if (!ivRadioAisTopup.isSelected()) {

			isCreditCardSelected = false;
			isDebitCardSelected = false;
			isAisTopUpSelected = true;

			ivRadioAisTopup.setSelected(true);
			ivRadioCreditCard.setSelected(false);
			ivRadioDebitCard.setSelected(false);

			spCreditCardType.setVisibility(View.GONE);
			etIdCard.setVisibility(View.VISIBLE);
			etIdCard.setText("");

			checkCapMax();
		}
	}

	/**
	 * Cap-max data is fetched only on first need; a cached result with data is reused, otherwise
	 * progress is shown and the reply arrives in onCheckCapMaxResult.
	 */
	private void checkCapMax() {
		if (checkCapMaxResult != null && checkCapMaxResult.isDataAvailable()) {
			setTopUpAmountSpinner();
		} else {
			activityListener.showLoadingProgress();

			TopupSSBServiceManager.getInstance().checkCapMax();
		}
	}

	/**
	 * Checks run in a fixed order and the first failure shows its alert: mode chosen, credit card
	 * type, ID card for AIS top-up, then the mobile number.
	 */
	private void onConfirmTopUp() {
		if (!ivRadioCreditCard.isSelected() && !ivRadioDebitCard.isSelected() && !ivRadioAisTopup.isSelected()) {
			activityListener.showAlertDialog(R.string.gsm_topup_error_topup_chanel);
		} else {
			int creditCardTypePosition = spCreditCardType.getSelectedItemPosition();
			if (ivRadioCreditCard.isSelected() && creditCardTypePosition == 0) {
				activityListener.showAlertDialog(R.string.gsm_topup_error_credit_type);
			} else {
				
				// Empty IDs are rejected; only a 13-character ID is checked locally with
				// isValidIdCard. Example: "12345" skips the local check and is left for server
				// verification.
				if(ivRadioAisTopup.isSelected()) {
					String idCard = etIdCard.getText().toString();
					if(idCard.length() == 0) {
						activityListener.showAlertDialog(R.string.gsm_topup_error_insert_id_number);
						return;
					} else if(idCard.length() == 13) {
						if(!AISUtility.getInstance().isValidIdCard(idCard)) {
							activityListener.showAlertDialog(R.string.gsm_topup_error_insert_id_number);
							return;
						}
					}
				}
				
				// Example: "0812345678" passes; "081234567" fails the 10-digit check; "1812345678"
				// fails the leading-zero check.
				String destinationMobileNumber = etDestinationMobileNumber.getText().toString();
				if (destinationMobileNumber.length() == 0) {
					activityListener.showAlertDialog(R.string.gsm_topup_error_input_mobile_number);
				} else if (destinationMobileNumber.length() != 10) {
					activityListener.showAlertDialog(R.string.gsm_topup_error_input_10digit_mobile_number);
				} else if (destinationMobileNumber.charAt(0) != '0') {
					activityListener.showAlertDialog(R.string.gsm_topup_error_invalid_mobile_number);
				} else {
					
					// Progress shown here stays up through ID verification and top-up validation
					// and is dismissed by a later handler.
					if(ivRadioAisTopup.isSelected()) {
						activityListener.showLoadingProgress();
						
						String idCard = etIdCard.getText().toString();
						verifyIdCard(idCard);
					} else {
						openTopUpConfirm();
					}
				}
			}
		}
	}

	/**
	 * 2G or corporate numbers use the first endpoint, answered by onIdCardVerificationResult;
	 * other numbers send the ID with the current mobile number and are answered by
	 * onIdCardVerification2Result. Both lead to validateAisTopUp on success.
	 */
	public void verifyIdCard(String idCardNo) {

		if (Mobile.is2G() || Mobile.isCorporate()) {
			ProfileServiceManager.getInstance().verifyIdCard(idCardNo);
		} else {
			IdCardBody idCardBody = new IdCardBody(idCardNo);
			ProfileServiceManager.getInstance().verifyIdCard2(Mobile.getMobileNumber(), idCardBody);
		}
	}

	/**
	 * The third initial reply; remarks fill the term-and-condition bar before the counter is
	 * lowered.
	 */
	@Subscribe
	public void onTopUpRemarkResult(TopUpRemarkResult result) {
		topUpRemarkResult = result;
		
		setTopUpRemark(topUpRemarkResult);

		checkAllServiceDone();
	}

	@Subscribe
	public void onIdCardVerificationResult(IdCardVerification result) {
		// On success progress stays up while validateAisTopUp sends the next request; only this
		// result type also reports a session timeout.
		if (result.isVerified()) {
			validateAisTopUp();
		} else if (result.isSessionTimeout()) {
			activityListener.showSessionTimeout();
		} else {
			activityListener.dismissDialog();
			activityListener.showAlertDialog(R.string.idcard_err_invalid_number);
		}
	}

	@Subscribe
	public void onIdCardVerification2Result(IdCardVerification2 result) {
		if (result.isVerified()) {
			validateAisTopUp();
		} else {
			activityListener.dismissDialog();
			activityListener.showAlertDialog(R.string.idcard_err_invalid_number);
		}
	}

	/**
	 * A valid top-up opens the confirm screen carrying the server message; an invalid one shows
	 * that same message as the alert. A reply without data only dismisses progress.
	 */
	@Subscribe
	public void onTopUpValidateResult(TopUpValidateResult result) {
		activityListener.dismissDialog();

		if (result.isDataAvailable()) {
			if (result.getData().isValid()) {
				openTopUpConfirm(result.getData().getConfirmMessage());
			} else {
				activityListener.showAlertDialog(result.getData().getConfirmMessage());
			}
		}
	}

	/**
	 * The result is cached even without data, so the next selectAISTopup asks the service again
	 * instead of reusing it.
	 */
	@Subscribe
	public void onCheckCapMaxResult(CheckCapMaxResult result) {
		activityListener.dismissDialog();
		checkCapMaxResult = result;
		setTopUpAmountSpinner();
	}

	/**
	 * Only data under the REMARK key is used; the joined text is passed to the activity's
	 * term-and-condition bar, which is then shown.
	 */
	private void setTopUpRemark(TopUpRemarkResult result) {
		if (result != null && result.isDataAvailable()) {
			List<TopUpRemarkResult.Data> dataList = result.getDataListByKey(new String[]{KEY_REMARK});
			
			String termCondition = sumRemark(dataList);
			
			activityListener.setTermConditionMessage(termCondition);
			activityListener.showTermConditionBar();
		}
	}

	/**
	 * Returns null for a null list and "" for an empty one. Non-empty header and display fields
	 * are appended in order, each followed by a line break tag; example: header "A", display1 "",
	 * display2 "B" gives "A<br />B<br />".
	 */
	private String sumRemark(List<TopUpRemarkResult.Data> dataList) {
		String remark = null;

		if (dataList != null) {
			remark = "";
			for (TopUpRemarkResult.Data item : dataList) {
				if (item.getRemarkHeader() != null && !item.getRemarkHeader().isEmpty()) {
					remark += item.getRemarkHeader() + "<br />";
				}
				if (item.getRemarkDisplay1() != null && !item.getRemarkDisplay1().isEmpty()) {
					remark += item.getRemarkDisplay1() + "<br />";
				}
				if (item.getRemarkDisplay2() != null && !item.getRemarkDisplay2().isEmpty()) {
					remark += item.getRemarkDisplay2() + "<br />";
				}
				if (item.getRemarkDisplay3() != null && !item.getRemarkDisplay3().isEmpty()) {
					remark += item.getRemarkDisplay3() + "<br />";
				}
			}
		}
		return remark;
	}
	
	private void validateAisTopUp() {
		// Sends the same destination and ID card that passed the checks in onConfirmTopUp, plus
		// the amount currently selected.
		String destinationMobileNumber = etDestinationMobileNumber.getText().toString();
		// The amount spinner may have no adapter when the cap-max list was empty. Then
		// getSelectedItem returns null, and an alert is shown instead.
		Object selectedAmount = spTopUpAmount.getSelectedItem();
		if (selectedAmount == null) {
			activityListener.dismissDialog();
			activityListener.showAlertDialog(R.string.error_server_unavailable);
			return;
		}
		String topUpAmount = selectedAmount.toString();
		String idCard = etIdCard.getText().toString();

		TopUpValidateParam param = new TopUpValidateParam()
										.setAmount(topUpAmount)
										.setPayTo(destinationMobileNumber)
										.setIdCard(idCard);
		// The reply comes back on the bus to onTopUpValidateResult.
		TopupSSBServiceManager.getInstance().validateTopUp(param);
	}

	/**
	 * Card modes confirm without a server message; only the AIS top-up path passes one in.
	 */
	private void openTopUpConfirm() {
		openTopUpConfirm(null);
	}

	private void openTopUpConfirm(String confirmMessage) {

		// Guards against an amount spinner with no adapter or no items, the same case
		// validateAisTopUp handles.
		Object selectedAmount = spTopUpAmount.getSelectedItem();
		if (selectedAmount == null) {
			activityListener.showAlertDialog(R.string.error_server_unavailable);
			return;
		}
		TopUpSSBParam topUpSSBParam = new TopUpSSBParam()
													.setAmount(selectedAmount.toString())
													.setDestinationMobileNumber(etDestinationMobileNumber.getText().toString());

		// Payment type follows the selected radio icon; credit sends the chosen card type's
		// display text, debit uses a fixed card type, and AIS top-up sets no card type.
		if (ivRadioCreditCard.isSelected()) {
			topUpSSBParam.setPaymentType("CREDIT")
						.setCardType(spCreditCardType.getSelectedItem().toString());
		} else if (ivRadioDebitCard.isSelected()) {
			topUpSSBParam.setPaymentType("DEBIT")
						.setCardType("DEBIT");
		} else if (ivRadioAisTopup.isSelected()) {
			topUpSSBParam.setPaymentType("AIS_TOPUP");
		}
		
		// A null message leaves the parameter's confirm message unset, which is the case for both
		// card modes.
		if(confirmMessage != null) {
			topUpSSBParam.setConfirmMessage(confirmMessage);
		}
		
		activityListener.onChangeFragment(TopUpSSBPostpaidConfirmFragment.newInstance(topUpSSBParam));
	}
}
