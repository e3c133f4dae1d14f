/*
 * Collects an e-mail address for e-statement registration, with the mobile number filled from
 * Mobile and locked. OK checks the e-mail, records an event, shows progress and sends a
 * RegisterEStatementRequest through LoginServiceManager. The reply and the network-failure events
 * arrive over the Otto bus. A successful reply shows the server's description, clears Mobile's
 * e-statement flag and returns to the e-service screen. A failed reply, a network error or Cancel
 * replaces this screen with a new EStatementFragment. Session timeouts are passed to the host's
 * own handling instead.
 */
package com.zaltefen.mimo.eservice.view.estatement;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.network.login.LoginServiceManager;
import com.cylatra.lib.allforone.network.login.model.estatement.RegisterEStatementRequest;
import com.cylatra.lib.allforone.network.login.model.estatement.RegisterEStatementResult;
import com.cylatra.lib.allforone.network.model.NetworkErrorEvent;
import com.cylatra.lib.allforone.network.model.NetworkUnavailableEvent;
import com.cylatra.lib.allforone.network.model.ServiceUnavailableEvent;
import com.cylatra.lib.allforone.network.model.SessionTimeoutEvent;
import com.cylatra.lib.allforone.util.AISLanguage;
import com.cylatra.lib.allforone.util.AISUtility;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;
import com.squareup.otto.Subscribe;

public class EStatementRegisterFragment extends Fragment implements View.OnClickListener {
	
	private static final String TAG = EStatementRegisterFragment.class.getSimpleName();

	// Layout
	private EditText								etMail;
	private EditText								etTel;
	private Spinner									spLang;
	private Button									btnCancel;
	private Button									btnOk;

	// Model
	private OnActivityListener 					activityListener;
	
	/**
	 * Attaches an empty argument Bundle; nothing is read from it afterwards.
	 */
	public static EStatementRegisterFragment newInstance(){
		EStatementRegisterFragment fragment = new EStatementRegisterFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	/* Life Cycle */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Unlike EStatementFragment, the handlers below do not check isVisible, so they run
		// whenever the fragment is registered, from onCreate to onDestroy.
		AISBusProvider.getBusProvider().register(this);
		// The host activity must implement OnActivityListener, or this cast throws
		// ClassCastException.
		activityListener = (OnActivityListener) getActivity();
		NLog.d(TAG, "Created");
		if(savedInstanceState == null) {
			restoreArgument();
		}
		else {
			restoreInstanceState(savedInstanceState);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// Otto's unregister throws IllegalArgumentException for an unregistered object, so the
			// exception is printed and ignored.
			AISBusProvider.getBusProvider().unregister(this);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.eservice_fragment_register_estatement, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		etMail 			= (EditText)	view.findViewById(R.id.et_mail);
		spLang			= (Spinner) 	view.findViewById(R.id.sp_lang);
		etTel 			= (EditText) 	view.findViewById(R.id.et_tel);
		btnCancel 		= (Button) 		view.findViewById(R.id.btn_cancel);
		btnOk			= (Button) 		view.findViewById(R.id.btn_ok);
		initDefaultView();
	}
	
	protected void initDefaultView() {
		setTitle(R.string.menu_estatement);
		setTitleIconResource(R.drawable.eservice_title_icon_estatement);
		hideTermConditionBar();
		btnCancel.setOnClickListener(this);
		btnOk.setOnClickListener(this);
		// The number is shown but disabled, so registerEStatement later sends the value from
		// Mobile rather than user input.
		etTel.setText(Mobile.getMobileNumber());
		etTel.setEnabled(false);
		setLanguageSpinner();
	}

	protected void setTitle(int resId) {
		activityListener.setTitle(resId);
	}

	protected String getTitleString() {
		return activityListener.getTitleString();
	}
	
	protected void setTitleIconResource(int resId) {
		activityListener.setTitleIconResource(resId);
	}
	
	protected void hideTermConditionBar() {
		activityListener.hideTermConditionBar();
	}
	private void restoreArgument() {
		
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	private void restoreInstanceState(Bundle savedInstanceState) {
		
	}
	
	/**
	 * Index 0 stays selected by default. With two or more entries and a current language other
	 * than "th", ignoring case, index 1 is selected. For example, "en" selects 1, and "TH" keeps
	 * 0.
	 */
	protected void setLanguageSpinner() {
		String[] langArr = getResources().getStringArray(R.array.estatment_lang);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.eservice_view_simple_spinner_item, langArr);
		adapter.setDropDownViewResource(R.layout.eservice_view_spinner_dropdown_item);
		spLang.setAdapter(adapter);
		if(langArr.length > 1) {
			if(!AISLanguage.getInstance().getCurrentLanguage().equalsIgnoreCase("th"))
				spLang.setSelection(1);
		}
	}
	
	@Subscribe
	public void onRegisterEStatementResult(RegisterEStatementResult result) {
		// A null reply is ignored.
		if(result != null) {
			dismissDialog();
			if(isSuccess(result.getResultCode())){
				// The server description may contain HTML; Html.fromHtml turns it into styled text
				// and toString keeps only the plain characters.
				activityListener.showAlertDialog(Html.fromHtml(result.getResultDescription()).toString(), 
						new AlertDialogFragment.OnDialogClickListener() {
							
							@Override
							public void onDialogClick(AlertDialogFragment dialog, int which) {
								// The e-statement flag is cleared before leaving, and only when
								// the user confirms the success dialog.
								Mobile.setEStatement(false);
								goToEService();
							}
						});
			} else {
				activityListener.showAlertDialog(R.string.estatement_register_not_success, new AlertDialogFragment.OnDialogClickListener() {
					
					@Override
					public void onDialogClick(AlertDialogFragment dialog, int which) {
						activityListener.onReplaceFragment(EStatementFragment.newInstance());
					}
				});
			}
		}
	}
	
	protected void goToEService() {
		activityListener.goToEService();
	}
	
	/**
	 * Compares ignoring case: "20000" or "000" counts as success, and any other code, such as
	 * "200", counts as failure.
	 */
	protected boolean isSuccess(String code) {
		return (code.equalsIgnoreCase("20000") || code.equalsIgnoreCase("000"));
	}
	
	@Subscribe
	public void onServiceUnavailable(ServiceUnavailableEvent event) {
		dismissDialog();
		activityListener.showAlertDialog(R.string.error_server_unavailable, new AlertDialogFragment.OnDialogClickListener() {
			
			@Override
			public void onDialogClick(AlertDialogFragment dialog, int which) {
				activityListener.onReplaceFragment(EStatementFragment.newInstance());
			}
		});
	}
	
	@Subscribe
	public void onNetworkUnavailable(NetworkUnavailableEvent event) {
		dismissDialog();
		activityListener.showAlertDialog(R.string.error_no_internet_connection, new AlertDialogFragment.OnDialogClickListener() {
			
			@Override
			public void onDialogClick(AlertDialogFragment dialog, int which) {
				activityListener.onReplaceFragment(EStatementFragment.newInstance());
			}
		});
	}
	
	@Subscribe
	public void onNetworkError(NetworkErrorEvent event) {
		dismissDialog();
		// The error text is chosen for the app's current language code.
		activityListener.showAlertDialog(event.getMessage(AISLanguage.getInstance().getCurrentLanguage()), new AlertDialogFragment.OnDialogClickListener() {
			
			@Override
			public void onDialogClick(AlertDialogFragment dialog, int which) {
				activityListener.onReplaceFragment(EStatementFragment.newInstance());
			}
		});
	}
	
	@Subscribe
	public void onSessionTimeOut(SessionTimeoutEvent event) {
		// Session timeouts only dismiss progress; the host's showSessionTimeout decides what
		// follows.
		dismissDialog();
		showSessionTimeout();
	}

	/* Event Callback */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_cancel) {
			activityListener.onReplaceFragment(EStatementFragment.newInstance());
		} else if (id == R.id.btn_ok) {
			confirmRegisterEStatement();
		}
	}

	/**
	 * The empty check comes first so an empty field gets its own message instead of the
	 * invalid-format one; for example, "" gives estatement_mail_empty and "abc" gives
	 * estatement_mail_invalid if AISUtility rejects it.
	 */
	protected void confirmRegisterEStatement() {
		String mail = etMail.getText().toString();
		if(mail.isEmpty()) 									showAlertDialog(R.string.estatement_mail_empty);
		else if(!AISUtility.getInstance()
				.isValidEmail(mail)) showAlertDialog(R.string.estatement_mail_invalid);
		else 												registerEStatement();
	}
	
	protected void setEtMailText(String text) {
		etMail.setText(text);
	}

	protected void registerEStatement() {
		Mobile.logEvent("APP_SUBSCRIBE_ESTATEMENT", "10020", "10102");
		// Reads back the disabled field that initDefaultView filled from Mobile.getMobileNumber().
		String mobileNumber = etTel.getText().toString();
		String email = etMail.getText().toString();
		// The language sent is AISLanguage's current language in upper case; the spinner's
		// selection is not read here.
		String lang = AISLanguage.getInstance().getCurrentLanguage().toUpperCase();
		RegisterEStatementRequest request = new RegisterEStatementRequest(email, mobileNumber, lang);
		// Progress is shown before the request; each @Subscribe handler above calls dismissDialog
		// when a reply or failure event arrives.
		showLoadingProgress();
		LoginServiceManager.getInstance().registerEStatement(request);
	}
	
	/* Interface Call */
	protected void dismissDialog() {
		activityListener.dismissDialog();
	}
	
	protected void showSessionTimeout() {
		activityListener.showSessionTimeout();
	}
	
	protected void showLoadingProgress() {
		activityListener.showLoadingProgress();
	}

	protected void showAlertDialog(String text) {
		activityListener.showAlertDialog(text);
	}
	
	protected void showAlertDialog(int resId) {
		activityListener.showAlertDialog(resId);
	}
}
