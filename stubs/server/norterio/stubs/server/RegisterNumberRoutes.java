package norterio.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registering a number to an account: whether a number has an account, the numbers of its holder
 * and those registered; making an account (number and password); the terms of service; an OTP
 * sent to a number to add to an account, and adding it with that OTP (once). Accounts are kept in
 * memory. Known holders: 087-111-1111 (also 087-222-2222 postpaid and 087-333-3333 fibre, no
 * account yet), 086-111-1111 (an account; also 086-222-2222), 086-999-9999 (an account with the
 * most numbers, 5). Any other number of 10 digits starting with 0 is a prepaid number of its own.
 * Tests read the OTP "sent" with {@link #issuedOtp}.
 */
public final class RegisterNumberRoutes implements StandInServer.Routes {

    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    static final int MAX_NUMBERS = 5;

    /** A number of a holder and its category. */
    private static final class Line {
        final String number;
        final String category;

        Line(String number, String category) {
            this.number = number;
            this.category = category;
        }
    }

    private static final class Account {
        final String password;
        final List<String> registered = new ArrayList<>();

        Account(String master, String password) {
            this.password = password;
            registered.add(master);
        }
    }

    /** An OTP sent to a number to add to an account. */
    private static final class PendingOtp {
        final String account;
        final String number;
        final String category;
        final String otp;

        PendingOtp(String account, String number, String category, String otp) {
            this.account = account;
            this.number = number;
            this.category = category;
            this.otp = otp;
        }
    }

    private static final Map<String, List<Line>> holders = new LinkedHashMap<>();
    private static final Map<String, Account> accounts = new LinkedHashMap<>();
    private static final Map<String, PendingOtp> pending = new LinkedHashMap<>();
    private static final Map<String, String> lastOtp = new LinkedHashMap<>();

    static {
        reset();
    }

    /** Back to the known holders and accounts, with no OTP sent. */
    public static synchronized void reset() {
        holders.clear();
        accounts.clear();
        pending.clear();
        lastOtp.clear();
        holders.put("0871111111", new ArrayList<>(List.of(new Line("0871111111", "PRE_PAID"),
                new Line("0872222222", "POST_PAID"), new Line("0873333333", "FIBER"))));
        holders.put("0861111111", new ArrayList<>(List.of(new Line("0861111111", "POST_PAID"),
                new Line("0862222222", "PRE_PAID"))));
        accounts.put("0861111111", new Account("0861111111", "secret123"));
        List<Line> full = new ArrayList<>();
        Account exceeded = new Account("0869999999", "secret123");
        for (int i = 0; i < MAX_NUMBERS; i++) {
            String number = "086999999" + (9 - i);
            full.add(new Line(number, "PRE_PAID"));
            if (i > 0) {
                exceeded.registered.add(number);
            }
        }
        holders.put("0869999999", full);
        accounts.put("0869999999", exceeded);
    }

    /** The last OTP sent to [number] (what the SMS would carry), or null. */
    public static synchronized String issuedOtp(String number) {
        return lastOtp.get(number);
    }

    /** The numbers registered to the account of [master], or null when it has no account. */
    public static synchronized List<String> registered(String master) {
        Account account = accounts.get(master);
        return account == null ? null : new ArrayList<>(account.registered);
    }

    @Override
    public void register(StandInServer server) {
        server.on("GET", "/register/numbers", RegisterNumberRoutes::numbers);
        server.on("POST", "/register/account", RegisterNumberRoutes::createAccount);
        server.on("GET", "/register/terms", RegisterNumberRoutes::terms);
        server.on("POST", "/register/child/otp", RegisterNumberRoutes::requestOtp);
        server.on("POST", "/register/child/verify", RegisterNumberRoutes::verify);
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

    private static boolean isNumber(String number) {
        return number != null && number.matches("0[0-9]{9}");
    }

    /** The holder's numbers: those known, else the number alone as prepaid. */
    private static List<Line> holderOf(String number) {
        return holders.computeIfAbsent(number, n -> new ArrayList<>(List.of(new Line(n, "PRE_PAID"))));
    }

    /** The answer on [master]: its account, its holder's numbers (the master first, flagged) and the registered ones. */
    private static StandInServer.Response numbersOf(String master) {
        Account account = accounts.get(master);
        JsonArray numbers = new JsonArray();
        for (Line line : holderOf(master)) {
            JsonObject item = new JsonObject();
            item.addProperty("number", line.number);
            item.addProperty("mobileCategory", line.category);
            item.addProperty("masterFlg", line.number.equals(master) ? "Y" : "N");
            numbers.add(item);
        }
        JsonArray registered = new JsonArray();
        if (account != null) {
            account.registered.forEach(registered::add);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("registered", account != null);
        answer.add("myNumbers", numbers);
        answer.add("registeredNumbers", registered);
        answer.addProperty("maxNumbers", MAX_NUMBERS);
        return StandInServer.Response.json(answer.toString());
    }

    private static synchronized StandInServer.Response numbers(StandInServer.Request request) {
        String number = request.query.get("number");
        if (!isNumber(number)) {
            return error(400, "NUMBER_INVALID", "The number is 10 digits starting with 0");
        }
        return numbersOf(number);
    }

    private static synchronized StandInServer.Response createAccount(StandInServer.Request request) {
        JsonObject body = GSON.fromJson(request.bodyText(), JsonObject.class);
        String number = string(body, "number");
        String password = string(body, "password");
        if (!isNumber(number)) {
            return error(400, "NUMBER_INVALID", "The number is 10 digits starting with 0");
        }
        if (accounts.containsKey(number)) {
            return error(409, "ALREADY_REGISTERED", "This number already has an account");
        }
        if (password == null || !password.matches("(?=.*[A-Za-z])(?=.*[0-9])[A-Za-z0-9]{8,}")) {
            return error(400, "PASSWORD_INVALID", "The password is 8 or more letters and digits");
        }
        accounts.put(number, new Account(number, password));
        return numbersOf(number);
    }

    /** The terms of service in a language ("en" or "th"). */
    private static StandInServer.Response terms(StandInServer.Request request) {
        String lang = request.query.get("lang");
        if (!"en".equals(lang) && !"th".equals(lang)) {
            return error(400, "LANGUAGE_NOT_SUPPORTED", "The terms are in English (en) and Thai (th)");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("term", "<b>Terms of service of the account (" + lang + ")</b><br/>"
                + "1. An account holds up to " + MAX_NUMBERS + " numbers of its holder.<br/>"
                + "2. A number is added to it with an OTP sent to that number.");
        return StandInServer.Response.json(answer.toString());
    }

    private static synchronized StandInServer.Response requestOtp(StandInServer.Request request) {
        JsonObject body = GSON.fromJson(request.bodyText(), JsonObject.class);
        String master = string(body, "account");
        String number = string(body, "number");
        String category = string(body, "category");
        Account account = master == null ? null : accounts.get(master);
        if (account == null) {
            return error(404, "ACCOUNT_NOT_FOUND", "This number has no account");
        }
        if (!isNumber(number)) {
            return error(400, "NUMBER_INVALID", "The number is 10 digits starting with 0");
        }
        if (account.registered.contains(number)) {
            return error(409, "ALREADY_REGISTERED", "This number is already in the account");
        }
        if (account.registered.size() >= MAX_NUMBERS) {
            return error(409, "NUMBERS_EXCEEDED", "The account has its most numbers");
        }
        String otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        String reference = Integer.toHexString(RANDOM.nextInt()).toUpperCase();
        pending.values().removeIf(p -> p.account.equals(master) && p.number.equals(number));
        pending.put(reference, new PendingOtp(master, number, category, otp));
        lastOtp.put(number, otp);
        JsonObject answer = new JsonObject();
        answer.addProperty("referenceId", reference);
        answer.addProperty("expiresInSeconds", 180);
        return StandInServer.Response.json(answer.toString());
    }

    private static synchronized StandInServer.Response verify(StandInServer.Request request) {
        JsonObject body = GSON.fromJson(request.bodyText(), JsonObject.class);
        String master = string(body, "account");
        String number = string(body, "number");
        PendingOtp sent = pending.get(string(body, "referenceId"));
        if (sent == null || !sent.account.equals(master) || !sent.number.equals(number)) {
            return error(400, "OTP_EXPIRED", "The OTP has expired, ask for a new one");
        }
        if (!sent.otp.equals(string(body, "otp"))) {
            return error(400, "OTP_INVALID", "The OTP is not correct");
        }
        pending.remove(string(body, "referenceId"));
        Account account = accounts.get(master);
        if (account.registered.size() >= MAX_NUMBERS) {
            return error(409, "NUMBERS_EXCEEDED", "The account has its most numbers");
        }
        account.registered.add(number);
        List<Line> holder = holderOf(master);
        if (holder.stream().noneMatch(line -> line.number.equals(number))) {
            holder.add(new Line(number, sent.category == null ? "PRE_PAID" : sent.category));
        }
        return numbersOf(master);
    }
}
