package com.valdetec.flutter_inappwebview_android.chrome_custom_tabs;

/**
 * Stand-in for the in-app web view plugin's trusted-web-activity host: opens its URL the same way
 * as the custom-tabs host.
 */
public class TrustedWebActivity extends ChromeCustomTabsActivity {
}
