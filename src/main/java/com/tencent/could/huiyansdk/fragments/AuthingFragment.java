/*
 * Runs the face-verification screen. onCreateView picks a layout from orientation, long-check and
 * custom config, binds views, sets up frame pools and the Turing helper, and checks camera
 * permissions. startAuth then installs onAuthStateChanged as the callback on the shared
 * FaceAuthManager. That method dispatches each state by ordinal to framework start, camera start,
 * preview display, countdowns, the waiting screen, or the success and failure exits. Calls that
 * may come from other threads reach the views through the *OnUi wrappers, which post to the UI
 * thread. onDestroy detaches this fragment from the shared singletons and releases the camera,
 * light sensor, tip thread and frame buffers.
 */
package com.tencent.could.huiyansdk.fragments;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.HandlerThread;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.tencent.could.aicamare.CameraHolder;
import com.tencent.could.aicamare.entity.CameraConfig;
import com.tencent.could.huiyansdk.R;
import com.tencent.could.huiyansdk.api.HuiYanApi;
import com.tencent.could.huiyansdk.api.HuiYanEventListener;
import com.tencent.could.huiyansdk.api.WaitingAnimationProvider;
import com.tencent.could.huiyansdk.base.HuiYanBaseApi;
import com.tencent.could.huiyansdk.base.HuiYanBaseCallBack;
import com.tencent.could.huiyansdk.callback.AuthStateCallback;
import com.tencent.could.huiyansdk.entity.AuthUiConfig;
import com.tencent.could.huiyansdk.entity.CompareResult;
import com.tencent.could.huiyansdk.entity.HuiYanSdkConfig;
import com.tencent.could.huiyansdk.entity.TuringResultCacheEntity;
import com.tencent.could.huiyansdk.enums.AuthState;
import com.tencent.could.huiyansdk.enums.HuiYanAuthEvent;
import com.tencent.could.huiyansdk.enums.HuiYanAuthTipsEvent;
import com.tencent.could.huiyansdk.enums.HuiYanLiveMode;
import com.tencent.could.huiyansdk.enums.PackageTest;
import com.tencent.could.huiyansdk.enums.PageColorStyle;
import com.tencent.could.huiyansdk.helper.EventRouter;
import com.tencent.could.huiyansdk.helper.FrameworkEventHandler;
import com.tencent.could.huiyansdk.manager.FaceAuthManager;
import com.tencent.could.huiyansdk.manager.FrameAnalyzer;
import com.tencent.could.huiyansdk.manager.LightSensorManager;
import com.tencent.could.huiyansdk.manager.LogManager;
import com.tencent.could.huiyansdk.permission.PermissionManager;
import com.tencent.could.huiyansdk.turing.CameraGatherView;
import com.tencent.could.huiyansdk.turing.TuringController;
import com.tencent.could.huiyansdk.turing.TuringMessageHandler;
import com.tencent.could.huiyansdk.turing.TuringSessionCallback;
import com.tencent.could.huiyansdk.utils.ByteArrayAcquirer;
import com.tencent.could.huiyansdk.utils.ByteArrayReleaser;
import com.tencent.could.huiyansdk.utils.CheckCountdown;
import com.tencent.could.huiyansdk.utils.CommonUtils;
import com.tencent.could.huiyansdk.utils.ObjectPool;
import com.tencent.could.huiyansdk.utils.PermissionUtils2;
import com.tencent.could.huiyansdk.utils.TextDisplayer;
import com.tencent.could.huiyansdk.utils.TextHandler;
import com.tencent.could.huiyansdk.view.CameraDateGatherView;
import com.tencent.could.huiyansdk.view.ErrorDialog;
import com.tencent.could.huiyansdk.view.HudView;
import com.tencent.could.huiyansdk.view.HuiYanReflectLayout;
import com.tencent.could.huiyansdk.view.LoadingFrontAnimatorView;
import com.tencent.youtu.sdkkitframework.framework.YtSDKKitFramework;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

import app.strings.NativeStringDecoder;

/**
 * Fragment that owns the verification screen's views and reacts to auth states. Most of its state
 * lives in process-wide InstanceHolder singletons, so its setup and teardown order matters.
 */
public class AuthingFragment extends BaseFragment
{
	/**
	 * 相机预览view
	 */
	public CameraGatherView cameraGatherView;

	/**
	 * Shows the prepare icon before the preview, the head guide frame during the preview, and the
	 * waiting animation afterwards.
	 */
	public ImageView prepareImage;
	public TextView feedbackText;
	/**
	 * Smaller tip line under feedbackText; its text is set through prepareHelper, not directly.
	 */
	public TextView feedbackExtraTipText;
	/**
	 * May be absent from a layout, so every use is null-checked.
	 */
	public TextView countDownText;
	public TextView cancelButton;
	public HudView hudView;

	/**
	 * Background layout looked up in onCreateView; onReflectResult recolours it with a colour
	 * filter during the reflect check.
	 */
	public HuiYanReflectLayout reflectLayout;
	public LoadingFrontAnimatorView loadingAnimatorView;
	/**
	 * Queues tip texts and writes them to feedbackExtraTipText from its own HandlerThread; started
	 * in initViews and stopped in onDestroy.
	 */
	public TextDisplayer prepareHelper;

	/**
	 * 相机实例
	 */
	public CameraHolder cameraHolder;

	/**
	 * 校验失败对话框
	 */
	public ErrorDialog errorDialog;

	/**
	 * 等待比对动画
	 */
	public AnimationDrawable waitingAnimation;

	/**
	 * Becomes true on the first colour filter from onReflectResult, so the switch to the
	 * reflect-check tip and event happens once.
	 */
	public volatile boolean reflectCheckDone = false;

	/**
	 * 屏幕原始亮度
	 */
	public int originalBrightness = -1;

	/**
	 * 相机预览是否已展示
	 */
	public boolean cameraViewShown = false;

	/**
	 * Set to true when the state with ordinal 5 arrives, together with starting the auth-timeout
	 * countdown.
	 */
	public volatile boolean actionTimedOut = false;
	/**
	 * True after ordinal 7 and false after ordinal 6, so it tracks whether the long check is still
	 * running.
	 */
	public volatile boolean actionChecking = false;
	/**
	 * The opposite of actionChecking: true after ordinal 6, false after ordinal 7.
	 */
	public volatile boolean longCheckTimedOut = false;

	/**
	 * 是否正在弹出错误对话框
	 */
	public boolean errorDialogShown = false;

	/**
	 * Marks that a low or strong light warning is on screen, so repeated sensor readings don't
	 * re-queue it until the light returns to normal.
	 */
	public volatile boolean lightTipShown = false;

	/**
	 * 检测框架是否已启动
	 */
	public volatile boolean cameraStarted = false;

	/**
	 * Reset to 0 by initViews.
	 */
	public int frameCounter = 0;

	/**
	 * Written only through setBackgroundStopped.
	 */
	public volatile boolean backgroundStopped = false;

	/**
	 * 校验流程是否已开始
	 */
	public volatile boolean authStarted = false;

	/**
	 * Show the countdown timer.
	 *
	 * @param duration The duration in milliseconds for the countdown.
	 * @param countdownState Whether the countdown text is visible.
	 */
	private void showCountdown(long duration, boolean countdownState)
	{
		// Starts the shared countdown; its ticks go to the CountDownCallback that initViews
		// registers only when the layout has countDownText.
		CheckCountdown.InstanceHolder.instance.start(duration);

		if (countDownText != null) {
			// countdownState decides visibility first; the UI config below can hide the text but
			// never show it. For example, with isShowCountdown false the text is invisible even
			// when countdownState is true.
			countDownText.setVisibility(countdownState ? View.VISIBLE : View.INVISIBLE);
		}

		// 未配置UI时保持上面的显示状态
		final AuthUiConfig authUiConfig = HuiYanApi.InstanceHolder.instance.authUiConfig;
		if (authUiConfig == null) {
			return;
		}

		if (!authUiConfig.isShowCountdown() && countDownText != null) {
			countDownText.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Returns the value it stores, so a caller can assign and use it in one expression.
	 */
	public static boolean setBackgroundStopped(AuthingFragment fragment, boolean stopped)
	{
		fragment.backgroundStopped = stopped;
		return stopped;
	}

	/**
	 * Same pattern as setBackgroundStopped, for the flag that onStop checks before failing on
	 * background.
	 */
	public static boolean setAuthStarted(AuthingFragment fragment, boolean started)
	{
		fragment.authStarted = started;
		return started;
	}

	/**
	 * Needs fragmentView to be already inflated; onCreateView calls this right after inflate and
	 * before refreshPreviewView.
	 */
	public final void initViews()
	{
		// 相机预览view
		cameraGatherView = (CameraGatherView) fragmentView.findViewById(R.id.txy_camera_gather_view);
		// 取消按钮
		fragmentView.findViewById(R.id.txy_cancel_txt_btn).setOnClickListener(this::onCancelClick);

		prepareImage = fragmentView.findViewById(R.id.txy_camera_prepare_img);
		feedbackText = fragmentView.findViewById(R.id.txy_auth_feed_back_txt);
		feedbackExtraTipText = fragmentView.findViewById(R.id.txy_auth_feed_back_extra_tip_txt);
		// 前景loading动画
		loadingAnimatorView = fragmentView.findViewById(R.id.txy_auth_loading_front_animator_view);
		countDownText = fragmentView.findViewById(R.id.txy_count_down_txt_view);
		cancelButton = fragmentView.findViewById(R.id.txy_cancel_txt_btn);

		// 日志窗口
		hudView = fragmentView.findViewById(R.id.txy_hud_view);
		HuiYanSdkConfig config = HuiYanApi.InstanceHolder.instance.getConfig();
		if (config != null && config.isShowDebugView()) {
			if (hudView != null) {
				hudView.setVisibility(View.VISIBLE);
			}
		}
		/*
		 * 初始化提示文字帮助类，提示文字在独立线程中排队更新
		 */
		prepareHelper = new TextDisplayer();
		// Pending tips from an earlier run are dropped, and the displayer is pointed at this
		// layout's tip view.
		prepareHelper.pendingTexts.clear();
		prepareHelper.textView = feedbackExtraTipText;
		// The thread and handler are created only when the displayer has no thread yet, so calling
		// this again does not start a second loop.
		if (prepareHelper.handlerThread == null) {
			(prepareHelper.handlerThread = new HandlerThread(NativeStringDecoder.decode("aHmHa"))).start();
			prepareHelper.handler = new TextHandler(prepareHelper, prepareHelper.handlerThread.getLooper());
			prepareHelper.startLoop();
		}
		// Initial "preparing" text, shown until auth states update it.
		feedbackText.setText(R.string.txy_face_preparing3);

		if (countDownText != null) {
			// The countdown listener is only needed when there is a view to update; hideCountdown
			// clears it again.
			CheckCountdown.InstanceHolder.instance.listener = new CountDownCallback(this);
		}

		// Resets per-view state so a re-created view can show a new error dialog.
		errorDialogShown = false;
		frameCounter = 0;
	}

	/**
	 * 用户取消时的处理
	 *
	 * @param isFailByApp 是否由失败弹窗触发
	 */
	public final void exitByUserCancel(boolean isFailByApp)
	{
		String exitReason;
		LogManager logger = LogManager.InstanceHolder.instance;
		String tag = NativeStringDecoder.decode("aHm8");
		logger.log(1, tag, NativeStringDecoder.decode("aHmJ"));
		// A cancel from the failure dialog always gets its own reason; otherwise the reason
		// depends on how far the auth state has gone.
		if (isFailByApp) {
			exitReason = NativeStringDecoder.decode("aHmz");
		} else {
			AuthState authState = FaceAuthManager.InstanceHolder.instance.authState;
			logger.log(1, tag, NativeStringDecoder.decode("aHmB") + authState);
			// Checks run from the latest stage backwards using enum order. A state at or after
			// AUTH_FAIL gets the same reason as one before camera preview. A state between
			// START_CAMERA_PREVIEW and AUTH_END gets the third reason.
			if (authState != null && authState.compareTo(AuthState.AUTH_FAIL) >= 0) {
				logger.log(2, tag, NativeStringDecoder.decode("aHmW"));
				exitReason = NativeStringDecoder.decode("aHmh");
			} else if (authState != null && authState.compareTo(AuthState.AUTH_END) >= 0) {
				exitReason = NativeStringDecoder.decode("aHm4");
			} else if (authState != null && authState.compareTo(AuthState.START_CAMERA_PREVIEW) >= 0) {
				exitReason = NativeStringDecoder.decode("aHmx");
			} else {
				exitReason = NativeStringDecoder.decode("aHmh");
			}
		}
		// Reports a tracking event to the integrator's listener when one is set.
		HuiYanEventListener eventListener = HuiYanApi.InstanceHolder.instance.eventListener;
		if (eventListener != null) {
			eventListener.onBuriedPointCallBack(
				NativeStringDecoder.decode("aHmU"), NativeStringDecoder.decode("aHmN"),
				NativeStringDecoder.decode("aHmHX")
			);
		}

		// 主动退出，校验失败统计
		HuiYanBaseCallBack callBack = HuiYanBaseApi.InstanceHolder.instance.callBack;
		if (callBack != null) {
			// Records one user-cancel operation with zero duration and the chosen reason.
			callBack.updateOperateInfo(NativeStringDecoder.decode("aHmHH"), 1, 0L, exitReason);
		}

		// Ends the flow with code 212 and the localized user-cancel message.
		CommonUtils.sendErrorAndExitAuth(212, getResString(R.string.txt_user_cancel_check));
	}

	/**
	 * 接收比对成功的结果
	 *
	 * @param param 比对结果
	 */
	public void onCompareSuccess(Object param)
	{
		LogManager.InstanceHolder.instance.log(1, NativeStringDecoder.decode("aHmV"), NativeStringDecoder.decode("aHmQ"));
		// The countdown is hidden on every call, even when param is not a CompareResult and
		// nothing else happens.
		hideCountdownOnUi();

		if (param instanceof CompareResult) {
			final CompareResult result = (CompareResult) param;
			// A success result also leaves through exitWithError, which forwards the result's code
			// and message to sendErrorAndExitAuth on the UI thread.
			runOnUiThread(() -> exitWithError(result));
		}
	}

	/**
	 * Executes the countdown in UI thread
	 *
	 * @param showCount The duration in milliseconds for the countdown
	 * @param isActionCheck Whether the countdown text is visible
	 */
	public final void showCountdownOnUi(long showCount, boolean isActionCheck)
	{
		// Lets state callbacks from any thread start the countdown; showCountdown touches views
		// and the timer, so it runs on the UI thread.
		runOnUiThread(() -> showCountdown(showCount, isActionCheck));
	}

	public final void onCompareFailed(Object params)
	{
		// Hides the countdown before the result is shown, so its ticks don't continue under the
		// dialog.
		hideCountdownOnUi();
		/**
		 * 针对失败结果展示弹窗或直接退出
		 */
		if (params instanceof CompareResult) {
			final CompareResult errorResult = (CompareResult) params;

			AuthUiConfig authUiConfig = HuiYanApi.InstanceHolder.instance.authUiConfig;
			// The dialog is shown by default when there is no UI config. When the config disables
			// it, the flow exits at once on the calling thread with the result's code and message.
			boolean showErrorDialog = authUiConfig == null ? true : authUiConfig.isShowErrorDialog();
			if (!showErrorDialog) {
				CommonUtils.sendErrorAndExitAuth(errorResult.getErrorCode(), errorResult.getErrorMsg());
				return;
			}

			// Showing the dialog touches views and windows, so it is posted to the UI thread.
			runOnUiThread(() -> {
				showErrorDialog(errorResult);
			});
		}
	}

	// 取消按钮点击事件
	private void onCancelClick(View v)
	{
		// false marks a cancel from the button, so the reason comes from the current auth state.
		exitByUserCancel(false);
	}

	/**
	 * 亮度变化提示
	 *
	 * @param light 亮度值
	 */
	private void onLightLevelChanged(float light)
	{
		// Readings below 4 are low light and readings above 235 are strong light. Strong light
		// also sets isLowLight, so both cases take the warning branch, and isStrongLight only
		// chooses the event. For example, 2.0 gives the low tip with LIGHT_TOO_LOW, and 240 gives
		// the strong tip with LIGHT_TOO_STRONG.
		boolean isLowLight = false, isStrongLight = false;
		String defaultTips = NativeStringDecoder.decode("aHmw");
		String tipsStr = defaultTips;
		if (light < 4.0F) {
			tipsStr = getResString(R.string.txy_light_low);
			isLowLight = true;
		}

		if (light > 235.0F) {
			tipsStr = getResString(R.string.txy_light_strong);
			isLowLight = true;
			isStrongLight = true;
		}

		// Without the tip view nothing changes, not even lightTipShown.
		if (feedbackExtraTipText == null) {
			return;
		}

		if (isLowLight) {
			// Only the first warning in a run is shown. A reading that moves from low to strong
			// while a warning is already up is not shown again.
			if (lightTipShown) {
				return;
			}
			prepareHelper.setText(tipsStr);

			if (isStrongLight) {
				HuiYanApi.InstanceHolder.instance.notifyTipsEvent(HuiYanAuthTipsEvent.LIGHT_TOO_STRONG, true);
			} else {
				HuiYanApi.InstanceHolder.instance.notifyTipsEvent(HuiYanAuthTipsEvent.LIGHT_TOO_LOW, true);
			}
			lightTipShown = true;

		} else if (!lightTipShown) {
			return;
		} else {
			lightTipShown = false;
			prepareHelper.setText(defaultTips);
		}
	}

	/**
	 * 通用失败提示弹窗
	 */
	void showErrorDialog(final CompareResult errorResult)
	{
		String tag = NativeStringDecoder.decode("aHmo");
		// Blocks a second dialog while one is already open; the flag is reset in initViews and
		// onDestroy.
		if (errorDialogShown) {
			LogManager.InstanceHolder.instance.log(2, tag, NativeStringDecoder.decode("aHm0"));
			return;
		}

		Activity activity = getActivity();
		// Without a live activity there is nowhere to show a dialog, so the result ends the flow
		// directly.
		if (activity == null || activity.isFinishing()) {
			LogManager.InstanceHolder.instance.log(2, tag, NativeStringDecoder.decode("aHmI"));
			CommonUtils.sendErrorAndExitAuth(errorResult.getErrorCode(), errorResult.getErrorMsg());
			return;
		}

		if (errorDialog == null) {
			// Created once and reused; onDestroy dismisses it and sets it back to null.
			errorDialog = new ErrorDialog(activity, 0);
		}
		errorDialogShown = true;
		HuiYanApi api = HuiYanApi.InstanceHolder.instance;
		// The shared dialogShown flag lets onStop skip sending a background failure while this
		// dialog is up.
		api.dialogShown = true;

		WindowManager mWindowsManager = activity.getWindowManager();
		// Without a window manager the dialog cannot be sized, so the flow exits with the result
		// instead.
		if (mWindowsManager == null) {
			CommonUtils.sendErrorAndExitAuth(errorResult.getErrorCode(), errorResult.getErrorMsg());
			return;
		}

		// 按屏幕尺寸设置弹窗大小
		Display defaultDisplay = mWindowsManager.getDefaultDisplay();
		Point point = new Point();
		defaultDisplay.getSize(point);
		Window window = errorDialog.getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		HuiYanSdkConfig sdkConfig = api.sdkConfig;
		// In landscape the height is 32% of the display width and the width 70% of its height. In
		// portrait a 1080x2340 display gives a width of 864 and a height of 936, which are 80% and
		// 40%.
		if (sdkConfig != null && sdkConfig.isLandMode()) {
			attributes.height = (int) (point.x * 0.32F);
			attributes.width = (int) (point.y * 0.7F);
		} else {
			attributes.width = (int) (point.x * 0.8F);
			attributes.height = (int) (point.y * 0.4F);
		}
		window.setAttributes(attributes);

		// 更新错误信息
		String errorMsg = errorResult.getErrorMsg();
		// The dialog stores the code and message for its own use; the text view is updated only
		// when it already exists.
		errorDialog.errorCode = errorResult.getErrorCode();
		errorDialog.errorMsg = errorMsg;
		if (errorDialog.msgView != null) {
			errorDialog.msgView.setText(errorMsg);
		}

		// After exit() has set api.exited the dialog is not shown, but the loading animator is
		// still hidden and the failure is still logged.
		if (api.exited) {
			LogManager.InstanceHolder.instance.log(2, NativeStringDecoder.decode("aHme"), NativeStringDecoder.decode("aHmP"));
		} else {
			errorDialog.show();
		}

		hideLoadingAnimator(true);

		// 失败日志点
		LogManager.InstanceHolder.instance.log(
			2, tag, NativeStringDecoder.decode("aHmt") + errorResult.getErrorCode() + NativeStringDecoder.decode("aHmK")
					+ errorResult.getErrorMsg()
		);
	}

	/**
	 * 刷新预览界面
	 * 相机已展示: 头像导引框和相机预览
	 * 相机未展示: 准备图标
	 */
	public final void refreshPreviewView()
	{
		// Does nothing unless the preview is a View. cameraViewShown chooses between showing the
		// preview with the guide frame and showing the prepare icon with the preview invisible.
		if (cameraGatherView instanceof View) {
			if (cameraViewShown) {
				showAvatarGuideFrame();
				((View) cameraGatherView).setVisibility(View.VISIBLE);
			} else {
				prepareImage.setVisibility(View.VISIBLE);
				((View) cameraGatherView).setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * 校验状态变化回调，按状态序号分发
	 */
	private void onAuthStateChanged(AuthState state, Object param)
	{
		LogManager logger = LogManager.InstanceHolder.instance;
		String idleMsg = NativeStringDecoder.decode("aHmd");
		String tag = NativeStringDecoder.decode("aHm2");
		// Dispatch uses the enum ordinal, so the case numbers follow AuthState's declaration
		// order, and reordering its constants changes which branch runs.
		switch (state.ordinal()) {
			case 0: {
				logger.log(1, tag, NativeStringDecoder.decode("aHmm"));
				// Ordinal 0 starts the front loading animation, unless the view is missing or the
				// config hides the front circle at start.
				if (loadingAnimatorView == null) {
					logger.log(2, tag, NativeStringDecoder.decode("aHmA"));
					break;
				}
				AuthUiConfig authUiConfig = HuiYanApi.InstanceHolder.instance.authUiConfig;
				if (authUiConfig != null && authUiConfig.isHideFrontCircleViewOnStart()) {
					loadingAnimatorView.setVisibility(View.GONE);
					break;
				}
				loadingAnimatorView.startAnimation();
				break;
			}
			case 1:
				// cameraStarted lets the framework start once per attach; onAttach and onDestroy
				// reset it.
				if (!cameraStarted) {
					logger.log(1, tag, NativeStringDecoder.decode("aHml"));

					/*
					 * Initialize the common context
					 */
					YtSDKKitFramework.YtSDKPlatformContext context =
						YtSDKKitFramework.getInstance().getPlatformContext();
					// Camera details are copied into the platform context only when a holder
					// exists; otherwise the context keeps its earlier values.
					if (cameraHolder != null) {
						context.currentCamera = cameraHolder.getCurrentCamera();
						context.currentCameraId = cameraHolder.getCameraId();
						context.currentRotateState = cameraHolder.getCurrentRotate();
						context.currentAppContext = HuiYanBaseApi.InstanceHolder.instance.getContext();
					}

					// 活体监听器回调
					context.reflectListener = new ReflectListener(this);

					// 基础能力监听器回调
					context.baseFunctionListener = new BaseFunctionListener(this);

					FaceAuthManager authManager = FaceAuthManager.InstanceHolder.instance;
					// Clears the current tip so the new run starts with no tip.
					authManager.currentTip = HuiYanAuthTipsEvent.NONE;
					HuiYanBaseApi baseApi = HuiYanBaseApi.InstanceHolder.instance;
					EventRouter router = EventRouter.InstanceHolder.instance;
					HuiYanBaseCallBack callBack = baseApi.callBack;
					if (callBack != null) {
						callBack.onOperateTimeEvent(
							NativeStringDecoder.decode("aHmc"), 1, false, NativeStringDecoder.decode("aHm3"));
					}

					// A non-zero return ends the flow with code 211 and the return value added to
					// the message. In ACTION_REFLECT_MODE a successful start does not send
					// START_AUTH or START_CAMERA_PREVIEW here.
					int ret = router.initFramework(context, router.buildConfig(), new FrameworkEventHandler(router));
					if (ret != 0) {
						CommonUtils.sendErrorAndExitAuth(211, NativeStringDecoder.decode("aHmF") + ret);
					} else if (baseApi.getLiveMode() != HuiYanLiveMode.ACTION_REFLECT_MODE) {
						HuiYanApi.InstanceHolder.instance.notifyAuthEvent(HuiYanAuthEvent.START_AUTH, true);
						authManager.notifyAuthState(AuthState.START_CAMERA_PREVIEW, null);
					}

					// Set even when the start failed, so a repeated ordinal 1 only logs and does
					// not retry.
					cameraStarted = true;
					break;
				}
				logger.log(1, tag, NativeStringDecoder.decode("aHmv"));
				break;
			case 2:
				// Ordinals 2 and 3 post preview display and camera start to the UI thread.
				showCameraPreviewOnUi();
				break;
			case 3:
				startCameraOnUi();
				break;
			case 4:
				logger.log(1, tag, idleMsg);
				break;
			case 5: {
				actionTimedOut = true;
				logger.log(1, tag, NativeStringDecoder.decode("aHmg"));
				HuiYanApi api = HuiYanApi.InstanceHolder.instance;
				// Ordinal 5 starts a countdown of the auth-timeout length, visible if the config
				// shows action timeouts.
				showCountdownOnUi(api.getConfig().getAuthTimeOutMs(), api.getConfig().isShowActionTimeout());
				break;
			}
			case 6: {
				actionChecking = false;
				longCheckTimedOut = true;
				logger.log(1, tag, NativeStringDecoder.decode("aHmr"));
				HuiYanApi api = HuiYanApi.InstanceHolder.instance;
				// Ordinal 6 ends the long check and starts the long-check timeout countdown.
				showCountdownOnUi(api.getConfig().getLongCheckTimeOutMs(), api.getConfig().isShowLongCheckTimeout());
				break;
			}
			case 7:
				actionChecking = true;
				longCheckTimedOut = false;
				logger.log(1, tag, idleMsg);
				break;
			case 8:
				// Ordinals 8 to 10 move to the waiting screen, the success exit and the failure
				// handling.
				showWaitingOnUi();
				break;
			case 9:
				onCompareSuccess(param);
				break;
			case 10:
				onCompareFailed(param);
				break;
			default:
				logger.log(1, tag, NativeStringDecoder.decode("aHmS"));
				break;
		}
	}

	public final void onReflectFilterOnUi(final ColorMatrixColorFilter mSet)
	{
		// Reflect filters come from the framework listener; the view update must run on the UI
		// thread.
		runOnUiThread(() -> onReflectResult(mSet));
	}

	/**
	 * Window attributes can only be changed on the UI thread.
	 */
	public final void applyBrightnessOnUi(int brightness)
	{
		runOnUiThread(() -> setScreenBrightness(brightness));
	}

	/**
	 * Hides the front loading animator view and cancels any ongoing animations.
	 *
	 * @param goneView whether the view is also hidden
	 */
	public final void hideLoadingAnimator(boolean goneView)
	{
		if (loadingAnimatorView == null) {
			return;
		}

		// Clears the view's animating flag before cancelling, and hides the view only when
		// goneView is true.
		loadingAnimatorView.animating = false;
		if (goneView) {
			loadingAnimatorView.setVisibility(View.GONE);
		}

		ValueAnimator b = loadingAnimatorView.animator;
		if (b != null) {
			// Cancels only a running or started animator, then redraws so the stopped frame shows.
			if (b.isRunning() || b.isStarted()) {
				b.cancel();
				loadingAnimatorView.invalidate();
			}
		}
	}

	/**
	 * 比对结果提示并退出
	 */
	private void exitWithError(CompareResult result)
	{
		LogManager logger = LogManager.InstanceHolder.instance;
		// Hides the loader before exiting, then logs the code and message after the exit call.
		hideLoadingAnimator(true);
		CommonUtils.sendErrorAndExitAuth(result.getErrorCode(), result.getErrorMsg());
		logger.log(
			2, NativeStringDecoder.decode("aHm5"), NativeStringDecoder.decode("aHmj") + result.getErrorCode()
					+ NativeStringDecoder.decode("aHmY") + result.getErrorMsg()
		);
	}

	// 反光颜色更新
	private void onReflectResult(ColorMatrixColorFilter mSet)
	{
		// The filter is applied only once the layout and its paint exist; invalidate redraws with
		// the new colour.
		if (reflectLayout != null && reflectLayout.paint != null) {
			reflectLayout.colorFilter = mSet;
			reflectLayout.invalidate();
		}

		// 首次触发时进入反光检测
		if (!reflectCheckDone) {
			// The first filter switches the tip text, hides the countdown and sends REFLECT_CHECK;
			// later filters only recolour the layout.
			reflectCheckDone = true;
			prepareHelper.setText(NativeStringDecoder.decode("aHms"));
			hideCountdownOnUi();
			HuiYanApi.InstanceHolder.instance.notifyAuthEvent(HuiYanAuthEvent.REFLECT_CHECK, true);
		}
	}

	private void setScreenBrightness(final int brightness)
	{
		// Any exception from window access is logged, not thrown, so a brightness change never
		// stops the flow.
		try {
			Activity activity = this.getActivity();
			if (activity == null) {
				return;
			}

			Window window = activity.getWindow();
			WindowManager.LayoutParams layoutParams = window.getAttributes();
			// -1 hands brightness back to the system. Other values are read on a 0–255 scale, with
			// 0 or less raised to 1; for example 128 becomes about 0.502.
			if (brightness == -1) {
				layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
			} else {
				int unit = brightness <= 0 ? 1 : brightness;
				layoutParams.screenBrightness = unit / 255.0f;
			}

			window.setAttributes(layoutParams);
		} catch (Exception e) {
			LogManager.InstanceHolder.instance.log(
				2, NativeStringDecoder.decode("aHmq"), NativeStringDecoder.decode("aHmT") + e.getLocalizedMessage());
		}
	}

	/**
	 * 展示相机预览
	 */
	private void showCameraPreview()
	{
		// The instanceof check also covers null, so the first condition adds nothing.
		if (cameraGatherView != null && cameraGatherView instanceof View) {
			((View) cameraGatherView).setVisibility(View.VISIBLE);
			cameraGatherView.refreshPreviewView();
		}

		// Set even without a preview view; refreshPreviewView reads it on resume to choose the
		// guide frame or the prepare icon.
		cameraViewShown = true;
	}

	/**
	 * 打开相机
	 */
	private void startCamera()
	{
		// The holder is reused across calls, but its logger and event listener are replaced each
		// time.
		if (cameraHolder == null) {
			cameraHolder = new CameraHolder();
		}

		// Config camera logger
		cameraHolder.setLoggerCallBack(new CameraLogForwarder(this));

		// Config camera event listener
		cameraHolder.setEventListener(new CameraEventHandler(this));

		// Config camera parameters
		CameraConfig cameraConfig = new CameraConfig();
		// Camera callbacks are not set to the main thread.
		cameraConfig.setMainThread(false);

		// Config resolution
		HuiYanApi api = HuiYanApi.InstanceHolder.instance;
		// High resolution sets a 1280x720 preview and passes the same dimensions to the base API
		// in the opposite order; otherwise it uses 640x480 and 480x640.
		if (api.isHighResolution()) {
			cameraConfig.setPreWidth(1280);
			cameraConfig.setPreHeight(720);
			HuiYanBaseApi.InstanceHolder.instance.setPreviewSize(720, 1280);
		} else {
			cameraConfig.setPreWidth(640);
			cameraConfig.setPreHeight(480);
			HuiYanBaseApi.InstanceHolder.instance.setPreviewSize(480, 640);
		}

		HuiYanSdkConfig sdkConfiguration = api.getConfig();
		if (sdkConfiguration != null) {
			// Config the package test
			PackageTest packageTest = sdkConfiguration.getPackageTest();
			// Frame rate is 30 only for the BIG or MEDIUM package test and 15 for any other value.
			// With no config it is 30 on the front camera.
			if (packageTest != PackageTest.BIG && packageTest != PackageTest.MEDIUM) {
				cameraConfig.setMinFps(15);
				cameraConfig.setMaxFps(15);
			} else {
				cameraConfig.setMinFps(30);
				cameraConfig.setMaxFps(30);
			}

			cameraConfig.setBackCamera(sdkConfiguration.isUseBackCamera());
			// Zoom applies only to the back camera.
			if (sdkConfiguration.isUseBackCamera()) {
				cameraConfig.setZoom(sdkConfiguration.getZoomLevel());
			}
			cameraConfig.setMustDiffMinAndMaxFps(sdkConfiguration.isMustDiffMinAndMaxFps());
		} else {
			cameraConfig.setMinFps(30);
			cameraConfig.setMaxFps(30);
			cameraConfig.setBackCamera(false);
		}

		// Frames are delivered into byte buffers, and camera zoom support is turned off.
		cameraConfig.setByteDataBuffer(true);
		cameraConfig.setSupportZoom(false);

		// 屏幕方向配置
		if (sdkConfiguration != null) {
			cameraConfig.setLand(sdkConfiguration.isLandMode());
		}

		HuiYanBaseApi instance = HuiYanBaseApi.InstanceHolder.instance;
		Context context = instance.getContext();

		// The holder is initialized with the config before the preview view gets it and before the
		// camera opens.
		cameraHolder.initCameraHolder(context, cameraConfig);

		// 初始化相机UI View
		cameraGatherView.setCameraHolder(cameraHolder);
		Context currentContext = instance.getContext();
		// Opening the camera and starting the Turing thread both need a non-null context.
		if (cameraHolder != null && currentContext != null) {
			cameraHolder.openCamera(currentContext);

			// 启动图灵处理线程
			TuringController turingController = TuringController.InstanceHolder.INSTANCE;
			(turingController.handlerThread = new HandlerThread(NativeStringDecoder.decode("aHm9"))).start();
			turingController.handler = new TuringMessageHandler(turingController, turingController.handlerThread.getLooper());
		}
	}

	/**
	 * 等待比对中
	 */
	private void showWaitingForResult()
	{
		// 释放相机
		if (cameraHolder != null) {
			// Frees the camera and the Turing controller before the waiting screen, since no more
			// frames are needed.
			cameraHolder.release();
			TuringController.InstanceHolder.INSTANCE.release();
		}

		hideLoadingAnimator(true);

		// 恢复原始亮度
		HuiYanApi api = HuiYanApi.InstanceHolder.instance;
		// Restores brightness once and resets the saved value to -1, so onDestroy does not restore
		// it again.
		if (api.getConfig().isAutoScreenBrightness() && originalBrightness != -1) {
			applyBrightnessOnUi(originalBrightness);
			originalBrightness = -1;
		}

		// 关闭光线传感器
		LightSensorManager.InstanceHolder.instance.stop();

		/*
		 * Waiting for user compare action
		 * 否则直接关闭当前页面
		 */
		HuiYanSdkConfig sdkConfig = api.sdkConfig;
		// Without the waiting-user-compare config the fragment closes; with it, the whole waiting
		// UI also needs prepareImage.
		if (sdkConfig != null && sdkConfig.isWaitingUserCompare()) {
			if (prepareImage != null) {
				AuthUiConfig authUiConfig = api.authUiConfig;
				if (authUiConfig != null) {
					// Colour fields of -1 mean unset, which keeps the layout colours or uses black
					// for the tip text.
					if (reflectLayout != null && authUiConfig.getLoadingStageBgColor() != -1) {
						reflectLayout.setBackgroundColor(authUiConfig.getLoadingStageBgColor());
					}

					if (feedbackText != null) {
						feedbackText.setText(getContextResources().getString(R.string.txy_wait_for_result));
						if (authUiConfig.getLoadingStageTipsColor() != -1) {
							feedbackText.setTextColor(authUiConfig.getLoadingStageTipsColor());
						} else {
							feedbackText.setTextColor(getContextResources().getColor(R.color.txy_black));
						}
					}
				}

				// 隐藏提示小字
				if (feedbackExtraTipText != null) {
					feedbackExtraTipText.setVisibility(View.INVISIBLE);
				}

				// Hides the common background views and the cancel button while waiting.
				if (fragmentView != null) {
					fragmentView.findViewById(R.id.txy_auth_common_background_views)
							.setVisibility(View.INVISIBLE);
					fragmentView.findViewById(R.id.txy_cancel_txt_btn).setVisibility(View.INVISIBLE);
				}

				// 加载动画
				prepareImage.setVisibility(View.VISIBLE);
				WaitingAnimationProvider waitingAnimationProvider = api.waitingAnimationProvider;
				// A provider may supply the animation. When it returns nothing, any animation
				// stored by an earlier call is used.
				if (waitingAnimationProvider != null) {
					waitingAnimation = waitingAnimationProvider.getWaitingAnimation();
				}

				// Without an animation only a log is written, and the camera view and prepare icon
				// stay as they are.
				if (waitingAnimation == null) {
					LogManager.InstanceHolder.instance.log(
						2, NativeStringDecoder.decode("aHmO"), NativeStringDecoder.decode("aHmC"));
				} else {
					// 隐藏相机
					if (cameraGatherView != null && cameraGatherView instanceof View) {
						((View) cameraGatherView).setVisibility(View.INVISIBLE);
					}

					prepareImage.setImageDrawable(waitingAnimation);
					waitingAnimation.start();
				}
			}
		} else {
			CommonUtils.closeCurrentFragment();
		}
	}

	/**
	 * 隐藏比对倒计时
	 */
	private void hideCountdown()
	{
		CheckCountdown countdown = CheckCountdown.InstanceHolder.instance;
		// Drops the tick listener, cancels the timer and sets it to null, so no tick reaches the
		// view after this point.
		if (countdown.listener != null) {
			countdown.listener = null;
		}
		CountDownTimer timer = countdown.timer;
		if (timer != null) {
			timer.cancel();
			countdown.timer = null;
		}
		if (countDownText != null) {
			// GONE here, while showCountdown uses INVISIBLE, so the countdown frees its layout
			// space once hidden.
			countDownText.setVisibility(View.GONE);
		}
	}

	@Override
	public void backPopEvent()
	{
		// The base handling runs first, then a back press is ignored while cancelling is
		// forbidden.
		super.backPopEvent();
		if (isCancelForbidden()) {
			LogManager.InstanceHolder.instance.log(1, NativeStringDecoder.decode("aHmHf"), NativeStringDecoder.decode("aHmHk"));
			return;
		}
		exitByUserCancel(false);
	}

	/**
	 * 显示头像导引指示的框
	 */
	public final void showAvatarGuideFrame()
	{
		if (prepareImage == null) {
			return;
		}

		AuthUiConfig authUiConfig = HuiYanApi.InstanceHolder.instance.authUiConfig;
		// The config can hide the guide frame. Otherwise the frame is drawn at 93.5% scale in the
		// prepare image view.
		if (authUiConfig != null && authUiConfig.isHideAvatarGuideFrame()) {
			prepareImage.setVisibility(View.GONE);
		} else {
			prepareImage.setScaleX(0.935f);
			prepareImage.setScaleY(0.935f);
			prepareImage.setVisibility(View.VISIBLE);
			prepareImage.setImageResource(R.drawable.txy_huiyan_head_guide_frame);
		}
	}

	/**
	 * 是否禁止用户取消
	 * 1、接入方配置允许强制取消（等待比对状态）时不禁止
	 * 2、否则SDK到达完成比对状态后禁止
	 *
	 * @return true：禁止，false：允许
	 */
	public boolean isCancelForbidden()
	{
		HuiYanSdkConfig sdkConfig = HuiYanApi.InstanceHolder.instance.sdkConfig;
		// With no SDK config, cancelling is allowed at any stage.
		boolean allowUserForceCancel = sdkConfig == null ? true : sdkConfig.isAllowCancelWaiting();
		if (allowUserForceCancel) {
			LogManager.InstanceHolder.instance.log(1, NativeStringDecoder.decode("aHmHu"), NativeStringDecoder.decode("aHmHL"));
			return false;
		}

		AuthState status = FaceAuthManager.InstanceHolder.instance.authState;
		// Forbidden only from AUTH_END onwards; a null state allows the cancel.
		return status != null && status.compareTo(AuthState.AUTH_END) >= 0;
	}

	@Override
	public void exit()
	{
		super.exit();
		// Marks the API as exited; showErrorDialog then skips showing its dialog.
		HuiYanApi.InstanceHolder.instance.exited = true;
	}

	/**
	 * 显示相机预览
	 */
	public final void showCameraPreviewOnUi()
	{
		LogManager.InstanceHolder.instance.log(1, NativeStringDecoder.decode("aHmH6"), NativeStringDecoder.decode("aHmHE"));
		// Posted because auth states can arrive off the UI thread.
		runOnUiThread(this::showCameraPreview);
	}

	/**
	 * 启动相机
	 */
	public final void startCameraOnUi()
	{
		LogManager.InstanceHolder.instance.log(1, NativeStringDecoder.decode("aHmHy"), NativeStringDecoder.decode("aHmH1"));
		// The camera is configured and opened on the UI thread.
		runOnUiThread(this::startCamera);
	}

	/**
	 * 启动等待结果
	 */
	public final void showWaitingOnUi()
	{
		LogManager.InstanceHolder.instance.log(1, NativeStringDecoder.decode("aHmHG"), NativeStringDecoder.decode("aHmHn"));
		// Hiding the countdown is posted before the waiting screen, so the two run in that order.
		hideCountdownOnUi();
		runOnUiThread(this::showWaitingForResult);
	}

	/**
	 * 初始化光线传感器并记录原始亮度
	 */
	public final void initBrightnessAndSensor()
	{
		LightSensorManager sensorManager = LightSensorManager.InstanceHolder.instance;
		Context context = HuiYanBaseApi.InstanceHolder.instance.getContext();
		String tag = NativeStringDecoder.decode("aHmH7");
		// A missing context is only logged, and the brightness step below still runs.
		if (context == null) {
			Log.e(tag, NativeStringDecoder.decode("aHmHp"));
		} else if (!sensorManager.isRegistered) {
			sensorManager.isRegistered = true;
			SensorManager systemService = (SensorManager) context.getApplicationContext()
					.getSystemService(NativeStringDecoder.decode("aHmHM"));
			sensorManager.sensorManager = systemService;
			String failedMsg = NativeStringDecoder.decode("aHmHR");
			if (systemService == null) {
				LogManager.InstanceHolder.instance.log(2, tag, failedMsg);
			} else {
				// Registers a listener only if the device has a light sensor.
				Sensor lightSensor = systemService.getDefaultSensor(Sensor.TYPE_LIGHT);
				if (lightSensor != null) {
					LightSensorManager.LightSensorListener listener =
						sensorManager.sensorListener = sensorManager.new LightSensorListener();
					sensorManager.sensorManager.registerListener(listener, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
				} else {
					LogManager.InstanceHolder.instance.log(2, tag, failedMsg);
				}
			}
		}

		// 注册一个亮度改变监听器
		LightSensorManager.LightListener lightCallback = this::onLightLevelChanged;
		// The brightness callback is attached only when a sensor listener exists; without one,
		// light tips never appear.
		if (sensorManager.sensorListener != null) {
			sensorManager.lightCallback = lightCallback;
		} else {
			LogManager.InstanceHolder.instance.log(2, tag, NativeStringDecoder.decode("aHmHZ"));
		}

		// 记录原始亮度
		Activity activity = getActivity();
		String logTag = NativeStringDecoder.decode("aHmHD");
		if (activity == null) {
			LogManager.InstanceHolder.instance.log(2, logTag, NativeStringDecoder.decode("aHmHb"));
			return;
		}
		try {
			// Saves the system brightness on the 0–255 scale for later restore; if the setting is
			// missing the saved value stays as it was (-1 at first).
			originalBrightness = Settings.System
					.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
		} catch (Settings.SettingNotFoundException e) {
			LogManager.InstanceHolder.instance.log(2, logTag, NativeStringDecoder.decode("aHmHi"));
		}
	}

	/**
	 * 开始校验流程：配置提示颜色并进入准备和动作状态
	 */
	public final void startAuth()
	{
		LogManager.InstanceHolder.instance.log(1, NativeStringDecoder.decode("aHmHw"), NativeStringDecoder.decode("aHmHT"));
		// onStop reads this flag; a background switch before startAuth does not fail the flow.
		authStarted = true;
		FaceAuthManager authManager = FaceAuthManager.InstanceHolder.instance;
		AuthStateCallback stateCallback = this::onAuthStateChanged;
		// Clears the cancelled flag left by an earlier run before new states are sent.
		authManager.cancelled = false;
		Context context = HuiYanBaseApi.InstanceHolder.instance.getContext();
		if (context == null) {
			Log.e(NativeStringDecoder.decode("aHmHq"), NativeStringDecoder.decode("aHmHs"));
		} else {
			// Default colours come from resources; any config colour other than -1 replaces them.
			Resources resources = context.getResources();
			authManager.feedbackErrorColor = resources.getColor(R.color.txy_feedback_txt_red);
			authManager.feedbackTxtColor = resources.getColor(R.color.txy_black);
			authManager.circleErrorColor = resources.getColor(R.color.txy_auth_bg_red_error);
			authManager.circleCorrectColor = resources.getColor(R.color.txy_auth_bg_green_tip);
			AuthUiConfig authUiConfig = HuiYanApi.InstanceHolder.instance.authUiConfig;
			if (authUiConfig != null) {
				if (authUiConfig.getFeedBackErrorColor() != -1) {
					authManager.feedbackErrorColor = authUiConfig.getFeedBackErrorColor();
				}
				if (authUiConfig.getFeedBackTxtColor() != -1) {
					authManager.feedbackTxtColor = authUiConfig.getFeedBackTxtColor();
				}
				if (authUiConfig.getAuthCircleErrorColor() != -1) {
					authManager.circleErrorColor = authUiConfig.getAuthCircleErrorColor();
				}
				if (authUiConfig.getAuthCircleCorrectColor() != -1) {
					authManager.circleCorrectColor = authUiConfig.getAuthCircleCorrectColor();
				}
			}
		}
		// The callback is set before the first notifyAuthState, so PREPARE can reach
		// onAuthStateChanged.
		authManager.authCallback = stateCallback;
		authManager.notifyAuthState(AuthState.PREPARE, null);
		// Action and frame indexes go back to -1 and the frame limit to 3 between PREPARE and
		// AUTH_ACTION.
		authManager.lastActionIndex = -1;
		authManager.frameIndex = -1;
		authManager.maxFrames = 3;
		authManager.notifyAuthState(AuthState.AUTH_ACTION, null);
	}

	/**
	 * 执行隐藏倒数显示
	 */
	public final void hideCountdownOnUi()
	{
		// Lets callers on any thread hide the countdown safely.
		runOnUiThread(this::hideCountdown);
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		// A reattached fragment must start the framework again in ordinal 1.
		cameraStarted = false;
		LogManager.InstanceHolder.instance.log(1, NativeStringDecoder.decode("aHmHY"), NativeStringDecoder.decode("aHmHj"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The view is built only once; later calls skip to the detect-rect step. Layout order:
		// default portrait, then landscape, then custom portrait (portrait only), then long check
		// overriding both, then custom landscape last. For example, landscape with long check and
		// no custom landscape layout gives the long-check layout.
		if (fragmentView == null) {
			int screenLayoutId = R.layout.txy_huiyan_fragment_authing;
			boolean isHorizontalScreen = false;
			HuiYanApi api = HuiYanApi.InstanceHolder.instance;
			final HuiYanSdkConfig config = api.getConfig();
			if (config != null && config.isLandMode()) {
				screenLayoutId = R.layout.txy_huiyan_fragment_authing_land;
				isHorizontalScreen = true;
			}

			AuthUiConfig authUiConfig = api.authUiConfig;
			if (authUiConfig != null) {
				// 竖屏合作方自定义布局
				if (!isHorizontalScreen && authUiConfig.getAuthLayoutResId() != -1) {
					screenLayoutId = authUiConfig.getAuthLayoutResId();
				}
			}

			if (api.isLongCheckEnabled()) {// 配置长动作时需要改变 UI
				screenLayoutId = R.layout.txy_private_huiyan_fragment_authing_720_bot;
				if (authUiConfig != null && authUiConfig.getAuthWithLongCheck720LayoutResId() != -1) {
					screenLayoutId = authUiConfig.getAuthWithLongCheck720LayoutResId();
				}
			}

			// 横屏合作方自定义布局
			if (authUiConfig != null && isHorizontalScreen && authUiConfig.getLandAuthLayoutResId() != -1) {
				screenLayoutId = authUiConfig.getLandAuthLayoutResId();
			}
			// Must inflate before initViews, which looks up views in fragmentView.
			fragmentView = inflater.inflate(screenLayoutId, container, false);// 需先加载布局再读取view控件
			initViews();
			refreshPreviewView();

			// 注册提示文案的UI回调
			FaceAuthManager.InstanceHolder.instance.uiCallback = new AuthingTipsCallback(this);

			reflectLayout = fragmentView.findViewById(R.id.txy_auth_layout_bg);
			// The light style only sets a white background. The dark style makes texts white, uses
			// the black prepare icon and a black background.
			if (api.getPageColorStyle() == PageColorStyle.Light) {
				reflectLayout.setBackgroundColor(getContextResources().getColor(R.color.txy_white));
			} else {
				((TextView) fragmentView.findViewById(R.id.txy_cancel_txt_btn))
						.setTextColor(getContextResources().getColor(R.color.txy_white));
				feedbackText.setTextColor(getContextResources().getColor(R.color.txy_white));
				if (countDownText != null) {
					countDownText.setTextColor(getContextResources().getColor(R.color.txy_white));
				}
				prepareImage.setImageResource(R.drawable.txy_prepare_face_head_black);
				reflectLayout.setBackgroundColor(getContextResources().getColor(R.color.txy_black));
			}

			/*
			 * Initialize the turing controller
			 */
			TuringController turingController = TuringController.InstanceHolder.INSTANCE;

			// reset the cached turing result
			final TuringResultCacheEntity resultCache = turingController.resultCache;
			// Clears any Turing result left from a previous run.
			if (resultCache != null) {
				resultCache.reset();
			}

			String turingTag = NativeStringDecoder.decode("aHmH5");
			// The session callback and a new FrameAnalyzer are set up only when the helper exists;
			// otherwise only a log is written.
			if (turingController.helperCreated && turingController.helper != null) {
				turingController.finished = false;

				TuringSessionCallback sessionCallBack = new TuringSessionCallback(turingController);

				if (turingController.helperCreated && turingController.helper != null) {
					turingController.helper.session = sessionCallBack;
				} else {
					LogManager.InstanceHolder.instance.log(2, turingTag, NativeStringDecoder.decode("aHmHd"));
				}

				// init FrameAnalyzer
				turingController.frameAnalyzer = new FrameAnalyzer();
			} else {
				LogManager.InstanceHolder.instance.log(2, turingTag, NativeStringDecoder.decode("aHmH2"));
			}

			// 初始化帧数据缓存池
			ByteArrayReleaser.InstanceHolder.instance.pool = new ObjectPool<>(20, NativeStringDecoder.decode("aHmHS"));

			ByteArrayAcquirer.InstanceHolder.instance.pool = new ObjectPool<>(10, NativeStringDecoder.decode("aHmHr"));

			if (api.isHighResolution()) {
				if (cameraGatherView instanceof CameraDateGatherView) {
					ConstraintLayout.LayoutParams layoutParams =
						(ConstraintLayout.LayoutParams) ((CameraDateGatherView) cameraGatherView).getLayoutParams();
					// High resolution makes the preview 30% taller; for example, 400 px becomes
					// 520 px.
					layoutParams.height = (int) (layoutParams.height * 1.3);
					((CameraDateGatherView) cameraGatherView).setLayoutParams(layoutParams);
				}
			}

			// Colour fields of -1 mean unset; cancel and countdown colours below use -10 instead.
			if (authUiConfig != null) {
				if (reflectLayout != null && authUiConfig.getAuthLayoutBgColor() != -1) {
					reflectLayout.setBackgroundColor(authUiConfig.getAuthLayoutBgColor());
				}
				if (feedbackText != null && authUiConfig.getFeedBackTxtColor() != -1) {// 校验提示文字
					feedbackText.setTextColor(authUiConfig.getFeedBackTxtColor());
				}

				if (feedbackExtraTipText != null && authUiConfig.getFeedBackExtraTipColor() != -1) {// 校验提示文字下面的小文字
					feedbackExtraTipText.setTextColor(authUiConfig.getFeedBackExtraTipColor());
				}

				// 透明状态栏时下移倒计时和取消按钮
				if (authUiConfig.isTransparentStatusBar()) {
					if (this.cancelButton != null) {
						ConstraintLayout.LayoutParams layoutParams =
							(ConstraintLayout.LayoutParams) this.cancelButton.getLayoutParams();
						layoutParams.topMargin +=
							CommonUtils.dpToPx(cancelButton, authUiConfig.getTransparentStatusBarMoveHeight());
						this.cancelButton.setLayoutParams(layoutParams);
					}

					if (this.countDownText != null) {
						ConstraintLayout.LayoutParams layoutParams =
							(ConstraintLayout.LayoutParams) this.countDownText.getLayoutParams();
						layoutParams.topMargin +=
							CommonUtils.dpToPx(countDownText, authUiConfig.getTransparentStatusBarMoveHeight());
						this.countDownText.setLayoutParams(layoutParams);
					}
				}
				if (this.cancelButton != null && authUiConfig.getCancelTxtColor() != -10) { // 取消按钮字体颜色
					this.cancelButton.setTextColor(authUiConfig.getCancelTxtColor());
				}

				if (this.countDownText != null && authUiConfig.getCountDownTxtColor() != -10) {// 倒计时字体颜色
					this.countDownText.setTextColor(authUiConfig.getCountDownTxtColor());
				}
			}

			// 检查权限问题
			FragmentActivity activity = getActivity();
			if (activity == null) {
				LogManager.InstanceHolder.instance.log(2, NativeStringDecoder.decode("aHmHg"), NativeStringDecoder.decode("aHmHl"));
			} else {
				PermissionManager permissionManager = PermissionManager.InstanceHolder.instance;
				String[] requiredPermissions = PermissionUtils2.requiredPermissions;
				AuthingPermissionCallback permissionCallback = new AuthingPermissionCallback(this);
				// The callback is stored on the permission manager for the request's result.
				permissionManager.callback = permissionCallback;
				ArrayList<String> missingPermissions = new ArrayList<>();
				// Collects the required permissions not yet granted. If any are missing they are
				// requested with request code 119; otherwise the granted path runs at once.
				for (int i = 0; i < requiredPermissions.length; i++) {
					if (ContextCompat.checkSelfPermission(activity, requiredPermissions[i]) != PackageManager.PERMISSION_GRANTED) {
						missingPermissions.add(requiredPermissions[i]);
					}
				}
				String[] toRequest = missingPermissions.toArray(new String[missingPermissions.size()]);
				if (toRequest.length > 0) {
					ActivityCompat.requestPermissions(activity, toRequest, 119);
				} else {
					permissionCallback.onPermissionGranted();
				}
			}
		}

		HuiYanApi api = HuiYanApi.InstanceHolder.instance;
		// Runs on every call, including re-creations. The long check gets a detect rect of 680x920
		// instead of 680x720, starting 100 px higher.
		if (api.isHighResolution()) {
			if (api.isLongCheckEnabled()) {// 长动作使用更大的检测区域
				YtSDKKitFramework.getInstance().setDetectRect(new Rect(20, 180, 700, 1100));
			} else {
				YtSDKKitFramework.getInstance().setDetectRect(new Rect(20, 280, 700, 1000));
			}
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		LogManager logger = LogManager.InstanceHolder.instance;
		logger.log(1, NativeStringDecoder.decode("aHmH3"), NativeStringDecoder.decode("aHmHc"));
		// Lets a new attach start the framework again.
		cameraStarted = false;

		errorDialogShown = false;
		// Closes any open dialog and clears the flag, so a later view can show a new one.
		if (errorDialog != null) {
			errorDialog.dismiss();
			errorDialog = null;
		}

		if (cameraGatherView != null) {
			cameraGatherView = null;
		}

		EventRouter router = EventRouter.InstanceHolder.instance;
		if (router.frameworkListener != null) {
			router.frameworkListener = null;
		}

		// Stops the detection framework and the light sensor once the fragment goes away.
		YtSDKKitFramework.getInstance().deInit();
		LightSensorManager.InstanceHolder.instance.stop();

		// Restores brightness only if it was saved and not already restored by the waiting screen.
		if (HuiYanApi.InstanceHolder.instance.getConfig() != null
				&& HuiYanApi.InstanceHolder.instance.getConfig().isAutoScreenBrightness() && originalBrightness != -1) {
			// 恢复原始亮度
			applyBrightnessOnUi(originalBrightness);
		}

		if (cameraHolder != null) {
			cameraHolder.release();
			TuringController.InstanceHolder.INSTANCE.release();
		}

		FaceAuthManager authManager = FaceAuthManager.InstanceHolder.instance;
		// Clears every auth manager callback, so the long-lived singleton no longer holds this
		// fragment, and marks it not running.
		if (authManager.uiCallback != null) {
			authManager.uiCallback = null;
		}
		if (authManager.authCallback != null) {
			authManager.authCallback = null;
		}
		if (authManager.extraCallback != null) {
			authManager.extraCallback = null;
		}
		authManager.isRunning = false;

		hideLoadingAnimator(true);

		// 停止提示文字线程
		TextDisplayer displayer = prepareHelper;
		// Removes queued messages with what 1, then stops the tip thread with quitSafely.
		if (displayer != null && displayer.handler != null) {
			displayer.handler.removeMessages(1);
			displayer.handler = null;
			HandlerThread handlerThread = displayer.handlerThread;
			if (handlerThread != null && handlerThread.isAlive()) {
				displayer.handlerThread.quitSafely();
			}
		}

		/*
		 * Release all the resources hold by turing controller
		 */
		TuringController turingController = TuringController.InstanceHolder.INSTANCE;
		FrameAnalyzer frameAnalyzer = turingController.frameAnalyzer;
		if (frameAnalyzer != null) {
			// Returns each queued frame buffer to the release pool before marking the analyzer
			// stopped.
			while (frameAnalyzer.frameQueue.size() > 0) {
				byte[] frame = frameAnalyzer.frameQueue.poll();
				ByteArrayReleaser.InstanceHolder.instance.releaseBuffer(frame);
			}
			frameAnalyzer.stopped = true;
			frameAnalyzer.finished = true;
			frameAnalyzer.running = false;
			frameAnalyzer.released = true;
		}
		// Resets the controller's flags before releasing it, so the next run starts from a clean
		// state.
		turingController.checking = false;
		turingController.collecting = false;
		turingController.finished = false;
		turingController.release();
	}

	@Override
	public void onResume()
	{
		super.onResume();

		AuthState authState = FaceAuthManager.InstanceHolder.instance.authState;
		// From AUTH_END onwards the preview is not refreshed, so the waiting or result UI stays in
		// place.
		if (authState != null && authState.compareTo(AuthState.AUTH_END) >= 0) {
			return;
		}

		refreshPreviewView();
	}

	@Override
	public void onStop()
	{
		Context context = HuiYanBaseApi.InstanceHolder.instance.getContext();
		boolean isHasPermission = false;
		if (context != null) {
			// Without the required permissions the flow has not started, so the stop passes
			// straight to the base class.
			isHasPermission = PermissionUtils2.checkPermissions(context, PermissionUtils2.requiredPermissions);
		}

		if (!isHasPermission) {
			super.onStop();
			return;
		}

		HuiYanApi api = HuiYanApi.InstanceHolder.instance;
		// 检查是否配置了APP在后台时停止校验的功能
		HuiYanSdkConfig config = api.getConfig();
		// Leaving the app fails the flow only when the config asks for it.
		if (config != null && config.isBackgroundStopAuth()) {
			String tag = NativeStringDecoder.decode("aHmHF");
			// Skips the failure while the error dialog is up or before startAuth has run.
			if (api.dialogShown) {// 防止在失败弹窗显示时重复回调
				LogManager.InstanceHolder.instance.log(1, tag, NativeStringDecoder.decode("aHmHv"));
				super.onStop();
				return;
			}

			if (!authStarted) {
				LogManager.InstanceHolder.instance.log(1, tag, NativeStringDecoder.decode("aHmHm"));
				super.onStop();
				return;
			}

			// The camera is released before the cancel check, so it is freed even when the flow is
			// too far along to fail.
			if (cameraHolder != null) {
				cameraHolder.release();
			}

			if (isCancelForbidden()) {
				LogManager.InstanceHolder.instance.log(1, tag, NativeStringDecoder.decode("aHmHA"));
				super.onStop();
				return;
			}
			// 构建切换到后台的失败结果
			if (getContext() != null) {
				final String userLeaveAuthFlowDesc = getResString(R.string.txy_do_not_change_app_in_auth);
				HuiYanEventListener eventListener = api.eventListener;
				if (eventListener != null) {
					eventListener.onBuriedPointCallBack(
						NativeStringDecoder.decode("aHmHo"), NativeStringDecoder.decode("aHmH0"),
						userLeaveAuthFlowDesc
					);
				}
				CompareResult compareResult = new CompareResult();
				compareResult.setErrorMsg(userLeaveAuthFlowDesc);
				compareResult.setErrorCode(214);
				onCompareFailed((Object) compareResult);
			}
		}
		super.onStop();
	}
}
