/*
 * Backend stand-in: the endpoints of the home area. The user lists are the registered users;
 * follows ("concern"), remarks ("alias"), friend applications ("friend_apply") and profile visits
 * ("see_record") are kept in tables. A profile's complaint goes to the find area's
 * Api/Community/complaintCommunity.
 */
package com.dorromex.singlegroup.server;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.dorromex.singlegroup.server.BackendServer.fail;
import static com.dorromex.singlegroup.server.BackendServer.ok;

public class HomeApi {

    static void register(BackendServer server) {
        final Store store = server.store;
        server.on("User/User/home_page", r -> {
            Map<String, Object> me = r.user();
            int type = r.intParam("type", 1);
            List<Map<String, Object>> users = new ArrayList<>();
            for (Map<String, Object> user : store.users) {
                if (user != me && (type != 3 || me != null && concern(store, me, user) != null)) {
                    users.add(user);
                }
            }
            if (type == 2) {
                users.sort(Comparator.comparingInt(u -> -rows(store.table("concern"), "concern_user_id", u.get("user_id")).size()));
            }
            List<Object> data = new ArrayList<>();
            int p = r.intParam("p", 1);
            if (p == 1 && type != 3 && store.catalogue("home_ads") != null) {
                data.addAll(store.catalogue("home_ads"));
            }
            for (Map<String, Object> user : Store.page(users, p, 10)) {
                data.add(card(user));
            }
            return ok("获取成功", data);
        });
        server.on("User/Friend/searchFriends", r -> {
            Map<String, Object> me = r.user();
            String keywords = r.param("keywords", "").trim();
            if (me == null) {
                return fail("请先登录");
            }
            List<Object> data = new ArrayList<>();
            for (Map<String, Object> user : store.users) {
                if (user != me && !keywords.isEmpty() && (String.valueOf(user.get("user_nick_name")).contains(keywords)
                        || keywords.equals(user.get("user_phone")) || keywords.equals(user.get("user_id")))) {
                    data.add(card(user));
                }
            }
            return ok("获取成功", data);
        });
        server.on("User/User/getUserInfo", r -> {
            if (r.intParam("type", 0) == 1) {
                return MatchmakerApi.userInfo(store, r);
            }
            Map<String, Object> me = r.user();
            Map<String, Object> user = r.param("user_id", "").isEmpty()
                    ? Store.find(store.users, "user_emchat_name", r.param("user_emchat_name")) : store.userById(r.param("user_id"));
            if (user == null) {
                return fail("用户不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>(user);
            data.keySet().removeAll(Arrays.asList("user_password", "user_pay_pwd", "token"));
            data.putAll(card(user));
            data.put("user_type", number(user.get("user_type")));
            data.put("photo", MatchmakerApi.photos(store, user));
            List<String> info = new ArrayList<>();
            for (String[] field : new String[][]{{"height", "cm"}, {"weight", "kg"}, {"occupation", ""}, {"monthly_income", ""}, {"user_address", ""}}) {
                if (user.get(field[0]) != null && !"".equals(user.get(field[0]))) {
                    info.add(user.get(field[0]) + field[1]);
                }
            }
            data.put("self_info", info);
            data.put("select_spouses_condition", MatchmakerApi.conditionTags(store, user));
            List<Map<String, Object>> posts = rows(store.table("community"), "user_id", user.get("user_id"));
            data.put("community_content", posts.isEmpty() ? "" : posts.get(0).get("community_content"));
            data.put("community_img", posts.isEmpty() ? new ArrayList<>() : list(posts.get(0).get("photo")));
            data.put("my_type", me != null && "1".equals(me.get("buy_vip_state")) ? 1 : 0);
            data.put("is_friend", me != null && friends(store, me, user) ? 1 : 0);
            if (me != null && me != user) {
                Map<String, Object> alias = Store.find(rows(store.table("alias"), "user_id", me.get("user_id")), "user_friend_id", user.get("user_id"));
                if (alias != null && !"".equals(alias.get("friend_alias"))) {
                    data.put("user_nick_name", alias.get("friend_alias"));
                }
                store.table("see_record").add(record(store, "user_id", me.get("user_id"), "other_user_id", user.get("user_id")));
            }
            return ok("获取成功", data);
        });
        server.on("User/Friend/addConcern", r -> {
            Map<String, Object> me = r.user();
            Map<String, Object> user = store.userById(r.param("user_id"));
            if (me == null || user == null || me == user) {
                return fail(me == null ? "请先登录" : "不能关注该用户");
            }
            if (concern(store, me, user) != null) {
                return fail("您已关注过TA");
            }
            store.table("concern").add(record(store, "user_id", me.get("user_id"), "concern_user_id", user.get("user_id")));
            return ok("关注成功", null);
        });
        server.on("User/Friend/addAlias", r -> {
            Map<String, Object> me = r.user();
            Map<String, Object> user = store.userById(r.param("user_friend_id"));
            if (me == null || user == null) {
                return fail("备注失败");
            }
            Map<String, Object> alias = Store.find(rows(store.table("alias"), "user_id", me.get("user_id")), "user_friend_id", user.get("user_id"));
            if (alias == null) {
                alias = record(store, "user_id", me.get("user_id"), "user_friend_id", user.get("user_id"));
                store.table("alias").add(alias);
            }
            alias.put("friend_alias", r.param("friend_alias", ""));
            return ok("备注成功", null);
        });
        server.on("User/Friend/post_apply_friend", r -> apply(store, r.user(), store.userById(r.param("user_friend_id")), r.param("friend_apply_msg", "")));
        server.on("User/Friend/greetList", r -> {
            Map<String, Object> me = r.user();
            List<Object> list = new ArrayList<>();
            for (int i = store.users.size() - 1; i >= 0 && list.size() < 9 && me != null; i--) {
                Map<String, Object> user = store.users.get(i);
                if (user != me && !friends(store, me, user) && applied(store, me, user) == null) {
                    list.add(card(user));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return ok("获取成功", data);
        });
        server.on("User/Friend/sendGreet", r -> {
            Map<String, Object> me = r.user();
            List<String> names = BackendServer.GSON.fromJson(r.param("user_emchat_names", "[]"), List.class);
            if (me == null || names.isEmpty()) {
                return fail(me == null ? "请先登录" : "请选择打招呼的人");
            }
            for (String name : names) {
                apply(store, me, Store.find(store.users, "user_emchat_name", name), "你好，很高兴认识你");
            }
            return ok("打招呼成功", null);
        });
    }

    /** What lists show of a user. */
    static Map<String, Object> card(Map<String, Object> user) {
        Map<String, Object> card = new LinkedHashMap<>();
        for (String field : new String[]{"user_id", "user_nick_name", "user_name", "user_logo", "user_logo_thumb", "user_sex", "height", "user_emchat_name"}) {
            card.put(field, user.get(field));
        }
        card.put("age", age(user));
        card.put("user_age", ageText(user));
        card.put("user_ad", 1);
        return card;
    }

    /** Years since the birthday (yyyy-MM-dd), else the stored age. */
    static String age(Map<String, Object> user) {
        Object birthday = user.get("user_birthday");
        if (birthday instanceof String && ((String) birthday).matches("\\d{4}-\\d{2}-\\d{2}")) {
            return String.valueOf(Period.between(LocalDate.parse((String) birthday), LocalDate.now()).getYears());
        }
        return user.get("age") == null ? "" : String.valueOf(user.get("age"));
    }

    /** The age as lists show it, e.g. "30岁", or "" when unknown. */
    static String ageText(Map<String, Object> user) {
        String age = age(user);
        return age.isEmpty() ? "" : age + "岁";
    }

    /** Answers 2 when the other side has already applied to this user, so the app offers its list. */
    static Map<String, Object> apply(Store store, Map<String, Object> me, Map<String, Object> user, String message) {
        if (me == null || user == null || me == user) {
            return fail(me == null ? "请先登录" : "不能添加该用户");
        }
        if (friends(store, me, user)) {
            return fail("你们已经是好友了");
        }
        if (applied(store, user, me) != null) {
            Map<String, Object> answer = fail("对方已向你发出好友申请，去看看吧");
            answer.put("status", 2);
            return answer;
        }
        Map<String, Object> apply = applied(store, me, user);
        if (apply == null) {
            apply = record(store, "user_id", me.get("user_id"), "user_friend_id", user.get("user_id"));
            apply.put("friend_apply_id", apply.get("id"));
            apply.put("state", "0");
            store.table("friend_apply").add(apply);
        }
        apply.put("friend_apply_msg", message);
        MessageApi.notice(store, user.get("user_id"), MessageApi.FRIEND_APPLY_NOTICE, "好友申请", me.get("user_nick_name") + "请求添加你为好友：" + message);
        return ok("申请已发送", null);
    }

    /** A pending application from one user to another. */
    static Map<String, Object> applied(Store store, Map<String, Object> from, Map<String, Object> to) {
        for (Map<String, Object> apply : rows(store.table("friend_apply"), "user_id", from.get("user_id"))) {
            if (to.get("user_id").equals(apply.get("user_friend_id")) && "0".equals(apply.get("state"))) {
                return apply;
            }
        }
        return null;
    }

    static boolean friends(Store store, Map<String, Object> a, Map<String, Object> b) {
        return Store.find(rows(store.table("friends"), "user_id", a.get("user_id")), "user_friend_id", b.get("user_id")) != null
                || Store.find(rows(store.table("friends"), "user_id", b.get("user_id")), "user_friend_id", a.get("user_id")) != null;
    }

    static Map<String, Object> concern(Store store, Map<String, Object> me, Map<String, Object> user) {
        return Store.find(rows(store.table("concern"), "user_id", me.get("user_id")), "concern_user_id", user.get("user_id"));
    }

    static List<Map<String, Object>> rows(List<Map<String, Object>> table, String field, Object value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table) {
            if (String.valueOf(value).equals(String.valueOf(row.get(field)))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** A new record with an id, a time and the given fields. */
    static Map<String, Object> record(Store store, Object... fields) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", String.valueOf(store.nextId()));
        for (int i = 0; i < fields.length; i += 2) {
            record.put((String) fields[i], fields[i + 1]);
        }
        String now = now();
        record.put("create_time", now);
        record.put("add_time", now);
        return record;
    }

    /** Now, in the seconds records keep their times in. */
    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** A record's time (seconds) as the app shows it. */
    static String time(Object seconds) {
        return seconds == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(seconds.toString()) * 1000));
    }

    static int number(Object value) {
        return value == null || "".equals(value) ? 0 : (int) Double.parseDouble(String.valueOf(value));
    }

    /** A list kept as a list or as comma-joined text. */
    static List<Object> list(Object value) {
        List<Object> list = new ArrayList<>();
        if (value instanceof List) {
            list.addAll((List<?>) value);
        } else if (value != null && !"".equals(value)) {
            list.addAll(Arrays.asList(String.valueOf(value).split(",")));
        }
        return list;
    }
}
