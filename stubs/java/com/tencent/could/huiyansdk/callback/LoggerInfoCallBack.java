package com.tencent.could.huiyansdk.callback;

/** Stand-in for the face SDK's outside log sink (only held by LogManager). */
public interface LoggerInfoCallBack {
}
