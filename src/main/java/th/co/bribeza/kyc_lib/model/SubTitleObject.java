/*
 * Holds seven strings and overwrites them from a JSONObject in setParam, mapping upper-case keys
 * to fields, for example STEP2_BLINK to step2Blink and FINISH_FAIL to finish_fail. All fields
 * start at one decoded value, and each key is read in its own try block. A key missing from the
 * JSON therefore leaves its field as it was, while the other keys still load.
 */
package th.co.bribeza.kyc_lib.model;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import app.strings.NativeStringDecoder;

public final class SubTitleObject {

    private String greeting;
    private String step1;
    private String step2;
    private String step2Blink;
    private String waiting;
    private String finish_success;
    private String finish_fail;

    /**
     * All seven fields share one starting value, so after setParam any field still equal to it had
     * no key in the JSON.
     */
    public SubTitleObject() {
        String initialValue = NativeStringDecoder.decrypt("HIHl");
        this.greeting = initialValue;
        this.step1 = initialValue;
        this.step2 = initialValue;
        this.step2Blink = initialValue;
        this.waiting = initialValue;
        this.finish_success = initialValue;
        this.finish_fail = initialValue;
    }

    public final String getFinish_fail() {
        return this.finish_fail;
    }

    public final String getFinish_success() {
        return this.finish_success;
    }

    public final String getGreeting() {
        return this.greeting;
    }

    public final String getStep1() {
        return this.step1;
    }

    public final String getStep2() {
        return this.step2;
    }

    public final String getStep2Blink() {
        return this.step2Blink;
    }

    public final String getWaiting() {
        return this.waiting;
    }

    public final void setFinish_fail(String finish_fail) {
        // Like every setter here, this rejects null through Kotlin's check, so the fields can
        // never hold null.
        Intrinsics.checkNotNullParameter(finish_fail, NativeStringDecoder.decrypt("HIH3"));
        this.finish_fail = finish_fail;
    }

    public final void setFinish_success(String finish_success) {
        Intrinsics.checkNotNullParameter(finish_success, NativeStringDecoder.decrypt("HIHc"));
        this.finish_success = finish_success;
    }

    public final void setGreeting(String greeting) {
        Intrinsics.checkNotNullParameter(greeting, NativeStringDecoder.decrypt("HIHF"));
        this.greeting = greeting;
    }

    /**
     * Only keys present in the JSON are written. A later call with fewer keys keeps the earlier
     * values for the rest, and key names are matched with exact case.
     */
    public final void setParam(JSONObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, NativeStringDecoder.decrypt("HIHv"));

        try {
            this.greeting = jsonObject.getString("GREETING");
        } catch (Exception e) {}

        try {
            this.step1 = jsonObject.getString("STEP1");
        } catch (Exception e) {}

        try {
            this.step2 = jsonObject.getString("STEP2");
        } catch (Exception e) {}

        try {
            this.step2Blink = jsonObject.getString("STEP2_BLINK");
        } catch (Exception e) {}

        try {
            this.waiting = jsonObject.getString("WAITING");
        } catch (Exception e) {}

        try {
            this.finish_success = jsonObject.getString("FINISH_SUCCESS");
        } catch (Exception e) {}

        try {
            this.finish_fail = jsonObject.getString("FINISH_FAIL");
        } catch (Exception e) {}
    }

    public final void setStep1(String step1) {
        Intrinsics.checkNotNullParameter(step1, NativeStringDecoder.decrypt("HIHm"));
        this.step1 = step1;
    }

    public final void setStep2(String step2) {
        Intrinsics.checkNotNullParameter(step2, NativeStringDecoder.decrypt("HIHA"));
        this.step2 = step2;
    }

    public final void setStep2Blink(String step2Blink) {
        Intrinsics.checkNotNullParameter(step2Blink, NativeStringDecoder.decrypt("HIHo"));
        this.step2Blink = step2Blink;
    }

    public final void setWaiting(String waiting) {
        Intrinsics.checkNotNullParameter(waiting, NativeStringDecoder.decrypt("HIH0"));
        this.waiting = waiting;
    }
}
