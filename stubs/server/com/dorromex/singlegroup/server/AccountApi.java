/*
 * Backend stand-in: accounts. SMS codes (kept per phone and printed, standing in for the SMS
 * gateway), registration, log-in and password resets. A registered user also gets the IM
 * accounts of both identities in the IM cloud stand-in.
 */
package com.dorromex.singlegroup.server;

import com.alibaba.mobileim.YWAPI;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static com.dorromex.singlegroup.server.BackendServer.fail;
import static com.dorromex.singlegroup.server.BackendServer.ok;

public class AccountApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendServer server) {
        final Store store = server.store;
        server.on("User/Public/post_sent_message_forgot_password", r -> {
            String phone = r.param("user_phone", "");
            if (phone.isEmpty()) {
                return fail("手机号不能为空");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            store.smsCodes.put(phone, code);
            System.out.println("SMS to " + phone + ": verification code " + code);
            return ok("发送成功", null);
        });
        server.on("User/Public/post_register", r -> {
            String phone = r.param("user_phone", "");
            if (!checkCode(store, phone, r.param("verification_code"))) {
                return fail("验证码错误");
            }
            if (Store.find(store.users, "user_phone", phone) != null) {
                return fail("该手机号已注册");
            }
            String id = String.valueOf(store.nextId());
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("user_id", id);
            user.put("user_name", phone);
            user.put("user_phone", phone);
            user.put("user_password", r.param("user_password"));
            user.put("user_nick_name", r.param("user_nick_name"));
            user.put("second_user_nick_name", r.param("user_nick_name"));
            user.put("user_sex", r.param("user_sex", "0"));
            user.put("wxuid", r.param("wxuid"));
            user.put("user_type", "0");
            user.put("buy_vip_state", "0");
            user.put("user_create_time", String.valueOf(System.currentTimeMillis() / 1000));
            user.put("user_emchat_name", "sg" + id);
            user.put("user_emchat_password", UUID.randomUUID().toString());
            user.put("second_user_emchat_name", "mm" + id);
            user.put("second_user_emchat_password", UUID.randomUUID().toString());
            user.put("user_logo", "");
            user.put("user_logo_thumb", "");
            MineApi.profileDefaults(user);
            YWAPI.addAccount((String) user.get("user_emchat_name"), (String) user.get("user_emchat_password"));
            YWAPI.addAccount((String) user.get("second_user_emchat_name"), (String) user.get("second_user_emchat_password"));
            store.users.add(user);
            return ok("注册成功", null);
        });
        server.on("User/Public/post_login", r -> {
            Map<String, Object> user;
            if (r.param("wxuid") != null) {
                user = Store.find(store.users, "wxuid", r.param("wxuid"));
                if (user == null) {
                    return fail("该微信未注册");
                }
            } else {
                user = Store.find(store.users, "user_phone", r.param("user_phone"));
                if (user == null || !user.get("user_password").equals(r.param("user_password"))) {
                    return fail("账号或密码错误");
                }
                user.put("user_lng", r.param("user_lng"));
                user.put("user_lat", r.param("user_lat"));
            }
            user.put("token", UUID.randomUUID().toString().replace("-", ""));
            user.put("user_lastlogin_time", String.valueOf(System.currentTimeMillis() / 1000));
            Map<String, Object> data = new LinkedHashMap<>(user);
            data.remove("user_password");
            return ok("登录成功", data);
        });
        server.on("User/Public/post_reset_password", r -> {
            int type = r.intParam("type", 3);
            Map<String, Object> user = Store.find(store.users, "user_phone", r.param("user_phone"));
            if (user == null) {
                return fail("该手机号未注册");
            }
            String password = r.param("user_password", "");
            if (password.isEmpty() || !password.equals(r.param("user_repassword"))) {
                return fail("两次输入的密码不一致");
            }
            if (type == 1) {
                if (!user.get("user_password").equals(r.param("oldpwd"))) {
                    return fail("原密码错误");
                }
            } else if (!checkCode(store, (String) user.get("user_phone"), r.param("verification_code"))) {
                return fail("验证码错误");
            }
            user.put(type == 2 ? "user_pay_pwd" : "user_password", password);
            return ok(type == 2 ? "支付密码设置成功" : "密码修改成功", null);
        });
    }

    /** A code is good once: it is spent when it matches. */
    static boolean checkCode(Store store, String phone, String code) {
        if (code == null || !code.equals(store.smsCodes.get(phone))) {
            return false;
        }
        store.smsCodes.remove(phone);
        return true;
    }
}
