/*
 * Shows the e-statement screen and loads its data from the server. On a fresh start it hides the
 * content, shows progress and sends two requests through LoginServiceManager; their replies arrive
 * as Otto bus events in the @Subscribe methods. The detail result supplies the
 * terms-and-conditions text and reveals the content. The check result decides whether the register
 * button is shown. Both results are saved to the Bundle with Parceler and reused when the view is
 * recreated, and all title, progress, dialog and terms-bar work is delegated to the host activity
 * through OnActivityListener.
 */
package com.zaltefen.mimo.eservice.view.estatement;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.OnResultFailed;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.network.login.LoginServiceManager;
import com.cylatra.lib.allforone.network.login.model.estatement.CheckEStatementResult;
import com.cylatra.lib.allforone.network.login.model.estatement.GetDetailEStatementResult;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;
import com.squareup.otto.Subscribe;

import org.parceler.Parcels;

public class EStatementFragment extends Fragment implements View.OnClickListener {
	
	private static final String TAG = EStatementFragment.class.getSimpleName();
	/**
	 * Bundle keys under which the two Parceler-wrapped results are saved and restored.
	 */
	private static final String KEY_ESTATEMENT = "key_estatement";
	private static final String KEY_CHECK_ESTATEMENT = "key_check_estatement";

	// Layout
	private Button btnRegister;

	// Model
	private GetDetailEStatementResult	 		eStatement;
	private OnActivityListener 					activityListener;
	/**
	 * Stays null until the check event arrives or a saved one is restored; while null,
	 * setShowBtnRegister leaves the button as the layout defines it.
	 */
	private CheckEStatementResult 				checkEStatementResult;
	
	public static EStatementFragment newInstance(){
		return new EStatementFragment();
	}

	/* Life Cycle */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering in onCreate, before any request is sent, lets the replies reach the
		// @Subscribe methods; onDestroy undoes it.
		AISBusProvider.getBusProvider().register(this);
		// The host activity must implement OnActivityListener, or this cast throws
		// ClassCastException.
		activityListener = (OnActivityListener) getActivity();
		if(savedInstanceState != null) {
			restoreInstanceState(savedInstanceState);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Otto's unregister throws IllegalArgumentException for an object with no registered
		// handlers, so the exception is printed and ignored.
		try {
			AISBusProvider.getBusProvider().unregister(this);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.eservice_fragment_estatement, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		btnRegister 	= (Button) 	view.findViewById(R.id.btn_register);
		initDefaultView();
		// Only a fresh start, or a restore without a saved detail result, queries the server.
		// Otherwise the saved results are reused.
		if(savedInstanceState == null || eStatement == null) {
			callService();
		} else {
			// The button exists only now, so apply the restored state here
			setShowBtnRegister();
			showContentView();
			setTermConditionMessage(eStatement.getTermConditionMessage());
		}
	}
	
	private void initDefaultView() {
		activityListener.setTitle(R.string.menu_estatement);;
		activityListener.setTitleIconResource(R.drawable.eservice_title_icon_estatement);
		showTermConditionBar();
		btnRegister.setOnClickListener(this);
	}

	private void restoreInstanceState(Bundle savedInstanceState) {
		this.eStatement 		= (GetDetailEStatementResult) Parcels.unwrap(savedInstanceState
				.getParcelable(KEY_ESTATEMENT));	
		this.checkEStatementResult = (CheckEStatementResult) Parcels.unwrap(savedInstanceState
				.getParcelable(KEY_CHECK_ESTATEMENT));
		// On a recreated instance btnRegister is still null here, so this call returns without
		// doing anything.
		setShowBtnRegister();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// If the detail reply had not arrived before saving, eStatement is null, and onViewCreated
		// will query the server again after the restore.
		outState.putParcelable(KEY_ESTATEMENT, Parcels.wrap(eStatement));
		outState.putParcelable(KEY_CHECK_ESTATEMENT, Parcels.wrap(checkEStatementResult));
	}
	/* Service Call */
	protected void callService() {
		// Progress is shown and content hidden until the detail reply arrives, because only
		// onEStatementResult dismisses the progress and shows the content.
		hideContentView();
		showLoadingProgress();
		// Both requests are sent together and either reply may arrive first: the check handler
		// only toggles the button, and the detail handler handles the rest.
		callCheckEStatement();
		callGetDetailEStatement();
	}
	
	protected void callCheckEStatement() {
		LoginServiceManager.getInstance().checkEStatement();
	}
	
	protected void callGetDetailEStatement() {
		LoginServiceManager.getInstance().getDetailEStatement();
	}

	/* Event Callback */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_register) {
			goToEStatementRegisterFragment();
		}
	}

	protected void goToEStatementRegisterFragment() {
		activityListener.onChangeFragment(EStatementRegisterFragment.newInstance());
	}
	
	@Subscribe
	public void onEStatementResult(GetDetailEStatementResult eStatement) {
		// Replies are dropped unless the fragment is visible; a dropped detail reply leaves
		// eStatement null, so a later restore queries the server again.
		if(isVisible()) {
			dismissDialog();
			showContentView();
			this.eStatement = eStatement;
			// A null detail result falls back to the default terms text from resources, and null
			// is still stored.
			if(eStatement == null)
				setTermConditionMessage(getResources().getString(R.string.estatement_term_detail));
			else
				setTermConditionMessage(eStatement.getTermConditionMessage());
		}
	}
	
	@Subscribe
	public void checkEStatementResult(CheckEStatementResult result) {
		if(isVisible()) {
			this.checkEStatementResult = result;
			setShowBtnRegister();
		}
	}

	protected void setShowBtnRegister() {
		if(btnRegister == null || checkEStatementResult == null) return;
		// For example, isOpenEStatement() true makes the button VISIBLE, and false makes it GONE
		// so it takes no layout space.
		boolean isShowBtnRegister = checkEStatementResult.getDataEStatement().isOpenEStatement();
		if(isShowBtnRegister) 	btnRegister.setVisibility(View.VISIBLE);
		else					btnRegister.setVisibility(View.GONE);
	}
	
	@Subscribe
	public void onResultFailed(OnResultFailed resultFailed) {
		if(isVisible()) {
			// On any failure the progress is dismissed, and the alert's button leaves this screen
			// for the e-service screen.
			dismissDialog();
			activityListener.showAlertDialog(R.string.error_server_unavailable, new AlertDialogFragment.OnDialogClickListener() {
				
				@Override
				public void onDialogClick(AlertDialogFragment dialog, int which) {
					activityListener.goToEService();
				}
			});
		}
	}

	/**
	 * Returns true to tell the caller the back press is handled, after asking the host to finish.
	 */
	public boolean onBackPressed() {
		activityListener.finishThis();
		return true;
	}

	protected void showLoadingProgress() {
		activityListener.showLoadingProgress();
	}

	protected void dismissDialog() {
		activityListener.dismissDialog();
	}

	protected void showContentView() {
		activityListener.showContentView();
	}
	
	protected void hideContentView() {
		activityListener.hideContentView();
	}

	protected void setTermConditionMessage(String text) {
		activityListener.setTermConditionMessage(text);
	}

	protected void showTermConditionBar() {
		activityListener.showTermConditionBar();
	}


}
