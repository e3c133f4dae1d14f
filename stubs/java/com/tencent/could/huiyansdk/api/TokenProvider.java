package com.tencent.could.huiyansdk.api;

/** Stand-in for the face SDK's source of the current check token. */
public interface TokenProvider {
    String getCurrentToken();
}
