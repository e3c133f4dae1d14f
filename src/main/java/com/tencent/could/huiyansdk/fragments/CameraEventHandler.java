/*
 * Reacts to the camera holder's lifecycle and frame callbacks for an AuthingFragment, driving both
 * the risk-check (Turing) pass and face detection. onCameraSucceed posts startCameraPreview to the
 * UI thread. That method either calls the listener's onPrepare in debug mode, or gives
 * TuringController the frame size, a timeout message and a token before running its helper.
 * onPreviewSucceed then schedules a first-frame deadline and starts the countdown and guide UI. In
 * onDataFrameCallBack, the first frame after the helper is ready cancels that deadline, frames are
 * copied into pooled buffers for the frame analyzer, and the original frame goes to
 * YtSDKKitFramework. All of these share the TuringController singleton's flags, handler and
 * analyzer, and most failures end authentication through CommonUtils.sendErrorAndExitAuth or an
 * error dialog.
 */
package com.tencent.could.huiyansdk.fragments;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.tencent.could.aicamare.CameraHolder;
import com.tencent.could.aicamare.callback.CameraEventListener;
import com.tencent.could.huiyansdk.R;
import com.tencent.could.huiyansdk.api.HuiYanApi;
import com.tencent.could.huiyansdk.api.HuiYanEventListener;
import com.tencent.could.huiyansdk.api.PrepareParams;
import com.tencent.could.huiyansdk.api.TokenProvider;
import com.tencent.could.huiyansdk.base.HuiYanBaseApi;
import com.tencent.could.huiyansdk.base.HuiYanBaseCallBack;
import com.tencent.could.huiyansdk.common.AppSettings;
import com.tencent.could.huiyansdk.entity.AuthUiConfig;
import com.tencent.could.huiyansdk.entity.CompareResult;
import com.tencent.could.huiyansdk.entity.HuiYanBaseConfig;
import com.tencent.could.huiyansdk.entity.HuiYanSdkConfig;
import com.tencent.could.huiyansdk.helper.EventRouter;
import com.tencent.could.huiyansdk.manager.FaceAuthManager;
import com.tencent.could.huiyansdk.manager.FrameAnalyzer;
import com.tencent.could.huiyansdk.manager.LogManager;
import com.tencent.could.huiyansdk.turing.EmptyTuringHelper;
import com.tencent.could.huiyansdk.turing.TuringController;
import com.tencent.could.huiyansdk.utils.ByteArrayReleaser;
import com.tencent.could.huiyansdk.utils.CommonUtils;
import com.tencent.could.huiyansdk.utils.ObjectPool;
import com.tencent.could.huiyansdk.view.CameraDateBotGatherView;
import com.tencent.could.huiyansdk.view.HudView;
import com.tencent.youtu.sdkkitframework.framework.YtSDKKitFramework;

import java.lang.ref.WeakReference;

import static app.strings.NativeStringDecoder.decrypt;

public class CameraEventHandler implements CameraEventListener {
    /**
     * This fragment supplies the camera holder, gather view and UI widgets that every callback
     * reads. It is set once in the constructor.
     */
    public final AuthingFragment fragment;

    /**
     * Runs on the UI thread once the camera opens. Outside debug mode, the codes are -701 for a
     * helper that was not created, -702 for a missing helper, -705 when the frame size cannot be
     * passed on, and -706 when runTuring throws. Any nonzero code exits with 213 and the
     * inner-error text followed by the code.
     */
    private void startCameraPreview() {
        LogManager logManager = LogManager.InstanceHolder.instance;
        String logMessage = decrypt("aHmHK");
        String logTag = decrypt("aHmHI");
        logManager.log(1, logTag, logMessage);
        TuringController turingController = TuringController.InstanceHolder.INSTANCE;
        boolean helperCreated = turingController.helperCreated;
        int errorCode = 0;
        String turingTag = decrypt("aHmH9");
        String licError;
        // Only a missing or uncreated helper sets licError. It counts only if it is non-empty, as
        // checked below.
        if (helperCreated && turingController.helper != null) {
            // the empty helper reports no licence error
            ((EmptyTuringHelper) turingController.helper).getClass();
            licError = null;
        } else {
            logManager.log(2, turingTag, decrypt("aHmHO") + turingController.helperCreated + decrypt("aHmHC") + (turingController.helper == null));
            licError = decrypt("aHmHQ");
        }
        // A licence error aborts with 231 when there is no base config or risk-check mode is on.
        // With risk-check mode off the flow continues, and outside debug mode the helper checks
        // below then raise -701 or -702.
        if (!TextUtils.isEmpty(licError)) {
            HuiYanBaseConfig baseConfig = HuiYanBaseApi.InstanceHolder.instance.config;
            if (baseConfig == null || baseConfig.isOpenCheckRiskMode()) {
                logManager.log(2, logTag, decrypt("aHmHV"));
                CommonUtils.sendErrorAndExitAuth(231, this.fragment.getString(R.string.txy_turing_auth_lic_error) + decrypt("aHmH8") + licError);
                return;
            }
        }
        // Debug mode skips the Turing pass entirely and only hands an empty PrepareParams to the
        // listener's onPrepare. No timeout is armed there, and no error code can be raised.
        if (AppSettings.InstanceHolder.instance.debugMode) {
            logManager.log(2, logTag, decrypt("aHmHJ"));
            HuiYanApi huiYanApi = HuiYanApi.InstanceHolder.instance;
            PrepareParams prepareParams = new PrepareParams() {
            };
            HuiYanEventListener eventListener = huiYanApi.eventListener;
            if (eventListener != null) {
                eventListener.onPrepare(prepareParams);
            }
        } else {
            logManager.log(2, logTag, decrypt("aHmHz"));
            View cameraGatherView = (View) this.fragment.cameraGatherView;
            CameraHolder cameraHolder = this.fragment.cameraHolder;
            // prepared is cleared at the start of every non-debug attempt, including one that
            // fails below.
            turingController.prepared = false;
            // leaving this block early keeps the error code set so far
            prepareTuring:
            {
                if (!turingController.helperCreated) {
                    logManager.log(2, turingTag, decrypt("aHmHB"));
                    errorCode = -701;
                } else if (turingController.helper == null) {
                    logManager.log(2, turingTag, decrypt("aHmHW"));
                    errorCode = -702;
                } else {
                    new WeakReference<>(cameraGatherView);
                    try {
                        // A RuntimeException here becomes -705 and skips the timeout and runTuring
                        // steps. This includes a null camera size once an analyzer is present.
                        Camera.Size cameraSize = cameraHolder.getCameraSize();
                        FrameAnalyzer frameAnalyzer = turingController.frameAnalyzer;
                        if (frameAnalyzer != null) {
                            frameAnalyzer.setFrameInfo(cameraSize.width, cameraSize.height, cameraHolder.getCurrentRotate());
                        }
                    } catch (RuntimeException e) {
                        LogManager.InstanceHolder.instance.log(2, turingTag, decrypt("aHmaX") + e.getLocalizedMessage());
                        errorCode = -705;
                        break prepareTuring;
                    }
                    HuiYanApi huiYanApi = HuiYanApi.InstanceHolder.instance;
                    HuiYanSdkConfig sdkConfig = huiYanApi.getSdkConfig();
                    if (sdkConfig != null) {
                        // The timeout comes from the SDK config when one is set; otherwise the
                        // controller keeps its current value.
                        turingController.timeoutMillis = sdkConfig.getCheckEnvRiskTimeout();
                        logManager.log(1, turingTag, decrypt("aHmH4") + turingController.timeoutMillis);
                    }
                    HuiYanBaseApi baseApi = HuiYanBaseApi.InstanceHolder.instance;
                    HuiYanBaseConfig baseConfig = baseApi.config;
                    // With risk-check mode off, the wait is cut to 300 ms whatever the config
                    // said, so a configured 3000 ms becomes 300 ms.
                    if (baseConfig != null && !baseConfig.isOpenCheckRiskMode()) {
                        turingController.timeoutMillis = 300L;
                    }
                    // startTime is stamped just before message 5 is queued, so both count from the
                    // same moment. Message 5 is delivered timeoutMillis later on the controller's
                    // handler.
                    turingController.startTime = System.currentTimeMillis();
                    Handler handler = turingController.handler;
                    String defaultToken = decrypt("aHmHx");
                    // Without a handler no timeout message is sent and the base callback is not
                    // told, but runTuring still runs.
                    if (handler != null) {
                        Message obtainMessage = turingController.handler.obtainMessage();
                        obtainMessage.what = 5;
                        turingController.handler.sendMessageDelayed(obtainMessage, turingController.timeoutMillis);
                        HuiYanBaseCallBack callBack = baseApi.callBack;
                        if (callBack != null) {
                            callBack.onOperateTimeEvent(decrypt("aHmHh"), 1, false, defaultToken);
                        }
                    } else {
                        logManager.log(2, turingTag, decrypt("aHmHU"));
                    }
                    TokenProvider tokenProvider = huiYanApi.tokenProvider;
                    // The helper previews on the gather view's own Turing view when it is a
                    // CameraDateBotGatherView, and on the gather view itself otherwise.
                    View turingPreviewView = cameraGatherView instanceof CameraDateBotGatherView ? ((CameraDateBotGatherView) cameraGatherView).getTuringPreviewView() : cameraGatherView;
                    try {
                        // With no token provider, the fixed default token is passed instead of the
                        // provider's current one.
                        if (tokenProvider == null) {
                            turingController.helper.runTuring(turingPreviewView, cameraHolder, defaultToken);
                        } else {
                            turingController.helper.runTuring(turingPreviewView, cameraHolder, tokenProvider.getCurrentToken());
                        }
                    } catch (Exception e2) {
                        LogManager.InstanceHolder.instance.log(2, turingTag, decrypt("aHmHN") + e2.getLocalizedMessage());
                        // A failing runTuring is reported as -706 after the timeout message has
                        // already been queued.
                        errorCode = -706;
                    }
                }
            }
            if (errorCode != 0) {
                LogManager.InstanceHolder.instance.log(2, logTag, decrypt("aHmaH"));
                CommonUtils.sendErrorAndExitAuth(213, this.fragment.getResString(R.string.txy_inner_error) + decrypt("aHmaa") + errorCode + decrypt("aHmak"));
            }
        }
    }

    public CameraEventHandler(AuthingFragment authingFragment) {
        this.fragment = authingFragment;
    }

    @Override // com.tencent.could.aicamare.callback.CameraEventListener
    public void onCameraClosed() {
        // Closing and autofocus are only written to the platform log at error level, with no state
        // change.
        Log.e(decrypt("aHmaE"), decrypt("aHma6"));
    }

    @Override // com.tencent.could.aicamare.callback.CameraEventListener
    public void onAutoFocusSucceed() {
        Log.e(decrypt("aHmau"), decrypt("aHmaL"));
    }

    @Override // com.tencent.could.aicamare.callback.CameraEventListener
    public void onPreviewSucceed() {
        // The camera is read from cameraHolder here, so the holder must be set before preview
        // succeeds.
        Camera currentCamera = this.fragment.cameraHolder.getCurrentCamera();
        new WeakReference<>(currentCamera);
        LogManager logManager = LogManager.InstanceHolder.instance;
        String logMessage = decrypt("aHmaj");
        String logTag = decrypt("aHmaY");
        logManager.log(1, logTag, logMessage);
        HuiYanApi huiYanApi = HuiYanApi.InstanceHolder.instance;
        HuiYanEventListener eventListener = huiYanApi.eventListener;
        if (eventListener != null) {
            eventListener.onBuriedPointCallBack(decrypt("aHma5"), decrypt("aHmad"), decrypt("aHma2"));
        }
        HuiYanEventListener eventListener2 = huiYanApi.eventListener;
        if (eventListener2 != null) {
            eventListener2.updateOperateInfo(decrypt("aHmaS"), 1, 1L, decrypt("aHmar"));
        }
        TuringController turingController = TuringController.InstanceHolder.INSTANCE;
        Handler handler = turingController.handler;
        String turingTag = decrypt("aHmag");
        // Message 3 is a 5000 ms deadline for the first frame. onDataFrameCallBack removes it when
        // a frame arrives with a ready helper. Without a handler, the deadline is only logged and
        // never scheduled.
        if (handler == null) {
            logManager.log(2, turingTag, decrypt("aHmal"));
        } else {
            logManager.log(1, turingTag, decrypt("aHma3"));
            Message obtainMessage = turingController.handler.obtainMessage();
            obtainMessage.what = 3;
            turingController.handler.sendMessageDelayed(obtainMessage, 5000L);
        }
        // FaceAuthManager shares the controller's analyzer, which may be null.
        FaceAuthManager.InstanceHolder.instance.frameAnalyzer = turingController.frameAnalyzer;
        logManager.log(1, logTag, decrypt("aHmac"));
        // Starts the preparation countdown using the SDK config's face timeout. getSdkConfig() is
        // dereferenced directly, so the config must be set by this point.
        this.fragment.showCountdownOnUi(huiYanApi.getSdkConfig().getPrepareFaceTimeOutMs(), huiYanApi.getSdkConfig().isShowPrepareTimeout());
        // The UI work runs in order: the guide frame (only when a prepare image exists), then
        // brightness and sensor setup, then hiding the loading animation.
        this.fragment.runOnUiThread(new Runnable() {

            @Override // java.lang.Runnable
            public void run() {
                AuthingFragment authingFragment = CameraEventHandler.this.fragment;
                if (authingFragment.prepareImage != null) {
                    authingFragment.showAvatarGuideFrame();
                }
                CameraEventHandler.this.fragment.initBrightnessAndSensor();
                CameraEventHandler.this.fragment.hideLoadingAnimator(false);
                if (CameraEventHandler.this.fragment.loadingAnimatorView == null) {
                    return;
                }
                AuthUiConfig authUiConfig = HuiYanApi.InstanceHolder.instance.authUiConfig;
                // The front circle view stays visible unless the UI config asks to hide it during
                // the check. Without a UI config it is shown.
                if (authUiConfig != null && authUiConfig.isHideFrontCircleViewOnCheck()) {
                    CameraEventHandler.this.fragment.loadingAnimatorView.setVisibility(View.GONE);
                } else {
                    CameraEventHandler.this.fragment.loadingAnimatorView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override // com.tencent.could.aicamare.callback.CameraEventListener
    public void onCameraSucceed() {
        // Preview setup, which touches views, is posted to the UI thread rather than run inside
        // this callback.
        this.fragment.runOnUiThread(new Runnable() {

            @Override // java.lang.Runnable
            public final void run() {
                CameraEventHandler.this.startCameraPreview();
            }
        });
    }

    @Override // com.tencent.could.aicamare.callback.CameraEventListener
    public void onDataFrameCallBack(byte[] bArr) {
        YtSDKKitFramework instance;
        // A null frame is dropped before anything else, so it does not advance the FPS display
        // either.
        if (bArr == null) {
            return;
        }
        HuiYanApi huiYanApi = HuiYanApi.InstanceHolder.instance;
        HuiYanSdkConfig sdkConfig = huiYanApi.getSdkConfig();
        // The FPS counter is updated on the UI thread only when the debug view is enabled and the
        // fragment has a HUD view.
        if (!(sdkConfig == null || !sdkConfig.isShowDebugView() || this.fragment.hudView == null)) {
            this.fragment.runOnUiThread(new Runnable() {

                @Override // java.lang.Runnable
                public final void run() {
                    CameraEventHandler.this.updateFpsView();
                }
            });
        }
        // Without an SDK config, or in just-check-raw-camera mode, the frame goes no further. It
        // reaches no analyzer, no framework and no gather view.
        if (sdkConfig != null && !sdkConfig.isJustCheckRawCamera()) {
            TuringController turingController = TuringController.InstanceHolder.INSTANCE;
            if (turingController.helperCreated && turingController.helper != null) {
                if (turingController.handler == null) {
                    LogManager.InstanceHolder.instance.log(2, decrypt("aHma1"), decrypt("aHmay"));
                } else if (!turingController.compareDone) {
                    turingController.compareDone = true;
                    LogManager.InstanceHolder.instance.log(1, decrypt("aHman"), decrypt("aHmaG"));
                    turingController.handler.removeMessages(3);
                    FrameAnalyzer frameAnalyzer = turingController.frameAnalyzer;
                    if (frameAnalyzer != null) {
                        frameAnalyzer.onFirstFrame();
                    }
                }
                ByteArrayReleaser releaser = ByteArrayReleaser.InstanceHolder.instance;
                byte[] acquireBuffer;
                // Pool access is guarded by a lock on the ByteArrayReleaser class. An absent pool,
                // or an acquire that returns null, falls back to a fresh clone.
                synchronized (ByteArrayReleaser.class) {
                    ObjectPool pool = releaser.pool;
                    if (pool == null) {
                        acquireBuffer = null;
                    } else {
                        acquireBuffer = (byte[]) pool.acquire();
                    }
                }
                if (acquireBuffer == null) {
                    acquireBuffer = bArr.clone();
                } else {
                    // The copy keeps the analyzer's buffer independent of the incoming array,
                    // which is also handed to the framework below. It relies on pooled buffers
                    // being at least as long as the frame.
                    for (int i = 0; i < bArr.length; i++) {
                        acquireBuffer[i] = bArr[i];
                    }
                }
                // Buffers reach the analyzer only after the controller is marked finished.
                if (turingController.finished) {
                    if (turingController.helper != null) {
                        ((EmptyTuringHelper) turingController.helper).getClass();
                    }
                    FrameAnalyzer frameAnalyzer2 = turingController.frameAnalyzer;
                    if (frameAnalyzer2 != null) {
                        // A stopped or ready analyzer takes no more frames, so the buffer goes
                        // straight back to the pool.
                        if (frameAnalyzer2.isStopped()) {
                            releaser.releaseBuffer(acquireBuffer);
                        } else if (frameAnalyzer2.ready) {
                            releaser.releaseBuffer(acquireBuffer);
                        } else {
                            // The first five frames are discarded: at frameCount 0 to 4 the buffer
                            // is returned and the count goes up, and from 5 on frames are queued.
                            // For example, at frameCount 4 the buffer is released and the count
                            // becomes 5, so the next frame is queued.
                            int i2 = frameAnalyzer2.frameCount;
                            if (i2 < 5) {
                                frameAnalyzer2.frameCount = i2 + 1;
                                releaser.releaseBuffer(acquireBuffer);
                            } else {
                                // The queue is capped at 10. When it is full, the oldest buffer is
                                // removed and returned to the pool before the new one is added, so
                                // the size stays at 10.
                                if (frameAnalyzer2.frameQueue.size() >= 10) {
                                    byte[] poll = frameAnalyzer2.frameQueue.poll();
                                    if (poll != null) {
                                        releaser.releaseBuffer(poll);
                                    }
                                }
                                frameAnalyzer2.frameQueue.add(acquireBuffer);
                            }
                        }
                    }
                }
            } else {
                Log.d(decrypt("aHma7"), decrypt("aHmap"));
            }
            // The framework gets the original frame whatever the helper state, together with the
            // camera's current size. A null size skips this step and only logs.
            HuiYanBaseApi baseApi = HuiYanBaseApi.InstanceHolder.instance;
            Camera.Size cameraSize = this.fragment.cameraHolder.getCameraSize();
            baseApi.getClass();
            EventRouter.InstanceHolder.instance.getClass();
            if (cameraSize != null) {
                instance = YtSDKKitFramework.getInstance();
                instance.updateWithFrameData(bArr, cameraSize.width, cameraSize.height, 1);
            } else {
                Log.e(decrypt("aHmaM"), decrypt("aHmaR"));
            }
            // Raw frames go only to a CameraDateBotGatherView, and only when the API asks for a
            // frame callback.
            if (huiYanApi.needsFrameCallback() && (this.fragment.cameraGatherView instanceof CameraDateBotGatherView)) {
                ((CameraDateBotGatherView) this.fragment.cameraGatherView).addFrameData(bArr);
            }
        }
    }

    @Override // com.tencent.could.aicamare.callback.CameraEventListener
    public void onEventError(int i, String str) {
        LogManager logManager = LogManager.InstanceHolder.instance;
        String logMessage = decrypt("aHmaZ") + i + decrypt("aHmaD") + str;
        String logTag = decrypt("aHmab");
        logManager.log(1, logTag, logMessage);
        // Codes 4 and 5 are logged and otherwise ignored, so the camera flow carries on.
        if (i == 4 || i == 5) {
            logManager.log(2, logTag, str);
            return;
        }
        // Code 7 maps to 230 with the display-orientation message. Any other code becomes 215, and
        // the check below replaces the inner-error default with the camera-init message. For
        // example, code 3 yields 215 and the camera-init text.
        int i2 = R.string.txy_inner_error;
        int i3 = 215;
        if (i == 7) {
            i2 = R.string.txy_set_display_orientation_error;
            i3 = 230;
        }
        if (i3 == 215) {
            i2 = R.string.txy_get_or_init_camera_error;
        }
        // While the fragment has a context, the error is shown in its dialog and reported to the
        // listener with the same message. A fragment without a context instead exits with 213, the
        // inner-error text and the mapped code.
        if (this.fragment.getContext() != null) {
            String resString = this.fragment.getResString(i2);
            CompareResult compareResult = new CompareResult();
            compareResult.setErrorMsg(resString);
            compareResult.setErrorCode(i3);
            this.fragment.showErrorDialog(compareResult);
            HuiYanApi huiYanApi = HuiYanApi.InstanceHolder.instance;
            HuiYanEventListener eventListener = huiYanApi.eventListener;
            if (eventListener != null) {
                eventListener.onBuriedPointCallBack(decrypt("aHmai"), decrypt("aHmaw"), resString);
            }
            HuiYanEventListener eventListener2 = huiYanApi.eventListener;
            if (eventListener2 != null) {
                eventListener2.updateOperateInfo(decrypt("aHmaT"), 1, 0L, resString);
                return;
            }
            return;
        }
        logManager.log(2, logTag, decrypt("aHmaq") + i3);
        CommonUtils.sendErrorAndExitAuth(213, this.fragment.getResString(R.string.txy_inner_error) + decrypt("aHmas") + i3);
    }

    /**
     * Posted to the UI thread from the frame callback, so the HUD counters are updated on that one
     * thread.
     */
    private void updateFpsView() {
        HudView hudView = this.fragment.hudView;
        hudView.frameCount++;
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - hudView.lastUpdateTime;
        // Once at least a second has passed, fps is frames × 1000 / elapsed using integer
        // division, so 45 frames over 1500 ms give 30. The count then restarts from this moment.
        if (elapsed >= 1000L) {
            int fps = hudView.frameCount * 1000 / (int) elapsed;
            hudView.frameCount = 0;
            hudView.lastUpdateTime = currentTimeMillis;
            TextView fpsText = hudView.fpsText;
            // Without an FPS text view, the rate is still computed and the window reset, but
            // nothing is shown.
            if (fpsText != null) {
                fpsText.setText(decrypt("aHmaf") + fps);
                hudView.invalidate();
            }
        }
    }
}
