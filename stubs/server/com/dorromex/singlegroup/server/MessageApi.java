/*
 * Backend stand-in: the endpoints of the message area. Friends and friend applications (an
 * application also makes a type-13 notice for the one applied to, an accepted one makes both
 * friends), user search, notices (the user's own, and the operator's from the catalogue; reading one
 * marks it read for that user), gifts (from the catalogue; a sent gift is recorded) and adverts.
 */
package com.dorromex.singlegroup.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.dorromex.singlegroup.server.BackendServer.fail;
import static com.dorromex.singlegroup.server.BackendServer.ok;

public class MessageApi {

    /** friend_state as the app reads it: 0 agreed, 1 waiting for an answer. */
    static final int AGREED = 0;
    static final int WAITING = 1;
    /** The notice type of a friend application. */
    static final int FRIEND_APPLY_NOTICE = 13;

    /** An endpoint for a logged-in user. */
    interface UserEndpoint {
        Object handle(Request r, Map<String, Object> me) throws Exception;
    }

    static BackendServer.Endpoint user(UserEndpoint endpoint) {
        return r -> r.user() == null ? fail("请先登录") : endpoint.handle(r, r.user());
    }

    static void register(BackendServer server) {
        final Store store = server.store;
        final List<Map<String, Object>> applies = store.table("friend_apply");
        final List<Map<String, Object>> friends = store.table("friend");
        final List<Map<String, Object>> notices = store.table("notice");
        final List<Map<String, Object>> reads = store.table("notice_read");

        server.on("User/Friend/post_apply_friend", user((r, me) -> {
            Map<String, Object> other = store.userById(r.param("user_friend_id"));
            if (other == null || other == me) {
                return fail("用户不存在");
            }
            if (friend(friends, me, other) != null) {
                return fail("你们已经是好友了");
            }
            if (waiting(applies, other, me) != null) {
                Map<String, Object> answer = fail("对方已向你发出好友申请，是否去同意？");
                answer.put("status", 2);
                return answer;
            }
            Map<String, Object> apply = waiting(applies, me, other);
            if (apply == null) {
                apply = new LinkedHashMap<>();
                apply.put("friend_apply_id", String.valueOf(store.nextId()));
                apply.put("user_id", me.get("user_id"));
                apply.put("user_friend_id", other.get("user_id"));
                apply.put("friend_state", WAITING);
                applies.add(apply);
            }
            apply.put("friend_apply_msg", r.param("friend_apply_msg", ""));
            apply.put("friend_apply_time", now());
            Map<String, Object> notice = new LinkedHashMap<>();
            notice.put("push_history_id", String.valueOf(store.nextId()));
            notice.put("user_id", other.get("user_id"));
            notice.put("type", FRIEND_APPLY_NOTICE);
            notice.put("title", "好友申请");
            notice.put("content", me.get("user_nick_name") + "请求添加你为好友：" + apply.get("friend_apply_msg"));
            notice.put("create_time", now());
            notice.put("is_read", 0);
            notices.add(notice);
            return ok("好友申请已发送", null);
        }));
        server.on("User/Friend/get_user_friend_list", user((r, me) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> friend : friends) {
                if (friend.get("user_id").equals(me.get("user_id"))) {
                    Map<String, Object> other = store.userById((String) friend.get("user_friend_id"));
                    Map<String, Object> row = profile(other);
                    row.put("friend_id", friend.get("friend_id"));
                    row.put("user_friend_id", other.get("user_id"));
                    row.put("friend_alias", friend.get("friend_alias") != null ? friend.get("friend_alias") : other.get("user_nick_name"));
                    row.put("friend_begin_time", friend.get("friend_begin_time"));
                    rows.add(row);
                }
            }
            return ok("", Store.page(rows, r.intParam("p", 1), 10));
        }));
        server.on("User/Friend/haveNewFriendApplyRecord", user((r, me) -> {
            int count = 0;
            for (Map<String, Object> apply : applies) {
                count += apply.get("user_friend_id").equals(me.get("user_id")) && apply.get("friend_state").equals(WAITING) ? 1 : 0;
            }
            return ok("", String.valueOf(count));
        }));
        server.on("User/Friend/get_apply_friends_list", user((r, me) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> apply : applies) {
                if (apply.get("user_friend_id").equals(me.get("user_id"))) {
                    Map<String, Object> row = profile(store.userById((String) apply.get("user_id")));
                    row.putAll(apply);
                    rows.add(0, row);
                }
            }
            return ok("", Store.page(rows, r.intParam("p", 1), 10));
        }));
        server.on("User/Friend/reviewed_friends", user((r, me) -> {
            Map<String, Object> apply = Store.find(applies, "friend_apply_id", r.param("friend_apply_id"));
            if (apply == null || !apply.get("user_friend_id").equals(me.get("user_id"))) {
                return fail("该申请不存在");
            }
            if (r.intParam("type", 0) == 2) {
                applies.remove(apply);
                return ok("已删除", null);
            }
            apply.put("friend_state", AGREED);
            Map<String, Object> other = store.userById((String) apply.get("user_id"));
            if (friend(friends, me, other) == null) {
                friends.add(friendRow(store, me, other));
                friends.add(friendRow(store, other, me));
            }
            return ok("已同意", null);
        }));
        server.on("User/Friend/searchFriends", user((r, me) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            String keywords = r.param("keywords", "");
            for (Map<String, Object> user : store.users) {
                if (user != me && String.valueOf(user.get("user_nick_name")).contains(keywords)) {
                    rows.add(profile(user));
                }
            }
            return ok("", Store.page(rows, r.intParam("p", 1), 10));
        }));
        server.on("User/Friend/giftList", user((r, me) -> ok("", store.catalogue("gift"))));
        server.on("User/Friend/sendGift", user((r, me) -> {
            Map<String, Object> gift = Store.find(store.catalogue("gift"), "id", r.param("id"));
            Map<String, Object> to = Store.find(store.users, "user_emchat_name", r.param("user_emchat_name"));
            if (to == null) {
                to = Store.find(store.users, "second_user_emchat_name", r.param("user_emchat_name"));
            }
            if (gift == null || to == null) {
                return fail(gift == null ? "礼物不存在" : "用户不存在");
            }
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("gift_record_id", String.valueOf(store.nextId()));
            record.put("user_id", me.get("user_id"));
            record.put("to_user_id", to.get("user_id"));
            record.put("gift_id", gift.get("id"));
            record.put("money", gift.get("money"));
            record.put("create_time", now());
            store.table("gift_record").add(record);
            return ok("赠送成功", null);
        }));
        server.on("User/Public/advert", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> advert : store.catalogue("advert")) {
                if (advert.get("type").equals(r.param("type"))) {
                    rows.add(advert);
                }
            }
            if (r.param("p") == null) {
                return ok("", rows.isEmpty() ? null : rows.get(0));
            }
            return ok("", Store.page(rows, r.intParam("p", 1), 10));
        });
        server.on("Api/Push/get_push_list", user((r, me) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            if (r.intParam("type", 1) == 1) {
                for (Map<String, Object> notice : notices) {
                    if (notice.get("user_id").equals(me.get("user_id"))) {
                        rows.add(0, notice);
                    }
                }
            } else {
                for (Map<String, Object> notice : store.catalogue("notice")) {
                    if (notice.get("type").equals(r.param("type"))) {
                        rows.add(operatorNotice(notice, reads, me));
                    }
                }
            }
            return ok("", rows);
        }));
        server.on("Api/Push/delALLNotice", user((r, me) -> {
            notices.removeIf(notice -> notice.get("user_id").equals(me.get("user_id")));
            return ok("已清空", null);
        }));
        server.on("Api/Push/get_push_info", user((r, me) -> {
            String id = r.param("push_history_id");
            Map<String, Object> notice = Store.find(notices, "push_history_id", id);
            if (notice != null && notice.get("user_id").equals(me.get("user_id"))) {
                notice.put("is_read", 1);
                return ok("", notice);
            }
            notice = Store.find(store.catalogue("notice"), "push_history_id", id);
            if (notice == null) {
                return fail("该消息不存在");
            }
            if (operatorNotice(notice, reads, me).get("is_read").equals(0)) {
                Map<String, Object> read = new LinkedHashMap<>();
                read.put("user_id", me.get("user_id"));
                read.put("push_history_id", id);
                reads.add(read);
            }
            return ok("", operatorNotice(notice, reads, me));
        }));
    }

    /** The fields of a user that the lists show. */
    static Map<String, Object> profile(Map<String, Object> user) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String field : new String[]{"user_id", "user_nick_name", "user_logo", "user_logo_thumb", "user_emchat_name"}) {
            row.put(field, user.get(field));
        }
        return row;
    }

    static Map<String, Object> friend(List<Map<String, Object>> friends, Map<String, Object> me, Map<String, Object> other) {
        for (Map<String, Object> friend : friends) {
            if (friend.get("user_id").equals(me.get("user_id")) && friend.get("user_friend_id").equals(other.get("user_id"))) {
                return friend;
            }
        }
        return null;
    }

    static Map<String, Object> waiting(List<Map<String, Object>> applies, Map<String, Object> from, Map<String, Object> to) {
        for (Map<String, Object> apply : applies) {
            if (apply.get("user_id").equals(from.get("user_id")) && apply.get("user_friend_id").equals(to.get("user_id"))
                    && apply.get("friend_state").equals(WAITING)) {
                return apply;
            }
        }
        return null;
    }

    static Map<String, Object> friendRow(Store store, Map<String, Object> me, Map<String, Object> other) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("friend_id", String.valueOf(store.nextId()));
        row.put("user_id", me.get("user_id"));
        row.put("user_friend_id", other.get("user_id"));
        row.put("friend_begin_time", now());
        return row;
    }

    /** An operator notice as one user sees it: read once that user opened it. */
    static Map<String, Object> operatorNotice(Map<String, Object> notice, List<Map<String, Object>> reads, Map<String, Object> me) {
        Map<String, Object> row = new LinkedHashMap<>(notice);
        row.put("type", Integer.parseInt((String) notice.get("type")));
        int read = 0;
        for (Map<String, Object> r : reads) {
            read |= r.get("user_id").equals(me.get("user_id")) && r.get("push_history_id").equals(notice.get("push_history_id")) ? 1 : 0;
        }
        row.put("is_read", read);
        return row;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
