/*
 * Extends OtpMethodResult and declares a Data subclass with three extra string fields, plus its
 * own three-parameter SecretMap. The inherited accessors are still typed with the parent's Data.
 */
package com.cylatra.lib.allforone.network.login.model.ssb;

public class OtpMethodWithSecretResult extends OtpMethodResult {
    public class Data extends OtpMethodResult.Data {
        String onetimeFlg;
        String action;
        String secret;
    }
    public class SecretMap {
        String param1;
        String param2;
        String param3;
    }

}
