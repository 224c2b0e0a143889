/*
 * Backend stand-in: the endpoints of the matchmaker area. Every user is a single and, under the
 * second identity, a matchmaker. Tables: "single_group" {id, user_id = matchmaker, lower_level =
 * single}, "apply_invite" {id, user_id, user_friend_id, type 1 = asks to join user_friend_id's
 * group / 2 = invites user_friend_id into mine, state "0" until reviewed}, "like" {user_id,
 * other_user_id}, "task" (the rewards singles post; state "0" running, "1" stopped),
 * "recommend" {id, task_id, user_id = matchmaker, recommend_user_id = single}, "reward" and
 * "wx_reward" (chats and WeChat ids paid for) and "sugar_plum_record" (every balance change).
 * Money moves only between the users' sugar_plum balances, behind their pay password.
 */
package com.dorromex.singlegroup.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.dorromex.singlegroup.server.BackendServer.fail;
import static com.dorromex.singlegroup.server.BackendServer.ok;
import static com.dorromex.singlegroup.server.HomeApi.age;
import static com.dorromex.singlegroup.server.HomeApi.number;
import static com.dorromex.singlegroup.server.HomeApi.record;
import static com.dorromex.singlegroup.server.HomeApi.time;

public class MatchmakerApi {

    static void register(BackendServer server) {
        final Store s = server.store;
        server.on("Matchmaker/Task/matchMakerList", r -> {
            Map<String, Object> me = r.user();
            String keywords = r.param("keywords", "");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> u : newestFirst(s.users)) {
                if (u != me && (nick(u).contains(keywords) || u.get("user_id").equals(keywords))) {
                    Map<String, Object> row = matchmaker(u);
                    row.put("user_lastlogin_time", time(u.get("user_lastlogin_time")));
                    row.put("first_photo", first(photos(s, u)));
                    List<Object> logos = new ArrayList<>();
                    List<Map<String, Object>> singles = singles(s, id(u), null);
                    row.put("lower_level_count", String.valueOf(singles.size()));
                    for (Map<String, Object> single : singles) {
                        logos.add(single.get("user_logo_thumb"));
                    }
                    row.put("lower_level_logo", Store.page(logos, 1, 5));
                    row.put("love_count", rows(s, "like", "other_user_id", id(u)).size());
                    row.put("is_love", liked(s, me, u) ? 0 : 1);
                    rows.add(row);
                }
            }
            return ok("", Store.page(rows, r.intParam("p", 1), 10));
        });
        server.on("Matchmaker/Task/addDelLike", r -> {
            Map<String, Object> like = find(s, "like", "user_id", id(r.user()), "other_user_id", r.param("other_user_id"));
            if (like != null) {
                s.table("like").remove(like);
                return ok("已取消喜欢", "1");
            }
            s.table("like").add(record(s, "user_id", id(r.user()), "other_user_id", r.param("other_user_id")));
            return ok("喜欢成功", "0");
        });
        server.on("Matchmaker/User/matchmakerDetails", r -> {
            Map<String, Object> me = r.user();
            Map<String, Object> u = s.userById(r.param("user_id"));
            if (u == null) {
                return fail("用户不存在");
            }
            Map<String, Object> data = matchmaker(u);
            List<Map<String, Object>> singles = singles(s, id(u), null);
            data.put("occupation", u.get("occupation"));
            data.put("single_group_count", String.valueOf(singles.size()));
            data.put("love_count", String.valueOf(rows(s, "like", "other_user_id", id(u)).size()));
            data.put("user_emchat_name", u.get("second_user_emchat_name"));
            data.put("chat_money", s.catalogue.get("chat_money"));
            data.put("is_friend", paid(s, "reward", me, u) ? 1 : 0);
            data.put("is_my_matchmaker", myMatchmaker(s, me) == u ? 1 : 0);
            data.put("display_button", me == u || myMatchmaker(s, me) != null || pending(s, me, u) ? "0" : "1");
            List<Object> group = new ArrayList<>();
            for (Map<String, Object> single : singles(s, id(u), r.param("user_sex"))) {
                group.add(fields(single, "lower_level", "user_id", "user_logo_thumb", "user_logo_thumb", "user_address", "user_address"));
            }
            data.put("single_group", Store.page(group, r.intParam("p", 1), 40));
            return ok("", data);
        });
        server.on("Matchmaker/User/inviteSingleGroup", r -> {
            Map<String, Object> me = r.user();
            Map<String, Object> other = s.userById(r.param("user_friend_id"));
            int type = r.intParam("type", 1);
            if (other == null || other == me) {
                return fail("不能邀请自己");
            }
            if (myMatchmaker(s, type == 1 ? me : other) != null) {
                return fail(type == 1 ? "您已加入单身团" : "对方已加入单身团");
            }
            if (pending(s, me, other)) {
                return fail("已发送过申请，请等待审核");
            }
            s.table("apply_invite").add(record(s, "user_id", id(me), "user_friend_id", id(other), "type", String.valueOf(type), "state", "0"));
            return ok(type == 1 ? "申请已发送，请等待媒婆审核" : "邀请已发送，请等待对方同意", null);
        });
        server.on("Matchmaker/User/quitSingleGroup", r -> {
            Map<String, Object> member = find(s, "single_group", "lower_level", id(r.user()));
            if (member == null) {
                return fail("您还没有加入单身团");
            }
            s.table("single_group").remove(member);
            return ok("已退出单身团", null);
        });
        server.on("Matchmaker/User/mySingleGroup", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> single : singles(s, id(r.user()), null)) {
                Map<String, Object> row = fields(single, "user_id", "user_id", "lower_level", "user_id", "user_nick_name", "user_nick_name",
                        "user_logo_thumb", "user_logo_thumb", "user_address", "user_address", "user_emchat_name", "second_user_emchat_name");
                row.put("state", find(s, "recommend", "task_id", r.param("task_id"), "recommend_user_id", id(single)) == null ? 0 : 1);
                rows.add(row);
            }
            return ok("", Store.page(rows, r.intParam("p", 1), 24));
        });
        server.on("Matchmaker/Task/releaseReward", r -> {
            Map<String, Object> me = r.user();
            Map<String, Object> task = find(s, "task", "user_id", id(me));
            int type = r.intParam("type", 0);
            if (type == 1) {
                return ok("", s.catalogue.get("reward_money"));
            }
            if (type == 2) {
                if (task == null || !"0".equals(task.get("state"))) {
                    return fail("您没有进行中的悬赏");
                }
                task.put("state", "1");
                return ok("悬赏已停止", null);
            }
            String info = task == null ? "发布成功" : "更新成功";
            if (task == null) {
                task = record(s, "user_id", id(me), "demand", ",,,,", "message_to_matchmaker", "");
                s.table("task").add(task);
                me.put("task_id", task.get("id"));
            }
            for (String key : new String[]{"money", "big_red_envelopes", "demand", "message_to_matchmaker"}) {
                if (r.param(key) != null) {
                    task.put(key, r.param(key));
                }
            }
            task.put("state", "0");
            return ok(info, null);
        });
        server.on("Matchmaker/Task/singleRewardList", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> task : newestFirst(rows(s, "task", "state", "0"))) {
                Map<String, Object> u = s.userById((String) task.get("user_id"));
                Map<String, Object> row = fields(u, "user_logo", "user_logo_thumb", "introduction", "user_signature", "user_nick_name", "user_nick_name");
                row.putAll(fields(task, "id", "id", "user_id", "user_id", "money", "money", "state", "state"));
                rows.add(row);
            }
            return ok("", Store.page(rows, r.intParam("p", 1), 10));
        });
        server.on("Matchmaker/Task/realTimeReward", r -> {
            Map<String, Object> task = find(s, "task", "id", r.param("id"));
            return task != null && "0".equals(task.get("state")) ? ok("", null) : fail("该悬赏已结束");
        });
        server.on("Matchmaker/Task/rewardDetails", r -> {
            Map<String, Object> task = find(s, "task", "id", r.param("id"));
            if (task == null) {
                return fail("悬赏不存在");
            }
            Map<String, Object> data = profile(s, s.userById((String) task.get("user_id")), r.user());
            data.putAll(task);
            data.put("demand", Arrays.asList(((String) task.get("demand")).split(",", -1)));
            data.put("chat_money", Integer.parseInt((String) s.catalogue.get("chat_money")));
            return ok("", data);
        });
        server.on("Matchmaker/Task/recommend", r -> {
            Map<String, Object> me = r.user();
            Map<String, Object> task = find(s, "task", "id", r.param("id"));
            String single = r.param("recommend_user_id");
            if (task == null || !"0".equals(task.get("state"))) {
                return fail("该悬赏已结束");
            }
            if (find(s, "single_group", "user_id", id(me), "lower_level", single) == null) {
                return fail("只能推荐自己单身团的成员");
            }
            if (find(s, "recommend", "task_id", task.get("id"), "recommend_user_id", single) != null) {
                return fail("已经推荐过了");
            }
            s.table("recommend").add(record(s, "task_id", task.get("id"), "user_id", id(me), "recommend_user_id", single));
            return ok("推荐成功", null);
        });
        server.on("Matchmaker/Task/recommendList", r -> {
            Map<String, Object> me = r.user();
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> rec : newestFirst(s.table("recommend"))) {
                Map<String, Object> task = find(s, "task", "id", rec.get("task_id"));
                if (task.get("user_id").equals(id(me))) {
                    Map<String, Object> u = s.userById((String) rec.get("recommend_user_id"));
                    Map<String, Object> row = fields(u, "user_nick_name", "user_nick_name", "introduction", "user_signature",
                            "user_logo_thumb", "user_logo_thumb", "second_user_emchat_name", "second_user_emchat_name");
                    row.putAll(rec);
                    row.put("is_friend_reward", paid(s, "reward", me, u) ? 1 : 0);
                    row.put("money", Integer.parseInt((String) s.catalogue.get("chat_money")));
                    rows.add(row);
                }
            }
            return ok("", Store.page(rows, r.intParam("p", 1), 40));
        });
        server.on("Matchmaker/Task/delRecommend", r -> {
            Map<String, Object> task = find(s, "task", "id", r.param("task_id"));
            if (task == null || !task.get("user_id").equals(id(r.user()))) {
                return fail("删除失败");
            }
            boolean all = r.intParam("type", 1) == 2;
            s.table("recommend").removeIf(rec -> rec.get("task_id").equals(task.get("id")) && (all || rec.get("id").equals(r.param("id"))));
            return ok(all ? "已清空" : "删除成功", null);
        });
        server.on("Matchmaker/Task/reward", r -> payFor(s, r, "reward", (String) s.catalogue.get("chat_money"), "聊天"));
        server.on("Matchmaker/User/weChatReward", r -> {
            List<?> tiers = (List<?>) s.catalogue.get("wx_money");
            return tiers.contains(r.param("money")) ? payFor(s, r, "wx_reward", r.param("money"), "查看微信") : fail("请选择打赏金额");
        });
        server.on("Matchmaker/Task/reward_matchmaker", r -> {
            int money = r.intParam("money", 0);
            Map<String, Object> other = s.userById(r.param("user_id"));
            if (money <= 0) {
                return fail("请输入打赏数量");
            }
            Map<String, Object> refused = pay(s, r, other, money, "打赏媒婆");
            return refused != null ? refused : ok("打赏成功", null);
        });
    }

    /** Pays once for a chat or a WeChat id of user_id; paying again costs nothing. */
    private static Map<String, Object> payFor(Store s, Request r, String table, String money, String what) {
        Map<String, Object> me = r.user();
        Map<String, Object> other = s.userById(r.param("user_id"));
        if (paid(s, table, me, other)) {
            return ok("您已经打赏过了", null);
        }
        Map<String, Object> refused = pay(s, r, other, Integer.parseInt(money), what);
        if (refused != null) {
            return refused;
        }
        s.table(table).add(record(s, "user_id", id(me), "other_user_id", id(other), "money", money));
        return ok("打赏成功", null);
    }

    /** Moves money from the payer's balance to the payee's, or answers why not (status 2: no pay password). */
    private static Map<String, Object> pay(Store s, Request r, Map<String, Object> payee, int money, String what) {
        Map<String, Object> payer = r.user();
        String password = (String) payer.get("user_pay_pwd");
        if (password == null || password.isEmpty()) {
            Map<String, Object> answer = fail("您还没有设置支付密码");
            answer.put("status", 2);
            return answer;
        }
        if (r.param("user_pay_pwd") != null && !password.equals(r.param("user_pay_pwd"))) {
            return fail("支付密码错误");
        }
        if (number(payer.get("sugar_plum")) < money) {
            return fail("话梅糖不足，请先充值");
        }
        payer.put("sugar_plum", String.valueOf(number(payer.get("sugar_plum")) - money));
        payee.put("sugar_plum", String.valueOf(number(payee.get("sugar_plum")) + money));
        s.table("sugar_plum_record").add(record(s, "user_id", id(payer), "admin_desc", what, "change_plum", "-" + money));
        s.table("sugar_plum_record").add(record(s, "user_id", id(payee), "admin_desc", what, "change_plum", "+" + money));
        return null;
    }

    /** A matchmaker's fields as her lists show them. */
    private static Map<String, Object> matchmaker(Map<String, Object> u) {
        Map<String, Object> row = fields(u, "user_id", "user_id", "pairing_number", "pairing_number");
        row.put("user_nick_name", nick(u));
        row.put("user_logo_thumb", u.get(u.get("second_user_logo_thumb") != null ? "second_user_logo_thumb" : "user_logo_thumb"));
        row.putIfAbsent("pairing_number", "0");
        return row;
    }

    /** User/User/getUserInfo with type 1: a single's page in the matchmaker app. */
    static Map<String, Object> userInfo(Store s, Request r) {
        Map<String, Object> u = r.param("user_id") != null ? s.userById(r.param("user_id"))
                : Store.find(s.users, "second_user_emchat_name", r.param("second_user_emchat_name"));
        return u == null ? fail("用户不存在") : ok("", profile(s, u, r.user()));
    }

    /** A single's profile as another user sees it, with what the viewer has liked and paid for. */
    private static Map<String, Object> profile(Store s, Map<String, Object> u, Map<String, Object> me) {
        Map<String, Object> data = new LinkedHashMap<>(u);
        data.keySet().removeAll(Arrays.asList("user_password", "user_pay_pwd", "token", "user_emchat_password", "second_user_emchat_password", "sugar_plum", "balance"));
        for (String state : new String[]{"house_card_state", "real_name_state", "car_state", "sesame_credit_state", "education_state"}) {
            data.putIfAbsent(state, "0");
        }
        data.put("age", age(u));
        data.put("photo", photos(s, u));
        data.put("self_info", tags(data, "age", "height", "weight", "education", "occupation", "monthly_income", "marital_status", "user_address"));
        data.put("select_spouses_condition", conditionTags(s, u));
        data.put("chat_money", s.catalogue.get("chat_money"));
        data.put("wx_money", s.catalogue.get("wx_money"));
        data.put("my_type", MineApi.vipType(me) != 0 ? 1 : 0);
        data.put("display_button", me == u || myMatchmaker(s, u) != null || pending(s, me, u) ? "0" : "1");
        boolean liked = liked(s, me, u);
        data.put("like", liked ? "0" : "1");
        data.put("love_state", liked ? 0 : 1);
        int friend = paid(s, "reward", me, u) ? 1 : 0;
        data.put("is_friend", friend);
        data.put("is_friend_reward", friend);
        int wx = paid(s, "wx_reward", me, u) ? 1 : 0;
        data.put("chat", wx);
        data.put("is_wx_reward", wx);
        return data;
    }

    /** The given fields' values, blanks left out; a marital code as the words the profile screens show. */
    private static List<Object> tags(Map<String, Object> fields, String... keys) {
        List<Object> tags = new ArrayList<>();
        for (String key : keys) {
            Object value = fields.get(key);
            if (key.equals("marital_status") && value != null) {
                value = value.equals("0") ? "未婚" : value.equals("1") ? "离异" : null;
            }
            if (value != null && !value.toString().isEmpty()) {
                tags.add(value);
            }
        }
        return tags;
    }

    /** A user's stored partner conditions as tags. */
    static List<Object> conditionTags(Store s, Map<String, Object> u) {
        Map<String, Object> conditions = find(s, "partner_conditions", "user_id", id(u));
        return conditions == null ? new ArrayList<>()
                : tags(conditions, "age", "height", "weight", "education", "occupation", "monthly_income", "marital_status", "address");
    }

    /** The user's profile photos (MatchmakerMineApi's "user_photo" rows of ptype "1"), as URLs. */
    static List<Object> photos(Store s, Map<String, Object> u) {
        List<Object> photos = new ArrayList<>();
        for (Map<String, Object> photo : MatchmakerMineApi.photos(s, u, "1")) {
            photos.add(photo.get("photo_url"));
        }
        return photos;
    }

    /** The singles of a matchmaker's group, optionally of one sex, as their user records. */
    private static List<Map<String, Object>> singles(Store s, String matchmaker, String sex) {
        List<Map<String, Object>> singles = new ArrayList<>();
        for (Map<String, Object> member : rows(s, "single_group", "user_id", matchmaker)) {
            Map<String, Object> u = s.userById((String) member.get("lower_level"));
            if (sex == null || sex.equals(u.get("user_sex"))) {
                singles.add(u);
            }
        }
        return singles;
    }

    private static Map<String, Object> myMatchmaker(Store s, Map<String, Object> single) {
        Map<String, Object> member = find(s, "single_group", "lower_level", id(single));
        return member == null ? null : s.userById((String) member.get("user_id"));
    }

    private static boolean pending(Store s, Map<String, Object> from, Map<String, Object> to) {
        return find(s, "apply_invite", "user_id", id(from), "user_friend_id", id(to), "state", "0") != null;
    }

    private static boolean liked(Store s, Map<String, Object> me, Map<String, Object> u) {
        return find(s, "like", "user_id", id(me), "other_user_id", id(u)) != null;
    }

    /** Whether either of the two has paid the other for a chat or a WeChat id. */
    private static boolean paid(Store s, String table, Map<String, Object> a, Map<String, Object> b) {
        return find(s, table, "user_id", id(a), "other_user_id", id(b)) != null
                || table.equals("reward") && find(s, table, "user_id", id(b), "other_user_id", id(a)) != null;
    }

    private static String nick(Map<String, Object> u) {
        Object nick = u.get("second_user_nick_name");
        return String.valueOf(nick != null ? nick : u.get("user_nick_name"));
    }

    static String id(Map<String, Object> u) {
        return u == null ? null : (String) u.get("user_id");
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> newest = new ArrayList<>(rows);
        Collections.reverse(newest);
        return newest;
    }

    private static Object first(List<Object> list) {
        return list.isEmpty() ? "" : list.get(0);
    }

    /** A copy of the given fields, each pair naming the answer's key and the source's key. */
    private static Map<String, Object> fields(Map<String, Object> source, String... pairs) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            if (source.get(pairs[i + 1]) != null) {
                row.put(pairs[i], source.get(pairs[i + 1]));
            }
        }
        return row;
    }

    private static List<Map<String, Object>> rows(Store s, String table, String field, Object value) {
        return HomeApi.rows(s.table(table), field, value);
    }

    /** The first row of a table whose fields hold all the given values. */
    private static Map<String, Object> find(Store s, String table, Object... pairs) {
        outer:
        for (Map<String, Object> row : s.table(table)) {
            for (int i = 0; i < pairs.length; i += 2) {
                if (!String.valueOf(pairs[i + 1]).equals(String.valueOf(row.get(pairs[i])))) {
                    continue outer;
                }
            }
            return row;
        }
        return null;
    }
}
