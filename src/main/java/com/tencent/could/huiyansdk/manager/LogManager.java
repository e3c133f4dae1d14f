/*
 * Central logger that writes to AiLog only when ToggleConfig is enabled. When both loggerCallback
 * and handler are set, it also posts each message text to handler as what=1, and sendEndMessage
 * posts what=2.
 */
package com.tencent.could.huiyansdk.manager;

import android.os.Handler;
import android.os.Message;

import com.tencent.could.component.common.ai.log.AiLog;
import com.tencent.could.huiyansdk.callback.LoggerInfoCallBack;
import com.tencent.could.huiyansdk.utils.ToggleConfig;

import java.util.HashMap;
import java.util.Map;

public class LogManager {
    public static final class InstanceHolder {
        public static final LogManager instance = new LogManager();
    }

    public LoggerInfoCallBack loggerCallback;
    public volatile Handler handler;
    public Map<String, Integer> valueMap = new HashMap<>();
    public Object lock = new Object();

    /**
     * priority 1 为调试日志，2 为错误日志；存在回调时把日志内容转发给 handler
     */
    public final void log(int priority, String tag, String msg) {
        // Priority 2 logs as an error, and 1 or any other value logs as debug; ToggleConfig gates
        // only this local output.
        if (priority == 1) {
            if (ToggleConfig.InstanceHolder.instance.enabled) {
                AiLog.debug(tag, msg);
            }
        } else if (priority == 2) {
            if (ToggleConfig.InstanceHolder.instance.enabled) {
                AiLog.error(tag, msg);
            }
        } else {
            if (ToggleConfig.InstanceHolder.instance.enabled) {
                AiLog.debug(tag, msg);
            }
        }

        // Forwarding is independent of the toggle and sends only msg, without the tag or priority.
        if (loggerCallback == null || handler == null) {
            return;
        }
        Message message = handler.obtainMessage();
        message.what = 1;
        message.obj = msg;
        handler.sendMessage(message);
    }

    /**
     * Posts what=2 with no payload, under the same condition that loggerCallback and handler are
     * both set.
     */
    public void sendEndMessage() {
        if (loggerCallback == null || handler == null) {
            return;
        }
        Message message = handler.obtainMessage();
        message.what = 2;
        handler.sendMessage(message);
    }
}
