/*
 * Backend stand-in: the endpoints of the mine area. My page and daily sign-in, points records,
 * profile and partner conditions, certification states, visits, guaranteed pairing, feedback and
 * the phone change. Visits are the home area's "see_record" rows (user_id saw other_user_id, made
 * when a profile is viewed); the notices are the titles of the message area's member notices.
 */
package com.dorromex.singlegroup.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.dorromex.singlegroup.server.BackendServer.fail;
import static com.dorromex.singlegroup.server.BackendServer.ok;
import static com.dorromex.singlegroup.server.HomeApi.now;
import static com.dorromex.singlegroup.server.HomeApi.time;

public class MineApi {

    /** Certification states kept in a user's *_state fields, and the words the app shows for them. */
    static final String NONE = "0", CERTIFIED = "1", REVIEWING = "2";
    private static final Map<String, String> STATE_WORDS = new LinkedHashMap<>();
    /** realAuthentication's types and the state field each sets. */
    private static final String[] AUTH_FIELDS = {null, "house_card_state", "car_state", "sesame_credit_state", "education_state", "video_state"};
    private static final List<String> PROFILE_FIELDS = Arrays.asList("user_nick_name", "user_sex", "user_birthday", "weight", "height",
            "user_address", "occupation", "marital_status", "monthly_income", "monthly_income_code", "have_children", "smoke",
            "drink_alcohol", "need_children", "wei_code", "qq_code");
    private static final List<String> PARTNER_FIELDS = Arrays.asList("age", "height", "weight", "address", "marital_status",
            "monthly_income", "have_children", "smoke", "drink_alcohol", "need_children", "education", "have_house", "have_car",
            "occupation", "age_code", "height_code", "weight_code", "monthly_income_code", "education_code");

    static {
        STATE_WORDS.put(NONE, "未认证");
        STATE_WORDS.put(CERTIFIED, "已认证");
        STATE_WORDS.put(REVIEWING, "正在审核");
    }

    /** What a new account holds before its owner edits anything: the codes the profile screen reads. */
    static void profileDefaults(Map<String, Object> user) {
        for (String field : new String[]{"marital_status", "have_children", "smoke", "drink_alcohol", "need_children", "education_state",
                "house_card_state", "car_state", "sesame_credit_state", "real_name_state", "video_state", "user_score"}) {
            user.put(field, NONE);
        }
        user.put("monthly_income_code", "-1");
        for (String field : new String[]{"weight", "height", "user_address", "occupation", "monthly_income", "wei_code", "qq_code"}) {
            user.put(field, "");
        }
    }

    static void register(BackendServer server) {
        final Store store = server.store;
        server.on("User/User/userInfo", signedIn((r, user) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user_logo_thumb", user.get("user_logo_thumb"));
            data.put("user_nick_name", user.get("user_nick_name"));
            data.put("user_name", user.get("user_name"));
            data.put("is_sign", signedToday(store, user) ? "1" : "0");
            data.put("auth_state", STATE_WORDS.get(user.get("real_name_state")));
            data.put("user_self_state", isEmpty(user.get("user_birthday")) || isEmpty(user.get("user_address")) ? "资料未完善" : "资料已完善");
            putVip(store, user, data);
            List<String> notices = new ArrayList<>();
            List<Map<String, Object>> pushes = store.catalogue("push_notices");
            for (Map<String, Object> push : pushes == null ? Collections.<Map<String, Object>>emptyList() : pushes) {
                if ("2".equals(push.get("type"))) {
                    notices.add((String) push.get("title"));
                }
            }
            data.put("notice", notices);
            data.put("envelope", store.catalogue.get("envelope"));
            data.putAll(catalogueMap(store, "customer_service"));
            return ok("获取成功", data);
        }));
        server.on("User/User/sign", signedIn((r, user) -> {
            if (signedToday(store, user)) {
                return fail("您今天已签到");
            }
            int points = ((Number) store.catalogue.get("sign_points")).intValue();
            addPoints(store, user, "签到", points);
            return ok("签到成功", null);
        }));
        server.on("User/User/myConsumptionRecords", signedIn((r, user) -> {
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> record : store.table("points")) {
                if (record.get("user_id").equals(user.get("user_id"))) {
                    records.add(0, record);
                }
            }
            return ok(String.valueOf(user.get("user_score")), Store.page(records, r.intParam("p", 1), 40));
        }));
        server.on("User/User/editUserInfo", signedIn((r, user) -> {
            if (r.param("user_logo") != null) {
                user.put("user_logo", r.param("user_logo"));
                user.put("user_logo_thumb", r.param("user_logo"));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("user_logo", r.param("user_logo"));
                return ok("头像修改成功", data);
            }
            for (String field : PROFILE_FIELDS) {
                if (r.param(field) != null) {
                    user.put(field, r.param(field));
                }
            }
            return ok("修改成功", null);
        }));
        server.on("User/User/editUserSelectInfo", signedIn((r, user) -> {
            Map<String, Object> conditions = Store.find(store.table("partner_conditions"), "user_id", user.get("user_id"));
            if (conditions == null) {
                conditions = new LinkedHashMap<>();
                conditions.put("user_id", user.get("user_id"));
                for (String field : PARTNER_FIELDS) {
                    conditions.put(field, field.endsWith("_code") ? (Object) (-1) : "");
                }
                store.table("partner_conditions").add(conditions);
            }
            for (String field : PARTNER_FIELDS) {
                if (r.param(field) != null) {
                    conditions.put(field, field.endsWith("_code") ? (Object) r.intParam(field, -1) : r.param(field));
                }
            }
            return ok("获取成功", conditions);
        }));
        server.on("User/User/authenticationState", signedIn((r, user) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user_real_name", user.get("user_real_name"));
            data.put("user_card", user.get("user_card"));
            data.put("real_name_desc", "上传身份信息");
            data.put("real_name_state", STATE_WORDS.get(user.get("real_name_state")));
            data.put("house_desc", "上传房产证照片");
            data.put("house_card_state", STATE_WORDS.get(user.get("house_card_state")));
            data.put("car_desc", "上传行驶证照片");
            data.put("car_state", STATE_WORDS.get(user.get("car_state")));
            data.put("sesame_desc", "芝麻信用分");
            data.put("sesame_credit_state", STATE_WORDS.get(user.get("sesame_credit_state")));
            data.put("education_desc", "上传学历证书照片");
            data.put("education_state", STATE_WORDS.get(user.get("education_state")));
            data.put("phone_desc", user.get("user_phone"));
            data.put("user_phone", STATE_WORDS.get(CERTIFIED));
            data.put("video_desc", "上传10秒以内的视频");
            data.put("video_auth_url", STATE_WORDS.get(user.get("video_state")));
            return ok("获取成功", data);
        }));
        server.on("User/User/realAuthentication", signedIn((r, user) -> {
            int type = r.intParam("type", 0);
            if (type < 1 || type >= AUTH_FIELDS.length || (r.files.get("card_logo") == null && isEmpty(r.param("card_logo")))) {
                return fail("请上传认证资料");
            }
            if (type == 4) {
                user.put("education", r.param("education"));
            }
            if (type == 5) {
                user.put("video_auth_url", r.param("card_logo"));
            }
            user.put(AUTH_FIELDS[type], REVIEWING);
            return ok("提交成功，请等待审核", null);
        }));
        server.on("User/User/realNameAuthentication", signedIn((r, user) -> {
            if (isEmpty(r.param("user_real_name")) || isEmpty(r.param("user_card"))) {
                return fail("请填写姓名和身份证号");
            }
            user.put("user_real_name", r.param("user_real_name"));
            user.put("user_card", r.param("user_card"));
            user.put("real_name_state", REVIEWING);
            return ok("提交成功，请等待审核", null);
        }));
        server.on("User/User/seeRecord", signedIn((r, user) -> {
            // type 1: whom I saw, shown by the one seen; type 2: who saw me, shown by the viewer
            boolean mine = r.intParam("type", 1) == 1;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> visit : store.table("see_record")) {
                if (visit.get(mine ? "user_id" : "other_user_id").equals(user.get("user_id"))) {
                    Map<String, Object> shown = store.userById((String) visit.get(mine ? "other_user_id" : "user_id"));
                    Map<String, Object> row = new LinkedHashMap<>(visit);
                    for (String field : new String[]{"user_logo_thumb", "user_nick_name", "marital_status", "user_birthday", "height"}) {
                        row.put(field, shown.get(field));
                    }
                    row.put("add_time", time(visit.get("add_time")));
                    rows.add(0, row);
                }
            }
            return ok("获取成功", Store.page(rows, r.intParam("p", 1), 10));
        }));
        server.on("User/User/guaranteePairing", signedIn((r, user) -> {
            String address = r.param("user_address", "");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> other : store.users) {
                if (!"0".equals(other.get("user_sex")) && !other.get("user_sex").equals(user.get("user_sex"))
                        && String.valueOf(other.get("user_address")).contains(address)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("user_id", Integer.parseInt((String) other.get("user_id")));
                    row.put("user_logo_thumb", other.get("user_logo_thumb"));
                    row.put("user_birthday", other.get("user_birthday"));
                    row.put("age", HomeApi.ageText(other));
                    rows.add(row);
                }
            }
            return ok(rows.isEmpty() ? "暂无" + address + "的配对对象" : "获取成功", Store.page(rows, r.intParam("p", 1), 10));
        }));
        server.on("User/User/feedBack", signedIn((r, user) -> {
            if ("1".equals(r.param("type"))) {
                return ok("获取成功", store.catalogue("feedback_types"));
            }
            if (isEmpty(r.param("content"))) {
                return fail("请输入反馈内容");
            }
            Map<String, Object> feedback = new LinkedHashMap<>();
            feedback.put("user_id", user.get("user_id"));
            feedback.put("type_id", r.param("type_id"));
            feedback.put("content", r.param("content"));
            feedback.put("user_phone_model", r.param("user_phone_model"));
            feedback.put("add_time", now());
            store.table("feedback").add(feedback);
            return ok("感谢您的反馈", null);
        }));
        server.on("User/User/updatePhone", signedIn((r, user) -> {
            String phone = r.param("user_phone", "");
            if (!user.get("user_password").equals(r.param("user_password"))) {
                return fail("密码错误");
            }
            if (Store.find(store.users, "user_phone", phone) != null) {
                return fail("该手机号已注册");
            }
            if (!AccountApi.checkCode(store, phone, r.param("verification_code"))) {
                return fail("验证码错误");
            }
            user.put("user_phone", phone);
            return ok("手机号修改成功", null);
        }));
    }

    /** An endpoint for the user whose token the request carries; refused without one. */
    interface UserEndpoint {
        Object handle(Request request, Map<String, Object> user) throws Exception;
    }

    private static BackendServer.Endpoint signedIn(UserEndpoint endpoint) {
        return r -> r.user() == null ? fail("请先登录") : endpoint.handle(r, r.user());
    }

    private static boolean isEmpty(Object value) {
        return value == null || value.toString().isEmpty();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> catalogueMap(Store store, String name) {
        Object value = store.catalogue.get(name);
        return value == null ? Collections.<String, Object>emptyMap() : (Map<String, Object>) value;
    }

    private static boolean signedToday(Store store, Map<String, Object> user) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (Map<String, Object> record : store.table("points")) {
            if (record.get("user_id").equals(user.get("user_id")) && "签到".equals(record.get("admin_desc"))
                    && record.get("add_time").toString().startsWith(today)) {
                return true;
            }
        }
        return false;
    }

    /** Credits (or, when negative, spends) points and keeps the record the points list shows. */
    static void addPoints(Store store, Map<String, Object> user, String desc, int points) {
        user.put("user_score", String.valueOf(Integer.parseInt(String.valueOf(user.get("user_score"))) + points));
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("user_id", user.get("user_id"));
        record.put("add_time", time(now()));
        record.put("admin_desc", desc);
        record.put("money", (points >= 0 ? "+" : "") + points);
        record.put("is_add", points >= 0 ? "1" : "0");
        store.table("points").add(record);
    }

    /** The running membership whose end lies furthest ahead (vip_end_time_1..4 hold seconds), or 0. */
    static int vipType(Map<String, Object> user) {
        long end = 0;
        int type = 0;
        for (int i = 1; i <= 4; i++) {
            Object value = user.get("vip_end_time_" + i);
            if (!isEmpty(value) && Long.parseLong(value.toString()) > Math.max(end, System.currentTimeMillis() / 1000)) {
                end = Long.parseLong(value.toString());
                type = i;
            }
        }
        return type;
    }

    private static void putVip(Store store, Map<String, Object> user, Map<String, Object> data) {
        int type = vipType(user);
        data.put("vip_end_time", type == 0 ? ""
                : new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(user.get("vip_end_time_" + type).toString()) * 1000)) + "到期");
        data.put("vip_state", type == 0 ? "未开通" : "已开通");
        String name = "";
        List<Map<String, Object>> goods = store.catalogue("vip_goods");
        for (Map<String, Object> good : goods == null ? Collections.<Map<String, Object>>emptyList() : goods) {
            if (String.valueOf(type).equals(String.valueOf(((Number) good.get("vip_type_id")).intValue()))) {
                name = (String) good.get("name");
            }
        }
        data.put("vip_name", name);
    }
}
