package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer.Action;
import backend.BackendServer.Call;
import backend.BackendServer.Fail;

/**
 * The older screens' own actions: the filtered worker list, a worker's reviews and résumé, the
 * client's contracted (long-term) worker, applying for one and setting her salary, the order
 * history and the worker of an order to rate, in the fields those screens read.
 */
final class OlderActions {

    static void register(Map<String, Action> m) {
        m.put("aunt/getAuntList", OlderActions::auntList);
        m.put("aunt/getAuntResume", c -> resume(c.store, aunt(c)));
        m.put("aunt/getAuntEvaluate", OlderActions::evaluate);
        m.put("order/getServiceRecord", OlderActions::serviceRecords);
        m.put("order/getCommentInfo", OlderActions::commentInfo);
        m.put("client/getMyAunt", OlderActions::myAunt);
        m.put("client/applyMyAunt", c -> {
            c.me().addProperty("applyMyAunt", true);
            return succeed();
        });
        m.put("client/setMyAuntSalary", c -> {
            JsonObject contract = contract(c);
            long day = c.num("salaryDate");
            if (day < 1 || day > 31 || Store.dbl(c.param, "salary") <= 0) {
                throw new Fail("请填写正确的发薪日和工资");
            }
            contract.addProperty("salaryDate", String.valueOf(day));
            contract.addProperty("salary", Store.money(Store.dbl(c.param, "salary")));
            return succeed();
        });
    }

    /** Whether the client has a contracted worker, or has applied for one (shown in the client info). */
    static void contractState(Store store, JsonObject me, JsonObject info) {
        info.addProperty("isExamine", store.find("contracts", "clientID", Store.str(me, "clientID")) != null);
        info.addProperty("isApplyLong", me.has("applyMyAunt"));
    }

    private static JsonObject succeed() {
        JsonObject r = new JsonObject();
        r.addProperty("succeed", "1");
        return r;
    }

    private static JsonObject aunt(Call c) {
        Matcher id = Pattern.compile("\\d+").matcher(c.str("auntID"));
        JsonObject aunt = id.find() ? c.store.aunt(id.group()) : null;
        if (aunt == null) {
            throw new Fail("阿姨不存在");
        }
        return aunt;
    }

    /** Workers of the city, filtered by origin, age band ("30岁以下", "30-40岁", "50岁以上") and experience (1: under a year, 2: 1–3, 3: over 3). */
    private static JsonElement auntList(Call c) {
        String city = c.client == null ? "190100" : OrderActions.cityOf(c.store, c.client);
        List<Integer> band = new ArrayList<Integer>();
        for (Matcher n = Pattern.compile("\\d+").matcher(c.str("age")); n.find(); ) {
            band.add(Integer.parseInt(n.group()));
        }
        String age = c.str("age");
        long low = band.isEmpty() || age.contains("以下") ? 0 : band.get(0);
        long high = band.isEmpty() || age.contains("以上") ? 200 : band.get(band.size() - 1);
        String experience = c.str("experience");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject a : AuntActions.ranked(c.store, city)) {
            long years = Store.num(a, "experience"), old = Store.num(a, "age");
            boolean exp = experience.isEmpty() || experience.equals("1") && years < 1
                    || experience.equals("2") && years >= 1 && years <= 3 || experience.equals("3") && years > 3;
            if (Store.str(a, "origin").contains(c.str("province")) && old >= low && old < high && exp) {
                rows.add(resume(c.store, a));
            }
        }
        return Store.page(rows, c.param);
    }

    /** A worker as the older screens' AuntBean. */
    private static JsonObject resume(Store store, JsonObject a) {
        String id = Store.str(a, "auntID");
        List<JsonObject> reviews = AuntActions.reviews(store, id);
        JsonObject agency = store.db.getAsJsonObject("agency");
        JsonObject r = new JsonObject();
        r.addProperty("auntID", id);
        r.addProperty("AB_ID", id);
        r.addProperty("AB_Name", Store.str(a, "name"));
        r.addProperty("AB_Age", Store.str(a, "age"));
        r.addProperty("AB_Origin", Store.str(a, "origin"));
        r.addProperty("AB_Experience", Store.str(a, "experience"));
        r.addProperty("AI_Experience", Store.str(a, "experience"));
        r.addProperty("AI_Gender", "M".equals(Store.str(a, "gender")) ? "男" : "女");
        r.addProperty("AI_Mobile", Store.str(a, "mobile"));
        r.addProperty("AS_IsTraining", Store.num(a, "auntClass") >= 2 ? "Y" : "N");
        r.addProperty("AS_ServiceFamilyNum", String.valueOf(AuntActions.served(store, id).size()));
        r.addProperty("AS_AuntScore", String.valueOf(score(reviews)));
        r.addProperty("AB_EvaluationNum", String.valueOf(reviews.size()));
        r.addProperty("AB_ShopName", Store.str(agency, "name"));
        r.addProperty("AL_Account", Store.str(agency, "account"));
        r.addProperty("AB_Address", Store.str(agency, "address"));
        r.addProperty("AB_ContactName", Store.str(store.db.getAsJsonObject("manager"), "name"));
        r.addProperty("AB_ContactTel", Store.str(store.db.getAsJsonObject("manager"), "mobile"));
        JsonArray counts = new JsonArray();
        JsonObject hourly = new JsonObject();
        hourly.addProperty("serviceName", "钟点工");
        hourly.addProperty("serviceCount", String.valueOf(store.where("orders", "auntID", id).size()));
        counts.add(hourly);
        r.add("serviceCount", counts);
        r.add("relevantArr", new JsonArray());
        return r;
    }

    /** Average rating 0–100 of the rated orders, 0 without any. */
    private static long score(List<JsonObject> reviews) {
        long sum = 0;
        for (JsonObject o : reviews) {
            sum += Store.num(o, "evaluation");
        }
        return reviews.isEmpty() ? 0 : sum / reviews.size();
    }

    /** The worker and a page of her reviews; filter 1 keeps the good ones (80 and up), 2 the others. */
    private static JsonElement evaluate(Call c) {
        JsonObject a = aunt(c);
        String id = Store.str(a, "auntID");
        List<JsonObject> reviews = AuntActions.reviews(c.store, id);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        for (JsonObject o : reviews) {
            long evaluation = Store.num(o, "evaluation");
            if (c.num("filter") == 1 && evaluation < 80 || c.num("filter") == 2 && evaluation >= 80) {
                continue;
            }
            JsonObject e = new JsonObject();
            e.addProperty("name", Store.str(c.store.client(Store.str(o, "clientID")), "name"));
            e.addProperty("addTime", day.format(new Date(Store.num(o, "serviceTime") * 1000L)));
            e.addProperty("evaluation", String.valueOf(evaluation));
            e.addProperty("comment", Store.str(o, "comment"));
            e.addProperty("isSelf", c.client != null && Store.str(o, "clientID").equals(Store.str(c.client, "clientID")) ? "1" : "0");
            rows.add(e);
        }
        JsonObject info = new JsonObject();
        info.addProperty("AB_ID", id);
        info.addProperty("auntID", id);
        info.addProperty("AB_Name", Store.str(a, "name"));
        info.addProperty("auntScore", String.valueOf(score(reviews)));
        info.addProperty("serviceTimes", String.valueOf(reviews.size()));
        JsonObject r = new JsonObject();
        r.add("auntInfo", info);
        r.add("list", Store.page(rows, c.param));
        r.add("stat", new JsonObject());
        return r;
    }

    /** A page of the client's done orders as ServiceRecordBean rows (RO_Price: the whole price, in yuan). */
    private static JsonElement serviceRecords(Call c) {
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        JsonArray r = new JsonArray();
        for (JsonElement e : Store.page(OrderActions.done(c), c.param)) {
            JsonObject o = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("RO_ID", Store.str(o, "orderID"));
            row.addProperty("RO_ServiceTime", time.format(new Date(Store.num(o, "serviceTime") * 1000L)));
            row.addProperty("RO_AuntName", Store.str(c.store.aunt(Store.str(o, "auntID")), "name"));
            row.addProperty("RO_Address", Store.str(o, "address"));
            row.addProperty("RO_Price", String.valueOf((long) Store.dbl(o, "price")));
            r.add(row);
        }
        return r;
    }

    /**
     * The worker of the order to rate (AuntInfoCommentBean reads a part of her résumé's fields) and the
     * questions: the low-star ones first, then the high-star ones.
     */
    private static JsonElement commentInfo(Call c) {
        JsonObject r = resume(c.store, c.store.aunt(Store.str(OrderActions.own(c, c.str("orderID")), "auntID")));
        JsonObject system = c.store.db.getAsJsonObject("system");
        JsonArray questions = system.getAsJsonArray("badComment").deepCopy();
        questions.addAll(system.getAsJsonArray("goodComment"));
        r.add("ontimerate", questions);
        return r;
    }

    private static JsonObject contract(Call c) {
        JsonObject contract = c.store.find("contracts", "clientID", Store.str(c.me(), "clientID"));
        if (contract == null) {
            throw new Fail("您还没有签约阿姨");
        }
        return contract;
    }

    /** The contracted worker with her salary: pay day, days left until it, last month paid. */
    private static JsonElement myAunt(Call c) {
        JsonObject contract = contract(c);
        JsonObject a = c.store.aunt(Store.str(contract, "auntID"));
        Calendar today = Calendar.getInstance();
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(Store.num(contract, "lastPaid") * 1000L);
        long payDay = Store.num(contract, "salaryDate");
        long remain = payDay - today.get(Calendar.DAY_OF_MONTH);
        if (remain < 0) {
            remain += today.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        JsonObject r = new JsonObject();
        r.addProperty("auntxID", Store.str(a, "auntID"));
        r.addProperty("auntxNum", Store.str(contract, "auntxNum"));
        r.addProperty("AuntxName", Store.str(a, "name"));
        r.addProperty("AuntxMobile", Store.str(a, "mobile"));
        r.addProperty("AuntxNative", Store.str(a, "origin"));
        r.addProperty("age", Store.str(a, "age"));
        r.addProperty("Experience", Store.str(a, "experience"));
        r.addProperty("IsTraining", Store.num(a, "auntClass") >= 2 ? "Y" : "N");
        for (String[] k : new String[][] {{"exemption", "Exemption"}, {"insurance", "Insurance"}, {"health", "Health"}}) {
            r.addProperty("Has" + k[1], Store.str(contract, k[0]).isEmpty() ? "0" : "1");
            r.addProperty(k[1] + "ID", Store.str(contract, k[0]));
        }
        r.addProperty("SalaryDate", payDay > 0 ? String.valueOf(payDay) : "0");
        r.addProperty("salary", payDay > 0 ? Store.str(contract, "salary") : "0.00");
        r.addProperty("remainDays", String.valueOf(remain));
        r.addProperty("lastSalary", Store.str(contract, "lastSalary"));
        r.addProperty("lastSalaryMonth", String.valueOf(last.get(Calendar.MONTH) + 1));
        return r;
    }
}
