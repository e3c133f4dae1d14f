/*
 * Static helpers that join numeric codes into text and route liveness-check outcomes.
 * handleLiveDataCheck clears the running flag and rejects back-camera results with colour data as
 * error 227 through handleCompareResult. Otherwise it records the eye-open event, pushes settings
 * to the recognition framework, forwards the result or reports a failure, then resets the API.
 * handleCompareResult passes errors to AuthingFragment when that screen is shown.
 */
package com.tencent.could.huiyansdk.api;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.could.huiyansdk.R;
import com.tencent.could.huiyansdk.base.HuiYanBaseApi;
import com.tencent.could.huiyansdk.entity.CompareResult;
import com.tencent.could.huiyansdk.entity.HuiYanSdkConfig;
import com.tencent.could.huiyansdk.entity.LiveDataCheckResult;
import com.tencent.could.huiyansdk.fragments.AuthingFragment;
import com.tencent.could.huiyansdk.fragments.BaseFragment;
import com.tencent.could.huiyansdk.helper.EventRouter;
import com.tencent.could.huiyansdk.manager.FragmentController;
import com.tencent.could.huiyansdk.manager.LogManager;
import com.tencent.could.huiyansdk.utils.CommonUtils;
import com.tencent.youtu.sdkkitframework.framework.YtSDKKitConfigHelper;
import com.tencent.youtu.sdkkitframework.framework.YtSDKKitFramework;

import java.util.HashMap;

import org.json.JSONException;

import app.strings.NativeStringDecoder;

public class AuthApiHelper {

    /**
     * 按代码拼接对应文本
     *
     * @param e 代码数组
     * @return 拼接结果
     */
    public static String describeCodes(String[] e) {
        // The result starts from a fixed prefix, so an empty array returns only the prefix.
        String res = NativeStringDecoder.decrypt("aHrHL");

        for(int i = 0; i < e.length; i++) {
            // parseInt throws NumberFormatException on any non-numeric entry, which aborts the
            // whole call. Codes 0 and 1 share one text, and values outside 0–5 add no text but
            // still get a separator. Example: {"1","7","2"} gives prefix, text for 1, separator,
            // separator, text for 2.
            switch(Integer.parseInt(e[i])) {
                case 0:
                case 1:
                    res += NativeStringDecoder.decrypt("aHrHn");
                    break;
                case 2:
                    res += NativeStringDecoder.decrypt("aHrHy");
                    break;
                case 3:
                    res += NativeStringDecoder.decrypt("aHrH1");
                    break;
                case 4:
                    res += NativeStringDecoder.decrypt("aHrH6");
                    break;
                case 5:
                    res += NativeStringDecoder.decrypt("aHrHE");
            }

            if(i != e.length - 1) {
                res += NativeStringDecoder.decrypt("aHrHG");
            }
        }
        return res;
    }

    /**
     * 处理鉴定结果，当前页面为AuthingFragment时交给它处理，否则直接发送错误并退出
     */
    public static void handleCompareResult(CompareResult authResult) {
        // A null current fragment fails the instanceof test and takes the else branch.
        BaseFragment fragment = FragmentController.InstanceHolder.instance.getCurrentFragment();
        if (fragment instanceof AuthingFragment) {
            AuthingFragment authingFragment = (AuthingFragment) fragment;
            authingFragment.exitWithError(authResult);
        } else {
            LogManager.InstanceHolder.instance.log(2,
                    NativeStringDecoder.decrypt("aHrH7"),
                    NativeStringDecoder.decrypt("aHrHp"));
            // A null authResult would throw here, because its code and message are read directly.
            CommonUtils.sendErrorAndExitAuth(authResult.getErrorCode(), authResult.getErrorMsg());
        }
    }

    /**
     * 处理静默图像活检结果
     * @param checkResult 活检结果
     */
    public static void handleLiveDataCheck(String checkResult){
        HuiYanApi huiYanApi=HuiYanApi.InstanceHolder.instance;
        // The flag is cleared before branching, so both the rejection path and the normal path
        // leave the SDK marked as not running.
        huiYanApi.running=false;
        HuiYanSdkConfig huiYanSdkConfig=huiYanApi.getConfig();
        LiveDataCheckResult result=
                CommonUtils.checkHaveColorData(checkResult);
        // Colour data is rejected only when the config uses the back camera. Front-camera results
        // with colour data take the normal path.
        if(huiYanSdkConfig.isUseBackCamera()&&result.isHaveColorData()){
            LogManager.InstanceHolder.instance.log(2,
                    NativeStringDecoder.decrypt("aHrHM"),
                    NativeStringDecoder.decrypt("aHrHR"));
            if(huiYanApi.eventListener!=null) {
                huiYanApi.eventListener.onBuriedPointCallBack(NativeStringDecoder.decrypt("aHrHZ"),
                        NativeStringDecoder.decrypt("aHrHD"),
                        NativeStringDecoder.decrypt("aHrHb"));
            }
            CompareResult compareResult=new CompareResult();
            // This branch ends after handleCompareResult and does not call reset.
            compareResult.setErrorCode(227);
            compareResult.setErrorMsg(
                    huiYanApi.getContext().getResources().getString(R.string.txy_use_back_camera_with_reflective));
            handleCompareResult(compareResult);
        }else {
            // A JSONException from recording is only logged, so the flow continues.
            boolean eyeResult=result.isNoAction();
            try {
                EventRouter.InstanceHolder.instance.recordEvent("check_eye_open",
                        eyeResult);
            }catch (JSONException e){
                LogManager.InstanceHolder.instance.log(2,
                        NativeStringDecoder.decrypt("aHrHM"),
                        NativeStringDecoder.decrypt("aHrHi")+e.getLocalizedMessage());
            }
            EventRouter eventRouter = EventRouter.InstanceHolder.instance;
            // 将更新后的配置下发给识别框架
            if (eventRouter.sdkSettings == null) {
                LogManager.InstanceHolder.instance.log(2,
                        NativeStringDecoder.decrypt("aHrHw"),
                        NativeStringDecoder.decrypt("aHrHT"));
            } else {
                YtSDKKitFramework.getInstance().updateSDKSetting(
                        YtSDKKitConfigHelper.getSDKConfig(eventRouter.getWorkMode(), eventRouter.sdkSettings));
            }
            HuiYanBaseApi api = HuiYanBaseApi.InstanceHolder.instance;
            // A null or empty result fails with 226, and a non-empty result with no network
            // listener fails with 221. Both use the same message, and with no callback registered
            // only a log line is written.
            if (TextUtils.isEmpty(checkResult)) {
                if (api.callBack == null) {
                    Log.e(NativeStringDecoder.decrypt("aHrHj"),
                            NativeStringDecoder.decrypt("aHrHs"));
                } else {
                    api.callBack.onFail(226,NativeStringDecoder.decrypt("aHrHq"));
                }
            } else {
                if (eventRouter.networkListener == null) {
                    if (api.callBack == null) {
                        Log.e(NativeStringDecoder.decrypt("aHrHj"),
                                NativeStringDecoder.decrypt("aHrHs"));
                    } else {
                        api.callBack.onFail(221
                                ,NativeStringDecoder.decrypt("aHrHq"));
                    }
                } else {
                    // The raw result is wrapped in a one-entry map and passed to the network
                    // listener with a null second argument.
                    HashMap<String, String> data = new HashMap<>();
                    data.put(NativeStringDecoder.decrypt("aHrHY"), checkResult);
                    eventRouter.networkListener.onNetworkResponseEvent(data, null);
                }
            }
            // reset runs after every non-rejected outcome, whether the data was forwarded or a
            // failure was reported.
            huiYanApi.reset();
        }
    }
}
