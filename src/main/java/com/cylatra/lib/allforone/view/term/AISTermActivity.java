/*
 * Shows terms and conditions as HTML in a WebView, in one of two modes chosen by a boolean intent
 * extra: read-only with a close button, or accept/decline. onCreate picks the mode and asks
 * TermServiceManager for the text, and the @Subscribe handlers receive TermResult, TermSSBResult
 * and RetrofitError objects from the bus. The activity registers on the bus in onCreate and
 * unregisters in onDestroy. Read-only terms are cached in private SharedPreferences in both
 * languages and reused on later opens, while accept/decline terms are fetched on every open.
 */
package com.cylatra.lib.allforone.view.term;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.cylatra.lib.allforone.R;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.AISActivity;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.constant.ResponseStatus;
import com.cylatra.lib.allforone.network.term.TermResult;
import com.cylatra.lib.allforone.network.term.TermSSBResult;
import com.cylatra.lib.allforone.network.term.TermServiceManager;
import com.cylatra.lib.allforone.util.AISUtility;
import com.squareup.otto.Subscribe;

import retrofit.RetrofitError;

public class AISTermActivity extends AISActivity implements View.OnClickListener
{
	/**
	 * Intent extra key: true selects accept/decline mode, while a missing key or missing extras
	 * selects read-only mode.
	 */
	public static final String KEY_SHOW_ACCEPT_DECLINE = "key_term_condition_show_accept_decline";
	private static final String PREFERENCE_TERM = "term_preference";
	private static final String KEY_TERM_EN = "term_condition_en";
	private static final String KEY_TERM_TH = "term_condition_th";

	protected WebView wvTermCondition;
	private Button btnClose;
	View containerAcceptDecline;
	private Button btnAccept;
	private Button btnDecline;

	protected boolean useAcceptDecline;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ais_term_condition);

		btnClose = (Button)findViewById(R.id.btn_close);
		containerAcceptDecline = findViewById(R.id.container_accept_decline);
		btnAccept = (Button)findViewById(R.id.btn_term_accept);
		btnDecline = (Button)findViewById(R.id.btn_term_decline);

		btnClose.setOnClickListener(this);
		btnAccept.setOnClickListener(this);
		btnDecline.setOnClickListener(this);

		wvTermCondition = (WebView)findViewById(R.id.wv_term_condition);
		// Under Robolectric the WebView settings call is skipped; the check compares
		// Build.FINGERPRINT with "robolectric".
		if (!isRoboUnitTest()) wvTermCondition.getSettings().setLoadsImagesAutomatically(true);
		wvTermCondition.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		Bundle bundle = getIntent().getExtras();
		// Every creation, including a recreated activity, loads the terms and sets the buttons.
		if(bundle != null)
		{
			useAcceptDecline = bundle.getBoolean(KEY_SHOW_ACCEPT_DECLINE, false);
			requestService(useAcceptDecline);
		}
		else
		{
			requestService(false);
		}

		// Without this registration the @Subscribe handlers below are never called; onDestroy
		// undoes it.
		AISBusProvider.getBusProvider().register(this);
	}

	private boolean isRoboUnitTest()
	{
		return "robolectric".equals(Build.FINGERPRINT);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		AISBusProvider.getBusProvider().unregister(this);
	}

	private void showAcceptDeclineButton()
	{
		containerAcceptDecline.setVisibility(View.VISIBLE);
		btnClose.setVisibility(View.GONE);
	}

	private void showCloseButton()
	{
		btnClose.setVisibility(View.VISIBLE);
		containerAcceptDecline.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v)
	{
		if (v == btnClose)
		{
			finish();
		}
		else if (v == btnAccept)
		{
			// Does not close the screen; the reply is handled by onTermConditionSSBResultSuccess
			// when it arrives with no data.
			updateTermConditionFlag();
		}
		else if (v == btnDecline)
		{
			// The subclass hook runs before back navigation.
			onTermDeclined();
			onBackPressed();
		}
	}

	public void requestService(boolean useAcceptDecline)
	{
		if (useAcceptDecline)
		{
			getTermConditionSSB();
		}
		else
		{
			getTermCondition();
		}
	}

	public void updateTermConditionFlag()
	{
		showProgressDialog();
		TermServiceManager.getInstance().updateTermOfConditionFlag(Mobile.getMobileNumber());
	}

	public void getTermConditionSSB()
	{
		showAcceptDeclineButton();
		showProgressDialog();
		TermServiceManager.getInstance().getTermOfConditionSSB(Mobile.getMobileNumber());
	}

	public void getTermCondition()
	{
		showCloseButton();
		SharedPreferences preference = getSharedPreferences(PREFERENCE_TERM, Context.MODE_PRIVATE);
		final String strTermEn = preference.getString(KEY_TERM_EN, "");
		final String strTermTh = preference.getString(KEY_TERM_TH, "");
		// The network is used only when both languages are empty, so one cached language is enough
		// to skip the fetch and load from the cache.
		if(strTermEn.isEmpty() && strTermTh.isEmpty())
		{
			showProgressDialog();
			TermServiceManager.getInstance().getTermCondition();
		}
		else
		{
			loadDataToWebView(strTermEn, strTermTh);
		}
	}

	public void saveTermCondition(String strTermEn, String strTermTh)
	{
		SharedPreferences preference = getSharedPreferences(PREFERENCE_TERM, Context.MODE_PRIVATE);
		// apply() queues the write, so the cache fills without blocking the UI thread.
		preference.edit().putString(KEY_TERM_EN, strTermEn).putString(KEY_TERM_TH, strTermTh).apply();
	}

	public void loadDataToWebView(String strTermEn, String strTermTh)
	{
		String strTerm = AISUtility.getInstance().getLocalMessage(strTermEn, strTermTh);
		wvTermCondition.loadDataWithBaseURL(null, strTerm, "text/html", "UTF-8", null);
	}

	public void loadDataToWebViewSSB(String strTerm)
	{
		wvTermCondition.loadDataWithBaseURL(null, strTerm, "text/html", "UTF-8", null);
	}

	@Subscribe
	public void onTermConditionResultSuccess(TermResult result)
	{
		final String strTermEn = result.getDetailEn();
		final String strTermTh = result.getDetailTh();
		// Caching before display means the next read-only open takes the cache path in
		// getTermCondition.
		saveTermCondition(strTermEn, strTermTh);
		loadDataToWebView(strTermEn, strTermTh);
		dismissDialog();
	}

	@Subscribe
	public void onTermConditionSSBResultSuccess(TermSSBResult result)
	{
		// A result with no data is handled as the reply to the accept-flag update; with data it
		// carries the terms page to show. On success the local accept flag becomes "Y", the
		// activity finishes, and onTermAccepted runs.
		if (result.getData() == null)
		{
			if (ResponseStatus.isSuccess(result.getResultCode()))
			{
				Mobile.setTermAcceptFlag("Y");
				finish();
				onTermAccepted();
			}
			else
			{
				showAlertDialog(result.getResultDescription());
			}
		}
		else
		{
			loadDataToWebViewSSB(result.getTerm());
			dismissDialog();
		}
	}

	@Subscribe
	public void onRetrofitError(RetrofitError error)
	{
		// Any RetrofitError posted on the bus while this activity is registered is shown as an
		// alert, whichever request caused it.
		showAlertDialog(error.getMessage());
	}

	/**
	 * Empty hooks for subclasses, called after acceptance succeeds and before back navigation on
	 * decline.
	 */
	protected void onTermAccepted()
	{
	}

	protected void onTermDeclined()
	{
	}
}
