/*
 * Sets up a face tracker as one state of the YtFSM state machine. loadStateWith reads optional
 * settings from the state's JSON and chooses whether the tracker model comes from app assets or an
 * external directory. It then builds the tracker and applies its detection parameters. If building
 * fails, it reports an error and sends an FSM event instead of configuring the tracker. update
 * adds nothing beyond the base state, and enterFirst does nothing.
 */
package com.tencent.youtu.sdkkitframework.liveness;

import android.content.Context;

import com.tencent.youtu.liveness.YTFaceTracker;
import com.tencent.youtu.sdkkitframework.common.CommonUtils;
import com.tencent.youtu.sdkkitframework.common.FileUtils;
import com.tencent.youtu.sdkkitframework.common.YTImageData;
import com.tencent.youtu.sdkkitframework.common.YtLogger;
import com.tencent.youtu.sdkkitframework.common.YtSDKStats;
import com.tencent.youtu.sdkkitframework.common.YtSdkConfig;
import com.tencent.youtu.sdkkitframework.framework.YtFSM;
import com.tencent.youtu.sdkkitframework.framework.YtFSMBaseState;

import java.util.HashMap;

import org.json.JSONObject;

import app.strings.NativeStringDecoder;

public class DetectOnlyState extends YtFSMBaseState {
    /**
     * Set only by loadStateWith; keeps its earlier value (null on a fresh instance) if building
     * the tracker throws.
     */
    public YTFaceTracker faceTracker;

    public boolean useExternalModelDir = false;
    public String modelDirPath = NativeStringDecoder.decode("aHVfv");
    public boolean biggerFaceMode = false;
    /**
     * Default used when the JSON omits the key; it is copied into the tracker's minFaceSize
     * parameter.
     */
    public int minFaceSize = 80;

    @Override
    public void enterFirst() {
    }

    @Override
    public void loadStateWith(String stateName, JSONObject stateJSONObject, YtSdkConfig sdkConfig) {
        String minFaceSizeKey = NativeStringDecoder.decode("aHVfm");
        String biggerFaceModeKey = NativeStringDecoder.decode("aHVfA");
        String modelDirKey = NativeStringDecoder.decode("aHVfo");
        String useExternalModelDirKey = NativeStringDecoder.decode("aHVf0");
        String TAG = NativeStringDecoder.decode("aHVfe");
        super.loadStateWith(stateName, stateJSONObject, sdkConfig);

        // Each key is optional. If a value has the wrong type, fields read before it keep their
        // new values, the rest keep their defaults, and loading continues.
        try {
            if (stateJSONObject.has(useExternalModelDirKey)) {
                useExternalModelDir = stateJSONObject.getBoolean(useExternalModelDirKey);
            }
            if (stateJSONObject.has(modelDirKey)) {
                modelDirPath = stateJSONObject.getString(modelDirKey);
            }
            if (stateJSONObject.has(biggerFaceModeKey)) {
                biggerFaceMode = stateJSONObject.getBoolean(biggerFaceModeKey);
            }
            if (stateJSONObject.has(minFaceSizeKey)) {
                minFaceSize = stateJSONObject.getInt(minFaceSizeKey);
            }
        } catch (Exception e) {
            YtLogger.e(TAG, NativeStringDecoder.decode("aHVfP"), e);
        }
        // The native library is loaded here only for the bundled-model path.
        if (!useExternalModelDir) {
            FileUtils.loadLibrary(NativeStringDecoder.decode("aHVft"));
        }

        Context context = YtFSM.getInstance().getContext().currentAppContext;

        // The files directory is only logged; the bundled branch reads from assets, and the
        // external branch replaces it with modelDirPath.
        String modelDir = context.getFilesDir().getAbsolutePath();
        if (useExternalModelDir) {
            modelDir = modelDirPath;
            YtLogger.i(TAG, NativeStringDecoder.decode("aHVfK") + modelDir);
        } else {
            YtLogger.i(TAG, NativeStringDecoder.decode("aHVfI") + modelDir);
        }

        String trackerModelName = NativeStringDecoder.decode("aHVf9");
        try {
            if (!useExternalModelDir) {
                faceTracker = new YTFaceTracker(context.getAssets(), "models/face-tracker-v001", trackerModelName);
            } else {
                faceTracker = new YTFaceTracker(modelDir, trackerModelName);
            }
        } catch (Exception e) {
            YtLogger.e(TAG, NativeStringDecoder.decode("aHVfQ"), e);
            e.printStackTrace();
            YtSDKStats.getInstance().reportError(1, NativeStringDecoder.decode("aHVfV"));
            YtFSM.getInstance().sendFSMEvent(new HashMap<String, Object>() {{
                put(NativeStringDecoder.decode("aHVH"), NativeStringDecoder.decode("aHVa"));
                put(NativeStringDecoder.decode("aHVk"), 5242881);
                put(NativeStringDecoder.decode("aHVL"), CommonUtils.makeMessageJson(5242881, NativeStringDecoder.decode("aHVf"), NativeStringDecoder.decode("aHVu")));
            }});
            // Returning here skips parameter setup, so the tracker settings below are never
            // applied.
            return;
        }
        YTFaceTracker.Param param = faceTracker.getParam();
        YtLogger.i(TAG, NativeStringDecoder.decode("aHVfO") + biggerFaceMode);
        // The tracker takes an int flag, so true maps to 1 and false to 0.
        param.biggerFaceMode = biggerFaceMode ? 1 : 0;
        param.minFaceSize = minFaceSize;
        param.detInterval = -1;
        // The modified parameter object is passed back to the tracker through setParam.
        faceTracker.setParam(param);
        YtLogger.i(TAG, NativeStringDecoder.decode("aHVfC") + YTFaceTracker.getVersion());
    }

    @Override
    public void update(YTImageData image, long totalElapseTimeMs) {
        // This state does no per-frame work of its own and leaves all handling to the base state.
        super.update(image, totalElapseTimeMs);
    }
}
