package com.tencent.could.huiyansdk.api;

/** Stand-in for the face SDK's parameters handed to the caller when the check is prepared. */
public interface PrepareParams {
}
