/*
 * Backend stand-in: the endpoints of the matchmaker's own page. It reads the tables the matchmaker
 * area's endpoints write ("single_group", "apply_invite", "like", "wx_reward", "sugar_plum_record"
 * and the users' "sugar_plum" balance) and keeps the matchmaker's photos ("user_photo": ptype "1"
 * her profile photos, "2" her group's cover), the withdrawal accounts ("pay_account") and the
 * withdrawals ("bill_cash"). A withdrawal takes the pay password and a certified real name, lowers
 * the balance and is refused past it; paying the money out is the operator's part.
 */
package com.dorromex.singlegroup.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.dorromex.singlegroup.server.BackendServer.fail;
import static com.dorromex.singlegroup.server.BackendServer.ok;
import static com.dorromex.singlegroup.server.HomeApi.number;
import static com.dorromex.singlegroup.server.HomeApi.record;
import static com.dorromex.singlegroup.server.HomeApi.time;
import static com.dorromex.singlegroup.server.MatchmakerApi.id;

public class MatchmakerMineApi {

    static void register(final BackendServer server) {
        final Store s = server.store;
        server.on("Matchmaker/User/haveNewApplyInviteRecord", r -> {
            Map<String, Object> me = r.user();
            Map<String, Object> member = first(s, "single_group", "lower_level", id(me));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user_id", member == null ? "" : member.get("user_id"));
            data.put("user_nick_name", me.get("second_user_nick_name"));
            data.put("user_logo_thumb", me.get("second_user_logo_thumb"));
            data.put("user_logo_thumb_state", 0);
            data.put("task_id", me.get("task_id"));
            data.put("single_count", String.valueOf(rows(s, "single_group", "user_id", id(me)).size()));
            data.put("invitation_link", server.url() + "/Matchmaker/Index/invite?user_id=" + id(me));
            data.put("apply_xyh_count", pending(s, me, "1").size() + pending(s, me, "2").size());
            return ok("", data);
        });
        server.on("Matchmaker/User/get_user_photo", r -> {
            Map<String, Object> me = r.user();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user_nick_name", me.get("second_user_nick_name"));
            data.put("wei_code", me.get("wei_code") == null ? "" : me.get("wei_code"));
            data.put("user_logo", me.get("second_user_logo") == null ? "" : me.get("second_user_logo"));
            data.put("user_logo_state", 0);
            data.put("photo", photos(s, me, r.param("ptype")));
            return ok("", data);
        });
        server.on("Matchmaker/User/editUserInfo", r -> {
            Map<String, Object> me = r.user();
            for (String field : new String[]{"wei_code", "second_user_nick_name"}) {
                if (r.param(field) != null) {
                    me.put(field, r.param(field));
                }
            }
            if (r.param("second_user_logo") != null) {
                me.put("second_user_logo", FindApi.objectUrl(server, r.param("second_user_logo")));
                me.put("second_user_logo_thumb", me.get("second_user_logo"));
            }
            // ptype 2 saves profile photos, 3 the group's cover, which replaces the one before
            String ptype = r.intParam("ptype", 2) == 3 ? "2" : "1";
            if (ptype.equals("2") && !r.param("photo", "").isEmpty()) {
                s.table("user_photo").removeIf(photo -> photo.get("user_id").equals(id(me)) && photo.get("ptype").equals("2"));
            }
            for (String key : r.param("photo", "").split(",")) {
                if (!key.isEmpty()) {
                    s.table("user_photo").add(record(s, "user_id", id(me), "ptype", ptype, "photo_url", FindApi.objectUrl(server, key), "state", 1));
                }
            }
            return ok("保存成功", null);
        });
        server.on("Matchmaker/User/del_user_photo", r -> {
            Map<String, Object> photo = first(s, "user_photo", "id", r.param("id"));
            if (photo == null || !photo.get("user_id").equals(id(r.user()))) {
                return fail("照片不存在");
            }
            s.table("user_photo").remove(photo);
            return ok("删除成功", null);
        });
        server.on("Matchmaker/User/applyInviteList", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> apply : pending(s, r.user(), r.param("type"))) {
                Map<String, Object> other = s.userById((String) apply.get("user_id"));
                Map<String, Object> row = fields(other, "user_id", "user_nick_name", "user_birthday", "height", "weight", "user_logo_thumb");
                row.put("id", apply.get("id"));
                list.add(row);
            }
            return ok("", Store.page(list, r.intParam("p", 1), 10));
        });
        server.on("Matchmaker/User/reviewedSingleGroup", r -> {
            Map<String, Object> me = r.user();
            Map<String, Object> apply = first(s, "apply_invite", "id", r.param("id"));
            if (apply == null || !apply.get("user_friend_id").equals(id(me)) || !apply.get("state").equals("0")) {
                return fail("该申请已处理");
            }
            boolean agree = r.intParam("type", 0) == 1;
            // type 1 asks to join my group, type 2 invites me into the sender's
            String matchmaker = (String) apply.get(apply.get("type").equals("1") ? "user_friend_id" : "user_id");
            String single = (String) apply.get(apply.get("type").equals("1") ? "user_id" : "user_friend_id");
            if (agree && first(s, "single_group", "lower_level", single) != null) {
                return fail("已加入其他单身团");
            }
            apply.put("state", agree ? "1" : "2");
            if (agree) {
                s.table("single_group").add(record(s, "user_id", matchmaker, "lower_level", single));
            }
            return ok(agree ? "已同意" : "已拒绝", null);
        });
        server.on("Matchmaker/Task/userLike", r -> {
            int type = r.intParam("type", 1);
            // type 1 whom I like, 2 who likes me, 3 whom I like as matchmakers
            return others(s, r, "like", type == 2, type == 3);
        });
        server.on("Matchmaker/User/weChatRecord", r -> others(s, r, "wx_reward", r.intParam("type", 1) == 2, false));
        server.on("Matchmaker/User/mySugarPlumRecord", r -> {
            Map<String, Object> me = r.user();
            List<Object> all = new ArrayList<>();
            List<Object> income = new ArrayList<>();
            int total = 0;
            for (Map<String, Object> record : rows(s, "sugar_plum_record", "user_id", id(me))) {
                Map<String, Object> row = fields(record, "admin_desc", "change_plum");
                row.put("add_time", time(record.get("add_time")));
                all.add(0, row);
                if (((String) record.get("change_plum")).startsWith("+")) {
                    income.add(0, row);
                    total += Integer.parseInt(((String) record.get("change_plum")).substring(1));
                }
            }
            if (r.intParam("type", 0) == 1) {
                return ok("", Store.page(all, r.intParam("p", 1), 40));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("change_plum", String.valueOf(total));
            data.put("sugar_plum", String.valueOf(number(me.get("sugar_plum"))));
            data.put("is_alipay", rows(s, "pay_account", "user_id", id(me)).isEmpty() ? 0 : 1);
            data.put("list", Store.page(income, r.intParam("p", 1), 40));
            return ok("", data);
        });
        server.on("Api/Payment/add_account", r -> {
            Map<String, Object> me = r.user();
            if (!AccountApi.checkCode(s, (String) me.get("user_phone"), r.param("phone_code"))) {
                return fail("验证码错误");
            }
            if (r.param("alipay_number", "").isEmpty()) {
                return fail("请输入账号");
            }
            s.table("pay_account").add(record(s, "user_id", id(me), "type", r.param("type", "1"),
                    "alipay_number", r.param("alipay_number"), "user_real_name", r.param("user_real_name", "")));
            return ok("添加成功", null);
        });
        server.on("Api/Payment/list_account", r -> {
            List<Map<String, Object>> accounts = rows(s, "pay_account", "user_id", id(r.user()));
            return ok("", Store.page(accounts, r.intParam("p", 1), 10));
        });
        server.on("Api/Payment/del_account", r -> {
            Map<String, Object> account = first(s, "pay_account", "id", r.param("id"));
            if (account == null || !account.get("user_id").equals(id(r.user()))) {
                return fail("账户不存在");
            }
            s.table("pay_account").remove(account);
            return ok("删除成功", null);
        });
        server.on("Api/Payment/bill_cash", r -> {
            Map<String, Object> me = r.user();
            Object password = me.get("user_pay_pwd");
            if (password == null || password.toString().isEmpty()) {
                return status(2, "您还没有设置支付密码");
            }
            if (!"1".equals(me.get("real_name_state"))) {
                return status(3, "提现需要先实名认证");
            }
            if (!password.equals(r.param("user_pay_pwd"))) {
                return fail("支付密码错误");
            }
            Map<String, Object> account = first(s, "pay_account", "id", r.param("id"));
            if (account == null || !account.get("user_id").equals(id(me))) {
                return fail("请选择提现账户");
            }
            int money = r.param("apply_money", "").matches("\\d{1,9}") ? Integer.parseInt(r.param("apply_money")) : 0;
            if (money <= 0) {
                return fail("请输入正确的提现金额");
            }
            if (money > number(me.get("sugar_plum"))) {
                return fail("可提现余额不足");
            }
            me.put("sugar_plum", String.valueOf(number(me.get("sugar_plum")) - money));
            s.table("sugar_plum_record").add(record(s, "user_id", id(me), "admin_desc", "提现", "change_plum", "-" + money));
            s.table("bill_cash").add(record(s, "user_id", id(me), "account_id", account.get("id"), "apply_money", String.valueOf(money)));
            return ok("提现申请已提交", null);
        });
    }

    /** One page of the other users of my rows in a table of {user_id, other_user_id}, as singles or as matchmakers. */
    private static Map<String, Object> others(Store s, Request r, String table, boolean toMe, boolean asMatchmaker) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> row : rows(s, table, toMe ? "other_user_id" : "user_id", id(r.user()))) {
            String other = (String) row.get(toMe ? "user_id" : "other_user_id");
            Map<String, Object> u = s.userById(other);
            Map<String, Object> item = fields(u, "user_nick_name", "user_logo_thumb");
            if (asMatchmaker) {
                item.put("user_nick_name", u.get("second_user_nick_name"));
                item.put("user_logo_thumb", u.get(u.get("second_user_logo_thumb") != null ? "second_user_logo_thumb" : "user_logo_thumb"));
            }
            item.put("introduction", u.get("user_signature"));
            item.put("user_id", row.get("user_id"));
            item.put("other_user_id", other);
            list.add(item);
        }
        Collections.reverse(list);
        return ok("", Store.page(list, r.intParam("p", 1), 10));
    }

    /** The open applications and invitations of a type that wait for my answer. */
    private static List<Map<String, Object>> pending(Store s, Map<String, Object> me, String type) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> apply : rows(s, "apply_invite", "user_friend_id", id(me))) {
            if (apply.get("type").equals(type) && apply.get("state").equals("0")) {
                list.add(apply);
            }
        }
        return list;
    }

    private static Map<String, Object> status(int status, String info) {
        Map<String, Object> answer = fail(info);
        answer.put("status", status);
        return answer;
    }

    private static Map<String, Object> fields(Map<String, Object> source, String... keys) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : keys) {
            row.put(key, source.get(key));
        }
        return row;
    }

    /** A user's "user_photo" rows of one ptype. */
    static List<Map<String, Object>> photos(Store s, Map<String, Object> user, String ptype) {
        List<Map<String, Object>> photos = new ArrayList<>();
        for (Map<String, Object> photo : rows(s, "user_photo", "user_id", id(user))) {
            if (photo.get("ptype").equals(ptype)) {
                photos.add(photo);
            }
        }
        return photos;
    }

    private static List<Map<String, Object>> rows(Store s, String table, String field, Object value) {
        return HomeApi.rows(s.table(table), field, value);
    }

    private static Map<String, Object> first(Store s, String table, String field, Object value) {
        return Store.find(s.table(table), field, value);
    }
}
