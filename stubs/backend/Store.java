package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * In-memory data of the backend replacement, loaded from seed.json beside this class. Every
 * call runs under this object's lock, so the lists need no further synchronisation.
 */
final class Store {
    static final String[] SLOTS = {"800", "830", "900", "930", "1000", "1030", "1100", "1130", "1200", "1230",
            "1300", "1330", "1400", "1430", "1500", "1530", "1600", "1630", "1700", "1730", "1800", "1830", "1900"};

    final String baseUrl;
    final SecureRandom random = new SecureRandom();
    JsonObject db;
    /** phone -> {code, time in seconds}; a code is removed once used. */
    final Map<String, String[]> codes = new HashMap<String, String[]>();
    /** phone -> newest code made, kept after use, for tests and the log. */
    final Map<String, String> lastCodes = new HashMap<String, String>();
    /** token -> clientID */
    final Map<String, String> tokens = new HashMap<String, String>();
    private long nextId;

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        load();
    }

    void load() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json of the backend replacement is missing or broken", e);
        }
        resolveTimes(db);
        for (String list : new String[]{"feedbacks", "appointments", "collected", "unionpay"}) {
            db.add(list, new JsonArray());
        }
        codes.clear();
        lastCodes.clear();
        tokens.clear();
        nextId = 800000;
    }

    /** Replaces each "@D HH:MM" string (D days from today) by epoch seconds, as a string. */
    private static JsonElement resolveTimes(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                en.setValue(resolveTimes(en.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, resolveTimes(a.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("@")) {
            String[] dt = e.getAsString().substring(1).split("[ :]");
            long t = dayStart(Integer.parseInt(dt[0])) + Integer.parseInt(dt[1]) * 3600L + Integer.parseInt(dt[2]) * 60L;
            return new JsonPrimitive(String.valueOf(t));
        }
        return e;
    }

    static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    /** Start of the day {@code offset} days from today, in epoch seconds, local time. */
    static long dayStart(int offset) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, offset);
        return c.getTimeInMillis() / 1000L;
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(random.nextInt(10));
        }
        return b.toString();
    }

    JsonArray list(String name) {
        return db.getAsJsonArray(name);
    }

    JsonObject find(String list, String key, String value) {
        for (JsonElement e : list(list)) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    List<JsonObject> where(String list, String key, String value) {
        List<JsonObject> r = new ArrayList<JsonObject>();
        for (JsonElement e : list(list)) {
            if (value.equals(str(e.getAsJsonObject(), key))) {
                r.add(e.getAsJsonObject());
            }
        }
        return r;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String key) {
        String s = str(o, key).trim();
        try {
            return s.isEmpty() ? 0 : (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double dbl(JsonObject o, String key) {
        String s = str(o, key).trim();
        try {
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /** Page nowPage (from 1) of perPage items (20 when not given). */
    static JsonArray page(List<JsonObject> all, JsonObject param) {
        long per = num(param, "perPage") > 0 ? num(param, "perPage") : 20;
        long nowPage = Math.max(1, num(param, "nowPage"));
        JsonArray r = new JsonArray();
        for (long i = (nowPage - 1) * per; i < all.size() && i < nowPage * per; i++) {
            r.add(all.get((int) i));
        }
        return r;
    }

    /** Address of the placeholder image of a stored id, as the app's image GET builds it. */
    String imageUrl(String id, String imgType) {
        JsonObject param = new JsonObject();
        param.addProperty("id", id);
        param.addProperty("imgType", imgType);
        JsonObject p = new JsonObject();
        p.addProperty("bean", "Common");
        p.addProperty("action", "getImg");
        p.addProperty("param", param.toString());
        try {
            return baseUrl + "app/?p=" + URLEncoder.encode(p.toString(), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    JsonObject client(String id) {
        return find("clients", "clientID", id);
    }

    JsonObject aunt(String id) {
        return find("aunts", "auntID", id);
    }

    JsonObject community(String id) {
        return find("communities", "id", id);
    }

    /** Adds a line to the client's account statement; type 2 is money going out. */
    void record(JsonObject client, double price, int type, String title, String remark, int isRefund) {
        JsonObject p = new JsonObject();
        p.addProperty("clientID", str(client, "clientID"));
        p.addProperty("date", String.valueOf(now()));
        p.addProperty("price", money(price));
        p.addProperty("balance", money(dbl(client, "balance")));
        p.addProperty("title", title);
        p.addProperty("remark", remark);
        p.addProperty("type", type);
        p.addProperty("isRefund", isRefund);
        list("payments").add(p);
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
