package com.tencent.could.huiyansdk.utils;

import android.content.Context;
import android.view.View;

import com.tencent.could.huiyansdk.api.HuiYanApi;
import com.tencent.could.huiyansdk.base.HuiYanBaseApi;
import com.tencent.could.huiyansdk.fragments.BaseFragment;
import com.tencent.could.huiyansdk.manager.FragmentController;

/** Stand-in for the face SDK's helpers: its context, ending a check, dp sizes. */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static Context getContext() {
        return HuiYanBaseApi.InstanceHolder.instance.getContext();
    }

    /** Ends the check with the code (0: passed, the message then is the result) and closes its page. */
    public static void sendErrorAndExitAuth(int code, String msg) {
        HuiYanApi.InstanceHolder.instance.exitAuth(code, msg);
    }

    /** Takes the check page's current fragment off its screen. */
    public static void closeCurrentFragment() {
        BaseFragment fragment = FragmentController.InstanceHolder.instance.getCurrentFragment();
        if (fragment != null) fragment.exit();
    }

    public static int dpToPx(View view, int dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }
}
