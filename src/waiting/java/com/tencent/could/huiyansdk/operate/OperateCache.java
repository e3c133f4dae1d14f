/*
 * Keeps one shared operation body, records action outcomes and event durations into it, and sends
 * it as JSON. scheduleUpload posts on TaskExecutor to hosts resolved from a token. A failed live
 * send is Base64-encoded by saveCache into one file per token under the app files directory.
 * scheduleScan later walks that directory and decodes each file's name back into its token and its
 * content back into JSON. It resends each one, deleting the file on success or once it is over
 * three days old.
 */
package com.tencent.could.huiyansdk.operate;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Base64;

import com.google.gson.Gson;
import com.tencent.could.component.common.ai.eventreport.entry.NetWorkParam;
import com.tencent.could.component.common.ai.log.AiLog;
import com.tencent.could.component.common.ai.net.HttpMethod;
import com.tencent.could.component.common.ai.net.IJsonDataListener;
import com.tencent.could.component.common.ai.net.TXCHttp;
import com.tencent.could.component.common.ai.utils.TwoTuple;
import com.tencent.could.huiyansdk.base.HuiYanBaseApi;
import com.tencent.could.huiyansdk.manager.LogManager;
import com.tencent.could.huiyansdk.overseas.HuiYanOsApiImp;
import com.tencent.could.huiyansdk.utils.HostCryptoUtils;
import com.tencent.could.huiyansdk.utils.TaskExecutor;
import com.tencent.could.huiyansdk.utils.ToggleConfig;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;

import app.strings.NativeStringDecoder;

/**
 * 操作数据Json构建类以及缓存类
 */
public class OperateCache {

    /**
     * Current operation body, which may be null. Most members check for that, and saveCache needs
     * it for the token that names the cache file.
     */
    public HuiYanOperateBody operateBody;
    /**
     * Start times in ms keyed by event name. recordEvent writes them with type 1 and consumes them
     * with type 2. The ArrayMap starts with a capacity of ten.
     */
    public Map<String, Long> eventStartTimes = new ArrayMap<>(10);

    /**
     * Holder idiom: the single instance is created when InstanceHolder is first used, and class
     * loading makes that happen only once.
     */
    public static final class InstanceHolder {
        public static final OperateCache instance = new OperateCache();
    }

    /**
     * The code becomes a string by concatenation with a decoded suffix. Nothing is recorded when
     * no body is set.
     */
    public void setError(int errCode, String errMsg) {
        String errCodeStr = errCode + NativeStringDecoder.decrypt("aH01");
        if (operateBody != null) {
            operateBody.setErrorCode(errCodeStr);
            operateBody.setErrorMessage(errMsg);
        }
    }

    /**
     * Stamps the update with the current wall-clock time. For one particular action the serialized
     * body is also written to the cache file at once, and any failure there is only logged.
     */
    public void updateOperateInfo(String action, int done, long value, String info) {
        if (operateBody != null) {
            operateBody.updateInfo(action, done, value, System.currentTimeMillis(), info);
        }
        if (NativeStringDecoder.decrypt("aH0s").equals(action)) {
            try {
                saveCache(toJson());
            } catch (Exception e) {
                LogManager.InstanceHolder.instance.log(2, NativeStringDecoder.decrypt("aH0Y"), NativeStringDecoder.decrypt("aH0j") + e.getMessage());
            }
        }
    }

    /**
     * Type 1 marks a start and type 2 an end; any other type does nothing. Example: a start at
     * 1000 ms and an end at 1350 ms give costTime 350, stored with done 1, or with -1 when
     * isFailed is set.
     */
    public void recordEvent(String event, int type, boolean isFailed, String errInfo) {
        String tag = NativeStringDecoder.decrypt("aH05");
        try {
            if (type == 1) {
                eventStartTimes.put(event, System.currentTimeMillis());
            } else if (type == 2) {
                // An end call without a recorded start is logged and dropped.
                if (!eventStartTimes.containsKey(event)) {
                    LogManager.InstanceHolder.instance.log(2, tag, "not found event start:" + event);
                    return;
                }
                long startTime = eventStartTimes.get(event);
                long costTime = System.currentTimeMillis() - startTime;
                // A zero or negative duration records nothing and keeps the start entry, so a
                // later end call for the same event can still complete it.
                if (costTime > 0) {
                    if (isFailed) {
                        updateOperateInfo(event, -1, costTime, errInfo);
                    } else {
                        updateOperateInfo(event, 1, costTime, errInfo);
                    }
                    eventStartTimes.remove(event);
                }
            }
        } catch (Exception ex) {
            // Any exception is swallowed, and it is logged only when the toggle is enabled.
            String message = NativeStringDecoder.decrypt("aH0d") + event + NativeStringDecoder.decrypt("aH02") + ex.getLocalizedMessage();
            if (ToggleConfig.InstanceHolder.instance.enabled) {
                AiLog.error(tag, message);
            }
        }
    }

    /**
     * Sends the live body once, with no cache file. The token comes from the body, or from the
     * current API session when no body exists. If the send fails, onFailed writes the payload to
     * the cache.
     */
    public void reportCurrentBody() {
        String sendBody = toJson();
        String token = "";
        if (operateBody != null) {
            token = operateBody.getToken();
        } else {
            token = HuiYanOsApiImp.getInstance().getCurrentToken();
        }
        scheduleUpload(sendBody, false, null, token);
    }

    /**
     * 保存操作数据到缓存
     */
    public final void saveCache(String cacheStr) {
        // A cache directory, a body and a non-empty token are all required. Each missing one is
        // logged, and nothing is written.
        String dirPath = getCacheDir();


        if (TextUtils.isEmpty(dirPath)) {
            LogManager.InstanceHolder.instance.log(2, NativeStringDecoder.decrypt("aH0R"), NativeStringDecoder.decrypt("aH0Z"));
            return;
        }

        if (null == operateBody) {
            LogManager.InstanceHolder.instance.log(2, NativeStringDecoder.decrypt("aH0R"), NativeStringDecoder.decrypt("aH0D"));
            return;
        }

        // The token comes from the current body, not from cacheStr. A failed live report is
        // therefore filed under whatever body is current when it fails.
        String token = operateBody.getToken();
        if (TextUtils.isEmpty(token)) {
            LogManager.InstanceHolder.instance.log(2, NativeStringDecoder.decrypt("aH0R"), NativeStringDecoder.decrypt("aH0b"));
            return;
        }

        // The file name carries the token as NO_WRAP Base64 with '/' mapped to '_', so
        // uploadCachedFile can decode it back. Each token keeps at most one file.
        token = Base64.encodeToString(token.getBytes(), Base64.NO_WRAP).replace('/', '_');

        String fileName = token + NativeStringDecoder.decrypt("aH0i");

        File cacheFile = new File(dirPath + File.separator + fileName);
        // A failed mkdirs is only logged. The write below then fails with an IOException, which is
        // also just logged.
        if (!cacheFile.getParentFile().exists()) {
            if (!cacheFile.getParentFile().mkdirs()) {
                LogManager.InstanceHolder.instance.log(2, NativeStringDecoder.decrypt("aH0R"), NativeStringDecoder.decrypt("aH0w"));
            }
        }
        // 缓存文件存在，尝试删除
        if (cacheFile.exists()) {
            // The old file is removed before writing, so the newest snapshot replaces the previous
            // one for that token.
            if (!cacheFile.delete()) {
                LogManager.InstanceHolder.instance.log(2, NativeStringDecoder.decrypt("aH0R"), NativeStringDecoder.decrypt("aH0T"));
            }
        }

        // Stores the JSON bytes, in the platform default charset, as Base64 with no line breaks.
        // uploadCachedFile reads this back as lines and decodes their concatenation.
        String encodedText = Base64.encodeToString(cacheStr.getBytes(), Base64.NO_WRAP);

        try (BufferedWriter writer = new BufferedWriter(new FileWriter(cacheFile, false))){
            writer.write(encodedText);
            writer.flush();
        } catch (IOException e) {
            LogManager.InstanceHolder.instance.log(2, NativeStringDecoder.decrypt("aH0R"), NativeStringDecoder.decrypt("aH0q"));
        }
    }

    public final void scheduleScan() {
        // Resending runs off the caller's thread, on the shared TaskExecutor.
        TaskExecutor.InstanceHolder.instance.execute(this::uploadCachedFiles);
    }

    /**
     * 依次读取所有缓存数据，重新上报
     */
    private void uploadCachedFiles() {
        String dirPath = getCacheDir();


        if (TextUtils.isEmpty(dirPath)) {
            LogManager.InstanceHolder.instance.log(2, NativeStringDecoder.decrypt("aH0f"), NativeStringDecoder.decrypt("aH0u"));
            return;
        }

        File dirFile = new File(dirPath);
        // Only top-level files are sent. Subdirectories are skipped, not searched.
        File[] tokenDirs = dirFile.listFiles();
        if (null == tokenDirs || tokenDirs.length == 0) {
            return;
        }

        for (File token : tokenDirs) {
            if (token.isDirectory()) {
                continue;
            }
            // An IOException on one file is logged, and the loop moves on to the next file.
            try {
                uploadCachedFile(token);
            } catch (IOException e) {
                LogManager.InstanceHolder.instance.log(2, NativeStringDecoder.decrypt("aH0f"), NativeStringDecoder.decrypt("aH0L") + e.getMessage());
            }
        }

    }

    /**
     * 获取缓存目录
     *
     * @return String 返回缓存目录路径
     */
    public final String getCacheDir() {
        // The relative cache path is placed under the app's private files directory.
        String dirPath = NativeStringDecoder.decrypt("aH0v") + File.separator + NativeStringDecoder.decrypt("aH0m");
        Context context = HuiYanBaseApi.InstanceHolder.instance.getContext();
        // Without a context a fallback string is returned. Callers stop when the result is empty.
        if (context == null) {
            LogManager.InstanceHolder.instance.log(2, NativeStringDecoder.decrypt("aH0c"), NativeStringDecoder.decrypt("aH03"));
            return NativeStringDecoder.decrypt("aH0F");
        }

        String fileRoot = String.valueOf(context.getFilesDir());
        dirPath = fileRoot + File.separator + dirPath;

        return dirPath;
    }

    /**
     * 依次读取指定文件的内容，重新上报
     *
     * @param token 上传的文件数据
     */
    public final void uploadCachedFile(File token) throws IOException {
        // 259200000 ms is 3 × 24 × 3600 × 1000. A file last modified before that cutoff is deleted
        // without being sent.
        long expire = System.currentTimeMillis() - 259200000L;

        String logTag = NativeStringDecoder.decrypt("aH0y");

        // 超过3天后过期
        if (token.lastModified() < expire) {
            if (!token.delete()) {
                LogManager.InstanceHolder.instance.log(2, logTag, NativeStringDecoder.decrypt("aH0n") + token.getCanonicalPath());
            }
            return;
        }

        // The file name, minus its extension, is the token as encoded by saveCache.
        String tokenSign = token.getName();
        if (TextUtils.isEmpty(tokenSign)) {
            LogManager.InstanceHolder.instance.log(2, logTag, NativeStringDecoder.decrypt("aH0G"));
            token.delete();
            return;
        }

        String extPart = NativeStringDecoder.decrypt("aH07");
        int extPos = tokenSign.lastIndexOf(extPart);
        // Everything from the last occurrence of the extension onward is cut off. Then '_' is
        // mapped back to '/' before Base64 decoding recovers the token.
        tokenSign = tokenSign.substring(0, extPos);

        tokenSign = new String(Base64.decode(tokenSign.replace('_', '/').getBytes(), Base64.NO_WRAP));
        LogManager.InstanceHolder.instance.log(2, logTag, NativeStringDecoder.decrypt("aH0p") + tokenSign);
        String cachedText;

        // Lines are joined with no separators, matching the single unwrapped Base64 line that
        // saveCache writes.
        try (BufferedReader reader = new BufferedReader(new FileReader(token))){
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            cachedText = sb.toString();
            byte [] bytes = Base64.decode(cachedText, Base64.NO_WRAP);
            String jsonText = new String(bytes);
            String finalTokenSign = tokenSign;
            // Passed with toDelete true, so a success deletes the file. A failure leaves it for
            // the next scan until it expires, and onFailed does not re-save it.
            scheduleUpload(jsonText, true, token, finalTokenSign);
        } catch (IOException e) {
            LogManager.InstanceHolder.instance.log(2, logTag, NativeStringDecoder.decrypt("aH0M") + token.getCanonicalPath());
        }

    }

    /**
     * 调度上传任务
     *
     * @param jsonMsg    上传数据json字符串
     * @param toDelete   上传成功是否删除缓存
     * @param cacheFile  缓存文件
     * @param tokenSign  token签名
     */
    public final void scheduleUpload(String jsonMsg, boolean toDelete,
                                File cacheFile, String tokenSign) {
        String logTag = NativeStringDecoder.decrypt("aH0S");
        // An empty payload is never sent. If it came from a cache file, that file is removed so it
        // is not retried.
        if (TextUtils.isEmpty(jsonMsg)) {
            LogManager.InstanceHolder.instance.log(2, logTag, NativeStringDecoder.decrypt("aH0r"));
            if (toDelete && cacheFile != null) {
                if (!cacheFile.delete()) {
                    LogManager.InstanceHolder.instance.log(2, logTag, NativeStringDecoder.decrypt("aH0g") + cacheFile.getAbsolutePath());
                }
            }
            return;
        }

        LogManager.InstanceHolder.instance.log(2, logTag, NativeStringDecoder.decrypt("aH0l"));

        // The network call runs on TaskExecutor, so scheduleUpload returns at once.
        TaskExecutor.InstanceHolder.instance.execute(() -> postRequest(tokenSign, jsonMsg, toDelete, cacheFile));

    }

    private void postRequest(String tokenSign, String msg, boolean deleteOnSuccess,
                             File file) {
        // Primary and deputy hosts are looked up from the token. When none resolve, the payload is
        // dropped, and any cache file stays on disk for the next scan.
        TwoTuple<String, String> hostTuples = HostCryptoUtils.resolveHosts(HostCryptoUtils.findHostEntity(tokenSign), false);
        if (hostTuples == null) {
            LogManager.InstanceHolder.instance.log(2, NativeStringDecoder.decrypt("aH0a"), NativeStringDecoder.decrypt("aH0H"));
            return;
        }

        String endPoint = hostTuples.first;
        // The same path suffix is appended to both hosts, so the request can go to either URL.
        endPoint += NativeStringDecoder.decrypt("aH0k");
        String deputyEndPoint = hostTuples.second;
        deputyEndPoint += NativeStringDecoder.decrypt("aH0k");

        // 设置header
        Map<String, String> headers = null;

        // POST with gzip enabled and no extra headers, with the JSON string as the request body.
        NetWorkParam param = NetWorkParam.NetWorkParamBuilder.newBuilder()
                .setUrl(endPoint)
                .setDeputyUrl(deputyEndPoint)
                .setHttpMethod(HttpMethod.POST)
                .setRequestHeaders(headers)
                .setGzip(true)
                .setRequestData(msg)
                .createNetWorkParam();

        String logTag = NativeStringDecoder.decrypt("aH0e");

        boolean finalDeleteOnSuccess = deleteOnSuccess;

        TXCHttp.sendRequest(param, new IJsonDataListener() {
            @Override
            public void onSuccess(String s) {
                LogManager.InstanceHolder.instance.log(1, logTag, NativeStringDecoder.decrypt("aH00") + s);
                // Only resends from a cache file delete on success, since live reports have no
                // file.
                if (finalDeleteOnSuccess && file != null) {
                    if (!file.delete()) {
                        LogManager.InstanceHolder.instance.log(2, logTag, NativeStringDecoder.decrypt("aH0P") + file.getAbsolutePath());
                    }
                }
            }

            @Override
            public void onFailed(String s) {
                LogManager.InstanceHolder.instance.log(2, NativeStringDecoder.decrypt("aH0o"), NativeStringDecoder.decrypt("aH0A") + s);
                // Only a live report is cached on failure. A cached file already on disk is left
                // as it is rather than being saved again.
                if (!finalDeleteOnSuccess) {
                    saveCache(msg);
                }
            }

        });
    }

    /**
     * Serializes a clone of the body with Gson, so the live object is not walked during
     * serialization. If this fails, including when operateBody is null, the error is logged and
     * the default string is returned.
     */
    public final String toJson() {
        String jsonStr = NativeStringDecoder.decrypt("aH06");

        Gson gson = new Gson();
        try {
            HuiYanOperateBody copy = (HuiYanOperateBody) operateBody.clone();
            jsonStr = gson.toJson(copy);
        } catch (Exception e) {
            LogManager.InstanceHolder.instance.log(2, NativeStringDecoder.decrypt("aH0E"), e.getMessage());
        }

        return jsonStr;
    }
}
