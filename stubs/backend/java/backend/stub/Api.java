package backend.stub;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The routes of /API/index.php?r=controller/action: one generic record store per name, driven by
 * {@link Routes#TABLE}, plus the few routes that need their own answer (login, checkout, payments).
 * All state is in memory; one instance per server.
 */
final class Api {
    static final int OK = 1000, SESSION_INVALID = 999, THIRD_NOT_BOUND = 992, FAIL = 1001, NO_BALANCE = 1002, NOT_QUALIFIED = 1006, NO_PET = 1010;
    static final int PAGE = 20;
    /** Form fields kept as text even when they look like numbers. */
    private static final java.util.regex.Pattern TEXT = java.util.regex.Pattern.compile(
            "(tel|phone|number|weixin|account|name|title|content|desc|keyword|remark|signature|comment|say|contact)$");
    private static final Set<String> NOT_STORED = new HashSet<>(Arrays.asList(
            "token", "uid", "appVersion", "accessK", "secretK", "code"));
    private static final Set<String> OBJECT_KEYS = new HashSet<>(Arrays.asList(
            "share", "order", "address", "recipe", "attachment", "user_pet", "pet_owner", "apply", "apply_form",
            "certificate", "communi", "account", "product", "product_param", "recharge", "order_express",
            "order_period", "order_refund", "foster_order", "foster_apply", "pet_mother", "pet_father",
            "android_update", "live_room", "loc_city", "withdraw_account", "order_status", "express_info",
            "service_option"));

    /** List fields of the app's beans, which its adapters read without a null check: [] until set. */
    private static final String[] LIST_FIELDS = {"addition_list", "bargain_list", "code_list", "detail_list",
        "express_detail_list", "express_list", "file_list", "option_list", "page_list", "pet_list", "photo_list",
        "product_list", "reply_list", "schedule_list"};
    private static final Map<String, Integer> ORDER_TYPES = new HashMap<>();

    static {
        ORDER_TYPES.put("mall", 0);
        ORDER_TYPES.put("petBuy", 1);
        ORDER_TYPES.put("service", 2);
        ORDER_TYPES.put("foster", 4);
    }

    static final class Store {
        final String idField;
        final List<Map<String, Object>> rows = new ArrayList<>();
        long seq;

        Store(String idField) {
            this.idField = idField;
        }
    }

    static final class Route {
        String kind, store, key, idParam, ord = null, as = null, ren = null;
        int delta = 1;
        boolean me, one, asc, up;
        final List<String[]> filters = new ArrayList<>();
        final List<String> extras = new ArrayList<>();
        final List<String[]> joins = new ArrayList<>();
    }

    final Map<String, Store> stores = new HashMap<>();
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, Object> tokens = new HashMap<>();      // token -> uid
    final Map<String, String> smsCodes = new HashMap<>();    // phone -> code
    final Map<String, Map<String, Object>> routeData = new HashMap<>(); // operator data merged into answers
    final Map<String, Set<String>> noticesRead = new HashMap<>(); // uid -> nids of the notifications listed
    private final SecureRandom random = new SecureRandom();

    Api() {
        for (String s : Routes.STORES.trim().split("\\s+")) {
            String[] p = s.split(":");
            stores.put(p[0], new Store(p[1]));
        }
        for (String line : Routes.TABLE) {
            String[] t = line.trim().split("\\s+");
            Route r = new Route();
            r.kind = t[1];
            r.store = t[2];
            r.key = t[3];
            for (int i = 4; i < t.length; i++) {
                String o = t[i];
                if (o.equals("me")) r.me = true;
                else if (o.equals("one")) r.one = true;
                else if (o.equals("asc")) r.asc = true;
                else if (o.equals("up")) r.up = true;
                else if (o.startsWith("id=")) r.idParam = o.substring(3);
                else if (o.startsWith("ord=")) r.ord = o.substring(4);
                else if (o.startsWith("as=")) r.as = o.substring(3);
                else if (o.startsWith("ren=")) r.ren = o.substring(4);
                else if (o.startsWith("d=")) r.delta = Integer.parseInt(o.substring(2));
                else if (o.startsWith("f=")) for (String f : o.substring(2).split(",")) r.filters.add(f.split(":"));
                else if (o.startsWith("j=")) for (String j : o.substring(2).split(",")) r.joins.add(j.split("[:()]"));
                else if (o.startsWith("+")) r.extras.addAll(Arrays.asList(o.substring(1).split(",(?![^(\\[]*[)\\]])")));
                else throw new IllegalArgumentException("route option " + o + " in " + line);
            }
            routes.put(t[0], r);
        }
    }

    Store store(String name) {
        Store s = stores.get(name);
        if (s == null) {
            s = new Store("id");
            stores.put(name, s);
        }
        return s;
    }

    // ---------------------------------------------------------------- records

    synchronized Map<String, Object> insert(String storeName, Map<String, Object> fields, Map<String, Object> user) {
        Store s = store(storeName);
        Map<String, Object> rec = new LinkedHashMap<>();
        long id = ++s.seq;
        Object given = fields.get(s.idField);
        if (given != null && num(given) > 0) {
            id = (long) num(given);
            s.seq = Math.max(s.seq, id);
        }
        rec.put(s.idField, id);
        long now = System.currentTimeMillis() / 1000;
        rec.put("created_time", now);
        rec.put("updated_time", now);
        if (storeName.equals("product")) rec.put("weight", id); // the mall's list cursor; a file may set it
        if (storeName.equals("note")) rec.put("note_tag", ""); // every note carries its tag; weight/spending notes an empty one
        if (storeName.equals("pet")) rec.put("vaccine_img", ""); // the health screens send back the photo they read: "" for none
        if (!storeName.equals("user")) {
            for (String k : LIST_FIELDS) rec.put(k, new ArrayList<Object>());
        }
        if (user != null) {
            rec.put("uid", user.get("uid"));
            rec.put("user_info", user);
            rec.put("author_info", user);
        }
        merge(rec, fields);
        rec.put(s.idField, id);
        s.rows.add(rec);
        return rec;
    }

    private static void merge(Map<String, Object> rec, Map<String, Object> fields) {
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            if (!NOT_STORED.contains(e.getKey()) && !e.getKey().startsWith("last_")) rec.put(e.getKey(), TEXT.matcher(e.getKey()).find() ? e.getValue() : typed(e.getValue()));
        }
        Object images = fields.get("images");
        if (images instanceof String && !((String) images).isEmpty()) {
            List<Object> files = new ArrayList<>();
            for (String url : ((String) images).split(",")) {
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("fid", files.size() + 1);
                f.put("file_type", 0);
                f.put("file_url", url);
                f.put("img_url", url);
                files.add(f);
            }
            rec.put("file_list", files);
            rec.put("photo_list", files);
        }
        Object video = fields.get("video_url");
        if (video instanceof String && !((String) video).isEmpty()) { // a video is the node's file (type 2), shown by its cover
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("fid", 1);
            f.put("file_type", 2);
            f.put("file_url", video);
            f.put("video_img_url", fields.get("video_img_url"));
            f.put("duration", typed(fields.getOrDefault("video_duration", "0")));
            rec.put("file_list", new ArrayList<Object>(Arrays.asList(f)));
        }
        if (fields.containsKey("date_year") && fields.containsKey("date_month") && fields.containsKey("date_day")) {
            try {
                java.time.LocalDate d = java.time.LocalDate.of((int) num(fields.get("date_year")),
                        (int) num(fields.get("date_month")), (int) num(fields.get("date_day")));
                rec.put("note_date", d.toString());
                rec.put("note_date_stamp", d.atStartOfDay(java.time.ZoneOffset.UTC).toEpochSecond());
                rec.put("date_stamp", rec.get("note_date_stamp"));
            } catch (java.time.DateTimeException e) {
                // not a date: stored as sent
            }
        }
        rec.put("updated_time", System.currentTimeMillis() / 1000);
    }

    /** Form values that are numbers are kept as numbers, as the app's beans read them. */
    static Object typed(Object v) {
        if (!(v instanceof String)) return v;
        String s = (String) v;
        if (s.matches("-?(0|[1-9]\\d{0,17})")) return Long.valueOf(s);
        if (s.matches("-?(0|[1-9]\\d{0,14})\\.\\d{1,6}")) return Double.valueOf(s);
        return s;
    }

    Map<String, Object> find(String storeName, String field, Object value) {
        for (Map<String, Object> r : store(storeName).rows) {
            if (same(r.get(field), value)) return r;
        }
        return null;
    }

    static boolean same(Object a, Object b) {
        if (a == null || b == null) return false;
        String x = a.toString(), y = b.toString();
        if (x.equals(y)) return true;
        try {
            return Double.parseDouble(x) == Double.parseDouble(y);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static double num(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        try {
            return o == null ? 0 : Double.parseDouble(o.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean given(String v) {
        return v != null && !v.isEmpty() && !v.equals("0");
    }

    // ---------------------------------------------------------------- users and login

    synchronized String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        // The code is only printed to the server's console and kept in smsCodes for the login
        // routes, so no text message reaches the phone, unlike a real SMS route, which delivers
        // the code to the number.
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return code;
    }

    synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    private Map<String, Object> newUser(String phone) {
        Map<String, Object> u = new LinkedHashMap<>();
        String tail = phone.length() > 4 ? phone.substring(phone.length() - 4) : phone;
        u.put("nickname", "user" + tail);
        u.put("telphone", phone);
        u.put("gender", 0);
        u.put("birthday", "");
        u.put("signature", "");
        for (String k : new String[]{"customer_role_type", "user_type", "user_level", "is_adopter", "is_volunteer",
                "is_breeder", "fan_num", "follow_num", "like_num", "cat_num", "reward_points", "reward_points_use",
                "member_expire_time", "default_pid"}) {
            u.put(k, 0);
        }
        u.put("wallet_balance", 0.0);
        for (String k : new String[]{"city_code", "city_name", "district_code", "resident_city",
                "resident_city_code", "pet_experience", "auth_role_des", "wx_uid"}) {
            u.put(k, "");
        }
        Map<String, Object> rec = insert("user", u, null);
        return rec;
    }

    private Map<String, Object> loginAnswer(Map<String, Object> user) {
        String token = hex(16);
        tokens.put(token, user.get("uid"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("user_info", user);
        d.put("token", token);
        d.put("im_token", "im-" + hex(12));
        return d;
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    Map<String, Object> userOf(String token) {
        Object uid = token == null ? null : tokens.get(token);
        return uid == null ? null : find("user", "uid", uid);
    }

    // ---------------------------------------------------------------- answers

    static String answer(int code, String info, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("return_code", code);
        m.put("return_info", code == OK && info.isEmpty() ? "Success" : info);
        m.put("data", data == null ? new LinkedHashMap<String, Object>() : data);
        return Json.write(m);
    }

    synchronized String handle(String route, Map<String, String> p) {
        Map<String, Object> user = userOf(p.get("token"));
        Route r = routes.get(route);
        String ctrl = route.contains("/") ? route.substring(0, route.indexOf('/')) : route;
        Map<String, Object> data = new LinkedHashMap<>();
        Map<String, Object> params = new LinkedHashMap<String, Object>(p);
        switch (route) {
            case "sms/loginVerify":
            case "sms/loginBind": {
                String phone = p.get("telphone");
                if (phone == null || phone.isEmpty()) return answer(FAIL, "Phone number missing", null);
                newSmsCode(phone);
                return answer(OK, "The code was sent", null);
            }
            case "user/loginBySms":
            case "user/loginBind": {
                String phone = p.get("telphone");
                String code = phone == null ? null : smsCodes.get(phone);
                if (code == null || !code.equals(p.get("code"))) return answer(FAIL, "Wrong verification code", null);
                smsCodes.remove(phone);
                Map<String, Object> u = find("user", "telphone", phone);
                if (u == null) u = newUser(phone);
                if (given(p.get("third_uid"))) u.put("wx_uid", p.get("third_uid"));
                return answer(OK, "Logged in", loginAnswer(u));
            }
            case "user/loginByThird": {
                Map<String, Object> u = given(p.get("third_uid")) ? find("user", "wx_uid", p.get("third_uid")) : null;
                if (u == null) return answer(THIRD_NOT_BOUND, "Bind a phone number first", null);
                return answer(OK, "Logged in", loginAnswer(u));
            }
            case "user/login":
                if (user == null) return answer(SESSION_INVALID, "Please log in again", null);
                data.put("user_info", user);
                data.put("token", p.get("token"));
                return answer(OK, "", data);
            case "userPet/chooseCat":
                if (user == null) return answer(SESSION_INVALID, "Please log in again", null);
                user.put("default_pid", typed(p.get("pid")));
                return answer(OK, "", null);
            case "note/index": { // the notes of the user's current pet; 1010 when the user has no pet
                if (user == null) return answer(SESSION_INVALID, "Please log in again", null);
                Map<String, Object> pet = find("userPet", "pid", user.get("default_pid"));
                for (Map<String, Object> row : store("userPet").rows) {
                    if (pet == null && same(row.get("uid"), user.get("uid"))) pet = row;
                }
                if (pet == null) return answer(NO_PET, "Add a pet first", null);
                p.put("pid", String.valueOf(pet.get("pid")));
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("note_list", list(routes.get(route), store("note"), p, user));
                d.put("user_pet", pet);
                return answer(OK, "", d);
            }
            case "accountBook/index": // date_year -1: the whole book
            case "accountBook/Statistics": { // the expenses summed, in all and by type, with each type's percent
                if ("-1".equals(p.get("date_year"))) p.keySet().removeAll(Arrays.asList("date_year", "date_month"));
                if (route.endsWith("index")) break;
                if (user == null) return answer(SESSION_INVALID, "Please log in again", null);
                Map<Object, Double> byType = new LinkedHashMap<>();
                double total = 0;
                for (Map<String, Object> row : store("accountBook").rows) {
                    if (!matches(routes.get("accountBook/index"), row, p, user)) continue;
                    byType.merge(row.get("type"), num(row.get("expense")), Double::sum);
                    total += num(row.get("expense"));
                }
                List<Object> types = new ArrayList<>();
                for (Map.Entry<Object, Double> e : byType.entrySet()) {
                    Map<String, Object> t = new LinkedHashMap<>();
                    t.put("type", e.getKey());
                    t.put("total_expense", e.getValue());
                    t.put("percent", String.valueOf(Math.round(e.getValue() * 100 / total)));
                    types.add(t);
                }
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("total_expense", total);
                d.put("type_list", types);
                return answer(OK, "", d);
            }
            case "consult/index": // status -1: every consultation
                if ("-1".equals(p.get("status"))) p.remove("status");
                break;
            case "breeder/feedbackList": // without a bid: the asking breeder's own cattery's (none: no rows)
                if (!given(p.get("bid")) && user != null) {
                    Map<String, Object> own = find("breeder", "uid", user.get("uid"));
                    p.put("bid", own == null ? "-1" : String.valueOf(own.get("bid")));
                }
                break;
            case "adoption/check": // buying/adopting a pet needs the adopter qualification the operator grants
                if (user == null) return answer(SESSION_INVALID, "Please log in again", null);
                if (num(user.get("is_adopter")) == 1) return answer(OK, "", null);
                return answer(NOT_QUALIFIED, "Adoption qualification needed", null);
            case "adoption/questionSubmit": { // the operator's quiz of this type in weight order: the question after last_qid
                if (user == null) return answer(SESSION_INVALID, "Please log in again", null);
                List<Map<String, Object>> quiz = exam(p.get("type"));
                int done = 0; // questions answered: those up to last_qid, which must be one of the quiz
                boolean known = !given(p.get("last_qid"));
                for (Map<String, Object> q : quiz) {
                    if (num(q.get("weight")) <= num(p.get("last_qid"))) done++;
                    if (same(q.get("weight"), p.get("last_qid"))) known = true;
                }
                if (!known) return answer(FAIL, "Not found", null);
                boolean finished = done == quiz.size();
                data.put("is_finish", finished ? 1 : 0);
                data.put("question_info", finished ? new LinkedHashMap<String, Object>() : quiz.get(done));
                data.put("total_num", quiz.size());
                data.put("current_num", Math.min(done + 1, quiz.size()));
                if (finished && examPass(user, p.get("type")) == null) { // the pass questionInfo and applyInfo answer
                    Map<String, Object> pass = new LinkedHashMap<>();
                    pass.put("type", typed(p.getOrDefault("type", "0")));
                    pass.put("pass_exam_id", (long) num(p.get("last_qid")));
                    insert("examPass", pass, user);
                }
                return answer(OK, "", data);
            }
            case "adoption/questionInfo": { // whether the user passed the quiz of this type
                Map<String, Object> pass = user == null ? null : examPass(user, p.get("type"));
                data.put("is_pass_exam", pass == null ? 0 : 1);
                data.put("pass_exam_id", pass == null ? 0 : pass.get("pass_exam_id"));
                return answer(OK, "", data);
            }
            case "petPublish/communiSuccess": // the sender's answer to an applicant: 1 allowed, 2 rejected (fail_reason kept), 0 again
            case "petPublish/communiFail":
            case "petPublish/communiRecover":
                if (find("adoptApply", "aid", p.get("aid")) == null) return answer(FAIL, "Not found", null);
                params.put("status", route.endsWith("Success") ? 1 : route.endsWith("Fail") ? 2 : 0);
                break;
            case "petPublish/petUpdateBasic": // a new listing starts as the app's draft (3: to be submitted for review)
                if (!given(p.get("pid"))) params.putIfAbsent("status", 3);
                break;
            case "user/logout":
                tokens.remove(p.get("token"));
                return answer(OK, "", null);
            case "welfare/volApplyInfo": { // the user's application: status 1 once sent, or as the operator set it
                Map<String, Object> apply = user == null ? null : find("volApply", "uid", user.get("uid"));
                if (apply != null) data.put("status", apply.getOrDefault("status", 1));
                break;
            }
            case "team/weixinInfo": { // how to join the team's WeChat group, as team/weixinEdit stored it
                Map<String, Object> team = find("team", "tid", p.get("tid"));
                data.put("weixin_info", team == null ? "" : team.getOrDefault("weixin", ""));
                break;
            }
            case "donate/productDetail": { // the project the item goes to; its book is the item's own fields
                Map<String, Object> item = find("donate", "pid", p.get("pid"));
                Map<String, Object> org = item == null ? null : find("org", "oid", item.get("donate_to_id"));
                if (org != null) data.put("org_info", org);
                if (item != null) data.put("book_info", item);
                break;
            }
            case "donate/createBefore": { // the user's last address (as checkoutBefore), printed as the app prints one
                Map<String, Object> a = user == null ? null : lastAddress(user);
                data.put("address_info", a == null ? "" : a.getOrDefault("district_name", "") + " "
                        + a.getOrDefault("address_detail", "") + "\n" + a.getOrDefault("contact_name", "") + " "
                        + a.getOrDefault("contact_tel", ""));
                break;
            }
            case "foster/isShop": // "none" for a user who runs no foster home (the app then offers to apply)
                if (user != null && find("foster", "uid", user.get("uid")) == null) return answer(FAIL, "No foster home yet", null);
                break;
            case "orderFoster/refund": { // the host grants the refund asked of its home: the order is refunded
                if (user == null) return answer(SESSION_INVALID, "Please log in again", null);
                Map<String, Object> order = find("order", "oid", p.get("oid"));
                if (order == null || !same(order.get("host_uid"), user.get("uid"))) return answer(FAIL, "Not found", null);
                order.put("status", 3);
                break;
            }
            case "mall/packInfo": { // opened by mark (the new-cat pack): the pack that carries it
                Map<String, Object> pack = find("pack", "mark", p.get("pack_mark"));
                if (!given(p.get("product_id")) && pack != null) p.put("product_id", String.valueOf(pack.get("pid")));
                break;
            }
            case "coupon/product": { // the products of the coupon's category
                Map<String, Object> coupon = find("coupon", "cid", p.get("cid"));
                p.put("cate_id", coupon == null ? "-1" : String.valueOf(coupon.get("mall_cate_id")));
                break;
            }
            case "order/receive":
            case "order/fosterFinish":
            case "order/expressInfo":
            case "orderPeriod/update":
            case "orderPeriod/address":
                return orderAction(route, p, user);
            default:
        }
        if (r == null) return answer(OK, "", fill(route, null, p, data, user));
        boolean needsUser = r.me || r.one || "CDNBOWER".contains(r.kind);
        if (user == null && (needsUser || r.kind.equals("U") && hasUpdate(r, p))) {
            return answer(SESSION_INVALID, "Please log in again", null);
        }
        if (r.ren != null) { // a parameter stored under another name (it names another record)
            for (String pair : r.ren.split(",")) {
                String[] rn = pair.split(":");
                if (params.containsKey(rn[0])) params.put(rn[1], params.remove(rn[0]));
            }
        }
        Store s = store(r.store);
        String idParam = r.idParam != null ? r.idParam : s.idField;
        String[] idp = idParam.split(":");
        String idField = idp.length > 1 ? idp[1] : s.idField;
        switch (r.kind) {
            case "U":
                if (!hasUpdate(r, p)) {
                    Map<String, Object> rec = locate(r, s, p, user, idp[0], idField);
                    if (rec == null && !r.one && given(p.get(idp[0]))) return answer(FAIL, "Not found", null);
                    put(data, r.key, rec);
                    break;
                }
                // fall through: an info route that carries fields saves them
            case "C": {
                for (String[] f : r.filters) { // f=field=value: stored with the record
                    if (f[0].contains("=")) params.put(f[0].split("=")[0], f[0].split("=")[1]);
                }
                Map<String, Object> rec = locate(r, s, p, user, idp[0], idField);
                if (rec != null && r.me && !same(rec.get("uid"), user.get("uid"))) return answer(FAIL, "Not found", null);
                if (rec == null) {
                    params.remove(s.idField);
                    rec = insert(r.store, params, user);
                } else {
                    merge(rec, params);
                }
                data.put(s.idField, rec.get(s.idField));
                put(data, r.key, rec);
                for (String e : r.extras) { // extra keys the record itself holds (created_time, ...)
                    if (!e.contains("=") && rec.containsKey(e)) data.put(e, rec.get(e));
                }
                break;
            }
            case "E": // update the logged-in user
                merge(user, params);
                put(data, r.key, user);
                break;
            case "I": {
                Map<String, Object> rec = locate(r, s, p, user, idp[0], idField);
                if (rec == null && !r.one && given(p.get(idp[0]))) return answer(FAIL, "Not found", null);
                put(data, r.key, joined(r, rec));
                break;
            }
            case "D": {
                Iterator<Map<String, Object>> it = s.rows.iterator();
                while (it.hasNext()) {
                    Map<String, Object> row = it.next();
                    boolean hit = r.filters.isEmpty() ? same(row.get(idField), p.get(idp[0])) : matches(r, row, p, user);
                    if (hit && (!r.me || same(row.get("uid"), user.get("uid")))) it.remove();
                }
                break;
            }
            case "N": {
                Map<String, Object> rec = find(r.store, idField, p.get(idp[0]));
                if (rec != null) {
                    rec.put(r.key, Math.max(0, (long) num(rec.get(r.key)) + r.delta));
                    rec.put("is_like", r.delta > 0 ? 1 : 0);
                    data.put(r.key, rec.get(r.key));
                }
                break;
            }
            case "L":
                put(data, r.key, list(r, s, p, user));
                break;
            case "B": // checkoutBefore: prices, the user's address and (mall) the coupons the checkout can take
                Map<String, Object> address = lastAddress(user);
                data.put("address", address == null ? new LinkedHashMap<String, Object>() : address);
                data.put("coupon_list", ctrl.equals("mall") ? usableCoupons(p, user) : new ArrayList<Object>());
                Map<String, Object> express = new LinkedHashMap<>();
                express.put("price", 0);
                express.put("desc", "");
                data.put("express_info", express);
                data.put("express_fee", 0);
                data.put("wallet_balance", user.get("wallet_balance"));
                data.put("user_info", user);
                break;
            case "O": { // checkout: the order is made, unpaid (type: 0 mall, 1 pet, 2 service, 3 subscription, 4 foster)
                Map<String, Object> period = given(p.get("period_id")) ? find("period", "period_id", p.get("period_id")) : null;
                Map<String, Object> chosen = find("address", "aid", p.get("aid"));
                params.put("type", period != null ? 3 : ORDER_TYPES.getOrDefault(ctrl, 5));
                params.put("status", 0);
                params.put("pay_type", (long) num(p.get("pay_type")));
                params.put("price_total", num(p.get("price_total")));
                for (String k : new String[]{"order_mall", "order_pet", "order_service", "order_foster",
                        "order_period"}) { // no order_refund: an order without a refund has none
                    params.put(k, new LinkedHashMap<String, Object>());
                }
                if (chosen != null) params.put("order_mall", shipTo(chosen));
                if (period != null) params.put("order_period", periodOf(period, chosen));
                params.put("express_list", new ArrayList<Object>());
                List<Object> products = new ArrayList<>();
                String[] ids = p.getOrDefault("product_ids", "").split(",");
                String[] counts = p.getOrDefault("product_counts", "").split(",");
                String[] options = p.getOrDefault("product_options", "").split(",", -1);
                String[] prices = p.getOrDefault("product_prices", "").split(",");
                String[] attachIds = p.getOrDefault("attach_ids", "").split(",");
                for (int i = 0; i < ids.length; i++) {
                    Map<String, Object> prod = find(ctrl.equals("donate") ? "donate" : "product", "pid", ids[i].trim());
                    if (prod == null) continue;
                    Map<String, Object> line = new LinkedHashMap<>(); // an order-product line, as OrderProduct reads it
                    line.put("pid", prod.get("pid"));
                    line.put("opid", String.valueOf(products.size() + 1));
                    line.put("attach_id", i < attachIds.length ? (long) num(attachIds[i].trim()) : 0);
                    line.put("product_type", (long) num(prod.get("type")));
                    line.put("product_name", prod.get("name"));
                    line.put("cover_image", prod.get("cover_image"));
                    line.put("options", i < options.length ? options[i] : "");
                    line.put("price", i < prices.length && given(prices[i].trim()) ? num(prices[i].trim()) : num(prod.get("price")));
                    line.put("count", i < counts.length ? typed(counts[i].trim()) : 1);
                    products.add(line);
                }
                params.put("product_list", products);
                Map<String, Object> pet = find("pet", "pid", p.get("pid"));
                params.put("pet_info", pet == null ? new LinkedHashMap<String, Object>() : pet);
                Map<String, Object> order = insert("order", params, user);
                data.put("oid", order.get("oid"));
                data.put("order", order);
                break;
            }
            case "W": { // payByWallet: paid from the user's balance when it covers the order's total
                Map<String, Object> order = find("order", "oid", p.get("oid"));
                if (order == null || !same(order.get("uid"), user.get("uid"))) return answer(FAIL, "Not found", null);
                double balance = num(user.get("wallet_balance")), total = num(order.get("price_total"));
                if (balance < total) return answer(NO_BALANCE, "Insufficient wallet balance", null);
                user.put("wallet_balance", balance - total);
                order.put("status", 1);
                order.put("pay_type", 2);
                data.put("user_info", user);
                break;
            }
            case "R": // exchanging reward points for a coupon or for balance
                return exchangePoints(route, p, user);
            case "P": // paySuccessCheck: nothing is ever paid
                // Every payment check fails here because no payment provider is consulted. Among
                // these routes, only payByWallet (kind W) marks an order paid (status 1).
                return answer(FAIL, "The order has not been paid", null);
            default:
        }
        after(route, p, user, data);
        return answer(OK, "", fill(route, r, p, data, user));
    }

    /** Where an order goes, from one of the user's addresses (order_mall, order_period). */
    private static Map<String, Object> shipTo(Map<String, Object> address) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("address", address.get("district_name") + " " + address.get("address_detail"));
        m.put("contact_name", address.get("contact_name"));
        m.put("contact_tel", address.get("contact_tel"));
        return m;
    }

    /** A subscription's order_period: its interval and deliveries (period_num, every period_day days from today). */
    private static Map<String, Object> periodOf(Map<String, Object> period, Map<String, Object> address) {
        Map<String, Object> m = address == null ? new LinkedHashMap<String, Object>() : shipTo(address);
        m.put("period_day", (long) num(period.get("period_day")));
        m.put("period_num", (long) num(period.get("period_num")));
        List<Object> deliveries = new ArrayList<>();
        long today = System.currentTimeMillis() / 1000;
        for (int i = 0; i < num(period.get("period_num")); i++) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("op_sid", i + 1);
            d.put("period_order", i + 1);
            d.put("deliver_date", today + i * (long) num(period.get("period_day")) * 86400);
            d.put("express_status", 0);
            deliveries.add(d);
        }
        m.put("schedule_list", deliveries);
        return m;
    }

    /** The user's mall coupons a checkout can take: the price reaches the limit, not expired, for the whole
     * mall (mall_type 0) or for the category (mall_cate_id) of one of its products. */
    private List<Object> usableCoupons(Map<String, String> p, Map<String, Object> user) {
        List<Object> usable = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        for (Map<String, Object> c : store("coupon").rows) {
            if (!same(c.get("uid"), user.get("uid")) || num(c.get("type")) != 0
                    || num(c.get("limit_price")) > num(p.get("price_product"))
                    || num(c.get("expire_time")) > 0 && num(c.get("expire_time")) < now) continue;
            boolean fits = num(c.get("mall_type")) == 0;
            for (String pid : p.getOrDefault("product_ids", "").split(",")) {
                Map<String, Object> prod = find("product", "pid", pid.trim());
                if (prod != null && same(prod.get("cate_id"), c.get("mall_cate_id"))) fits = true;
            }
            if (fits) usable.add(c);
        }
        return usable;
    }

    /** The balance the user's unused reward points give (100 points a yuan). */
    private static double pointMoney(Map<String, Object> user) {
        return (num(user.get("reward_points")) - num(user.get("reward_points_use"))) / 100;
    }

    /** exchangeCoupon: a coupon of the operator's exchange list (rewardPoint/exchange) for its points;
     * exchangeMoney: all unused points for balance. */
    @SuppressWarnings("unchecked")
    private String exchangePoints(String route, Map<String, String> p, Map<String, Object> user) {
        double points = num(user.get("reward_points")) - num(user.get("reward_points_use"));
        double cost = points;
        if (route.endsWith("Coupon")) {
            Map<String, Object> coupon = null;
            Object offer = routeData.getOrDefault("rewardPoint/exchange", new HashMap<String, Object>()).get("coupon_list");
            for (Object c : offer instanceof List ? (List<Object>) offer : new ArrayList<Object>()) {
                if (same(((Map<String, Object>) c).get("cid"), p.get("cid"))) coupon = (Map<String, Object>) c;
            }
            if (coupon == null) return answer(FAIL, "Not found", null);
            cost = num(coupon.get("reward_points"));
            if (cost > points) return answer(FAIL, "Not enough reward points", null);
            Map<String, Object> mine = new LinkedHashMap<>(coupon);
            mine.remove("cuid");
            insert("coupon", mine, user);
        } else {
            if (points <= 0) return answer(FAIL, "Not enough reward points", null);
            user.put("wallet_balance", num(user.get("wallet_balance")) + points / 100);
        }
        user.put("reward_points_use", (long) (num(user.get("reward_points_use")) + cost));
        long coupons = store("coupon").rows.stream().filter(c -> same(c.get("uid"), user.get("uid"))).count();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("user_info", user);
        d.put("money", pointMoney(user));
        d.put("coupon_num", coupons);
        return answer(OK, "", d);
    }

    /** What the user does to an order of theirs: receive the parcel (schedule_id 0) or one delivery of a
     * subscription (the order is done once all are), finish a foster stay, a parcel's tracking (by oeid, or a
     * delivery's by its op_sid), a subscription's interval or address. Answers what changed. */
    @SuppressWarnings("unchecked")
    private String orderAction(String route, Map<String, String> p, Map<String, Object> user) {
        if (user == null) return answer(SESSION_INVALID, "Please log in again", null);
        Map<String, Object> order = find("order", "oid", p.get("oid"));
        if (order == null || !same(order.get("uid"), user.get("uid"))) return answer(FAIL, "Not found", null);
        if (!(order.get("order_period") instanceof Map)) order.put("order_period", new LinkedHashMap<String, Object>());
        Map<String, Object> period = (Map<String, Object>) order.get("order_period");
        Map<String, Object> d = new LinkedHashMap<>();
        switch (route) {
            case "order/receive": {
                boolean all = true;
                for (Object o : period.get("schedule_list") instanceof List ? (List<Object>) period.get("schedule_list") : new ArrayList<Object>()) {
                    Map<String, Object> delivery = (Map<String, Object>) o;
                    if (same(delivery.get("op_sid"), p.get("schedule_id"))) delivery.put("express_status", 2);
                    all &= num(delivery.get("express_status")) == 2;
                }
                if (!given(p.get("schedule_id")) && order.get("order_mall") instanceof Map) {
                    ((Map<String, Object>) order.get("order_mall")).put("express_status", 2);
                }
                if (!given(p.get("schedule_id")) || all) order.put("status", 2);
                d.put("order_status", order.get("status"));
                break;
            }
            case "order/fosterFinish":
                order.put("status", 2);
                d.put("order_status", 2);
                break;
            case "order/expressInfo":
                for (Object o : order.get("express_list") instanceof List ? (List<Object>) order.get("express_list") : new ArrayList<Object>()) {
                    Map<String, Object> parcel = (Map<String, Object>) o;
                    if (same(parcel.get("oeid"), p.get("oeid")) || same(parcel.get("op_sid"), p.get("schedule_id"))) d.put("order_express", parcel);
                }
                if (d.isEmpty()) return answer(FAIL, "No tracking for this parcel yet", null);
                break;
            case "orderPeriod/update":
                period.put("period_day", typed(p.get("period_day")));
                d.put("order_period", period);
                break;
            default: { // orderPeriod/address
                Map<String, Object> address = find("address", "aid", p.get("aid"));
                if (address == null) return answer(FAIL, "Not found", null);
                period.putAll(shipTo(address));
                d.put("order_period", period);
            }
        }
        order.put("updated_time", System.currentTimeMillis() / 1000);
        return answer(OK, "", d);
    }

    /** What one action changes in other stores (likes, reply counts, follow counts), and what an answer counts or joins from them. */
    private void after(String route, final Map<String, String> p, final Map<String, Object> user,
                       Map<String, Object> data) {
        switch (route) {
            case "forumPost/like": {
                Map<String, Object> like = new LinkedHashMap<>();
                like.put("pid", typed(p.get("pid")));
                insert("forumLike", like, user);
                break;
            }
            case "forumPost/unLike":
                store("forumLike").rows.removeIf(row -> same(row.get("pid"), p.get("pid"))
                        && same(row.get("uid"), user.get("uid")));
                break;
            case "forumReply/create": {
                Map<String, Object> post = find("forumPost", "pid", p.get("pid"));
                if (post != null) {
                    post.put("reply_num", (long) num(post.get("reply_num")) + 1);
                    data.put("reply_num", post.get("reply_num"));
                }
                break;
            }
            case "forumPost/info": { // the post's own topic; its floors, as the reply list pages them
                Map<String, Object> topic = find("topic", "tid", ((Map<String, Object>) data.get("post_info")).get("topic_id"));
                if (topic != null) data.put("topic_info", topic);
                data.put("reply_list", list(routes.get("forumPost/replyList"), store("forumReply"), p, user));
            }
            // fall through
            case "forumPost/replyList": // each floor with its own sub-replies and their count, as ReplyListAdapter reads them
                data.put("reply_list", floors((List<Object>) data.get("reply_list")));
                break;
            case "knowledge/detail": { // the article's own text blocks
                Object own = ((Map<String, Object>) data.get("knowledge_info")).get("detail_list");
                if (own != null) data.put("detail_list", own);
                break;
            }
            case "consult/detail": { // the consultation counts its own replies
                long replies = 0;
                for (Map<String, Object> row : store("consultReply").rows) {
                    if (same(row.get("cid"), p.get("cid"))) replies++;
                }
                ((Map<String, Object>) data.get("consult_info")).put("reply_num", replies);
                break;
            }
            case "message/create": { // each side's conversation row: the other user and the last message
                Map<String, Object> other = find("user", "uid", p.get("to_uid"));
                if (other == null) break;
                for (Map<String, Object>[] side : new Map[][]{{user, other}, {other, user}}) {
                    Map<String, Object> conv = null;
                    for (Map<String, Object> row : store("conversation").rows) {
                        if (same(row.get("owner_uid"), side[0].get("uid")) && same(row.get("uid"), side[1].get("uid"))) conv = row;
                    }
                    if (conv == null) {
                        conv = insert("conversation", new LinkedHashMap<String, Object>(), null);
                        conv.put("owner_uid", side[0].get("uid"));
                        conv.put("uid", side[1].get("uid"));
                        conv.put("user_info", side[1]);
                    }
                    conv.put("last_send_message", p.getOrDefault("txt_content", ""));
                    conv.put("last_send_time", System.currentTimeMillis() / 1000);
                    conv.put("updated_time", System.currentTimeMillis() / 1000);
                    if (side[0] == other) conv.put("unread_num", (long) num(conv.get("unread_num")) + 1);
                }
                break;
            }
            case "accountBook/create": { // the day the expense happened, from its date fields
                Map<String, Object> row = find("accountBook", "aid", data.get("aid"));
                java.time.LocalDate day = java.time.LocalDate.of((int) num(row.get("date_year")),
                        (int) num(row.get("date_month")), Math.max(1, (int) num(row.get("date_day"))));
                row.put("happen_date", day.toString());
                row.put("happen_date_stamp", day.atStartOfDay(java.time.ZoneOffset.UTC).toEpochSecond());
                break;
            }
            case "userPet/ownerAdd": { // the family member is the user who logs in with that phone
                Map<String, Object> member = find("user", "telphone", p.get("telphone"));
                Object row = data.get("pet_owner");
                if (member != null && row instanceof Map) ((Map<String, Object>) row).putAll(member);
                break;
            }
            case "breeder/noteCreate": { // a note is its author's cattery's
                Map<String, Object> own = find("breeder", "uid", user.get("uid"));
                find("breederNote", "nid", data.get("nid")).put("breeder_id", own == null ? 0 : own.get("bid"));
                break;
            }
            case "breeder/applyOnline": // the cattery goes under review (status 2)
                find("breeder", "bid", data.get("bid")).put("status", 2);
                break;
            case "breeder/batchInfo": { // the litter's schedule, with its father and mother as the schedule's own info joins them
                Map<String, Object> batch = find("batch", "bid", p.get("bid"));
                Map<String, Object> schedule = batch == null ? null : find("schedule", "sid", batch.get("schedule_id"));
                if (schedule != null) data.put("schedule_info", joined(routes.get("breeder/petScheduleInfo"), schedule));
                break;
            }
            case "breeder/orderReceiveTime": { // the day the buyer got the cat (month from 1), on the order's pet part
                long day = java.time.LocalDate.of((int) num(p.get("year")), (int) num(p.get("month")), (int) num(p.get("day")))
                        .atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
                Map<String, Object> order = find("order", "oid", p.get("oid"));
                ((Map<String, Object>) order.computeIfAbsent("order_pet", k -> new LinkedHashMap<String, Object>())).put("receive_time", day);
                data.put("receive_time", day);
                break;
            }
            case "userInfo/accountUnBind":
                user.put("wx_uid", "");
                break;
            case "message/history": // the chat is read: its conversation has no unread message left
            case "message/readNew":
                for (Map<String, Object> row : store("conversation").rows) {
                    if (user != null && same(row.get("owner_uid"), user.get("uid")) && same(row.get("uid"), p.get("to_uid"))) {
                        row.put("unread_num", 0);
                    }
                }
                break;
            case "notification/system": // opening the list reads every notification of the user, as the app counts them
                for (Map<String, Object> row : store("notification").rows) {
                    if (user != null && same(row.get("uid"), user.get("uid"))) noticesRead(user).add(row.get("nid").toString());
                }
                break;
            case "message/unreadNum": { // the user's unread messages (of the conversations) and notifications
                if (user == null) break;
                long chats = 0, notices = 0;
                for (Map<String, Object> row : store("conversation").rows) {
                    if (same(row.get("owner_uid"), user.get("uid"))) chats += (long) num(row.get("unread_num"));
                }
                for (Map<String, Object> row : store("notification").rows) {
                    if (same(row.get("uid"), user.get("uid")) && !noticesRead(user).contains(row.get("nid").toString())) notices++;
                }
                data.put("chat_num", chats);
                data.put("notice_num", notices);
                break;
            }
            case "pageInfo/index": { // the page record by its id or its mark, with its own blocks
                Map<String, Object> page = given(p.get("page_id")) ? find("page", "page_id", p.get("page_id"))
                        : find("page", "page_mark", p.get("page_mark"));
                if (page == null) break;
                data.put("page_info", page);
                data.put("detail_list", page.get("detail_list"));
                break;
            }
            case "userInfo/chat": // the peer by p_uid (0: the service desk's account, an operator's user record); its block of the asking user
                put(data, "user_info", find("user", "uid", p.get("p_uid")));
                if (user != null) data.put("is_user_black", related("black", "b_uid", p.get("p_uid"), user.get("uid")));
                break;
            case "adoption/applyInfo": { // the quiz step is done once the adoption quiz (type 0) is passed
                Map<String, Object> pass = examPass(user, "0");
                if (pass == null) break;
                Map<String, Object> apply = new LinkedHashMap<>((Map<String, Object>) data.get("apply"));
                apply.put("pass_is_exam", 1);
                apply.put("pass_exam_id", pass.get("pass_exam_id"));
                data.put("apply", apply);
                break;
            }
            case "adoption/applyFormUpdate": { // the form step is done; the row is the applicant's, as a pet's sender reads it
                Map<String, Object> row = (Map<String, Object>) data.get("apply_form");
                row.put("pass_is_form", 1);
                row.put("adopt_uid", user.get("uid"));
                row.put("adopt_user_info", user);
                break;
            }
            case "adoption/applySubmit": // the application is made: under review (adopt_auth_status 1)
                ((Map<String, Object>) data.get("apply")).put("adopt_auth_status", 1);
                break;
            case "adoption/mySend": { // each cat's listing status, under the name the sender square reads
                List<Object> rows = (List<Object>) data.get("adopt_list");
                for (int i = 0; i < rows.size(); i++) {
                    Map<String, Object> row = new LinkedHashMap<>((Map<String, Object>) rows.get(i));
                    row.put("cat_status", (long) num(row.get("status")));
                    rows.set(i, row);
                }
                break;
            }
            case "rewardPoint/exchange": // the balance the user's points give
                data.put("money", pointMoney(user));
                break;
            case "orderComment/create": { // the order rated is commented, with its comment
                Map<String, Object> order = find("order", "oid", p.get("oid"));
                if (order != null) {
                    order.put("is_comment", 1);
                    order.put("order_comment", data.get("order_comment"));
                }
                break;
            }
            case "orderRefund/create": { // the order is on refund, with its refund row
                Map<String, Object> order = find("order", "oid", p.get("oid"));
                if (order != null) {
                    order.put("is_on_refund", 1);
                    order.put("order_refund", data.get("order_refund"));
                }
                break;
            }
            case "order/detail": { // with the refund asked for it, if any
                Map<String, Object> refund = null;
                for (Map<String, Object> row : store("refund").rows) {
                    if (same(row.get("oid"), p.get("oid"))) refund = row;
                }
                if (refund != null) {
                    Map<String, Object> order = new LinkedHashMap<>((Map<String, Object>) data.get("order"));
                    order.put("order_refund", refund);
                    data.put("order", order);
                }
                break;
            }
            case "petRecipe/update": { // the operator's recipe plan that fits the questionnaire, for its pet
                Map<String, Object> recipe = (Map<String, Object>) data.get("recipe");
                Map<String, Object> plan = null;
                for (Map<String, Object> row : store("recipePlan").rows) { // a plan without a question's field fits every answer
                    boolean fits = true;
                    for (String k : new String[]{"sport", "shape", "sterilize", "pregnant", "health", "disease"}) {
                        if (row.containsKey(k) && !same(row.get(k), recipe.get(k))) fits = false;
                    }
                    if (fits && plan == null) plan = row;
                }
                if (plan == null) break;
                Map<String, Object> pet = find("userPet", "pid", p.get("pid"));
                Map<String, Object> petInfo = new LinkedHashMap<>((Map<String, Object>) plan.getOrDefault("pet_info", new LinkedHashMap<String, Object>()));
                petInfo.put("pet_name", pet == null ? "" : pet.get("pet_name"));
                petInfo.put("species_name", pet == null ? "" : pet.get("pet_species"));
                petInfo.put("age", pet == null ? "" : pet.get("pet_age"));
                petInfo.put("weight", recipe.get("weight"));
                petInfo.put("body_shape", recipe.get("shape"));
                data.put("pet_info", petInfo);
                data.put("formula", plan.get("formula"));
                data.put("order_info", plan.get("order_info"));
                data.put("order_id", String.valueOf(recipe.get("pid")));
                break;
            }
            case "userRelation/follow":
            case "userRelation/followDelete": {
                long d = route.endsWith("follow") ? 1 : -1;
                Map<String, Object> other = find("user", "uid", p.get("f_uid"));
                if (other != null) other.put("fan_num", Math.max(0, (long) num(other.get("fan_num")) + d));
                user.put("follow_num", Math.max(0, (long) num(user.get("follow_num")) + d));
                break;
            }
            case "userInfo/profile": { // a foster host's, a cattery owner's and a sender's (her listings) entries; the asking user's own follow and block
                Object uid = ((Map<String, Object>) data.get("user_info")).get("uid");
                Map<String, Object> home = find("foster", "uid", uid), cattery = find("breeder", "uid", uid);
                data.put("foster_id", home == null ? 0 : home.get("fid"));
                data.put("breeder_id", cattery == null ? 0 : cattery.get("bid"));
                data.put("is_sender", store("pet").rows.stream().anyMatch(row -> matches(routes.get("petBuy/listBySender"), row, p, user)) ? 1 : 0);
                if (user == null) break;
                data.put("is_follow", related("follow", "f_uid", user.get("uid"), p.get("p_uid")));
                data.put("is_user_black", related("black", "b_uid", user.get("uid"), p.get("p_uid")));
                break;
            }
            case "fensavel/profile": // each section: the cattery's rows (schedules with their parents) and their number
                for (String k : new String[]{"parent", "petbuy", "batch", "schedule", "feedback"}) {
                    boolean notes = k.equals("feedback"); // buyer feedback: the cattery's notes, as breeder/feedbackList lists them
                    Route q = notes ? routes.get("breeder/feedbackList") : new Route();
                    if (!notes) q.filters.add(new String[]{"cattery"});
                    if (k.equals("schedule")) q.joins.addAll(routes.get("breeder/petScheduleList").joins);
                    Store rows = store(notes ? "breederNote" : k);
                    int n = 0;
                    for (Map<String, Object> row : rows.rows) {
                        if (matches(q, row, p, user)) n++;
                    }
                    data.put(k + "_list", list(q, rows, p, user));
                    data.put(k + "_count", n);
                }
                break;
            case "fensavel/batchProfile": // a litter's or cat's parents and cattery; a cat's littermates
            case "fensavel/petbuyProfile": {
                Map<String, Object> rec = (Map<String, Object>) data.get(route.endsWith("batchProfile") ? "batch_info" : "petbuy_info");
                Map<String, Object> pair = parentsOf(rec);
                put(data, "father_info", pair == null ? null : find("parent", "pid", pair.get("father_id")));
                put(data, "mother_info", pair == null ? null : find("parent", "pid", pair.get("mother_id")));
                Map<String, Object> cattery = find("breeder", "bid", rec.get("breeder_id"));
                put(data, "breeder_info", cattery != null ? cattery : find("breeder", "uid", rec.get("uid")));
                if (route.endsWith("batchProfile")) break;
                List<Object> brothers = new ArrayList<>();
                for (Map<String, Object> row : store("petbuy").rows) {
                    if (row != rec && num(rec.get("batch_id")) > 0 && same(row.get("batch_id"), rec.get("batch_id"))) brothers.add(0, row);
                }
                data.put("brother_list", brothers);
                break;
            }
            case "fensavel/parentProfile": { // the parent's litters: those whose father or mother it is
                List<Object> litters = new ArrayList<>();
                for (Map<String, Object> batch : store("batch").rows) {
                    Map<String, Object> pair = parentsOf(batch);
                    if (pair != null && (same(pair.get("father_id"), p.get("pid")) || same(pair.get("mother_id"), p.get("pid")))) litters.add(0, batch);
                }
                data.put("batch_list", litters);
                break;
            }
            case "service/checkoutBefore": { // the chosen option (oid), its service, the prices of count of it
                Map<String, Object> option = find("serviceOption", "oid", p.get("oid"));
                double price = option == null ? 0 : num(option.get("price"));
                if (option != null && num(user.get("customer_role_type")) == 1 && num(option.get("price_member")) > 0) price = num(option.get("price_member"));
                put(data, "service_option", option);
                put(data, "service_info", option == null ? null : find("service", "sid", option.get("sid")));
                data.put("price_single", price);
                data.put("price_total", price * num(p.get("count")));
                break;
            }
            case "fosterApply/submit": // submitted: under review
                ((Map<String, Object>) data.get("foster_apply")).put("status", 1);
                break;
            case "foster/checkout": { // the host's side of a booking: whose home, who booked, the stay
                Map<String, Object> order = (Map<String, Object>) data.get("order");
                Map<String, Object> home = find("foster", "fid", p.get("fid"));
                Map<String, Object> stay = (Map<String, Object>) order.get("order_foster");
                order.put("host_uid", home == null ? 0 : home.get("uid"));
                order.put("buyer_info", user);
                stay.put("foster_id", typed(p.get("fid")));
                stay.put("foster_info", home == null ? new LinkedHashMap<String, Object>() : home);
                stay.put("start_date", p.get("date_start"));
                stay.put("end_date", p.get("date_end"));
                stay.put("day_count", typed(p.get("day_count")));
                stay.put("cat_count", typed(p.get("cat_count")));
                stay.put("price", typed(p.get("price")));
                break;
            }
            case "mating/update": // a new listing is open
                ((Map<String, Object>) data.get("mating_info")).putIfAbsent("is_open", 1);
                break;
            default:
        }
    }

    /** The operator's quiz of a type (0 adopting, 1 sending; a question without a type is in both), by weight. */
    private List<Map<String, Object>> exam(String type) {
        List<Map<String, Object>> quiz = new ArrayList<>();
        for (Map<String, Object> q : store("exam").rows) {
            if (!q.containsKey("type") || same(q.get("type"), type == null ? "0" : type)) quiz.add(q);
        }
        quiz.sort(Comparator.comparingDouble(q -> num(q.get("weight"))));
        return quiz;
    }

    /** The user's pass of the quiz of a type, or null. */
    private Map<String, Object> examPass(Map<String, Object> user, String type) {
        for (Map<String, Object> row : store("examPass").rows) {
            if (same(row.get("uid"), user.get("uid")) && same(row.get("type"), type == null ? "0" : type)) return row;
        }
        return null;
    }

    /** Replies to a post (floors), each with the replies made on that floor (rid_floor) and their count. */
    private List<Object> floors(List<Object> replies) {
        List<Object> out = new ArrayList<>();
        for (Object o : replies) {
            Map<String, Object> floor = new LinkedHashMap<>((Map<String, Object>) o);
            List<Object> subs = new ArrayList<>();
            for (Map<String, Object> row : store("forumReply").rows) {
                if (same(row.get("rid_floor"), floor.get("rid"))) subs.add(row);
            }
            floor.put("reply_list", subs);
            floor.put("reply_num", subs.size());
            out.add(floor);
        }
        return out;
    }

    /** The user's last saved address, or null. */
    private Map<String, Object> lastAddress(Map<String, Object> user) {
        Map<String, Object> address = null;
        for (Map<String, Object> a : store("address").rows) {
            if (same(a.get("uid"), user.get("uid"))) address = a;
        }
        return address;
    }

    /** The nids of the notifications the user has listed. */
    private Set<String> noticesRead(Map<String, Object> user) {
        return noticesRead.computeIfAbsent(user.get("uid").toString(), k -> new HashSet<>());
    }

    /** 1 when the store holds a row of user from (uid) naming user to (field): a follow, a block. */
    private int related(String storeName, String field, Object from, Object to) {
        for (Map<String, Object> row : store(storeName).rows) {
            if (same(row.get("uid"), from) && same(row.get(field), to)) return 1;
        }
        return 0;
    }

    /** The record naming a litter's or cat's parents (father_id, mother_id): its own, its litter's or its schedule's. */
    private Map<String, Object> parentsOf(Map<String, Object> rec) {
        if (rec == null || rec.containsKey("father_id")) return rec;
        if (num(rec.get("batch_id")) > 0) return parentsOf(find("batch", "bid", rec.get("batch_id")));
        return num(rec.get("schedule_id")) > 0 ? parentsOf(find("schedule", "sid", rec.get("schedule_id"))) : null;
    }

    private static boolean hasUpdate(Route r, Map<String, String> p) {
        String idp = r.idParam == null ? null : r.idParam.split(":")[0];
        for (String k : p.keySet()) {
            if (!NOT_STORED.contains(k) && !k.startsWith("last_") && !k.equals(idp) && !k.equals("pid")
                    && !k.equals("p_uid") && !k.equals("key") && !k.equals("type") && !k.equals("node_id")) {
                return true;
            }
        }
        return false;
    }

    private Map<String, Object> locate(Route r, Store s, Map<String, String> p, Map<String, Object> user,
                                       String param, String field) {
        if (r.one && !(r.idParam != null && given(p.get(param)))) { // "one" with id=: another user's row when given
            if (user == null) return null;
            if (r.store.equals("user")) return user;
            for (Map<String, Object> row : s.rows) {
                if (same(row.get("uid"), user.get("uid"))) return row;
            }
            return null;
        }
        String v = p.get(param);
        return given(v) ? find(r.store, field, v) : null;
    }

    private static void put(Map<String, Object> data, String key, Object v) {
        if (!key.equals("-")) data.put(key, v == null ? new LinkedHashMap<String, Object>() : v);
    }

    private boolean matches(Route r, Map<String, Object> row, Map<String, String> p, Map<String, Object> user) {
        if (r.me && (user == null || !same(row.get("uid"), user.get("uid")))) return false;
        for (String[] f : r.filters) {
            if (f[0].equals("chat")) { // both directions between the user and to_uid
                Object other = p.get("to_uid");
                boolean mine = same(row.get("uid"), user == null ? null : user.get("uid")) && same(row.get("to_uid"), other);
                boolean theirs = same(row.get("uid"), other) && same(row.get("to_uid"), user == null ? null : user.get("uid"));
                if (!mine && !theirs) return false;
                continue;
            }
            if (f[0].equals("follow")) { // rows of the users the logged-in user follows
                if (user == null || related("follow", "f_uid", user.get("uid"), row.get("uid")) == 0) return false;
                continue;
            }
            if (f[0].equals("cattery")) { // with bid, that cattery's rows: the operator's by breeder_id, the app's by its owner
                Map<String, Object> cattery = given(p.get("bid")) ? find("breeder", "bid", p.get("bid")) : null;
                boolean ours = given(p.get("bid")) ? same(row.get("breeder_id"), p.get("bid")) || cattery != null && same(row.get("uid"), cattery.get("uid"))
                        : user != null && same(row.get("uid"), user.get("uid"));
                if (!ours) return false;
                continue;
            }
            if (f[0].contains("=")) { // a fixed value: field=value (field!=value: any other)
                String[] fv = f[0].split("!?=");
                if (same(row.get(fv[0]), fv[1]) == f[0].contains("!=")) return false;
                continue;
            }
            boolean orMe = f[0].startsWith("@");
            boolean zero = f[0].endsWith("!"); // "0" is a value here, not "any"
            boolean star = f[0].endsWith("*"); // a row without the field fails
            String param = f[0].substring(orMe ? 1 : 0, f[0].length() - (zero || star ? 1 : 0));
            String field = f.length > 1 ? f[1] : (orMe ? "uid" : param);
            Map<String, Object> at = row;
            boolean strict = orMe || star;
            if (field.contains("(")) { // s(b).c: field c of the record of store s whose id is the row's field b
                String[] sbc = field.split("[().]+");
                at = find(sbc[0], store(sbc[0]).idField, row.get(sbc[1]));
                if (at == null) at = new HashMap<>();
                field = sbc[2];
                strict = true;
            }
            Object want = p.get(param);
            if (zero && want != null && !((String) want).isEmpty()) {
                if ((strict || at.containsKey(field)) && !same(at.get(field), want)) return false;
                continue;
            }
            if (!given((String) want)) {
                if (!orMe || user == null) continue;
                want = user.get("uid");
            }
            if (param.equals("keyword")) {
                boolean hit = false;
                for (Object v : row.values()) {
                    if (v instanceof String && ((String) v).contains(want.toString())) hit = true;
                }
                if (!hit) return false;
            } else if ((strict || at.containsKey(field)) && !same(at.get(field), want)) {
                return false; // a row without the field (an operator record with no city, ...) passes
            }
        }
        return true;
    }

    private List<Object> list(Route r, Store s, Map<String, String> p, Map<String, Object> user) {
        String sortField = r.ord != null ? r.ord : s.idField;
        double below = r.asc ? -Double.MAX_VALUE : Double.MAX_VALUE; // asc: newer than the cursor
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (e.getKey().startsWith("last_") && !e.getKey().equals("last_read_cid")) {
                String f = e.getKey().substring(5);
                sortField = r.ord != null ? r.ord : f.equals("id") ? s.idField : f;
                if (given(e.getValue())) below = num(e.getValue());
            }
        }
        final String sf = sortField;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : s.rows) {
            double v = num(row.get(sf));
            if (matches(r, row, p, user) && (r.asc ? v > below : v < below)) rows.add(row);
        }
        Comparator<Map<String, Object>> order = Comparator.comparingDouble((Map<String, Object> m) -> num(m.get(sf)))
                .thenComparingDouble(m -> num(m.get(s.idField)));
        rows.sort(r.asc ? order : order.reversed());
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> row : rows.subList(0, Math.min(PAGE, rows.size()))) {
            if (r.as != null) {
                String[] a = r.as.split(":"); // store[,store by the row's type]:field
                String[] names = a[0].split(",");
                String name = names[Math.min(names.length - 1, Math.max(0, (int) num(row.get("type"))))];
                Map<String, Object> other = find(name, store(name).idField, row.get(a[1]));
                if (other != null && a.length > 2) { // as=store:field:key - the row, with that record under key
                    Map<String, Object> joined = new LinkedHashMap<>(row);
                    joined.put(a[2], other);
                    out.add(joined);
                } else if (other != null) out.add(other);
            } else {
                out.add(joined(r, row));
            }
        }
        if (r.up) java.util.Collections.reverse(out); // a chat's page: its newest rows, oldest first
        return out;
    }

    /** A row with the records its j= option names (key:store(field): the store's record whose id is the row's field). */
    private Map<String, Object> joined(Route r, Map<String, Object> row) {
        if (r.joins.isEmpty() || row == null) return row;
        Map<String, Object> copy = new LinkedHashMap<>(row);
        for (String[] j : r.joins) {
            Map<String, Object> other = find(j[1], store(j[1]).idField, row.get(j[2]));
            copy.put(j[0], other == null ? new LinkedHashMap<String, Object>() : other);
        }
        return copy;
    }

    /** Extra keys the app reads: joins from other stores, operator data, then empty defaults. */
    private Map<String, Object> fill(String route, Route r, Map<String, String> p, Map<String, Object> data,
                                     Map<String, Object> user) {
        List<String> extras = r == null ? new ArrayList<String>() : r.extras;
        for (String e : extras) {
            int eq = e.indexOf('=');
            if (eq < 0) continue;
            String key = e.substring(0, eq), spec = e.substring(eq + 1);
            int b = spec.indexOf('(') >= 0 ? spec.indexOf('(') : spec.indexOf('[');
            String storeName = spec.substring(0, b);
            String[] pf = spec.substring(b + 1, spec.length() - 1).split(":");
            String field = pf.length > 1 ? pf[1] : (spec.charAt(b) == '(' ? store(storeName).idField : pf[0]);
            if (spec.charAt(b) == '(') {
                Map<String, Object> rec = find(storeName, field, p.get(pf[0]));
                data.put(key, rec == null ? new LinkedHashMap<String, Object>() : rec);
            } else {
                Route q = new Route();
                q.up = r.up;
                q.filters.add(new String[]{pf[0], field});
                Map<String, String> pp = new HashMap<>(p);
                pp.keySet().removeIf(k -> k.startsWith("last_"));
                data.put(key, given(p.get(pf[0])) ? list(q, store(storeName), pp, user) : new ArrayList<Object>());
            }
        }
        Map<String, Object> fixed = routeData.get(route);
        if (fixed != null) {
            for (Map.Entry<String, Object> e : fixed.entrySet()) data.putIfAbsent(e.getKey(), e.getValue());
        }
        for (String e : extras) {
            String key = e.contains("=") ? e.substring(0, e.indexOf('=')) : e;
            if (!data.containsKey(key)) data.put(key, empty(key));
        }
        return data;
    }

    static Object empty(String k) {
        if (k.endsWith("_list") || k.equals("list") || k.equals("product_color") || k.equals("product_option")
                || k.equals("product_spec")) {
            return new ArrayList<Object>();
        }
        if (k.endsWith("_info") || OBJECT_KEYS.contains(k)) return new LinkedHashMap<String, Object>();
        if (k.startsWith("is_") || k.startsWith("has_") || k.startsWith("total_") || k.startsWith("count")
                || k.matches(".*(_num|_count|count|price|money|balance|_fee|_id|tid|cid|_percent|_point|_day|_time|"
                + "_type|status|number)$")) {
            return 0;
        }
        return "";
    }

    // ---------------------------------------------------------------- operator data

    /** {"records": {"store": [ {...}, ... ]}, "data": {"controller/action": {"key": value}}} */
    @SuppressWarnings("unchecked")
    synchronized void load(Object json) {
        Map<String, Object> root = (Map<String, Object>) json;
        Map<String, Object> recs = (Map<String, Object>) root.get("records");
        if (recs != null) {
            for (Map.Entry<String, Object> e : recs.entrySet()) {
                for (Object o : (List<Object>) e.getValue()) { // a given uid makes the record that user's own
                    Map<String, Object> rec = insert(e.getKey(), (Map<String, Object>) o, null);
                    if (((Map<String, Object>) o).containsKey("uid")) rec.put("uid", ((Map<String, Object>) o).get("uid"));
                }
            }
        }
        Map<String, Object> d = (Map<String, Object>) root.get("data");
        if (d != null) {
            for (Map.Entry<String, Object> e : d.entrySet()) routeData.put(e.getKey(), (Map<String, Object>) e.getValue());
        }
    }
}
