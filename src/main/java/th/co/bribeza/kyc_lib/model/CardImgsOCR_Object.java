/*
 * Holds thirteen string fields, mostly in _th and _en pairs, each filled from the JSON key of the
 * same name. Fields can be set one at a time through the setters, or many at once by setParam.
 * Each setter checks its argument for null before storing it. setParam instead reads each key on
 * its own and skips any it cannot read, so a partial JSON object updates only the fields it
 * carries. Nothing is checked or converted beyond the text that getString returns.
 */
package th.co.bribeza.kyc_lib.model;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.NativeStringDecoder;

public final class CardImgsOCR_Object {
    /**
     * Every field starts at the constructor's shared default. After that it changes only through
     * its setter, which rejects null, or through setParam, which stores only what getString
     * returns.
     */
    private String id_number;
    private String name_th;
    private String first_name_en;
    private String last_name_en;
    private String date_of_birth_th;
    private String date_of_birth_en;
    private String religion_th;
    private String address_th;
    private String date_of_issue_th;
    private String date_of_issue_en;
    private String date_of_expiry_th;
    private String date_of_expiry_en;
    private String serial_number;

    public CardImgsOCR_Object() {
        // A single decoded string seeds all thirteen fields, so an object that no setter or
        // setParam call has touched gives the same value from every getter.
        String defaultValue = NativeStringDecoder.decrypt("HIHk");
        this.id_number = defaultValue;
        this.name_th = defaultValue;
        this.first_name_en = defaultValue;
        this.last_name_en = defaultValue;
        this.date_of_birth_th = defaultValue;
        this.date_of_birth_en = defaultValue;
        this.religion_th = defaultValue;
        this.address_th = defaultValue;
        this.date_of_issue_th = defaultValue;
        this.date_of_issue_en = defaultValue;
        this.date_of_expiry_th = defaultValue;
        this.date_of_expiry_en = defaultValue;
        this.serial_number = defaultValue;
    }

    public final String getAddress_th() {
        return this.address_th;
    }

    public final String getDate_of_birth_en() {
        return this.date_of_birth_en;
    }

    public final String getDate_of_birth_th() {
        return this.date_of_birth_th;
    }

    public final String getDate_of_expiry_en() {
        return this.date_of_expiry_en;
    }

    public final String getDate_of_expiry_th() {
        return this.date_of_expiry_th;
    }

    public final String getDate_of_issue_en() {
        return this.date_of_issue_en;
    }

    public final String getDate_of_issue_th() {
        return this.date_of_issue_th;
    }

    public final String getFirst_name_en() {
        return this.first_name_en;
    }

    public final String getId_number() {
        return this.id_number;
    }

    public final String getLast_name_en() {
        return this.last_name_en;
    }

    public final String getName_th() {
        return this.name_th;
    }

    public final String getReligion_th() {
        return this.religion_th;
    }

    public final String getSerial_number() {
        return this.serial_number;
    }

    public final void setAddress_th(String s) {
        // checkNotNullParameter throws when s is null, using the decoded parameter name in its
        // message, so the field keeps its old value. Each String setter in this class follows the
        // same check-then-assign pattern with its own decoded name.
        Intrinsics.checkNotNullParameter(s, NativeStringDecoder.decrypt("HIHf"));
        this.address_th = s;
    }

    public final void setDate_of_birth_en(String str) {
        Intrinsics.checkNotNullParameter(str, NativeStringDecoder.decrypt("HIHu"));
        this.date_of_birth_en = str;
    }

    public final void setDate_of_birth_th(String str) {
        Intrinsics.checkNotNullParameter(str, NativeStringDecoder.decrypt("HIHL"));
        this.date_of_birth_th = str;
    }

    public final void setDate_of_expiry_en(String s) {
        Intrinsics.checkNotNullParameter(s, NativeStringDecoder.decrypt("HIHE"));
        this.date_of_expiry_en = s;
    }

    public final void setDate_of_expiry_th(String s) {
        Intrinsics.checkNotNullParameter(s, NativeStringDecoder.decrypt("HIH6"));
        this.date_of_expiry_th = s;
    }

    public final void setDate_of_issue_en(String s) {
        Intrinsics.checkNotNullParameter(s, NativeStringDecoder.decrypt("HIH1"));
        this.date_of_issue_en = s;
    }

    public final void setDate_of_issue_th(String s) {
        Intrinsics.checkNotNullParameter(s, NativeStringDecoder.decrypt("HIHy"));
        this.date_of_issue_th = s;
    }

    public final void setFirst_name_en(String str) {
        Intrinsics.checkNotNullParameter(str, NativeStringDecoder.decrypt("HIHn"));
        this.first_name_en = str;
    }

    public final void setId_number(String s) {
        Intrinsics.checkNotNullParameter(s, NativeStringDecoder.decrypt("HIHG"));
        this.id_number = s;
    }

    public final void setLast_name_en(String s) {
        Intrinsics.checkNotNullParameter(s, NativeStringDecoder.decrypt("HIH7"));
        this.last_name_en = s;
    }

    public final void setName_th(String s) {
        Intrinsics.checkNotNullParameter(s, NativeStringDecoder.decrypt("HIHp"));
        this.name_th = s;
    }

    /**
     * Copies the thirteen keys one at a time. A missing key makes getString throw JSONException,
     * which is swallowed, so that field keeps whatever it held before (the default or an earlier
     * value) and the later keys are still read. Keys with other names are ignored. For example,
     * {"id_number":"1","serial_number":"S"} changes only id_number and serial_number and leaves
     * the other eleven as they were.
     */
    public final void setParam(JSONObject object) {
        // A null object throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(object, NativeStringDecoder.decrypt("HIHM"));
        try {
            // Android's org.json getString also turns non-string values such as numbers into their
            // text, so a numeric id is stored as a string.
            this.id_number = object.getString("id_number");
        } catch (JSONException ignored) {
        }
        try {
            this.name_th = object.getString("name_th");
        } catch (JSONException ignored) {
        }
        try {
            this.first_name_en = object.getString("first_name_en");
        } catch (JSONException ignored) {
        }
        try {
            this.last_name_en = object.getString("last_name_en");
        } catch (JSONException ignored) {
        }
        try {
            this.date_of_birth_th = object.getString("date_of_birth_th");
        } catch (JSONException ignored) {
        }
        try {
            this.date_of_birth_en = object.getString("date_of_birth_en");
        } catch (JSONException ignored) {
        }
        try {
            this.religion_th = object.getString("religion_th");
        } catch (JSONException ignored) {
        }
        try {
            this.address_th = object.getString("address_th");
        } catch (JSONException ignored) {
        }
        try {
            this.date_of_issue_th = object.getString("date_of_issue_th");
        } catch (JSONException ignored) {
        }
        try {
            this.date_of_issue_en = object.getString("date_of_issue_en");
        } catch (JSONException ignored) {
        }
        try {
            this.date_of_expiry_th = object.getString("date_of_expiry_th");
        } catch (JSONException ignored) {
        }
        try {
            this.date_of_expiry_en = object.getString("date_of_expiry_en");
        } catch (JSONException ignored) {
        }
        try {
            this.serial_number = object.getString("serial_number");
        } catch (JSONException ignored) {
        }
    }

    public final void setReligion_th(String s) {
        Intrinsics.checkNotNullParameter(s, NativeStringDecoder.decrypt("HIHR"));
        this.religion_th = s;
    }

    public final void setSerial_number(String s) {
        Intrinsics.checkNotNullParameter(s, NativeStringDecoder.decrypt("HIHZ"));
        this.serial_number = s;
    }
}
