package com.valdetec.flutter_inappwebview_android.chrome_custom_tabs;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Stand-in for the in-app web view plugin's custom-tabs host activity (the Flutter plugin can't be
 * had): it opens the "url" extra in a custom tab and closes when the user comes back from the tab.
 */
public class ChromeCustomTabsActivity extends Activity {
  private boolean tabOpened;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String url = getIntent().getStringExtra("url");
    if (url == null) {
      finish();
      return;
    }
    open(Uri.parse(url));
    tabOpened = true;
  }

  protected void open(Uri uri) {
    new CustomTabsIntent.Builder().build().launchUrl(this, uri);
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (tabOpened && !isFinishing() && hasWindowFocus()) finish();
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    if (hasFocus && tabOpened) finish();
  }
}
