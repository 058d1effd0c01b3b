package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.BackendServer.Action;
import backend.BackendServer.Call;
import backend.BackendServer.Fail;

/** Workers: recommendation with schedules, the neighbourhood list, a worker's page, review tags. */
final class AuntActions {
    /** Workers farther than this from a community's centre are not its neighbours. */
    static final double NEAR_KM = 5;

    static void register(Map<String, Action> m) {
        m.put("aunt/getRecommendList", AuntActions::recommend);
        m.put("aunt/getAroundBestAuntList", AuntActions::around);
        m.put("aunt/getAuntInfo", AuntActions::info);
        m.put("aunt/getReviewsInfo", c -> {
            JsonObject s = c.store.db.getAsJsonObject("system");
            JsonObject r = new JsonObject();
            r.add("goodComment", s.getAsJsonArray("goodComment").deepCopy());
            r.add("badComment", s.getAsJsonArray("badComment").deepCopy());
            return r;
        });
    }

    /** The city's workers, best class and star first. */
    static List<JsonObject> ranked(Store store, String city) {
        List<JsonObject> r = store.where("aunts", "cityCode", city);
        Collections.sort(r, (a, b) -> Long.compare(Store.num(b, "auntClass") * 10 + Store.num(b, "star"),
                Store.num(a, "auntClass") * 10 + Store.num(a, "star")));
        return r;
    }

    /** Rated orders of the worker (their evaluation, comment and tags are the reviews), newest first. */
    static List<JsonObject> reviews(Store store, String auntID) {
        List<JsonObject> r = new ArrayList<JsonObject>();
        for (JsonObject o : store.where("orders", "auntID", auntID)) {
            if ("9".equals(Store.str(o, "status"))) {
                r.add(o);
            }
        }
        ClientActions.sortDesc(r, "serviceTime");
        return r;
    }

    /** Clients the worker has served, most recent first. */
    static Set<String> served(Store store, String auntID) {
        Set<String> r = new LinkedHashSet<String>();
        List<JsonObject> orders = store.where("orders", "auntID", auntID);
        ClientActions.sortDesc(orders, "serviceTime");
        for (JsonObject o : orders) {
            if (!"10".equals(Store.str(o, "status")) && Store.num(o, "serviceTime") <= Store.now()) {
                r.add(Store.str(o, "clientID"));
            }
        }
        return r;
    }

    /**
     * Seven days from today: busy half-hour slots (orders, and past times today), typeTime = free
     * slots from which a 2-hour booking would run into an order.
     */
    static JsonArray schedule(Store store, String auntID, JsonObject me) {
        List<JsonObject> orders = new ArrayList<JsonObject>();
        for (JsonObject o : store.where("orders", "auntID", auntID)) {
            if (!"10".equals(Store.str(o, "status"))) {
                orders.add(o);
            }
        }
        JsonArray days = new JsonArray();
        for (int d = 0; d < 7; d++) {
            long day = Store.dayStart(d), next = Store.dayStart(d + 1);
            JsonArray busy = new JsonArray(), tight = new JsonArray();
            for (String slot : Store.SLOTS) {
                int hm = Integer.parseInt(slot);
                long t = day + (hm / 100) * 3600L + (hm % 100) * 60L;
                if (t < Store.now() || OrderActions.busy(store, auntID, t, t + 1800)) {
                    busy.add(slot);
                } else if (OrderActions.busy(store, auntID, t, t + 7200)) {
                    tight.add(slot);
                }
            }
            int mine = 0, all = 0;
            for (JsonObject o : orders) {
                if (Store.num(o, "serviceTime") >= day && Store.num(o, "serviceTime") < next) {
                    all++;
                    mine += me != null && Store.str(o, "clientID").equals(Store.str(me, "clientID")) ? 1 : 0;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("date", String.valueOf(day));
            o.addProperty("busyLevel", busy.size() / (float) Store.SLOTS.length);
            o.add("time", busy);
            o.add("typeTime", tight);
            o.addProperty("isCreateOneOrder", mine > 0 ? "y" : "n");
            o.addProperty("hasTwoOrder", all >= 2 ? "y" : "n");
            days.add(o);
        }
        return days;
    }

    /** SelectTimeAuntBean; with a client, the counts are of that client's services. */
    static JsonObject selectTimeAunt(Store store, JsonObject aunt, JsonObject me) {
        String id = aunt == null ? "0" : Store.str(aunt, "auntID");
        JsonObject o = new JsonObject();
        o.addProperty("auntID", id);
        int times = 0;
        long hours = 0, last = 0;
        for (JsonObject order : store.where("orders", "auntID", id)) {
            if (!"10".equals(Store.str(order, "status")) && Store.num(order, "serviceTime") <= Store.now()
                    && (me == null || Store.str(order, "clientID").equals(Store.str(me, "clientID")))) {
                times++;
                hours += Store.num(order, "serviceHour");
                last = Math.max(last, Store.num(order, "serviceTime"));
            }
        }
        if (aunt != null) {
            o.addProperty("auntName", Store.str(aunt, "name"));
            o.addProperty("age", Store.str(aunt, "age"));
            o.addProperty("position", Store.str(aunt, "position"));
            o.addProperty("serviceNum", String.valueOf(times));
            o.addProperty("currentPrice", Store.str(aunt, "currentPrice"));
            o.addProperty("serviceTimes", String.valueOf(hours));
            o.addProperty("auntClass", Store.str(aunt, "auntClass"));
            o.addProperty("origin", Store.str(aunt, "origin"));
            o.addProperty("lastServiceTime", last == 0 ? "" : String.valueOf(last));
        }
        o.add("schedule", schedule(store, id, me));
        return o;
    }

    /**
     * currentAunt: the asked worker; without one, the last worker of the client's orders, else
     * "0" (no worker chosen). historyAunt: the client's former workers, latest first.
     */
    private static JsonElement recommend(Call c) {
        String asked = c.str("auntID");
        JsonObject current = null;
        if (!asked.isEmpty() && !asked.equals("0")) {
            current = c.store.aunt(asked);
            if (current == null) {
                throw new Fail("阿姨不存在");
            }
        }
        JsonArray history = new JsonArray();
        if (c.client != null) {
            Set<String> ids = new LinkedHashSet<String>();
            List<JsonObject> orders = c.store.where("orders", "clientID", Store.str(c.client, "clientID"));
            ClientActions.sortDesc(orders, "serviceTime");
            for (JsonObject o : orders) {
                if (!"10".equals(Store.str(o, "status"))) {
                    ids.add(Store.str(o, "auntID"));
                }
            }
            for (String id : ids) {
                current = current == null && asked.isEmpty() ? c.store.aunt(id) : current;
                history.add(selectTimeAunt(c.store, c.store.aunt(id), c.client));
            }
        }
        JsonObject r = new JsonObject();
        r.add("currentAunt", selectTimeAunt(c.store, current, c.client));
        r.add("historyAunt", history);
        return r;
    }

    /** The short worker row (AuntMienDetailBean fields) used in lists. */
    static JsonObject brief(Store store, JsonObject aunt) {
        String id = Store.str(aunt, "auntID");
        JsonObject o = new JsonObject();
        o.addProperty("auntID", id);
        o.addProperty("name", Store.str(aunt, "name"));
        o.addProperty("age", Store.str(aunt, "age"));
        o.addProperty("origin", Store.str(aunt, "origin"));
        o.addProperty("headImg", store.imageUrl(id, "upperBodyImg"));
        o.addProperty("status", Store.str(aunt, "status"));
        o.addProperty("star", Store.num(aunt, "star"));
        o.addProperty("auntClass", Store.num(aunt, "auntClass"));
        o.add("auntSkill", aunt.getAsJsonArray("auntSkill").deepCopy());
        o.addProperty("currentPriceInfo", Store.str(aunt, "currentPrice") + "元/小时");
        o.addProperty("generalPrice", Store.dbl(aunt, "generalPrice"));
        o.addProperty("isUse", "1".equals(Store.str(aunt, "status")) ? "y" : "n");
        return o;
    }

    /** AuntMienDetailBean: the worker, a page of reviews, former clients, tag counts, schedule. */
    private static JsonElement info(Call c) {
        JsonObject aunt = c.store.aunt(c.str("auntID"));
        if (aunt == null) {
            throw new Fail("阿姨不存在");
        }
        String id = Store.str(aunt, "auntID");
        JsonObject o = brief(c.store, aunt);
        List<JsonObject> comments = new ArrayList<JsonObject>();
        Map<String, Integer> tagCount = new LinkedHashMap<String, Integer>();
        int good = 0;
        for (JsonObject order : reviews(c.store, id)) {
            JsonObject client = c.store.client(Store.str(order, "clientID"));
            JsonObject row = new JsonObject();
            row.addProperty("clientName", Store.str(client, "name"));
            row.addProperty("clientID", Store.str(client, "clientID"));
            row.addProperty("score", Store.num(order, "evaluation"));
            row.addProperty("commentTime", Store.str(order, "serviceTime"));
            row.addProperty("comment", Store.str(order, "comment"));
            comments.add(row);
            good += Store.num(order, "evaluation") >= 80 ? 1 : 0;
            for (JsonElement t : order.getAsJsonArray("tag")) {
                tagCount.put(t.getAsString(), tagCount.containsKey(t.getAsString()) ? tagCount.get(t.getAsString()) + 1 : 1);
            }
        }
        o.addProperty("commentNum", String.valueOf(comments.size()));
        o.add("comment", Store.page(comments, c.param));
        o.addProperty("evaluateGoodNum", String.valueOf(good));
        Map<String, String> names = OrderActions.tagNames(c.store);
        JsonArray tags = new JsonArray();
        for (Map.Entry<String, Integer> t : tagCount.entrySet()) {
            JsonObject tag = new JsonObject();
            tag.addProperty("id", t.getKey());
            tag.addProperty("name", names.get(t.getKey()));
            tag.addProperty("num", t.getValue());
            tags.add(tag);
        }
        o.add("tag", tags);
        Set<String> served = served(c.store, id);
        JsonArray history = new JsonArray();
        for (String clientID : served) {
            JsonObject client = c.store.client(clientID);
            JsonObject h = new JsonObject();
            h.addProperty("id", clientID);
            h.addProperty("name", Store.str(client, "name"));
            h.addProperty("genderMan", "M".equals(Store.str(client, "gender")));
            history.add(h);
        }
        o.add("historyClient", history);
        o.addProperty("serviceFamilyNum", String.valueOf(served.size()));
        // the worker's page shows four days
        JsonArray days = schedule(c.store, id, c.client);
        while (days.size() > 4) {
            days.remove(4);
        }
        o.add("schedule", days);
        return o;
    }

    /** NeighborBean: workers near the community (or the given point), filtered and paged. */
    private static JsonElement around(Call c) {
        JsonObject cc = c.store.community(c.str("communityID"));
        if (cc == null && c.str("communityID").isEmpty() && c.client != null) {
            cc = c.store.community(Store.str(c.client, "communityID"));
        }
        // a position asked for wins over the community's centre
        boolean centre = cc != null && c.str("communityLat").isEmpty();
        double lat = centre ? Store.dbl(cc, "centralLat") : Store.dbl(c.param, "communityLat");
        double lng = centre ? Store.dbl(cc, "centralLng") : Store.dbl(c.param, "communityLng");
        if (lat == 0 && lng == 0) {
            throw new Fail("请先选择小区");
        }
        String keyword = c.str("keyword"), auntClass = c.str("auntClass");
        List<JsonObject> near = new ArrayList<JsonObject>();
        int[] byClass = new int[4];
        for (JsonElement e : c.store.list("aunts")) {
            JsonObject a = e.getAsJsonObject();
            if (Store.distanceKm(lat, lng, Store.dbl(a, "lat"), Store.dbl(a, "lng")) > NEAR_KM
                    || !(Store.str(a, "name").contains(keyword) || Store.str(a, "origin").contains(keyword))) {
                continue;
            }
            byClass[(int) Math.min(3, Math.max(0, Store.num(a, "auntClass")))]++;
            if (auntClass.isEmpty() || auntClass.equals(Store.str(a, "auntClass"))) {
                near.add(a);
            }
        }
        final double fLat = lat, fLng = lng;
        Collections.sort(near, (a, b) -> Store.num(a, "star") != Store.num(b, "star")
                ? Long.compare(Store.num(b, "star"), Store.num(a, "star"))
                : Double.compare(Store.distanceKm(fLat, fLng, Store.dbl(a, "lat"), Store.dbl(a, "lng")),
                Store.distanceKm(fLat, fLng, Store.dbl(b, "lat"), Store.dbl(b, "lng"))));
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject a : near) {
            rows.add(neighbour(c.store, a, cc, c.client));
        }
        JsonObject num = new JsonObject();
        num.addProperty("ordinaryNum", byClass[1]);
        num.addProperty("newNum", byClass[2]);
        num.addProperty("recommendNum", byClass[3]);
        num.addProperty("total", byClass[0] + byClass[1] + byClass[2] + byClass[3]);
        JsonObject r = new JsonObject();
        r.add("auntClassNum", num);
        r.addProperty("communityCentralLat", String.valueOf(lat));
        r.addProperty("communityCentralLng", String.valueOf(lng));
        r.addProperty("communityName", Store.str(cc, "communityName"));
        r.addProperty("communityUserNum", cc == null ? "0"
                : String.valueOf(c.store.where("clients", "communityID", Store.str(cc, "id")).size()));
        r.add("data", Store.page(rows, c.param));
        return r;
    }

    /** NeighborBestAuntBean; clientInfo holds the worker's counts and, when there is one, another client of that community the worker has served. */
    private static JsonObject neighbour(Store store, JsonObject aunt, JsonObject cc, JsonObject me) {
        String id = Store.str(aunt, "auntID");
        Set<String> served = served(store, id);
        Set<String> current = new LinkedHashSet<String>();
        for (JsonObject o : store.where("orders", "auntID", id)) {
            if (OrderActions.isActive(OrderActions.advance(o))) {
                current.add(Store.str(o, "clientID"));
            }
        }
        JsonObject neighbour = null;
        int clientNum = 0;
        for (String clientID : served) {
            JsonObject client = store.client(clientID);
            if (cc != null && Store.str(cc, "id").equals(Store.str(client, "communityID"))) {
                clientNum++;
                neighbour = neighbour == null && client != me ? client : neighbour;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("age", Store.num(aunt, "age"));
        o.addProperty("auntClass", Store.num(aunt, "auntClass"));
        o.addProperty("auntName", Store.str(aunt, "name"));
        o.add("auntSkill", aunt.getAsJsonArray("auntSkill").deepCopy());
        o.addProperty("cityCode", Store.str(aunt, "cityCode"));
        o.addProperty("classScore", Store.num(aunt, "star"));
        o.addProperty("clientNum", String.valueOf(clientNum));
        o.addProperty("origin", Store.str(aunt, "origin"));
        o.addProperty("status", Store.num(aunt, "status"));
        // the worker's own counts always; the neighbour's fields only when there is one
        JsonObject ci = new JsonObject();
        ci.addProperty("onlineTime", Store.str(aunt, "onlineTime"));
        ci.addProperty("curClientCount", String.valueOf(current.size()));
        ci.addProperty("serviceFamilyNum", String.valueOf(served.size()));
        if (neighbour != null) {
            ci.addProperty("clientID", Store.str(neighbour, "clientID"));
            ci.addProperty("clientName", Store.str(neighbour, "name"));
            ci.addProperty("clientGender", Store.str(neighbour, "gender"));
            ci.addProperty("num", String.valueOf(clientNum));
        }
        o.add("clientInfo", ci);
        return o;
    }
}
