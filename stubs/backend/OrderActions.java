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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer.Action;
import backend.BackendServer.Call;
import backend.BackendServer.Fail;

/** Orders, payments, ratings and long-term requests. */
final class OrderActions {
    /** An order left unpaid (cash) this many seconds ago is paid by a recharge that follows it. */
    static final long SETTLE_WINDOW = 600;
    /** Services of a long-term request: picker index + 3 (LongTermOrderActivity). */
    static final String[] DEMANDS = {"", "", "", "家务", "做饭", "带孩子", "照顾老人", "保洁"};
    /** A nanny request sends its work days as demand: picker index + 4 (NannyOrderActivity). */
    static final String[] WORK_DAYS = {"", "", "", "", "周一至周五", "周六", "周日", "节假日"};

    static void register(Map<String, Action> m) {
        m.put("client/getLatestServiceAddress", OrderActions::latestAddress);
        m.put("order/createOrder", OrderActions::createOrder);
        m.put("order/paymentOnlineOrderCallBack", c -> {
            JsonObject order = own(c, c.str("orderID"));
            if (Store.dbl(order, "cash") > 0) {
                order.addProperty("payOnline", true);
                settle(c.store, c.me());
            }
            return null;
        });
        m.put("client/unionpayProcess", c -> {
            JsonObject me = c.me();
            if (c.str("orderID").isEmpty() || Store.dbl(c.param, "price") <= 0) {
                throw new Fail("支付金额错误");
            }
            JsonObject o = c.param.deepCopy();
            o.addProperty("tn", c.store.digits(21));
            o.addProperty("clientID", Store.str(me, "clientID"));
            c.store.list("unionpay").add(o);
            JsonObject r = new JsonObject();
            r.addProperty("tn", Store.str(o, "tn"));
            return r;
        });
        m.put("client/paymentCallback", c -> {
            JsonObject me = c.me();
            double price = Store.dbl(c.param, "price");
            if (price <= 0) {
                throw new Fail("支付金额错误");
            }
            me.addProperty("balance", Store.dbl(me, "balance") + price);
            String type = c.str("payType");
            c.store.record(me, price, 1, "在线充值", type.equals("23") ? "支付宝" : type.equals("30") ? "微信支付"
                    : type.equals("33") ? "银联支付" : "在线支付", 0);
            settle(c.store, me);
            return null;
        });
        m.put("order/getOrderInfo", c -> detail(c.store, own(c, c.str("orderID"))));
        m.put("order/cancelOrder", OrderActions::cancelOrder);
        m.put("order/getOrderHistory", c -> {
            JsonArray r = new JsonArray();
            for (JsonElement e : Store.page(done(c), c.param)) {
                r.add(detail(c.store, e.getAsJsonObject()));
            }
            return r;
        });
        m.put("client/pushComment", OrderActions::pushComment);
        m.put("client/addClientRequest", OrderActions::addRequest);
        m.put("client/getActiveAuntList", OrderActions::activeList);
        m.put("client/clientRequireRematchAunt", OrderActions::rematch);
        m.put("client/clientCancelRequest", c -> {
            JsonObject r = ownRequest(c);
            if (Store.num(r, "status") >= 4) {
                throw new Fail("该需求已取消");
            }
            r.addProperty("status", 4);
            r.addProperty("reason", c.str("reason"));
            return null;
        });
        m.put("client/getRequestInfo", c -> demand(c.store, ownRequest(c)));
        m.put("client/setInterviewTime", OrderActions::setInterview);
        m.put("client/clientSelectAuntInterview", c -> {
            JsonObject r = ownRequest(c);
            String aunt = c.str("auntID");
            if (!contains(r.getAsJsonArray("candidates"), aunt)) {
                throw new Fail("该阿姨不在推荐名单中");
            }
            JsonArray selected = r.getAsJsonArray("selected");
            remove(selected, aunt);
            if (c.num("anticipateStatus") == 3) {
                selected.add(aunt);
            } else if (c.num("anticipateStatus") != 10) {
                throw new Fail("操作类型错误");
            }
            return null;
        });
    }

    static boolean isActive(JsonObject order) {
        String s = Store.str(order, "status");
        return s.equals("12") || s.equals("4") || s.equals("6");
    }

    static long end(JsonObject order) {
        return Store.num(order, "serviceTime") + Store.num(order, "serviceHour") * 3600;
    }

    /** An active order whose service time is over counts as done. */
    static JsonObject advance(JsonObject order) {
        if (isActive(order) && end(order) <= Store.now()) {
            order.addProperty("status", "8");
        }
        return order;
    }

    /** The client's done orders (status 8, 9), latest service first. */
    static List<JsonObject> done(Call c) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject o : c.store.where("orders", "clientID", Store.str(c.me(), "clientID"))) {
            String s = Store.str(advance(o), "status");
            if (s.equals("8") || s.equals("9")) {
                rows.add(o);
            }
        }
        ClientActions.sortDesc(rows, "serviceTime");
        return rows;
    }

    static JsonObject own(Call c, String orderID) {
        JsonObject order = c.store.find("orders", "orderID", orderID);
        if (order == null || !Store.str(order, "clientID").equals(Store.str(c.me(), "clientID"))) {
            throw new Fail("订单不存在");
        }
        return advance(order);
    }

    private static JsonObject ownRequest(Call c) {
        JsonObject r = c.store.find("requests", "requestID", c.str("requestID"));
        if (r == null || !Store.str(r, "clientID").equals(Store.str(c.me(), "clientID"))) {
            throw new Fail("需求不存在");
        }
        return r;
    }

    private static JsonElement latestAddress(Call c) {
        Set<String> seen = new LinkedHashSet<String>();
        if (c.client != null) {
            List<JsonObject> rows = c.store.where("orders", "clientID", Store.str(c.client, "clientID"));
            rows.addAll(c.store.where("requests", "clientID", Store.str(c.client, "clientID")));
            Collections.sort(rows, (a, b) -> Long.compare(created(b), created(a)));
            for (JsonObject o : rows) {
                if (!Store.str(o, "address").isEmpty() && seen.size() < 5) {
                    seen.add(Store.str(o, "address"));
                }
            }
        }
        JsonArray a = new JsonArray();
        seen.forEach(a::add);
        JsonObject r = new JsonObject();
        r.add("address", a);
        return r;
    }

    private static long created(JsonObject orderOrRequest) {
        return Store.num(orderOrRequest, orderOrRequest.has("createOrderTime") ? "createOrderTime" : "createTime");
    }

    /** True when the aunt has an order (not cancelled) overlapping [start, end). */
    static boolean busy(Store store, String auntID, long start, long end) {
        for (JsonObject o : store.where("orders", "auntID", auntID)) {
            if (!"10".equals(Store.str(o, "status")) && Store.num(o, "serviceTime") < end && end(o) > start) {
                return true;
            }
        }
        return false;
    }

    static String cityOf(Store store, JsonObject me) {
        JsonObject cc = store.community(Store.str(me, "communityID"));
        return cc == null ? "190100" : Store.str(cc, "cityCode");
    }

    private static JsonElement createOrder(Call c) {
        JsonObject me = c.me();
        String verify = c.str("verifyString");
        for (JsonObject o : c.store.where("orders", "clientID", Store.str(me, "clientID"))) {
            if (!verify.isEmpty() && verify.equals(Store.str(o, "verifyString"))) {
                return backBean(c.store, me, o);
            }
        }
        long time = c.num("serviceTime");
        time = time > 100000000000L ? time / 1000 : time;
        long hours = c.num("serviceHour");
        if (time <= Store.now()) {
            throw new Fail("服务时间已过，请重新选择");
        }
        if (hours < 1) {
            throw new Fail("服务时长错误");
        }
        if (c.str("address").isEmpty()) {
            throw new Fail("请填写服务地址");
        }
        Matcher id = Pattern.compile("\\d+").matcher(c.str("aunts"));
        String auntID = id.find() ? id.group() : "0";
        JsonObject aunt = null;
        if (!auntID.equals("0")) {
            aunt = c.store.aunt(auntID);
            if (aunt == null) {
                throw new Fail("阿姨不存在");
            }
            if (busy(c.store, auntID, time, time + hours * 3600)) {
                throw new Fail("阿姨该时段已有预约，请选择其他时间");
            }
        } else {
            for (JsonObject a : AuntActions.ranked(c.store, cityOf(c.store, me))) {
                // positions 1 and 2 take hourly work (SelectTimeAuntFragment)
                if (Store.num(a, "position") <= 2
                        && !busy(c.store, Store.str(a, "auntID"), time, time + hours * 3600)) {
                    aunt = a;
                    break;
                }
            }
            if (aunt == null) {
                throw new Fail("该时段暂无可预约的阿姨");
            }
        }
        // the hourly price the app shows and totals (a worker's own price is only compared with it)
        double unit = Store.dbl(c.store.db.getAsJsonObject("system"), "pricePerHour");
        double total = unit * hours, amount = total;
        String discountTxt = "";
        JsonObject reward = null;
        if (!c.str("discountID").isEmpty()) {
            reward = c.store.find("rewards", "rewardID", c.str("discountID"));
            if (reward == null || !Store.str(reward, "clientID").equals(Store.str(me, "clientID"))
                    || ClientActions.rewardStatus(reward) != 0) {
                throw new Fail("优惠已失效，请重新选择");
            }
            if (Store.num(reward, "type") == 1) {
                amount = Math.max(0, total - Store.dbl(reward, "price"));
                discountTxt = Store.str(reward, "title") + "抵扣" + Store.money(total - amount) + "元";
            } else {
                long couponHours = Store.num(reward, "serviceHour");
                if (hours < couponHours) {
                    throw new Fail("该优惠券不适用于此订单");
                }
                amount = Store.dbl(reward, "payPrice") + (hours - couponHours) * unit;
                discountTxt = Store.str(reward, "title");
            }
            reward.addProperty("used", true);
        }
        JsonObject o = new JsonObject();
        o.addProperty("orderID", c.store.newId());
        o.addProperty("clientID", Store.str(me, "clientID"));
        o.addProperty("auntID", Store.str(aunt, "auntID"));
        o.addProperty("serviceTime", String.valueOf(time));
        o.addProperty("serviceHour", hours);
        o.addProperty("address", c.str("address"));
        o.addProperty("description", c.str("description"));
        o.addProperty("price", total);
        o.addProperty("cash", amount);
        o.addProperty("paid", 0);
        o.addProperty("discountTxt", discountTxt);
        o.addProperty("rewardID", reward == null ? "" : Store.str(reward, "rewardID"));
        o.addProperty("status", "12");
        o.addProperty("createOrderTime", String.valueOf(Store.now()));
        o.addProperty("evaluation", 0);
        o.addProperty("comment", "");
        o.add("tag", new JsonArray());
        o.addProperty("system", auntID.equals("0") ? 1 : 0);
        o.addProperty("verifyString", verify);
        JsonObject back = backBean(c.store, me, o);
        c.store.list("orders").add(o);
        pay(c.store, me, o);
        return back;
    }

    /** Pays the order's open amount from the balance when the balance covers it. */
    private static void pay(Store store, JsonObject me, JsonObject order) {
        double cash = Store.dbl(order, "cash"), balance = Store.dbl(me, "balance");
        if (cash > 0 && balance >= cash) {
            me.addProperty("balance", balance - cash);
            order.addProperty("paid", Store.dbl(order, "paid") + cash);
            order.addProperty("cash", 0);
            store.record(me, cash, 2, "钟点工服务", "订单" + Store.str(order, "orderID"), 0);
        }
    }

    /** After money came in: pays the orders meant to be paid online, and those just left unpaid. */
    static void settle(Store store, JsonObject me) {
        List<JsonObject> open = store.where("orders", "clientID", Store.str(me, "clientID"));
        for (JsonObject o : open) {
            if (isActive(o) && (o.has("payOnline") || Store.now() - Store.num(o, "createOrderTime") <= SETTLE_WINDOW)) {
                pay(store, me, o);
            }
        }
    }

    /** A0 first order, A1 second, A2 a regular client, A3 a VIP (CreateOrderBackBean.user). */
    private static String userClass(Store store, JsonObject me) {
        int n = 0;
        for (JsonObject o : store.where("orders", "clientID", Store.str(me, "clientID"))) {
            n += "10".equals(Store.str(o, "status")) ? 0 : 1;
        }
        return Store.num(me, "vipPlus") > 0 ? "A3" : n == 0 ? "A0" : n == 1 ? "A1" : "A2";
    }

    private static JsonObject backBean(Store store, JsonObject me, JsonObject order) {
        boolean same = false;
        for (JsonObject o : store.where("orders", "clientID", Store.str(me, "clientID"))) {
            same |= o != order && Store.str(o, "auntID").equals(Store.str(order, "auntID"))
                    && !"10".equals(Store.str(o, "status"));
        }
        JsonObject b = new JsonObject();
        b.addProperty("orderID", Store.str(order, "orderID"));
        b.addProperty("shareATxt", "下单成功，分享给好友可得红包");
        b.addProperty("shareBTxt", Store.str(store.db.getAsJsonObject("system"), "redPacketShareSlogan"));
        b.addProperty("shareBtn", "分享领红包");
        b.addProperty("user", userClass(store, me));
        b.addProperty("shareLink", store.baseUrl + "mobile/shareMoney.html?orderID=" + Store.str(order, "orderID"));
        b.addProperty("isSameAunt", same ? "Y" : "N");
        return b;
    }

    private static JsonElement cancelOrder(Call c) {
        JsonObject me = c.me();
        JsonObject order = own(c, c.str("orderID"));
        if (!isActive(order)) {
            throw new Fail("该订单不能取消");
        }
        if (Store.num(order, "serviceTime") <= Store.now()) {
            throw new Fail("服务已开始，不能取消");
        }
        order.addProperty("status", "10");
        double paid = Store.dbl(order, "paid");
        if (paid > 0) {
            me.addProperty("balance", Store.dbl(me, "balance") + paid);
            c.store.record(me, paid, 3, "订单取消退款", "订单" + Store.str(order, "orderID"), 1);
        }
        order.addProperty("paid", 0);
        order.addProperty("cash", 0);
        JsonObject reward = c.store.find("rewards", "rewardID", Store.str(order, "rewardID"));
        if (reward != null) {
            reward.addProperty("used", false);
        }
        return null;
    }

    /** The review tags (id, content) of the system info, by id. */
    static Map<String, String> tagNames(Store store) {
        Map<String, String> names = new LinkedHashMap<String, String>();
        for (String kind : new String[]{"goodComment", "badComment"}) {
            for (JsonElement e : store.db.getAsJsonObject("system").getAsJsonArray(kind)) {
                names.put(Store.str(e.getAsJsonObject(), "id"), Store.str(e.getAsJsonObject(), "content"));
            }
        }
        return names;
    }

    static JsonObject detail(Store store, JsonObject order) {
        advance(order);
        JsonObject aunt = store.aunt(Store.str(order, "auntID"));
        JsonObject d = new JsonObject();
        d.addProperty("orderID", Store.str(order, "orderID"));
        d.addProperty("address", Store.str(order, "address"));
        d.addProperty("auntID", Store.str(order, "auntID"));
        d.addProperty("auntMobile", Store.str(aunt, "mobile"));
        d.addProperty("auntName", Store.str(aunt, "name"));
        d.addProperty("cash", Store.money(Store.dbl(order, "cash")));
        d.addProperty("comment", Store.str(order, "comment"));
        d.addProperty("createOrderTime", Store.str(order, "createOrderTime"));
        d.addProperty("discountTxt", Store.str(order, "discountTxt"));
        d.addProperty("evaluation", Store.num(order, "evaluation"));
        d.addProperty("isSystemRecommend", Store.num(order, "system"));
        d.addProperty("price", Store.money(Store.dbl(order, "price")));
        d.addProperty("service", Store.str(order, "serviceHour"));
        d.addProperty("serviceTime", Store.str(order, "serviceTime"));
        d.addProperty("serviceType", "钟点工");
        d.addProperty("status", Store.str(order, "status"));
        JsonArray tags = new JsonArray();
        Map<String, String> names = tagNames(store);
        for (JsonElement t : order.getAsJsonArray("tag")) {
            JsonObject tag = new JsonObject();
            tag.addProperty("id", t.getAsString());
            tag.addProperty("name", names.get(t.getAsString()));
            tags.add(tag);
        }
        d.add("tag", tags);
        return d;
    }

    private static JsonElement pushComment(Call c) {
        JsonObject me = c.me();
        JsonObject order = own(c, c.str("orderID"));
        String status = Store.str(order, "status");
        if (status.equals("9")) {
            throw new Fail("该订单已评价");
        }
        if (!(status.equals("8") || status.equals("6") || status.equals("4")) || Store.num(order, "serviceTime") > Store.now()) {
            throw new Fail("服务开始后才能评价");
        }
        long score = c.num("evaluation");
        if (score == 0) {
            throw new Fail("请为本次服务打分");
        }
        if (score < 0 || score > 100) {
            throw new Fail("评分错误");
        }
        Map<String, String> names = tagNames(c.store);
        JsonArray tags = new JsonArray();
        for (String t : c.str("Ontimerate").split(",")) {
            if (names.containsKey(t.trim())) {
                tags.add(t.trim());
            } else if (t.trim().equals("101") || t.trim().equals("102")) {
                order.addProperty("onTime", t.trim().equals("101"));
            }
        }
        order.addProperty("evaluation", score);
        order.addProperty("comment", c.str("comment"));
        order.add("tag", tags);
        order.addProperty("status", "9");
        JsonObject red = new JsonObject();
        red.addProperty("rewardID", c.store.newId());
        red.addProperty("clientID", Store.str(me, "clientID"));
        red.addProperty("type", 1);
        red.addProperty("title", "评价红包");
        red.addProperty("price", "5");
        red.addProperty("overTime", String.valueOf(Store.dayStart(31) - 60));
        red.addProperty("used", false);
        c.store.list("rewards").add(red);
        JsonObject b = new JsonObject();
        b.addProperty("isShowShareBox", "Y");
        b.addProperty("shareBoxTxt", "评价成功，获得5元红包，分享给好友一起领");
        b.addProperty("shareLink", c.store.baseUrl + "mobile/shareMoney.html?orderID=" + Store.str(order, "orderID"));
        b.addProperty("user", userClass(c.store, me));
        b.addProperty("shareTitle", Store.str(c.store.db.getAsJsonObject("system"), "auntShareSlogan"));
        return b;
    }

    /** The services asked for (a nanny's work days); an infant-care request (requestChildType 1) is for a 育婴师. */
    static String demandText(JsonObject request) {
        String demand = Store.str(request, "demand");
        if (demand.isEmpty() && "1".equals(Store.str(request, "requestChildType"))) {
            return "育婴师";
        }
        String[] names = Store.str(request, "stayHome").isEmpty() ? DEMANDS : WORK_DAYS;
        StringBuilder b = new StringBuilder();
        for (String code : demand.split(",")) {
            int i = code.trim().matches("\\d") ? Integer.parseInt(code.trim()) : 0;
            b.append(b.length() > 0 ? "、" : "").append(i >= 3 && i < names.length && !names[i].isEmpty() ? names[i] : "其他服务");
        }
        return b.toString();
    }

    private static JsonElement addRequest(Call c) {
        JsonObject me = c.me();
        // the screens ask for services or a description; infant care sends its type instead
        if (c.str("demand").isEmpty() && c.str("requirementDetail").isEmpty() && c.str("requestChildType").isEmpty()) {
            throw new Fail("请选择服务类型");
        }
        if (c.str("address").isEmpty()) {
            throw new Fail("请填写服务地址");
        }
        if (!c.str("mobile").isEmpty() && !c.str("mobile").matches("1\\d{10}")) {
            throw new Fail("手机号码格式不正确");
        }
        JsonObject r = c.param.deepCopy();
        r.addProperty("requestID", c.store.newId());
        r.addProperty("clientID", Store.str(me, "clientID"));
        r.addProperty("status", 1);
        r.addProperty("createTime", String.valueOf(Store.now()));
        r.add("candidates", new JsonArray());
        r.add("proposed", new JsonArray());
        r.add("selected", new JsonArray());
        r.addProperty("interviewTime", "");
        r.addProperty("interviewAddress", "");
        c.store.list("requests").add(r);
        return null;
    }

    private static JsonElement rematch(Call c) {
        JsonObject r = ownRequest(c);
        if (Store.num(r, "status") > 2) {
            throw new Fail("该需求不能重新匹配");
        }
        if (!r.has("proposed")) {
            r.add("proposed", r.getAsJsonArray("candidates").deepCopy());
        }
        JsonArray next = new JsonArray();
        for (JsonObject a : AuntActions.ranked(c.store, cityOf(c.store, c.me()))) {
            // position 3 takes long-term work; the demand codes are services, not the workers' skill codes
            if (Store.num(a, "position") == 3 && !contains(r.getAsJsonArray("proposed"), Store.str(a, "auntID")) && next.size() < 2) {
                next.add(Store.str(a, "auntID"));
                r.getAsJsonArray("proposed").add(Store.str(a, "auntID"));
            }
        }
        if (next.size() == 0) {
            throw new Fail("暂无更多匹配的阿姨");
        }
        r.add("candidates", next);
        r.add("selected", new JsonArray());
        r.addProperty("status", 2);
        r.addProperty("rematchCount", Store.num(r, "rematchCount") + 1);
        return null;
    }

    private static JsonElement setInterview(Call c) {
        JsonObject r = ownRequest(c);
        if (Store.num(r, "status") != 2) {
            throw new Fail("该需求当前不能安排面试");
        }
        long time = c.num("interviewTime");
        if (time <= Store.now()) {
            throw new Fail("请选择以后的面试时间");
        }
        if (c.str("address").isEmpty()) {
            throw new Fail("请填写面试地址");
        }
        JsonArray group = new JsonArray();
        Matcher id = Pattern.compile("\\d+").matcher(c.str("auntGroup"));
        while (id.find()) {
            if (!contains(r.getAsJsonArray("candidates"), id.group())) {
                throw new Fail("该阿姨不在推荐名单中");
            }
            group.add(id.group());
        }
        if (group.size() == 0) {
            throw new Fail("请选择面试的阿姨");
        }
        r.add("selected", group);
        r.addProperty("interviewTime", String.valueOf(time));
        r.addProperty("interviewAddress", c.str("address"));
        r.addProperty("status", 3);
        return null;
    }

    static boolean contains(JsonArray a, String s) {
        return a.contains(new com.google.gson.JsonPrimitive(s));
    }

    static void remove(JsonArray a, String s) {
        a.remove(new com.google.gson.JsonPrimitive(s));
    }

    static JsonObject manager(Store store) {
        JsonObject m = store.db.getAsJsonObject("manager").deepCopy();
        m.addProperty("headImg", store.imageUrl(Store.str(m, "headImg"), "ad"));
        return m;
    }

    private static JsonElement demand(Store store, JsonObject r) {
        JsonObject d = new JsonObject();
        d.add("clientManagerInfo", manager(store));
        JsonArray info = new JsonArray();
        String[][] rows = {{"服务内容", demandText(r)}, {"具体要求", Store.str(r, "requirementDetail")},
                {"联系人", Store.str(r, "name")}, {"联系电话", Store.str(r, "mobile")}, {"服务地址", Store.str(r, "address")},
                {"预产期", Store.str(r, "preProductionTime")}, {"服务时段", Store.str(r, "serviceTimeSlot")}};
        for (String[] row : rows) {
            if (!row[1].isEmpty()) {
                JsonObject item = new JsonObject();
                item.addProperty("title", row[0]);
                item.addProperty("value", row[1]);
                info.add(item);
            }
        }
        d.add("info", info);
        String from = Store.str(r, "ageRange_start"), to = Store.str(r, "ageRange_end");
        d.addProperty("ageRange", from.isEmpty() && to.isEmpty() ? "不限" : from + "-" + to + "岁");
        d.addProperty("salaryRange", Store.str(r, "expectPrice").isEmpty() ? "面议" : Store.str(r, "expectPrice") + "元/月");
        String address = Store.str(r, "address");
        d.addProperty("shortAddress", address.length() > 10 ? address.substring(0, 10) : address);
        return d;
    }

    /** The client's open requests, then its orders grouped by aunt (MainAuntListBean rows). */
    private static JsonElement activeList(Call c) {
        JsonObject me = c.me();
        String id = Store.str(me, "clientID");
        JsonArray rows = new JsonArray();
        List<JsonObject> requests = c.store.where("requests", "clientID", id);
        ClientActions.sortDesc(requests, "createTime");
        for (JsonObject r : requests) {
            if (Store.num(r, "status") >= 4) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("type", "request");
            o.addProperty("requestID", Store.str(r, "requestID"));
            o.addProperty("status", Store.num(r, "status"));
            o.addProperty("createTime", Store.str(r, "createTime"));
            o.addProperty("serviceContent", demandText(r));
            o.add("clientManagerInfo", manager(c.store));
            o.addProperty("interviewTime", Store.str(r, "interviewTime"));
            o.addProperty("interviewAddress", Store.str(r, "interviewAddress"));
            JsonArray aunts = new JsonArray();
            for (JsonElement a : r.getAsJsonArray("candidates")) {
                JsonObject mien = AuntActions.brief(c.store, c.store.aunt(a.getAsString()));
                boolean chosen = contains(r.getAsJsonArray("selected"), a.getAsString());
                mien.addProperty("isUse", chosen ? "y" : "n");
                // the card's label (AuntMienAdapter): chosen for the interview, else signed up
                mien.addProperty("status", chosen ? "已选择" : "报名");
                aunts.add(mien);
            }
            o.add("auntList", aunts);
            rows.add(o);
        }
        Map<String, List<JsonObject>> byAunt = new LinkedHashMap<String, List<JsonObject>>();
        List<JsonObject> orders = c.store.where("orders", "clientID", id);
        ClientActions.sortDesc(orders, "serviceTime");
        Collections.reverse(orders);
        for (JsonObject o : orders) {
            advance(o);
            if (!"10".equals(Store.str(o, "status")) && (isActive(o) || end(o) > Store.now() - 30 * 86400L)) {
                if (!byAunt.containsKey(Store.str(o, "auntID"))) {
                    byAunt.put(Store.str(o, "auntID"), new ArrayList<JsonObject>());
                }
                byAunt.get(Store.str(o, "auntID")).add(o);
            }
        }
        for (Map.Entry<String, List<JsonObject>> e : byAunt.entrySet()) {
            JsonObject aunt = c.store.aunt(e.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("type", "order");
            o.addProperty("auntID", e.getKey());
            o.addProperty("auntName", Store.str(aunt, "name"));
            o.addProperty("auntAge", Store.str(aunt, "age"));
            o.addProperty("auntClass", Store.str(aunt, "auntClass"));
            o.addProperty("auntOrigin", Store.str(aunt, "origin"));
            o.add("auntSkill", aunt.getAsJsonArray("auntSkill").deepCopy());
            o.addProperty("headImg", c.store.imageUrl(e.getKey(), "upperBodyImg"));
            o.addProperty("clientAvailableBalance", Store.dbl(me, "balance"));
            JsonArray list = new JsonArray();
            for (JsonObject order : e.getValue()) {
                JsonObject item = new JsonObject();
                item.addProperty("orderID", Store.str(order, "orderID"));
                item.addProperty("orderStatus", Store.num(order, "status"));
                item.addProperty("clientType", Store.num(order, "status"));
                item.addProperty("serviceTime", Store.str(order, "serviceTime"));
                item.addProperty("serviceEndTime", end(order));
                item.addProperty("serviceHour", Store.num(order, "serviceHour"));
                list.add(item);
            }
            o.add("orderList", list);
            rows.add(o);
        }
        return rows;
    }
}
