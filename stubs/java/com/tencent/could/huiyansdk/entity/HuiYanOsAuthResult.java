package com.tencent.could.huiyansdk.entity;

/** Stand-in for the face SDK's outcome of a passed check: the result token the caller's server verifies. */
public class HuiYanOsAuthResult {
    public String token;

    public HuiYanOsAuthResult(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "HuiYanOsAuthResult(token=" + token + ")";
    }
}
