package norterio.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The sign-in endpoints: a number's OTP methods (which opens a sign-in session), the method chosen,
 * the OTP sent and sign-in with it; an account's user and numbers (the slide bar's profile). The
 * server issues a random six-digit OTP per request and accepts only the one it issued for that
 * reference, once. Known accounts: 081-111-1111 (its own number only), 081-222-2222 (also an SMS to
 * 081-333-3333), 089-111-1111 (also an e-mail); others are added with {@link #addAccount}. Tests
 * read the OTP "sent" with {@link #issuedOtp}.
 */
public final class AuthenticationRoutes implements StandInServer.Routes {

    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A number's sign-in contacts: its second number or e-mail (null when it has none). */
    private static final class Account {
        final String secondaryMobile;
        final String email;
        final String networkType;
        boolean termsAccepted;
        /** The account's password (null until one is set). */
        String password;

        Account(String secondaryMobile, String email, String networkType) {
            this.secondaryMobile = secondaryMobile;
            this.email = email;
            this.networkType = networkType;
        }
    }

    private static final class Session {
        final String number;
        /** What the session is for: "login" or "reset" (a password reset). */
        String purpose = "login";
        String method;
        String referenceId;
        String otp;

        Session(String number) {
            this.number = number;
        }
    }

    private static final Map<String, Account> accounts = new LinkedHashMap<>();
    private static final Map<String, Session> sessions = new LinkedHashMap<>();
    private static final Map<String, Session> byReference = new LinkedHashMap<>();
    private static final Map<String, String> lastOtp = new LinkedHashMap<>();
    private static final List<String> signedIn = new ArrayList<>();
    /** The reset tokens an OTP check gave, by token: the number whose password they may reset. */
    private static final Map<String, String> resetTokens = new LinkedHashMap<>();
    /** The members whose number an OTP check verified. */
    private static final List<String> verifiedMembers = new ArrayList<>();
    /** The terms of each type, and the version of them in force. */
    private static final Map<String, String> termTitles = Map.of("login", "Terms of service", "wifi", "Wi-Fi terms of use");
    private static int termsVersion = 1;

    static {
        reset();
    }

    /** Back to the known accounts, with no session, OTP or sign-in. */
    public static synchronized void reset() {
        accounts.clear();
        sessions.clear();
        byReference.clear();
        lastOtp.clear();
        signedIn.clear();
        resetTokens.clear();
        verifiedMembers.clear();
        networkNumber = null;
        termsVersion = 1;
        accounts.put("0811111111", new Account(null, null, "postpaid"));
        accounts.put("0812222222", new Account("0813333333", null, "postpaid"));
        accounts.put("0891111111", new Account(null, "user@example.com", "prepaid"));
        accounts.get("0891111111").password = "Secret123";
    }

    /** The number of the account that [user] names: its number, or its e-mail. */
    private static String accountNumber(String user) {
        if (user == null) {
            return null;
        }
        if (accounts.containsKey(user)) {
            return user;
        }
        for (Map.Entry<String, Account> entry : accounts.entrySet()) {
            if (user.equalsIgnoreCase(entry.getValue().email)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** The password [number] signs in with now (null when it has none). */
    public static synchronized String password(String number) {
        Account account = accounts.get(number);
        return account == null ? null : account.password;
    }

    public static synchronized void addAccount(String number, String secondaryMobile, String email) {
        accounts.put(number, new Account(secondaryMobile, email, "prepaid"));
    }

    /** The last OTP issued for [number] (what the SMS or e-mail would carry), or null. */
    public static synchronized String issuedOtp(String number) {
        return lastOtp.get(number);
    }

    /** The numbers signed in so far. */
    public static synchronized List<String> signedIn() {
        return new ArrayList<>(signedIn);
    }

    @Override
    public void register(StandInServer server) {
        server.on("POST", "/auth/otp-methods", AuthenticationRoutes::otpMethods);
        server.on("POST", "/auth/otp-method", AuthenticationRoutes::selectMethod);
        server.on("POST", "/auth/otp/request", AuthenticationRoutes::requestOtp);
        server.on("POST", "/auth/login/otp", AuthenticationRoutes::loginWithOtp);
        server.on("GET", "/auth/terms", AuthenticationRoutes::terms);
        server.on("POST", "/auth/terms/accept", AuthenticationRoutes::acceptTerms);
        server.on("POST", "/auth/login/password", AuthenticationRoutes::loginWithPassword);
        server.on("POST", "/auth/password/otp-methods", AuthenticationRoutes::resetOtpMethods);
        server.on("POST", "/auth/password/verify-otp", AuthenticationRoutes::verifyResetOtp);
        server.on("POST", "/auth/password/reset", AuthenticationRoutes::resetPassword);
        server.on("POST", "/auth/member/verify", AuthenticationRoutes::verifyMember);
        server.on("GET", "/auth/app-setting", AuthenticationRoutes::appSetting);
        server.on("GET", "/profile/user", AuthenticationRoutes::profileUser);
        server.on("GET", "/profile/numbers", AuthenticationRoutes::profileNumbers);
    }

    /**
     * The user of an account's number: its e-mail (else the number) as its name, its network type,
     * and its privilege type: the segment the DIY reward is offered to ("CPE") when the number is
     * offered it, else the member's tier where it has one.
     */
    private static synchronized StandInServer.Response profileUser(StandInServer.Request request) {
        String number = request.query.get("number");
        Account account = number == null ? null : accounts.get(number);
        if (account == null) {
            return error(404, "NUMBER_NOT_FOUND", "This number has no account");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("welcomeName", account.email != null ? account.email : number);
        answer.addProperty("holderName", account.email != null ? account.email : number);
        answer.addProperty("currentNetworkType", account.networkType);
        JsonObject numberData = new JsonObject();
        String tier = LoyaltyRoutes.memberTier(number);
        numberData.addProperty("privilegeType", PackageRewardRoutes.offered(number) ? "CPE" : tier);
        answer.add("numberData", numberData);
        return StandInServer.Response.json(answer.toString());
    }

    /** An account's numbers: its own (the master) and its second number when it has one. */
    private static synchronized StandInServer.Response profileNumbers(StandInServer.Request request) {
        String number = request.query.get("number");
        Account account = number == null ? null : accounts.get(number);
        if (account == null) {
            return error(404, "NUMBER_NOT_FOUND", "This number has no account");
        }
        com.google.gson.JsonArray numbers = new com.google.gson.JsonArray();
        for (String line : new String[]{number, account.secondaryMobile}) {
            if (line != null) {
                JsonObject item = new JsonObject();
                item.addProperty("number", line);
                item.addProperty("mobileCategory", line.equals(number) && "postpaid".equals(account.networkType) ? "POST_PAID" : "PRE_PAID");
                item.addProperty("masterFlg", line.equals(number) ? "Y" : "N");
                numbers.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("isMaster", "Y");
        answer.addProperty("mobileNumber", number);
        answer.add("numberList", numbers);
        return StandInServer.Response.json(answer.toString());
    }

    /** The number the operator's network puts on this device's data connection (none: not on it). */
    private static String networkNumber;

    /** The mobile network identifies the device's data connection as [number] (null: not on it). */
    public static synchronized void setNetworkNumber(String number) {
        networkNumber = number;
    }

    /**
     * The app setting of the number the mobile network identifies (the bypass sign-in, without an
     * OTP): its number, network type and status; the sign-in is recorded. Off the mobile network,
     * or for a number without an account, it is refused.
     */
    private static synchronized StandInServer.Response appSetting(StandInServer.Request request) {
        if (networkNumber == null) {
            return error(401, "AUTH-461", "Sign in over the mobile network or with an OTP");
        }
        Account account = accounts.get(networkNumber);
        if (account == null) {
            return error(404, "AUTH-404", "No account for this number");
        }
        signedIn.add(networkNumber);
        JsonObject body = new JsonObject();
        body.addProperty("mobileNumber", networkNumber);
        body.addProperty("mainMobileNumber", networkNumber);
        body.addProperty("nType", account.networkType);
        body.addProperty("loginChannel", "bypass");
        body.addProperty("accountStatus", "Active");
        body.addProperty("isNewLogin", true);
        return StandInServer.Response.json(body.toString());
    }

    private static StandInServer.Response error(int status, String code, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("description", description);
        return StandInServer.Response.json(status, body.toString());
    }

    private static String string(JsonObject body, String name) {
        return body != null && body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    private static synchronized StandInServer.Response otpMethods(StandInServer.Request request) {
        JsonObject body = GSON.fromJson(request.bodyText(), JsonObject.class);
        return openSession(accountNumber(string(body, "number")), "login");
    }

    /** A password reset for the account [user] names (its number or e-mail): its OTP methods. */
    private static synchronized StandInServer.Response resetOtpMethods(StandInServer.Request request) {
        JsonObject body = GSON.fromJson(request.bodyText(), JsonObject.class);
        return openSession(accountNumber(string(body, "user")), "reset");
    }

    private static StandInServer.Response openSession(String number, String purpose) {
        Account account = number == null ? null : accounts.get(number);
        if (account == null) {
            return error(404, "NUMBER_NOT_FOUND", "This number has no account");
        }
        String sessionId = UUID.randomUUID().toString();
        Session session = new Session(number);
        session.purpose = purpose;
        sessions.put(sessionId, session);
        JsonObject methods = new JsonObject();
        methods.addProperty("primaryMobile", true);
        methods.addProperty("secondaryMobile", account.secondaryMobile != null);
        methods.addProperty("email", account.email != null);
        methods.addProperty("secondaryValue", account.secondaryMobile != null ? account.secondaryMobile
                : account.email != null ? account.email : "");
        JsonObject answer = new JsonObject();
        answer.addProperty("sessionId", sessionId);
        answer.add("methods", methods);
        return StandInServer.Response.json(answer.toString());
    }

    private static synchronized StandInServer.Response selectMethod(StandInServer.Request request) {
        JsonObject body = GSON.fromJson(request.bodyText(), JsonObject.class);
        Session session = sessions.get(string(body, "sessionId"));
        String method = string(body, "method");
        if (session == null) {
            return error(400, "SESSION_NOT_FOUND", "The sign-in session has ended");
        }
        Account account = accounts.get(session.number);
        boolean offered = "primary".equals(method)
                || ("secondary".equals(method) && account.secondaryMobile != null)
                || ("email".equals(method) && account.email != null);
        if (!offered) {
            return error(400, "METHOD_NOT_OFFERED", "This number has no such OTP method");
        }
        session.method = method;
        JsonObject answer = new JsonObject();
        answer.addProperty("sessionId", string(body, "sessionId"));
        answer.addProperty("method", method);
        return StandInServer.Response.json(answer.toString());
    }

    private static synchronized StandInServer.Response requestOtp(StandInServer.Request request) {
        JsonObject body = GSON.fromJson(request.bodyText(), JsonObject.class);
        Session session = sessions.get(string(body, "sessionId"));
        if (session == null || session.method == null) {
            return error(400, "SESSION_NOT_FOUND", "Choose how to receive the OTP first");
        }
        if (session.referenceId != null) {
            byReference.remove(session.referenceId);
        }
        session.otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        session.referenceId = Integer.toHexString(RANDOM.nextInt()).toUpperCase();
        byReference.put(session.referenceId, session);
        lastOtp.put(session.number, session.otp);
        JsonObject answer = new JsonObject();
        answer.addProperty("referenceId", session.referenceId);
        answer.addProperty("expiresInSeconds", 180);
        return StandInServer.Response.json(answer.toString());
    }

    /** The version of the terms now in force (a new version is shown from then on). */
    public static synchronized void setTermsVersion(int version) {
        termsVersion = version;
    }

    /** The terms of a type in a language ("en" or "th"): their title, version and clauses. */
    private static synchronized StandInServer.Response terms(StandInServer.Request request) {
        String title = termTitles.get(request.query.getOrDefault("type", "login"));
        String lang = request.query.get("lang");
        if (title == null) {
            return error(404, "TERMS_NOT_FOUND", "There are no such terms");
        }
        if (!"en".equals(lang) && !"th".equals(lang)) {
            return error(400, "LANGUAGE_NOT_SUPPORTED", "The terms are in English (en) and Thai (th)");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("term", "<b>" + title + " (version " + termsVersion + ", " + lang + ")</b><br/>"
                + "1. The service is for the holder of the number signed in.<br/>"
                + "2. OTPs are personal and must not be shared.");
        return StandInServer.Response.json(answer.toString());
    }

    /** Whether [number] has accepted the terms in force. */
    public static synchronized boolean termsAccepted(String number) {
        Account account = accounts.get(number);
        return account != null && account.termsAccepted;
    }

    /** The signed-in account (its number or e-mail) accepts the terms of a type in force. */
    private static synchronized StandInServer.Response acceptTerms(StandInServer.Request request) {
        JsonObject body = GSON.fromJson(request.bodyText(), JsonObject.class);
        String number = accountNumber(string(body, "number"));
        if (number == null || !signedIn.contains(number)) {
            return error(401, "NOT_SIGNED_IN", "Sign in to accept the terms");
        }
        String type = string(body, "type");
        if (!termTitles.containsKey(type == null ? "login" : type)) {
            return error(404, "TERMS_NOT_FOUND", "There are no such terms");
        }
        accounts.get(number).termsAccepted = true;
        JsonObject answer = new JsonObject();
        answer.addProperty("termAcceptFlag", "Y");
        answer.addProperty("version", termsVersion);
        return StandInServer.Response.json(answer.toString());
    }

    private static synchronized StandInServer.Response loginWithOtp(StandInServer.Request request) {
        JsonObject body = GSON.fromJson(request.bodyText(), JsonObject.class);
        Session session = byReference.get(string(body, "referenceId"));
        if (session == null || !"login".equals(session.purpose)) {
            return error(400, "OTP_EXPIRED", "This OTP has expired, please request a new one");
        }
        if (!session.otp.equals(string(body, "otp"))) {
            return error(400, "OTP_INVALID", "The OTP is not correct");
        }
        byReference.remove(session.referenceId);
        return signIn(session.number);
    }

    private static StandInServer.Response signIn(String number) {
        Account account = accounts.get(number);
        signedIn.add(number);
        JsonObject answer = new JsonObject();
        answer.addProperty("termAcceptFlag", account.termsAccepted ? "Y" : "N");
        answer.addProperty("auditLogId", UUID.randomUUID().toString());
        answer.addProperty("nType", account.networkType);
        answer.addProperty("accountStatus", "active");
        answer.addProperty("assetStatus", "active");
        answer.addProperty("secret", UUID.randomUUID().toString());
        answer.addProperty("corpType", "individual");
        answer.addProperty("hybridFlag", "N");
        return StandInServer.Response.json(answer.toString());
    }

    /** Sign-in with the account's number or e-mail and its password. */
    private static synchronized StandInServer.Response loginWithPassword(StandInServer.Request request) {
        JsonObject body = GSON.fromJson(request.bodyText(), JsonObject.class);
        String number = accountNumber(string(body, "user"));
        if (number == null) {
            return error(404, "USER_NOT_FOUND", "There is no account with this user name");
        }
        Account account = accounts.get(number);
        if (account.password == null) {
            return error(400, "PASSWORD_NOT_SET", "This account has no password yet, reset it first");
        }
        if (!account.password.equals(string(body, "password"))) {
            return error(400, "PASSWORD_INVALID", "The user name or password is not correct");
        }
        return signIn(number);
    }

    /** Checks a reset session's OTP; a good one answers a token that may set a new password once. */
    private static synchronized StandInServer.Response verifyResetOtp(StandInServer.Request request) {
        JsonObject body = GSON.fromJson(request.bodyText(), JsonObject.class);
        Session session = byReference.get(string(body, "referenceId"));
        if (session == null || !"reset".equals(session.purpose)) {
            return error(400, "OTP_EXPIRED", "This OTP has expired, please request a new one");
        }
        if (!session.otp.equals(string(body, "otp"))) {
            return error(400, "OTP_INVALID", "The OTP is not correct");
        }
        byReference.remove(session.referenceId);
        String token = UUID.randomUUID().toString();
        resetTokens.put(token, session.number);
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        answer.addProperty("referenceId", session.referenceId);
        return StandInServer.Response.json(answer.toString());
    }

    /** Sets the new password of the reset token's account (8 or more characters, letters and digits). */
    private static synchronized StandInServer.Response resetPassword(StandInServer.Request request) {
        JsonObject body = GSON.fromJson(request.bodyText(), JsonObject.class);
        String password = string(body, "password");
        String number = resetTokens.get(string(body, "token"));
        if (number == null) {
            return error(400, "TOKEN_INVALID", "This reset has expired, please verify the OTP again");
        }
        if (password == null || password.length() < 8 || !password.matches(".*[A-Za-z].*") || !password.matches(".*[0-9].*")) {
            return error(400, "PASSWORD_FORMAT", "The password needs 8 or more characters with letters and digits");
        }
        resetTokens.remove(string(body, "token"));
        accounts.get(number).password = password;
        JsonObject answer = new JsonObject();
        answer.addProperty("number", number);
        return StandInServer.Response.json(answer.toString());
    }

    /** The members verified so far. */
    public static synchronized List<String> verifiedMembers() {
        return new ArrayList<>(verifiedMembers);
    }

    /** Checks a member's OTP (a sign-in session's): a good one marks the number verified. */
    private static synchronized StandInServer.Response verifyMember(StandInServer.Request request) {
        JsonObject body = GSON.fromJson(request.bodyText(), JsonObject.class);
        Session session = byReference.get(string(body, "referenceId"));
        if (session == null || !"login".equals(session.purpose)) {
            return error(400, "OTP_EXPIRED", "This OTP has expired, please request a new one");
        }
        if (!session.otp.equals(string(body, "otp"))) {
            return error(400, "OTP_INVALID", "The OTP is not correct");
        }
        byReference.remove(session.referenceId);
        if (!verifiedMembers.contains(session.number)) {
            verifiedMembers.add(session.number);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("number", session.number);
        answer.addProperty("verified", true);
        return StandInServer.Response.json(answer.toString());
    }
}
