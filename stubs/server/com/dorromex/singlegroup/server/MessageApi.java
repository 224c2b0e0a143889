/*
 * Backend stand-in: the endpoints of the message area. Friends and the friend applications that
 * HomeApi's post_apply_friend stores (an accepted one makes both friends), notices (the user's own,
 * such as the type-13 notice of a friend application, and the operator's from the catalogue; reading
 * one marks it read for that user, clearing removes the user's own) and gifts (from the catalogue; a
 * sent gift is recorded).
 */
package com.dorromex.singlegroup.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.dorromex.singlegroup.server.BackendServer.fail;
import static com.dorromex.singlegroup.server.BackendServer.ok;

public class MessageApi {

    /** An application's state as stored: "0" waiting for an answer, "1" agreed (the app reads 1 and 0). */
    static final String WAITING = "0";
    static final String AGREED = "1";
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
        final List<Map<String, Object>> friends = store.table("friends");
        final List<Map<String, Object>> notices = store.table("notice");
        final List<Map<String, Object>> reads = store.table("notice_read");

        server.on("User/Friend/get_user_friend_list", user((r, me) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> friend : friends) {
                Object id = me.get("user_id").equals(friend.get("user_id")) ? friend.get("user_friend_id")
                        : me.get("user_id").equals(friend.get("user_friend_id")) ? friend.get("user_id") : null;
                if (id != null) {
                    Map<String, Object> other = store.userById((String) id);
                    Map<String, Object> alias = Store.find(HomeApi.rows(store.table("alias"), "user_id", me.get("user_id")), "user_friend_id", id);
                    Map<String, Object> row = profile(other);
                    row.put("friend_id", friend.get("id"));
                    row.put("user_friend_id", id);
                    row.put("friend_alias", alias != null && !"".equals(alias.get("friend_alias")) ? alias.get("friend_alias") : other.get("user_nick_name"));
                    rows.add(row);
                }
            }
            return ok("", Store.page(rows, r.intParam("p", 1), 10));
        }));
        server.on("User/Friend/haveNewFriendApplyRecord", user((r, me) -> {
            int count = 0;
            for (Map<String, Object> apply : HomeApi.rows(applies, "user_friend_id", me.get("user_id"))) {
                count += WAITING.equals(apply.get("state")) ? 1 : 0;
            }
            return ok("", String.valueOf(count));
        }));
        server.on("User/Friend/get_apply_friends_list", user((r, me) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> apply : HomeApi.rows(applies, "user_friend_id", me.get("user_id"))) {
                Map<String, Object> row = profile(store.userById((String) apply.get("user_id")));
                row.put("friend_apply_id", apply.get("friend_apply_id"));
                row.put("user_friend_id", apply.get("user_friend_id"));
                row.put("friend_state", WAITING.equals(apply.get("state")) ? 1 : 0);
                row.put("friend_apply_msg", apply.get("friend_apply_msg"));
                row.put("friend_apply_time", apply.get("create_time"));
                rows.add(0, row);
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
            apply.put("state", AGREED);
            Map<String, Object> other = store.userById((String) apply.get("user_id"));
            if (!HomeApi.friends(store, me, other)) {
                friends.add(HomeApi.record(store, "user_id", other.get("user_id"), "user_friend_id", me.get("user_id")));
            }
            return ok("已同意", null);
        }));
        server.on("User/Friend/giftList", user((r, me) -> ok("", store.catalogue("gifts"))));
        server.on("User/Friend/sendGift", user((r, me) -> {
            Map<String, Object> gift = Store.find(store.catalogue("gifts"), "id", r.param("id"));
            Map<String, Object> to = Store.find(store.users, "user_emchat_name", r.param("user_emchat_name"));
            if (to == null) {
                to = Store.find(store.users, "second_user_emchat_name", r.param("user_emchat_name"));
            }
            if (gift == null || to == null) {
                return fail(gift == null ? "礼物不存在" : "用户不存在");
            }
            store.table("gift_record").add(HomeApi.record(store, "user_id", me.get("user_id"), "to_user_id", to.get("user_id"),
                    "gift_id", gift.get("id"), "money", gift.get("money")));
            return ok("赠送成功", null);
        }));
        server.on("Api/Push/get_push_list", user((r, me) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            if (r.intParam("type", 1) == 1) {
                for (Map<String, Object> notice : notices) {
                    if (notice.get("user_id").equals(me.get("user_id"))) {
                        rows.add(0, notice);
                    }
                }
            } else {
                for (Map<String, Object> notice : store.catalogue("push_notices")) {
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
            notice = Store.find(store.catalogue("push_notices"), "push_history_id", id);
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

    /** A notice to one user, in the list of type 1 (消息通知). */
    static void notice(Store store, Object userId, int type, String title, String content) {
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("push_history_id", String.valueOf(store.nextId()));
        notice.put("user_id", userId);
        notice.put("type", type);
        notice.put("title", title);
        notice.put("content", content);
        notice.put("create_time", HomeApi.time(HomeApi.now()));
        notice.put("is_read", 0);
        store.table("notice").add(notice);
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
}
