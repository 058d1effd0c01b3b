package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import backend.BackendServer.Action;
import backend.BackendServer.Call;
import backend.BackendServer.Fail;

/** Start, city, account, neighbourhood, consult, messages, wallet, rewards and support actions. */
final class ClientActions {
    /** A verification code is good for this many seconds. */
    static final long CODE_LIFE = 600;

    static void register(Map<String, Action> m) {
        m.put("common/getSystem", ClientActions::getSystem);
        m.put("common/getCityList", c -> c.store.list("cities").deepCopy());
        m.put("common/collectUserData", c -> collect(c, "collected"));
        m.put("Collection/collecteData", c -> collect(c, "collected"));
        m.put("client/sendMsgNum", ClientActions::sendCode);
        m.put("common/sendVoiceCode", ClientActions::sendCode);
        m.put("client/login", ClientActions::login);
        m.put("common/logout", c -> {
            c.me();
            c.store.tokens.remove(c.token);
            return null;
        });
        m.put("client/getClientInfo", c -> clientInfo(c.store, c.me()));
        m.put("client/updateClientBasicInfo", ClientActions::updateInfo);
        m.put("client/getClientCommunityAndNearly", ClientActions::communities);
        m.put("client/clientSetCommunity", c -> {
            JsonObject me = c.me();
            if (c.store.community(c.str("communityID")) == null) {
                throw new Fail("小区不存在");
            }
            me.addProperty("communityID", c.str("communityID"));
            return null;
        });
        m.put("client/postConsultMsg", ClientActions::postConsult);
        m.put("client/getClientConsultList", ClientActions::consultList);
        m.put("client/getPushMessage", ClientActions::pushMessages);
        m.put("client/getSystemInformation", ClientActions::articles);
        m.put("client/getServiceExtendClass", ClientActions::lifeServices);
        m.put("client/getPaymentList", ClientActions::paymentList);
        m.put("client/getRewardList", ClientActions::rewardList);
        m.put("client/getRewardByPayment", ClientActions::rewardByPayment);
        m.put("client/feedbackByClient", c -> {
            if (c.str("feedback").isEmpty()) {
                throw new Fail("请填写反馈内容");
            }
            return collect(c, "feedbacks");
        });
        m.put("client/sendAppointByClient", c -> {
            c.me();
            if (c.str("requireMent").isEmpty()) {
                throw new Fail("请填写预约需求");
            }
            return collect(c, "appointments");
        });
    }

    /** Keeps the param, with who sent it and when, in the named list. */
    private static JsonElement collect(Call c, String list) {
        JsonObject o = c.param.deepCopy();
        o.addProperty("from", Store.str(c.client, "clientID"));
        o.addProperty("receivedAt", String.valueOf(Store.now()));
        c.store.list(list).add(o);
        return null;
    }

    private static JsonElement getSystem(Call c) {
        JsonObject s = c.store.db.getAsJsonObject("system").deepCopy();
        s.addProperty("hasUpdateDate", c.str("systemMsgVersion").equals(Store.str(s, "systemMsgVersion")) ? "N" : "Y");
        JsonObject ads = new JsonObject();
        ads.addProperty("vipImageUrl", c.store.imageUrl(Store.str(s, "vipImage"), "ad"));
        ads.addProperty("vipImageUrl2", c.store.imageUrl(Store.str(s, "vipImage2"), "ad"));
        s.add("ads", ads);
        // the app's share link (AssessDataCache.getShareUrl): this server's download page
        s.addProperty("downloadUrl", c.store.baseUrl + "mobile/download.html");
        s.remove("vipImage");
        s.remove("vipImage2");
        return s;
    }

    private static JsonElement sendCode(Call c) {
        String phone = c.str("account");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("手机号码格式不正确");
        }
        String code = c.store.digits(4);
        c.store.codes.put(phone, new String[]{code, String.valueOf(Store.now())});
        c.store.lastCodes.put(phone, code);
        System.out.println("[backend] verification code for " + phone + ": " + code);
        return null;
    }

    private static JsonElement login(Call c) {
        String phone = c.str("account");
        String[] code = c.store.codes.get(phone);
        if (code == null || Store.now() - Long.parseLong(code[1]) > CODE_LIFE) {
            throw new Fail("验证码已失效，请重新获取");
        }
        if (!code[0].equals(c.str("msgNum"))) {
            throw new Fail("验证码错误");
        }
        c.store.codes.remove(phone);
        JsonObject me = c.store.find("clients", "mobile", phone);
        if (me == null) {
            me = new JsonObject();
            me.addProperty("clientID", c.store.newId());
            me.addProperty("name", "");
            me.addProperty("gender", "");
            me.addProperty("mobile", phone);
            me.addProperty("balance", 0);
            me.addProperty("frozen", 0);
            me.addProperty("communityID", "");
            me.addProperty("vipPlus", 0);
            c.store.list("clients").add(me);
        }
        if (!c.str("communityID").isEmpty() && c.store.community(c.str("communityID")) != null) {
            me.addProperty("communityID", c.str("communityID"));
        }
        me.addProperty("xgPushToken", c.str("xgPushToken"));
        String token = UUID.randomUUID().toString().replace("-", "");
        c.store.tokens.put(token, Store.str(me, "clientID"));
        JsonObject info = clientInfo(c.store, me);
        info.addProperty("token", token);
        return info;
    }

    /** ClientInfoBean of a stored client. */
    static JsonObject clientInfo(Store store, JsonObject me) {
        String id = Store.str(me, "clientID");
        JsonObject o = new JsonObject();
        o.addProperty("clientID", id);
        o.addProperty("name", Store.str(me, "name"));
        o.addProperty("gender", Store.str(me, "gender"));
        o.addProperty("mobile", Store.str(me, "mobile"));
        o.addProperty("availableBalance", Store.money(Store.dbl(me, "balance")));
        o.addProperty("housemaidFrozenBalance", Store.money(Store.dbl(me, "frozen")));
        JsonObject cc = store.community(Store.str(me, "communityID"));
        o.addProperty("communityID", Store.str(me, "communityID"));
        o.addProperty("communityName", Store.str(cc, "communityName"));
        o.addProperty("communityLng", Store.str(cc, "centralLng"));
        o.addProperty("communityLat", Store.str(cc, "centralLat"));
        OlderActions.contractState(store, me, o);
        int active = 0;
        long last = 0;
        for (JsonObject order : store.where("orders", "clientID", id)) {
            if (OrderActions.isActive(order)) {
                active++;
            }
            if (!"10".equals(Store.str(order, "status")) && Store.num(order, "serviceTime") <= Store.now()) {
                last = Math.max(last, Store.num(order, "serviceTime"));
            }
        }
        for (JsonObject r : store.where("requests", "clientID", id)) {
            if (Store.num(r, "status") < 4) {
                active++;
            }
        }
        o.addProperty("activeOrderCount", String.valueOf(active));
        o.addProperty("lastServiceTime", last == 0 ? "" : String.valueOf(last));
        o.addProperty("vipPlus", Store.num(me, "vipPlus"));
        return o;
    }

    private static JsonElement updateInfo(Call c) {
        JsonObject me = c.me();
        String gender = c.str("clientGender");
        if (c.str("clientName").isEmpty()) {
            throw new Fail("请填写姓名");
        }
        if (!gender.equals("M") && !gender.equals("F")) {
            throw new Fail("请选择性别");
        }
        me.addProperty("name", c.str("clientName"));
        me.addProperty("gender", gender);
        return null;
    }

    private static JsonObject communityInfo(Store store, JsonObject cc, double lat, double lng) {
        JsonObject o = cc.deepCopy();
        o.addProperty("userNum", String.valueOf(store.where("clients", "communityID", Store.str(cc, "id")).size()));
        o.addProperty("distance", lat == 0 && lng == 0 ? ""
                : String.format(java.util.Locale.US, "%.1fkm", Store.distanceKm(lat, lng,
                Store.dbl(cc, "centralLat"), Store.dbl(cc, "centralLng"))));
        return o;
    }

    /** The chosen (or the client's) community, and the others of the city nearest first. */
    private static JsonElement communities(Call c) {
        String id = c.str("communityID");
        if (id.isEmpty() && c.client != null) {
            id = Store.str(c.client, "communityID");
        }
        JsonObject mine = c.store.community(id);
        final String city = c.str("cityCode").isEmpty() ? Store.str(mine, "cityCode") : c.str("cityCode");
        double lat = Store.dbl(c.param, "lat"), lng = 0;
        for (Map.Entry<String, JsonElement> e : c.param.entrySet()) {
            if (e.getKey().trim().equals("lng")) {
                lng = Store.dbl(c.param, e.getKey());
            }
        }
        if (lat == 0 && lng == 0 && mine != null) {
            lat = Store.dbl(mine, "centralLat");
            lng = Store.dbl(mine, "centralLng");
        }
        List<JsonObject> near = new ArrayList<JsonObject>();
        for (JsonObject cc : c.store.where("communities", "cityCode", city)) {
            if (cc != mine) {
                near.add(communityInfo(c.store, cc, lat, lng));
            }
        }
        final double fLat = lat, fLng = lng;
        Collections.sort(near, Comparator.comparingDouble(o -> Store.distanceKm(fLat, fLng,
                Store.dbl(o, "centralLat"), Store.dbl(o, "centralLng"))));
        JsonObject r = new JsonObject();
        r.add("clientCommunityInfo", mine == null ? null : communityInfo(c.store, mine, lat, lng));
        JsonArray list = new JsonArray();
        near.forEach(list::add);
        r.add("clientCommunityNearByCellList", list);
        return r;
    }

    /** A question to a neighbour (the aunt's former client), or a reply to one (consultID set). */
    private static JsonElement postConsult(Call c) {
        JsonObject me = c.me();
        JsonObject to = c.store.client(c.str("consultClientID"));
        if (to == null || to == me) {
            throw new Fail("咨询的用户不存在");
        }
        if (c.str("message").isEmpty()) {
            throw new Fail("请填写内容");
        }
        JsonObject asked = c.str("consultID").isEmpty() ? null : c.store.find("consults", "CC_ID", c.str("consultID"));
        if (!c.str("consultID").isEmpty() && asked == null) {
            throw new Fail("回复的消息不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("CC_ID", c.store.newId());
        o.addProperty("from", Store.str(me, "clientID"));
        o.addProperty("to", Store.str(to, "clientID"));
        o.addProperty("message", c.str("message"));
        o.addProperty("consultID", c.str("consultID"));
        o.addProperty("time", String.valueOf(Store.now()));
        if (asked != null) {
            asked.addProperty("replied", true);
            asked.addProperty("repliedAt", String.valueOf(Store.now()));
        }
        c.store.list("consults").add(o);
        return null;
    }

    /** Messages sent to me after lastReadTime (the app's last read), newest first. */
    private static JsonElement consultList(Call c) {
        String me = Store.str(c.me(), "clientID");
        long lastRead = c.num("lastReadTime");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject m : c.store.where("consults", "to", me)) {
            if (Store.num(m, "time") <= lastRead) {
                continue;
            }
            JsonObject from = c.store.client(Store.str(m, "from"));
            JsonObject o = new JsonObject();
            o.addProperty("CC_ID", Store.str(m, "CC_ID"));
            o.addProperty("CC_ClientID", Store.str(m, "from"));
            o.addProperty("CC_ConsultClientID", me);
            o.addProperty("CC_ConsultID", Store.str(m, "consultID"));
            o.addProperty("CC_Name", Store.str(from, "name"));
            o.addProperty("CC_Gender", Store.str(from, "gender"));
            o.addProperty("CC_Message", Store.str(m, "message"));
            o.addProperty("CC_Type", Store.str(m, "consultID").isEmpty() ? "1" : "2");
            o.addProperty("CC_AddTime", Store.str(m, "time"));
            o.addProperty("CC_LastUpdateTime", m.has("repliedAt") ? Store.str(m, "repliedAt") : Store.str(m, "time"));
            o.addProperty("isNew", "1");
            o.addProperty("isReply", m.has("replied") ? "1" : "0");
            rows.add(o);
        }
        sortDesc(rows, "CC_AddTime");
        return Store.page(rows, c.param);
    }

    static void sortDesc(List<JsonObject> rows, final String timeKey) {
        Collections.sort(rows, (a, b) -> Long.compare(Store.num(b, timeKey), Store.num(a, timeKey)));
    }

    /** System messages to all or to me sent after lastReadTime, newest first; the app shows createTime as sent. */
    private static JsonElement pushMessages(Call c) {
        String me = Store.str(c.client, "clientID");
        long lastRead = c.num("lastReadTime");
        List<JsonObject> sent = new ArrayList<JsonObject>();
        for (JsonElement e : c.store.list("messages")) {
            JsonObject m = e.getAsJsonObject();
            String to = Store.str(m, "clientID");
            if ((to.isEmpty() || to.equals(me)) && Store.num(m, "createTime") > lastRead) {
                sent.add(m);
            }
        }
        sortDesc(sent, "createTime");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject m : sent) {
            JsonObject o = new JsonObject();
            o.addProperty("title", Store.str(m, "title"));
            o.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm")
                    .format(new java.util.Date(Store.num(m, "createTime") * 1000L)));
            o.addProperty("content", Store.str(m, "content"));
            o.addProperty("articleUrl", Store.str(m, "article").isEmpty() ? ""
                    : c.store.baseUrl + "mobile/article.html?id=" + Store.str(m, "article"));
            o.addProperty("orderID", Store.str(m, "orderID"));
            o.addProperty("isRead", "n");
            rows.add(o);
        }
        return Store.page(rows, c.param);
    }

    private static JsonElement articles(Call c) {
        long lastRead = c.num("lastReadTime");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonElement e : c.store.list("articles")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.remove("content");
            o.addProperty("SI_ContentUrl", c.store.baseUrl + "mobile/article.html?id=" + Store.str(o, "SI_ID"));
            o.addProperty("SI_IsDelete", "0");
            o.addProperty("SI_LastUpdateTime", Store.str(o, "SI_AddTime"));
            o.addProperty("isNew", Store.num(o, "SI_AddTime") > lastRead ? "1" : "0");
            rows.add(o);
        }
        sortDesc(rows, "SI_AddTime");
        return Store.page(rows, c.param);
    }

    private static JsonElement lifeServices(Call c) {
        JsonArray r = new JsonArray();
        for (JsonElement e : c.store.list("lifeServices")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("imageUrl", c.store.imageUrl(Store.str(o, "image"), "ad"));
            o.remove("image");
            r.add(o);
        }
        return r;
    }

    /** Account statement lines between startDate and endDate (epoch seconds or yyyy-MM-dd). */
    private static JsonElement paymentList(Call c) {
        String me = Store.str(c.me(), "clientID");
        long from = date(c.str("startDate"), 0), to = date(c.str("endDate"), Long.MAX_VALUE - 86400);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject p : c.store.where("payments", "clientID", me)) {
            long t = Store.num(p, "date");
            if (t >= from && t < to + 86400) {
                JsonObject o = p.deepCopy();
                o.remove("clientID");
                o.addProperty("date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(t * 1000L)));
                o.addProperty("sortTime", t);
                rows.add(o);
            }
        }
        sortDesc(rows, "sortTime");
        for (JsonObject o : rows) {
            o.remove("sortTime");
        }
        return Store.page(rows, c.param);
    }

    private static long date(String s, long empty) {
        if (s.isEmpty()) {
            return empty;
        }
        if (s.matches("\\d{9,}")) {
            return Long.parseLong(s);
        }
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd").parse(s.replace('.', '-').replace('/', '-')).getTime() / 1000L;
        } catch (java.text.ParseException e) {
            throw new Fail("日期格式错误");
        }
    }

    /** 0 unused, 2 used, 3 expired (RedEnvelopListInfoBean's codes). */
    static int rewardStatus(JsonObject r) {
        if (r.get("used").getAsBoolean()) {
            return 2;
        }
        return Store.num(r, "overTime") < Store.now() ? 3 : 0;
    }

    private static JsonObject reward(JsonObject r, boolean coupon) {
        JsonObject o = new JsonObject();
        int status = rewardStatus(r);
        o.addProperty("rewardID", Store.str(r, "rewardID"));
        o.addProperty("title", Store.str(r, "title"));
        o.addProperty("price", Store.str(r, "price"));
        // the app shows overTime as it comes
        o.addProperty("overTime", new java.text.SimpleDateFormat("yyyy-MM-dd")
                .format(new java.util.Date(Store.num(r, "overTime") * 1000L)));
        o.addProperty("status", status);
        o.addProperty("isUsed", status == 0 ? 1 : 0);
        if (coupon) {
            o.addProperty("name", Store.str(r, "name"));
            o.addProperty("payPrice", Store.str(r, "payPrice"));
            o.addProperty("serviceHour", Store.str(r, "serviceHour"));
        }
        return o;
    }

    private static List<JsonObject> rewards(Call c, long type) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject r : c.store.where("rewards", "clientID", Store.str(c.me(), "clientID"))) {
            if (Store.num(r, "type") == type) {
                rows.add(r);
            }
        }
        sortDesc(rows, "overTime");
        return rows;
    }

    private static JsonElement rewardList(Call c) {
        long type = c.num("type");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        double total = 0;
        for (JsonObject r : rewards(c, type)) {
            if (c.str("status").isEmpty() || c.str("status").equals(String.valueOf(rewardStatus(r)))) {
                rows.add(reward(r, type == 2));
            }
            total += rewardStatus(r) == 0 ? Store.dbl(r, "price") : 0;
        }
        if (type == 2) {
            return Store.page(rows, c.param);
        }
        if (type != 1) {
            throw new Fail("奖励类型错误");
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalMoney", Store.money(total));
        o.add("list", Store.page(rows, c.param));
        return o;
    }

    /** The red envelopes and the coupons (for at most serviceHour hours) usable on an order. */
    private static JsonElement rewardByPayment(Call c) {
        long hours = c.num("serviceHour");
        JsonArray reds = new JsonArray(), coupons = new JsonArray();
        for (JsonObject r : rewards(c, 1)) {
            if (rewardStatus(r) == 0) {
                JsonObject o = new JsonObject();
                o.addProperty("rewardID", Store.str(r, "rewardID"));
                o.addProperty("title", Store.str(r, "title"));
                o.addProperty("price", Store.str(r, "price"));
                reds.add(o);
            }
        }
        for (JsonObject r : rewards(c, 2)) {
            if (rewardStatus(r) == 0 && Store.num(r, "serviceHour") <= hours) {
                coupons.add(reward(r, true));
            }
        }
        JsonObject o = new JsonObject();
        o.add("redEnvelopes", reds);
        o.add("discountInfo", coupons);
        return o;
    }
}
