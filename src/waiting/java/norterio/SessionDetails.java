/*
 * Value object for a session's name, account id, locale, region, settings and item list. The
 * constructor passes each argument to ParamChecks.checkNotNull with its own NativeStringDecoder
 * message before assigning it. equals compares all six fields through ParamChecks.equal, and
 * hashCode combines their hashes. toString joins NativeStringDecoder labels with the field values
 * and ends with ')'.
 */
package norterio;

import java.util.List;

import app.strings.NativeStringDecoder;

public final class SessionDetails {
    public final String accountId;
    public final String locale;
    public final String name;
    public final String region;
    public final SessionSettings settings;
    public final List items;

    public SessionDetails(String str, String str2, String str3, String str4, SessionSettings sessionSettings, List list) {
        ParamChecks.checkNotNull(str, NativeStringDecoder.decrypt("H2Lho"));
        ParamChecks.checkNotNull(str2, NativeStringDecoder.decrypt("H2Lh0"));
        ParamChecks.checkNotNull(str3, NativeStringDecoder.decrypt("H2Lhe"));
        ParamChecks.checkNotNull(str4, NativeStringDecoder.decrypt("H2LhP"));
        ParamChecks.checkNotNull(sessionSettings, NativeStringDecoder.decrypt("H2Lht"));
        ParamChecks.checkNotNull(list, NativeStringDecoder.decrypt("H2LhK"));
        this.name = str;
        this.accountId = str2;
        this.locale = str3;
        this.region = str4;
        this.settings = sessionSettings;
        // The list is stored as given, so later changes to it alter the results of equals and
        // hashCode.
        this.items = list;
    }

    public final String getLocale() {
        return this.locale;
    }

    public final List getItems() {
        return this.items;
    }

    public final SessionSettings getSettings() {
        return this.settings;
    }

    public final String getRegion() {
        return this.region;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Matches the signature of Object.equals, so it overrides it without an annotation. It returns
     * false at the first field that differs.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionDetails)) {
            return false;
        }
        SessionDetails sessionDetails = (SessionDetails) obj;
        if (!ParamChecks.equal(this.name, sessionDetails.name)) {
            return false;
        }
        if (!ParamChecks.equal(this.accountId, sessionDetails.accountId)) {
            return false;
        }
        if (!ParamChecks.equal(this.locale, sessionDetails.locale)) {
            return false;
        }
        if (!ParamChecks.equal(this.region, sessionDetails.region)) {
            return false;
        }
        if (!ParamChecks.equal(this.settings, sessionDetails.settings)) {
            return false;
        }
        if (!ParamChecks.equal(this.items, sessionDetails.items)) {
            return false;
        }
        return true;
    }

    public final String getAccountId() {
        return this.accountId;
    }

    public final int hashCode() {
        // Folds the hashes as h * 31 + next in the order name, accountId, locale, region,
        // settings, items, wrapping on int overflow. Every field is dereferenced directly, which
        // relies on the constructor's not-null checks.
        return (((((((((this.name.hashCode() * 31) + this.accountId.hashCode()) * 31) + this.locale.hashCode()) * 31) + this.region.hashCode()) * 31) + this.settings.hashCode()) * 31) + this.items.hashCode();
    }

    public final String toString() {
        // The settings and items values appear through their own toString.
        return NativeStringDecoder.decrypt("H2LhI") + this.name + NativeStringDecoder.decrypt("H2Lh9") + this.accountId + NativeStringDecoder.decrypt("H2LhO") + this.locale + NativeStringDecoder.decrypt("H2LhC") + this.region + NativeStringDecoder.decrypt("H2LhQ") + this.settings + NativeStringDecoder.decrypt("H2LhV") + this.items + ")";
    }
}
