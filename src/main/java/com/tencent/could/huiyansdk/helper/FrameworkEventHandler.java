/*
 * Listens to the sdkkit framework and turns its event maps and network requests into calls on the
 * HuiYanBaseApi singleton's callback, the shared EventRouter and AppSettings. onFrameworkEvent
 * checks a series of keys in a fixed order, so one map can fire several callbacks. Only the
 * error-state branch returns early and suppresses the rest. The callback is re-read from the
 * singleton before each use, and each branch that needs it skips the call when it is null.
 * onNetworkRequestEvent dispatches on substrings of the URL and records the response parser on the
 * router.
 */
package com.tencent.could.huiyansdk.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.tencent.could.huiyansdk.base.HuiYanBaseApi;
import com.tencent.could.huiyansdk.base.HuiYanBaseCallBack;
import com.tencent.could.huiyansdk.common.AppSettings;
import com.tencent.could.huiyansdk.manager.LogManager;
import com.tencent.youtu.sdkkitframework.common.YtLogger;
import com.tencent.youtu.sdkkitframework.framework.YtSDKKitFramework;
import com.tencent.youtu.sdkkitframework.liveness.FaceQualityState;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

import app.strings.NativeStringDecoder;

public class FrameworkEventHandler implements YtSDKKitFramework.IYtSDKKitFrameworkEventListener {
  /**
   * Target for tip strings, and holder of the response parser set by onNetworkRequestEvent.
   */
  public final EventRouter frameworkHelper;

  public FrameworkEventHandler(EventRouter router) {
    this.frameworkHelper = router;
  }

  @Override
  public void onFrameworkEvent(HashMap<String, Object> eventMap) {
    HuiYanBaseCallBack callBack;

    // The full map is logged on every event, before any key is checked.
    YtLogger.d(NativeStringDecoder.decrypt("aHAY"), NativeStringDecoder.decrypt("aHAj") + eventMap.toString());

    // Forward tip strings; an empty one stops the remaining tip keys from being handled.
    tipKeys:
    {
      String tipKey = NativeStringDecoder.decrypt("aHA5");
      if (eventMap.containsKey(tipKey)) {
        // The casts assume String values; a value of another type throws ClassCastException.
        String tip = (String) eventMap.get(tipKey);
        if (TextUtils.isEmpty(tip)) {
          LogManager.InstanceHolder.instance.log(1, NativeStringDecoder.decrypt("aHAY"),
              NativeStringDecoder.decrypt("aHAd"));
          break tipKeys;
        }
        this.frameworkHelper.handleTip(tip);
      }
      tipKey = NativeStringDecoder.decrypt("aHA2");
      if (eventMap.containsKey(tipKey)) {
        String tip = (String) eventMap.get(tipKey);
        if (TextUtils.isEmpty(tip)) {
          LogManager.InstanceHolder.instance.log(1, NativeStringDecoder.decrypt("aHAY"),
              NativeStringDecoder.decrypt("aHAd"));
          break tipKeys;
        }
        this.frameworkHelper.handleTip(tip);
      }
      // An empty value for the third key is only logged, because nothing else remains inside the
      // block.
      tipKey = NativeStringDecoder.decrypt("aHAS");
      if (eventMap.containsKey(tipKey)) {
        String tip = (String) eventMap.get(tipKey);
        if (TextUtils.isEmpty(tip)) {
          LogManager.InstanceHolder.instance.log(1, NativeStringDecoder.decrypt("aHAY"),
              NativeStringDecoder.decrypt("aHAd"));
        } else {
          this.frameworkHelper.handleTip(tip);
        }
      }
    }
    // The return at the end of this branch skips every later key in the same map, so an
    // error-state event is handled alone.
    if (eventMap.containsKey(NativeStringDecoder.decrypt("aHAr"))) {
      String state = (String) eventMap.get(NativeStringDecoder.decrypt("aHAr"));
      // A state other than the fixed value is only logged, and no failure callback is made.
      if (!NativeStringDecoder.decrypt("aHAg").equals(state)) {
        LogManager.InstanceHolder.instance.log(1, NativeStringDecoder.decrypt("aHAY"),
            NativeStringDecoder.decrypt("aHAl"));
      } else {
        callBack = HuiYanBaseApi.InstanceHolder.instance.callBack;
        if (callBack == null) {
          Log.e(NativeStringDecoder.decrypt("aHAY"),
              NativeStringDecoder.decrypt("aHA3"));
        } else {
          String errorMessage = (String) eventMap.get(NativeStringDecoder.decrypt("aHAc"));
          String codeKey = NativeStringDecoder.decrypt("aHAF");
          Integer errorCode = (Integer) eventMap.get(codeKey);
          // Error code 5242881 maps to failure 285, with the message passed as given, even if
          // null. Other cases map to 228: a non-empty message is used as is, otherwise a text is
          // built from two fixed fragments around the raw code. For example, code 7 with an empty
          // message puts 7 between those fragments.
          if (errorCode != null && errorCode.intValue() == 5242881) {
            callBack.onFail(285, errorMessage);
          } else if (!TextUtils.isEmpty(errorMessage)) {
            callBack.onFail(228, errorMessage);
          } else {
            Integer code = (Integer) eventMap.get(codeKey);
            callBack.onFail(228, NativeStringDecoder.decrypt("aHAv") + code
                + NativeStringDecoder.decrypt("aHAm"));
          }
        }
      }
      return;
    }
    // Either key forwards the whole map unchanged to onEventData. A missing callback is skipped
    // without a log.
    if (eventMap.containsKey(NativeStringDecoder.decrypt("aHAA"))
        || eventMap.containsKey(NativeStringDecoder.decrypt("aHAo"))) {
      callBack = HuiYanBaseApi.InstanceHolder.instance.callBack;
      if (callBack != null) {
        callBack.onEventData(eventMap);
      }
    }
    if (eventMap.containsKey(NativeStringDecoder.decrypt("aHA0"))) {
      // Reported as a non-final step: the second argument is false and the third is always true.
      Integer step = (Integer) eventMap.get(NativeStringDecoder.decrypt("aHA0"));
      Log.e(NativeStringDecoder.decrypt("aHAY"),
          NativeStringDecoder.decrypt("aHAe") + step);
      callBack = HuiYanBaseApi.InstanceHolder.instance.callBack;
      if (callBack == null) {
        Log.e(NativeStringDecoder.decrypt("aHAY"),
            NativeStringDecoder.decrypt("aHAP"));
      } else {
        callBack.onStatusChanged(step.intValue(), false, true);
      }
    }
    if (eventMap.containsKey(NativeStringDecoder.decrypt("aHAt"))) {
      // The bytes held in a are decoded as an image. A null holder or null bytes are only logged.
      FaceQualityState.b frame = (FaceQualityState.b) eventMap.get(NativeStringDecoder.decrypt("aHAt"));
      if (frame == null) {
        Log.e(NativeStringDecoder.decrypt("aHAY"),
            NativeStringDecoder.decrypt("aHAO"));
      } else if (frame.a == null) {
        Log.e(NativeStringDecoder.decrypt("aHAY"),
            NativeStringDecoder.decrypt("aHAO"));
      } else {
        // decodeByteArray returns null for bytes it cannot decode. In that case no JPEG is made
        // and base64Image stays null.
        Bitmap bitmap = BitmapFactory.decodeByteArray(
            frame.a,
            0,
            frame.a.length);
        ByteArrayOutputStream stream = null;
        String base64Image = null;
        // Encode the captured frame as a Base64 JPEG.
        try {
          if (bitmap != null) {
            stream = new ByteArrayOutputStream();
            // Quality 100 is the highest JPEG quality. NO_WRAP keeps the Base64 text on one line
            // with no newlines.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
            stream.close();
            byte[] jpegBytes = stream.toByteArray();
            base64Image = Base64.encodeToString(jpegBytes, Base64.NO_WRAP);
          }
        } catch (IOException e) {
          LogManager.InstanceHolder.instance.log(2,
              NativeStringDecoder.decrypt("aHAY"),
              "bitmap to base64 fail: " + e.getLocalizedMessage());
        } finally {
          // This also runs after the try block has already closed the stream.
          // ByteArrayOutputStream's flush and close have no effect, so repeating them changes
          // nothing.
          if (stream != null) {
            try {
              stream.flush();
              stream.close();
            } catch (IOException closeException) {
              LogManager.InstanceHolder.instance.log(2,
                  NativeStringDecoder.decrypt("aHAY"),
                  NativeStringDecoder.decrypt("aHAK") + closeException.getLocalizedMessage());
            }
          }
        }
        if (base64Image != null) {
          LogManager.InstanceHolder.instance.log(2,
              NativeStringDecoder.decrypt("aHAY"),
              NativeStringDecoder.decrypt("aHAI") + base64Image.length());
        }
        // The token is written even when base64Image is null, replacing any earlier value. It is
        // set before onImageCaptured is called, whether or not a callback exists.
        AppSettings.InstanceHolder.instance.token = base64Image;
        callBack = HuiYanBaseApi.InstanceHolder.instance.callBack;
        if (callBack == null) {
          Log.e(NativeStringDecoder.decrypt("aHAY"),
              NativeStringDecoder.decrypt("aHA9"));
        } else {
          callBack.onImageCaptured();
        }
      }
    }
    // This matches on values, not keys: any entry whose value equals the fixed string triggers it.
    if (eventMap.containsValue(NativeStringDecoder.decrypt("aHAC"))) {
      LogManager.InstanceHolder.instance.log(1, NativeStringDecoder.decrypt("aHAY"),
          NativeStringDecoder.decrypt("aHAQ"));
      callBack = HuiYanBaseApi.InstanceHolder.instance.callBack;
      if (callBack == null) {
        Log.e(NativeStringDecoder.decrypt("aHAY"),
            NativeStringDecoder.decrypt("aHAV"));
      } else {
        // The token is overwritten with a fixed string only when a callback exists, just before
        // onTokenExpired.
        AppSettings.InstanceHolder.instance.token = NativeStringDecoder.decrypt("aHA8");
        callBack.onTokenExpired();
      }
    }
    if (eventMap.containsKey(NativeStringDecoder.decrypt("aHAJ"))) {
      // Reported as a final status. The third argument is true only when the companion result is
      // 0; for example, result 3 gives false.
      Integer status = (Integer) eventMap.get(NativeStringDecoder.decrypt("aHAJ"));
      Integer result = (Integer) eventMap.get(NativeStringDecoder.decrypt("aHAz"));
      Log.e(NativeStringDecoder.decrypt("aHAY"),
          NativeStringDecoder.decrypt("aHAB") + result);
      callBack = HuiYanBaseApi.InstanceHolder.instance.callBack;
      if (callBack == null) {
        Log.e(NativeStringDecoder.decrypt("aHAY"),
            NativeStringDecoder.decrypt("aHAW"));
      } else {
        callBack.onStatusChanged(
            status.intValue(), true, result.intValue() == 0);
      }
    }
    // A substring test on the whole map's text, so a match in any key or nested value enters this
    // branch. The nested map is then read from a separate key, and only a matching detail value
    // sends status 6 as final and successful.
    if (eventMap.toString().contains(NativeStringDecoder.decrypt("aHA4"))) {
      HashMap<String, Object> details =
          (HashMap<String, Object>) eventMap.get(
              NativeStringDecoder.decrypt("aHAx"));
      if (details != null) {
        Object detailValue = details.get(NativeStringDecoder.decrypt("aHAh"));
        if (NativeStringDecoder.decrypt("aHAU").equals(detailValue)) {
          callBack = HuiYanBaseApi.InstanceHolder.instance.callBack;
          if (callBack == null) {
            Log.e(NativeStringDecoder.decrypt("aHAY"),
                NativeStringDecoder.decrypt("aHAN"));
          } else {
            callBack.onStatusChanged(6, true, true);
          }
        }
      }
    }
  }

  @Override
  public void onNetworkRequestEvent(String url,
      String requestBody,
      HashMap<String, String> headers,
      YtSDKKitFramework.IYtSDKKitNetResponseParser responseParser) {
    HuiYanBaseCallBack callBack;

    // Both URL checks are independent substring tests, so a URL containing both fragments fires
    // both branches in order.
    if (url.contains(NativeStringDecoder.decrypt("aHAHX"))) {
      HuiYanBaseApi api = HuiYanBaseApi.InstanceHolder.instance;
      if (api.callBack != null) {
        // The operate-time event is sent before the parser is stored. It is skipped silently when
        // no callback exists.
        api.callBack.onOperateTimeEvent(NativeStringDecoder.decrypt(
            "aHAHa"),
            2,
            false,
            NativeStringDecoder.decrypt("aHAHk"));
      }
      // Replaces any parser stored by an earlier request.
      this.frameworkHelper.netResponseParser = responseParser;
      LogManager.InstanceHolder.instance.log(2, NativeStringDecoder.decrypt("aHAHH"),
          NativeStringDecoder.decrypt("aHAHf"));
      callBack = api.callBack;
      if (callBack == null) {
        LogManager.InstanceHolder.instance.log(2, NativeStringDecoder.decrypt("aHAHH"),
            NativeStringDecoder.decrypt("aHAHu"));
      } else {
        callBack.onNetworkRequest(requestBody);
      }
    }

    if (url.contains(NativeStringDecoder.decrypt("aHAHL"))) {
      LogManager.InstanceHolder.instance.log(2, NativeStringDecoder.decrypt("aHAHH"),
          NativeStringDecoder.decrypt("aHAHE"));
      callBack = HuiYanBaseApi.InstanceHolder.instance.callBack;
      if (callBack == null) {
        LogManager.InstanceHolder.instance.log(2, NativeStringDecoder.decrypt("aHAHH"),
            NativeStringDecoder.decrypt("aHAH6"));
      } else {
        // Forwards requestBody, the same argument that the request branch passes to
        // onNetworkRequest.
        callBack.onNetworkResponse(requestBody);
      }
    }
  }
}
