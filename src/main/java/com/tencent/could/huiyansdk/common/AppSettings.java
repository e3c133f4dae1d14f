package com.tencent.could.huiyansdk.common;

// 应用配置
public class AppSettings {

    // 是否开启
    public boolean enabled = false;

    // 调试模式
    public boolean debugMode = false;

    // 是否冗余
    public boolean verbose = false;

    // 业务 ID
    public String bizId;

    // 秘钥
    public volatile String secret;

    // token
    public String token;
    // 是否走网关
    public boolean openGateway = false;

    // 构造函数
    public AppSettings() {}

    // 静态持有者
    public static final class InstanceHolder {
        /**
         * One shared instance whose fields are public and mutable; only secret is volatile.
         */
        public static final AppSettings instance = new AppSettings();
    }
}
