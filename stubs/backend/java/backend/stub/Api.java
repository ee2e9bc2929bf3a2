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
                "resident_city_code", "pet_experience", "auth_role_des", "third_uid"}) {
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
        m.put("return_info", info);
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
                if (given(p.get("third_uid"))) u.put("third_uid", p.get("third_uid"));
                return answer(OK, "Logged in", loginAnswer(u));
            }
            case "user/loginByThird": {
                Map<String, Object> u = given(p.get("third_uid")) ? find("user", "third_uid", p.get("third_uid")) : null;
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
            case "user/logout":
                tokens.remove(p.get("token"));
                return answer(OK, "", null);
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
                Map<String, Object> rec = locate(r, s, p, user, idp[0], idField);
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
            case "B": // checkoutBefore: prices and the user's address, nothing to pay with
                Map<String, Object> address = null;
                for (Map<String, Object> a : store("address").rows) {
                    if (same(a.get("uid"), user.get("uid"))) address = a;
                }
                data.put("address", address == null ? new LinkedHashMap<String, Object>() : address);
                data.put("coupon_list", new ArrayList<Object>());
                Map<String, Object> express = new LinkedHashMap<>();
                express.put("price", 0);
                express.put("desc", "");
                data.put("express_info", express);
                data.put("express_fee", 0);
                data.put("wallet_balance", user.get("wallet_balance"));
                data.put("user_info", user);
                break;
            case "O": { // checkout: the order is made, unpaid (type: 0 mall, 1 pet, 2 service, 4 foster)
                params.put("type", ORDER_TYPES.getOrDefault(ctrl, 5));
                params.put("status", 0);
                params.put("pay_type", (long) num(p.get("pay_type")));
                params.put("price_total", num(p.get("price_total")));
                for (String k : new String[]{"order_mall", "order_pet", "order_service", "order_foster",
                        "order_period"}) { // no order_refund: an order without a refund has none
                    params.put(k, new LinkedHashMap<String, Object>());
                }
                params.put("express_list", new ArrayList<Object>());
                List<Object> products = new ArrayList<>();
                String[] ids = p.getOrDefault("product_ids", "").split(",");
                String[] counts = p.getOrDefault("product_counts", "").split(",");
                for (int i = 0; i < ids.length; i++) {
                    Map<String, Object> prod = find("product", "pid", ids[i].trim());
                    if (prod == null) continue;
                    Map<String, Object> line = new LinkedHashMap<>(prod);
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
            case "W": // payByWallet: the wallet starts at 0 and nothing here tops it up
                return answer(NO_BALANCE, "Insufficient wallet balance", null);
            case "R": // exchanging reward points: points start at 0 and nothing here awards any
                return answer(FAIL, "Not enough reward points", null);
            case "P": // paySuccessCheck: nothing is ever paid
                return answer(FAIL, "The order has not been paid", null);
            default:
        }
        after(route, p, user, data);
        return answer(OK, "", fill(route, r, p, data, user));
    }

    /** What one action changes in other stores: likes, reply counts, follow counts. */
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
                user.put("third_uid", "");
                break;
            case "userRelation/follow":
            case "userRelation/followDelete": {
                long d = route.endsWith("follow") ? 1 : -1;
                Map<String, Object> other = find("user", "uid", p.get("f_uid"));
                if (other != null) other.put("fan_num", Math.max(0, (long) num(other.get("fan_num")) + d));
                user.put("follow_num", Math.max(0, (long) num(user.get("follow_num")) + d));
                break;
            }
            default:
        }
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
            if (f[0].contains("=")) { // a fixed value: field=value (field!=value: any other)
                String[] fv = f[0].split("!?=");
                if (same(row.get(fv[0]), fv[1]) == f[0].contains("!=")) return false;
                continue;
            }
            boolean orMe = f[0].startsWith("@");
            boolean zero = f[0].endsWith("!"); // "0" is a value here, not "any"
            String param = f[0].substring(orMe ? 1 : 0, f[0].length() - (zero ? 1 : 0));
            String field = f.length > 1 ? f[1] : (orMe ? "uid" : param);
            Object want = p.get(param);
            if (zero && want != null && !((String) want).isEmpty()) {
                if ((orMe || row.containsKey(field)) && !same(row.get(field), want)) return false;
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
            } else if ((orMe || row.containsKey(field)) && !same(row.get(field), want)) {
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
