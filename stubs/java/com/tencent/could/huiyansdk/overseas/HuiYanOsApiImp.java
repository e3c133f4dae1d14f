package com.tencent.could.huiyansdk.overseas;

import com.tencent.could.huiyansdk.api.TokenProvider;

/** Stand-in for the face SDK's overseas state: the running check's token and settings. */
public class HuiYanOsApiImp implements TokenProvider {
    private static final HuiYanOsApiImp INSTANCE = new HuiYanOsApiImp();
    private String currentToken;
    private HuiYanOsConfig osConfig;

    public static HuiYanOsApiImp getInstance() {
        return INSTANCE;
    }

    void start(String token, HuiYanOsConfig config) {
        currentToken = token;
        osConfig = config;
    }

    @Override
    public String getCurrentToken() {
        return currentToken;
    }

    public HuiYanOsConfig getOsConfig() {
        return osConfig;
    }
}
