/*
 * Holds process-wide SDK state in one lazily created instance: a callback, a weak reference to a
 * context, and a config, all public fields set from outside. It forwards preview sizes to the
 * YtSDKKitFramework singleton, passes operation info to the callback, and reads the live mode from
 * the config. Each getter or relay checks for null first, so calls made before setup do not throw.
 */
package com.tencent.could.huiyansdk.base;

import android.content.Context;
import android.graphics.Rect;

import com.tencent.could.huiyansdk.entity.HuiYanBaseConfig;
import com.tencent.could.huiyansdk.enums.HuiYanLiveMode;
import com.tencent.could.huiyansdk.manager.LogManager;
import com.tencent.youtu.sdkkitframework.framework.YtSDKKitFramework;

import java.lang.ref.WeakReference;

import app.strings.NativeStringDecoder;

// 基础 Api，实现一些功能性的逻辑
public class HuiYanBaseApi {

    /**
     * Volatile, so a change made on one thread is seen by other threads without locking.
     */
    public volatile boolean running = false;

    // 接口回调
    public HuiYanBaseCallBack callBack;

    // 上下文
    public WeakReference<Context> contextRef;

    // 配置
    public HuiYanBaseConfig config;

    /**
     * 内部类单例持有
     */
    public static final class InstanceHolder {
        /**
         * The JVM loads InstanceHolder once and thread-safely on first access, so the instance is
         * created lazily and only once.
         */
        public static final HuiYanBaseApi instance = new HuiYanBaseApi();
    }

    /**
     * 设置预览界面
     * @param width 横向尺寸
     * @param viewHeight 纵向尺寸
     */
    public void setPreviewSize(int width, int viewHeight){
        LogManager.InstanceHolder.instance.log(1, NativeStringDecoder.decode("aHgk"), NativeStringDecoder.decode("aHgH") + width + NativeStringDecoder.decode("aHga") + viewHeight);
        // The rectangle is anchored at the origin, so setPreviewSize(720, 1280) gives Rect(0, 0,
        // 720, 1280).
        YtSDKKitFramework.getInstance().setPreviewRect(new Rect(0, 0, width, viewHeight));
    }

    /**
     * 获取 context
     * @return context
     */
    public Context getContext() {
        // Null is returned both when no context was set and when the referenced context has been
        // collected.
        if (contextRef == null) return null;
        return contextRef.get();
    }

    /**
     * 将操作信息转交给回调
     */
    public void reportOperateInfo(String inputData, int retCode, long inputDataLen, String inputBase64Data) {
        // With no callback registered, the info is dropped silently.
        if (callBack != null) {
            callBack.updateOperateInfo(inputData, retCode,inputDataLen,inputBase64Data);
        }
    }

    /**
     * 获取当前模式
     * @return 配置中的模式，未配置时为 ACTION_REFLECT_MODE
     */
    public HuiYanLiveMode getLiveMode() {
        if (config == null) {
            return HuiYanLiveMode.ACTION_REFLECT_MODE;
        }
        return config.getHuiYanLiveMode();
    }

}
