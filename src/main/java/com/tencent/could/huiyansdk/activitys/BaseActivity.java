/*
 * Hosts the face-auth screens: it styles the window, localizes the context, shows the first
 * fragment and reacts to back presses, fold changes and the camera permission result. onCreate
 * applies AuthUiConfig window settings before super.onCreate, then calls setContentLayout, then
 * posts setupContent after a configurable delay so that FragmentController can put the first
 * fragment on screen. attachBaseContext runs before onCreate and swaps in a context whose locale
 * comes from the SDK config. screenSize is recorded at the end of onCreate, and
 * onConfigurationChanged compares against it to report fold changes through FaceAuthManager. State
 * lives in shared singletons (FragmentController, HuiYanApi, PermissionManager, CheckCountdown),
 * and onDestroy clears them.
 */
package com.tencent.could.huiyansdk.activitys;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import app.strings.NativeStringDecoder;
import app.window.WindowFlags;

import com.tencent.could.aicamare.CameraHolder;
import com.tencent.could.component.common.ai.utils.TwoTuple;
import com.tencent.could.huiyansdk.R;
import com.tencent.could.huiyansdk.api.HuiYanApi;
import com.tencent.could.huiyansdk.base.HuiYanBaseApi;
import com.tencent.could.huiyansdk.entity.AuthUiConfig;
import com.tencent.could.huiyansdk.entity.CompareResult;
import com.tencent.could.huiyansdk.entity.HuiYanSdkConfig;
import com.tencent.could.huiyansdk.entity.LanguageStyle;
import com.tencent.could.huiyansdk.enums.AuthState;
import com.tencent.could.huiyansdk.fragments.AuthingFragment;
import com.tencent.could.huiyansdk.fragments.AuthingPermissionCallback;
import com.tencent.could.huiyansdk.fragments.BaseFragment;
import com.tencent.could.huiyansdk.helper.EventRouter;
import com.tencent.could.huiyansdk.manager.FaceAuthManager;
import com.tencent.could.huiyansdk.manager.FragmentController;
import com.tencent.could.huiyansdk.manager.LocaleManager;
import com.tencent.could.huiyansdk.manager.LogManager;
import com.tencent.could.huiyansdk.permission.PermissionCallback;
import com.tencent.could.huiyansdk.permission.PermissionManager;
import com.tencent.could.huiyansdk.permission.PermissionOkListener;
import com.tencent.could.huiyansdk.utils.CheckCountdown;
import com.tencent.could.huiyansdk.utils.CommonUtils;
import com.tencent.youtu.sdkkitframework.framework.YtSDKKitFramework;

import java.lang.ref.WeakReference;
import java.util.Locale;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Subclasses are expected to override setContentLayout; the base version sets no content view, so
 * setupContent would have no fragment container to show into.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Real display width and height in pixels, width first. It is null until onCreate finishes,
     * and while it is null onConfigurationChanged returns early. It is replaced after each change
     * that is accepted.
     */
    public TwoTuple<Integer, Integer> screenSize;
    /**
     * Makes sure the status-bar padding is added only once. Insets are dispatched many times, and
     * without this flag each dispatch would add the top inset again. For example, a 63 px inset
     * would become 126 px after the second dispatch.
     */
    public volatile boolean insetsApplied = false;

    /**
     * Builds the first fragment from the class name stored in FragmentController.tag by
     * reflection. That class must be a BaseFragment subclass with an accessible no-argument
     * constructor. If the tag is empty or the class cannot be loaded or created, it falls back to
     * AuthingFragment.
     */
    public final void setupContent() {
        FragmentController instance = FragmentController.InstanceHolder.instance;
        // The controller needs this activity's fragment manager before showFragment is called.
        // onBackPressed also uses a null manager to mean that setupContent has not run yet.
        instance.fragmentManager = getSupportFragmentManager();
        BaseFragment fragment = null;
        if (!TextUtils.isEmpty(instance.tag)) {
            String className = instance.tag;
            try {
                fragment = (BaseFragment) Class.forName(className).newInstance();
            } catch (IllegalAccessException | InstantiationException | ClassNotFoundException e) {
                LogManager.InstanceHolder.instance.log(2, NativeStringDecoder.decrypt("aHSk"),
                        NativeStringDecoder.decrypt("aHSf"));
            }
        }
        if (fragment != null) {
            FragmentController.InstanceHolder.instance.showFragment(fragment);
        } else {
            FragmentController.InstanceHolder.instance.showFragment(new AuthingFragment());
        }
        WeakReference<BaseActivity> activityRef = new WeakReference<>(this);
        // On Android 15 (API 35) and above, content can be laid out under the status bar. The
        // first child of the content view therefore gets a top padding, and the status-bar icons
        // are switched to the dark style that suits a light background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
            if (rootView instanceof ViewGroup) {
                View actualContentRootView = ((ViewGroup) rootView).getChildAt(0);
                if (actualContentRootView != null) {
                    actualContentRootView.setOnApplyWindowInsetsListener((v, insets) -> applyStatusBarPadding(v, insets));
                }
            }
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }
        }
    }

    /**
     * Adds the status-bar top inset to the view's existing top padding, at most once. For example,
     * a padding of 10 with an inset of 63 becomes 73. It returns the insets unchanged and
     * unconsumed, so child views still receive them.
     */
    private WindowInsets applyStatusBarPadding(View view, WindowInsets insets) {
        if (!insetsApplied) {
            Insets statusBarInsets = insets.getInsets(WindowInsets.Type.statusBars());

            int top = statusBarInsets.top;
            view.setPadding(view.getPaddingLeft(),
                    view.getPaddingTop() + top,
                    view.getPaddingRight(),
                    view.getPaddingBottom());
            insetsApplied = true;
        }
        return insets;
    }

    /**
     * Picks the locale before any resources are loaded. A null sdkConfig counts as AUTO. AUTO uses
     * the first locale of the SDK's base context. CUSTOMIZE_LANGUAGE parses the configured
     * language code. Every other style uses a fixed language and country pair.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        Log.d(NativeStringDecoder.decrypt("aHSL"), NativeStringDecoder.decrypt("aHSu"));
        LocaleManager hl = LocaleManager.InstanceHolder.instance;
        Context newContext = newBase;
        // With a null base context nothing is localized, and the null is passed on to super below.
        if (newBase == null) {
            LogManager.InstanceHolder.instance.log(2, NativeStringDecoder.decrypt("aHSE"),
                    NativeStringDecoder.decrypt("aHS6"));
        } else {
            LanguageStyle languageStyle = HuiYanApi.InstanceHolder.instance.sdkConfig == null
                    ? LanguageStyle.AUTO
                    : HuiYanApi.InstanceHolder.instance.sdkConfig.getLanguageStyle();
            if (languageStyle == LanguageStyle.AUTO) {
                Context context = HuiYanBaseApi.InstanceHolder.instance.getContext();
                if (context == null) {
                    LogManager.InstanceHolder.instance.log(1, NativeStringDecoder.decrypt("aHSE"),
                            NativeStringDecoder.decrypt("aHS1"));
                } else {
                    // Only the first, most preferred locale of the SDK base context is used.
                    Locale firstMatch = context.getResources().getConfiguration().getLocales().get(0);
                    if (firstMatch != null) {
                        newContext = hl.createLocalizedContext(newBase, firstMatch);
                    }
                }
            } else if (languageStyle == LanguageStyle.CUSTOMIZE_LANGUAGE) {
                LogManager.InstanceHolder.instance.log(1, NativeStringDecoder.decrypt("aHSE"),
                        NativeStringDecoder.decrypt("aHSy") + languageStyle);
                String identifier = HuiYanApi.InstanceHolder.instance.sdkConfig == null
                        ? NativeStringDecoder.decrypt("aHSn")
                        : HuiYanApi.InstanceHolder.instance.sdkConfig.getLanguageCode();
                // An empty code leaves newContext as newBase, so the default resources are used.
                if (!TextUtils.isEmpty(identifier)) {
                    String[] identifiers = identifier.split(NativeStringDecoder.decrypt("aHSG"));
                    // A code counts only if splitting on the first separator gives exactly two
                    // parts, which become language and country. Otherwise the second separator is
                    // tried. If that also fails, the context stays unlocalized.
                    if (identifiers.length == 2) {
                        newContext = hl.createLocalizedContext(newBase,
                                new Locale(identifiers[0], identifiers[1]));
                    } else {
                        String[] identifiers2 = identifier.split(NativeStringDecoder.decrypt("aHS7"));
                        if (identifiers2.length == 2) {
                            newContext = hl.createLocalizedContext(newBase,
                                    new Locale(identifiers2[0], identifiers2[1]));
                        }
                    }
                    if (newContext == null) {
                        newContext = newBase;
                    }
                }
            } else {
                // This default pair is used for every fixed style. ENGLISH replaces both values,
                // and TRADITIONAL_CHINESE replaces only the country, so it keeps the default
                // language.
                String language = NativeStringDecoder.decrypt("aHSR");
                String country = NativeStringDecoder.decrypt("aHSZ");
                if (languageStyle == LanguageStyle.ENGLISH) {
                    language = NativeStringDecoder.decrypt("aHSp");
                    country = NativeStringDecoder.decrypt("aHSM");
                } else if (languageStyle == LanguageStyle.TRADITIONAL_CHINESE) {
                    country = NativeStringDecoder.decrypt("aHSD");
                }
                newContext = hl.createLocalizedContext(newBase, new Locale(language, country));
            }
        }

        if (newContext != null) {
            // The chosen context is published to HuiYanApi through a weak reference, so storing it
            // does not keep the context alive.
            HuiYanApi.InstanceHolder.instance.contextRef = new WeakReference<>(newContext);
            super.attachBaseContext(newContext);
        } else {
            LogManager.InstanceHolder.instance.log(1, NativeStringDecoder.decrypt("aHSL"),
                    NativeStringDecoder.decrypt("aHSb"));
            super.attachBaseContext(newBase);
        }
    }

    /**
     * getRealMetrics reports the full physical display, including system bar areas, so the size
     * does not change when bars appear or hide. The values depend on the current orientation:
     * width and height swap when the device rotates.
     */
    public final TwoTuple<Integer, Integer> getScreenSize() {
        Display display = ((WindowManager) getSystemService(NativeStringDecoder.decrypt("aHSi")))
                .getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        return new TwoTuple<>(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Stops face auth when the fold state changes. It releases the camera, drops the framework
     * listener, de-initializes the framework, then reports error 232 with a localized message as
     * AUTH_ERROR_DIALOG. If CommonUtils.getContext returns null, it only logs and returns before
     * any of this teardown.
     */
    public final void handleFoldStatusError() {
        Context context = CommonUtils.getContext();
        if (context == null) {
            LogManager.InstanceHolder.instance.log(2, NativeStringDecoder.decrypt("aHSw"), NativeStringDecoder.decrypt("aHST"));
            return;
        }
        BaseFragment currentFragment = FragmentController.InstanceHolder.instance.getCurrentFragment();
        // The camera is held by AuthingFragment, so no other fragment type is released here.
        if (currentFragment instanceof AuthingFragment) {
            CameraHolder cameraHolder = ((AuthingFragment) currentFragment).cameraHolder;
            if (cameraHolder != null) {
                cameraHolder.release();
            }
        }
        EventRouter eventRouter = EventRouter.InstanceHolder.instance;
        if (eventRouter.frameworkListener != null) {
            eventRouter.frameworkListener = null;
        }
        YtSDKKitFramework.getInstance().deInit();
        FaceAuthManager faceAuthManager = FaceAuthManager.InstanceHolder.instance;
        String errorMsg = context.getString(R.string.txy_do_not_change_fold_statue_error);
        CompareResult result = new CompareResult();
        result.setErrorCode(232);
        result.setErrorMsg(errorMsg);
        faceAuthManager.notifyAuthState(AuthState.AUTH_ERROR_DIALOG, result);
    }

    /**
     * Called from onCreate right after super.onCreate and before setupContent is posted. The base
     * version only logs, and subclasses replace it with setContentView.
     */
    public void setContentLayout() {
        Log.e(NativeStringDecoder.decrypt("aHSq"), NativeStringDecoder.decrypt("aHSs"));
    }

    /**
     * Reads the windowIsTranslucent and windowIsFloating theme attributes and returns true if
     * either is set; both default to false. The TypedArray is recycled in finally, even if reading
     * fails.
     */
    public boolean isTranslucentOrFloating() {
        int[] styleableRes = new int[]{
                android.R.attr.windowIsTranslucent,
                android.R.attr.windowIsFloating
        };
        TypedArray ta = getTheme().obtainStyledAttributes(styleableRes);
        boolean isTranslucentOrFloating;
        try {
            isTranslucentOrFloating = ta.getBoolean(0, false);
            boolean isSwitch = ta.getBoolean(1, false);
            isTranslucentOrFloating = isTranslucentOrFloating || isSwitch;
        } finally {
            ta.recycle();
        }
        return isTranslucentOrFloating;
    }

    @Override
    public void finish() {
        // The same flag is also set in onDestroy, so it ends up true whether the activity finishes
        // itself or is destroyed.
        HuiYanApi.InstanceHolder.instance.finished = true;
        super.finish();
    }

    @Override
    public void onBackPressed() {
        FragmentController instance = FragmentController.InstanceHolder.instance;
        if (instance.fragmentManager == null) {
            finish();
        } else {
            BaseFragment currentFragment = instance.getCurrentFragment();
            if (currentFragment != null) {
                currentFragment.backPopEvent();
            }

            if ((currentFragment instanceof AuthingFragment && ((AuthingFragment) currentFragment).isCancelForbidden())) {
                LogManager.InstanceHolder.instance.log(2, NativeStringDecoder.decrypt("aHSj"), NativeStringDecoder.decrypt("aHSY"));
            } else {
                if (instance.fragmentManager != null) {
                    // With one entry or fewer only the root fragment is left, so back closes the
                    // activity instead of emptying the container.
                    if (instance.fragmentManager.getBackStackEntryCount() <= 1) {
                        finish();
                    } else {
                        instance.fragmentManager.popBackStack();
                    }
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        String tag = NativeStringDecoder.decrypt("aHS5");
        if (screenSize == null) {
            LogManager.InstanceHolder.instance.log(1, tag, NativeStringDecoder.decrypt("aHSd"));
            return;
        }

        // A missing SDK config is only logged; the size check still runs.
        if (HuiYanApi.InstanceHolder.instance.getSdkConfig() == null) {
            LogManager.InstanceHolder.instance.log(2, tag, NativeStringDecoder.decrypt("aHS2"));
        }

        TwoTuple<Integer, Integer> currentScreenSize = getScreenSize();
        LogManager.InstanceHolder.instance.log(1, tag, NativeStringDecoder.decrypt("aHSS") + String.valueOf(screenSize.getFirst()) +
                NativeStringDecoder.decrypt("aHSr") + String.valueOf(screenSize.getSecond()));
        LogManager.InstanceHolder.instance.log(1, tag, NativeStringDecoder.decrypt("aHSg") + currentScreenSize.getFirst() +
                NativeStringDecoder.decrypt("aHSr") + currentScreenSize.getSecond());

        // Width and height swapped: a plain rotation, not a fold change.
        if (((screenSize.getFirst() - currentScreenSize.getSecond()) == 0) && ((screenSize.getSecond() - currentScreenSize.getFirst()) == 0)) {
            LogManager.InstanceHolder.instance.log(1, tag, NativeStringDecoder.decrypt("aHSc"));
            // Example: a stored size of 1080x2400 and a new size of 2400x1080 is a rotation. The
            // swapped size is stored so the next comparison uses the current orientation.
            screenSize = currentScreenSize;
            return;
        }

        FaceAuthManager instance = FaceAuthManager.InstanceHolder.instance;
        // The 20% check runs only while FaceAuthManager's cancelled flag is true; otherwise the
        // new size is simply stored below.
        if (instance.cancelled) {
            // Relative width change. Example: from 1080 to 2208 gives 1128/1080 ≈ 1.04, which is
            // above 0.2, so this counts as a fold change. A change from 1080 to 1150 gives about
            // 0.06 and is accepted.
            float v = (float) Math.abs(screenSize.getFirst() - currentScreenSize.getFirst()) / screenSize.getFirst();
            if (v > 0.2f) {
                LogManager.InstanceHolder.instance.log(1, tag, NativeStringDecoder.decrypt("aHSl"));
                handleFoldStatusError();
                return;
            }
            // The same 20% test is applied to the height, relative to the stored height.
            v = (float) Math.abs(screenSize.getSecond() - currentScreenSize.getSecond()) / screenSize.getSecond();
            if (v > 0.2f) {
                LogManager.InstanceHolder.instance.log(1, tag, NativeStringDecoder.decrypt("aHS3"));
                handleFoldStatusError();
                return;
            }
        }
        screenSize = currentScreenSize;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(NativeStringDecoder.decrypt("aHSv"), NativeStringDecoder.decrypt("aHSF"));
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        HuiYanApi instance = HuiYanApi.InstanceHolder.instance;
        AuthUiConfig authUiConfig = instance.authUiConfig;
        // A theme id of -1 means no custom theme, so the manifest theme is kept.
        if (authUiConfig != null && authUiConfig.getMainActivityThemeId() != -1) {
            setTheme(authUiConfig.getMainActivityThemeId());
        }

        if (authUiConfig != null && authUiConfig.isUseDeepColorStatusBarIcon()) {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR draws dark status-bar icons. Otherwise every system
            // UI visibility flag is cleared.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }

        if (authUiConfig != null) {
            // A custom status-bar colour applies only when the bar is not transparent and the
            // colour is not -1, which marks it as unset.
            if (!authUiConfig.isTransparentStatusBar() && authUiConfig.getStatusBarColor() != -1) {
                getWindow().setStatusBarColor(authUiConfig.getStatusBarColor());
            }
            if (authUiConfig.isTransparentStatusBar()) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                WindowFlags.addFlag(getWindow(), WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }

        // FLAG_SECURE blocks screenshots and screen recording of this window while it is shown.
        if (instance.getSdkConfig() != null && instance.getSdkConfig().isDisableSystemRecordScreen()) {
            WindowFlags.setFlags(getWindow(), WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        WindowFlags.setFlags(getWindow(), WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        Log.e(NativeStringDecoder.decrypt("aHSv"), NativeStringDecoder.decrypt("aHSm"));
        super.onCreate(savedInstanceState);
        setContentLayout();
        HuiYanSdkConfig sdkConfig = instance.getSdkConfig();
        // The Handler is created on the main thread, so setupContent runs there after the
        // configured delay, or after 1 ms without a config. Because it is posted, screenSize below
        // is already set by the time the first fragment appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setupContent();
                Configuration config = getResources().getConfiguration();
                if (config != null) {
                    LogManager.InstanceHolder.instance.log(1, NativeStringDecoder.decrypt("aHSa"),
                            NativeStringDecoder.decrypt("aHSH") + config.locale);
                }
            }
        }, sdkConfig != null ? sdkConfig.getDelayTimeMsOfLoadFragment() : 1);
        // This is the baseline size for onConfigurationChanged; until it is set, configuration
        // changes are ignored.
        screenSize = getScreenSize();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CheckCountdown checkCountdown = CheckCountdown.InstanceHolder.instance;
        if (checkCountdown.listener != null) {
            checkCountdown.listener = null;
        }
        CountDownTimer countDownTimer = checkCountdown.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            checkCountdown.timer = null;
        }
        HuiYanApi.InstanceHolder.instance.finished = true;
        FragmentController instance = FragmentController.InstanceHolder.instance;
        if (instance.fragmentTransaction != null) {
            instance.fragmentTransaction = null;
        }
        if (instance.fragmentManager != null) {
            instance.fragmentManager = null;
        }

        WeakReference<BaseActivity> weakReference = new WeakReference<>(null);
        weakReference = new WeakReference<>(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager permissionManager = PermissionManager.InstanceHolder.instance;
        if (requestCode == 119) {
            boolean denied = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    denied = true;
                }
            }
            if (denied) {
                getPackageName();
                // A dialog cannot be shown on a finishing or destroyed activity, so that case
                // reports permission loss instead.
                if (!isFinishing() && !isDestroyed()) {
                    // The dialog is built once and kept in PermissionManager, along with a weak
                    // reference to this activity for PermissionOkListener, then reused on later
                    // denials.
                    if (permissionManager.dialog == null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                                .setMessage(getString(R.string.txy_permission_info_log))
                                .setPositiveButton(getString(R.string.txy_ok), new PermissionOkListener(permissionManager)).setCancelable(true);
                        permissionManager.activityRef = new WeakReference<>(this);
                        (permissionManager.dialog = builder.create()).setCanceledOnTouchOutside(false);
                    }
                    permissionManager.dialog.show();
                } else {
                    LogManager.InstanceHolder.instance.log(2, NativeStringDecoder.decrypt("aHSA"), NativeStringDecoder.decrypt("aHSo"));
                    PermissionCallback callback = permissionManager.callback;
                    if (callback != null) {
                        ((AuthingPermissionCallback) callback).onPermissionLoss();
                        permissionManager.releaseCallback();
                    }
                }
            } else {
                PermissionCallback callback = permissionManager.callback;
                if (callback != null) {
                    ((AuthingPermissionCallback) callback).onPermissionGranted();
                    // Once permission is granted, the stored dialog and callback are released so
                    // that neither outlives this request.
                    permissionManager.releaseDialog();
                    permissionManager.releaseCallback();
                }
            }
        }
    }

}
