/*
 * Shows a web page whose URL and title come from intent extras, with a back button and a progress
 * bar. onCreate reads the extras, binds and configures the views, then loads the URL only if
 * AISUtility accepts it as a URL. The WebViewClient fades the bar in when a page starts and out
 * when it finishes, and closes the activity when a URL contains a cancel marker. The
 * WebChromeClient moves the bar with loading progress and closes the activity when the page closes
 * its window.
 */
package com.cylatra.lib.allforone.view.webview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.cylatra.lib.allforone.R;
import com.cylatra.lib.allforone.common.AISActivity;
import com.cylatra.lib.allforone.common.AisWebViewClient;
import com.cylatra.lib.allforone.util.AISAnimationUtil;
import com.cylatra.lib.allforone.util.AISUtility;

public class AisWebViewActivity extends AISActivity implements View.OnClickListener
{
	public static final String KEY_TITLE = "key_title";
	public static final String KEY_URL = "key_url";

	private ImageButton btnBack;
	private TextView tvTitle;
	private WebView wvContent;
	private RoundCornerProgressBar pbContent;

	private String url;
	private String titleText;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ais_web_view_activity);

		// Extras must be read before setupView, which puts titleText in the title; with no extras,
		// the title and url stay null.
		restoreIntentBundle();
		bindView();
		setupView();
		loadWebUrl();
	}

	private void bindView()
	{
		btnBack = (ImageButton) findViewById(R.id.eservice_btn_back);
		tvTitle = (TextView) findViewById(R.id.eservice_tv_title);
		wvContent = (WebView) findViewById(R.id.aisapp_wv_content);
		pbContent = (RoundCornerProgressBar) findViewById(R.id.aisapp_pb_content);
	}

	private void setupView()
	{
		tvTitle.setText(titleText);

		btnBack.setOnClickListener(this);

		wvContent.getSettings().setJavaScriptEnabled(true);
		wvContent.getSettings().setLoadWithOverviewMode(true);
		wvContent.getSettings().setUseWideViewPort(true);
		wvContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		wvContent.getSettings().setBuiltInZoomControls(true);
		wvContent.getSettings().setSupportZoom(true);
		wvContent.getSettings().setDisplayZoomControls(false);
		wvContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// Together with overview mode and wide viewport, the smallest initial scale opens the page
		// zoomed out.
		wvContent.setInitialScale(1);
		wvContent.setWebChromeClient(webChromeClient);
		wvContent.setWebViewClient(webViewClient);
	}

	private void restoreIntentBundle()
	{
		Bundle bundle = getIntent().getExtras();
		if(bundle != null)
		{
			titleText = bundle.getString(KEY_TITLE);
			url = bundle.getString(KEY_URL);
		}
	}

	private void loadWebUrl()
	{
		if(AISUtility.getInstance().isUrl(url))
			wvContent.loadUrl(url);
	}

	/**
	 * Back always closes the screen instead of stepping through WebView history.
	 */
	@Override
	public void onBackPressed()
	{
		finish();
	}

	@Override
	public void onClick(View v)
	{
		if(v == btnBack)
		{
			onBackPressed();
		}
	}

	/**
	 * Created as a field initializer, before onCreate; the callbacks read pbContent only when
	 * pages load, after bindView has set it.
	 */
	private AisWebViewClient webViewClient = new AisWebViewClient(getSupportFragmentManager())
	{
		@Override
		public void onPageFinished(WebView view, String url)
		{
			super.onPageFinished(view, url);

			AISAnimationUtil.getInstance().fadeOut(pbContent);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon)
		{
			super.onPageStarted(view, url, favicon);

			AISAnimationUtil.getInstance().fadeIn(pbContent);

			// Checked when a page starts, so reaching a URL such as ".../BBLBackPageCancel?x=1"
			// closes the screen before that page is shown.
			if(url != null && !url.isEmpty() &&url.contains("BBLBackPageCancel?"))
			{
				AisWebViewActivity.this.onBackPressed();
			}
		}
	};

	WebChromeClient webChromeClient = new WebChromeClient()
	{
		@Override
		public void onCloseWindow(WebView window)
		{
			super.onCloseWindow(window);
			finish();
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress)
		{
			super.onProgressChanged(view, newProgress);
			// newProgress runs from 0 to 100 while the page loads.
			pbContent.setProgress(newProgress);
		}
	};
}
