/*
 * Backend stand-in: the endpoints of the pay area. VIP goods and sugar-plum packs, payment methods
 * and the merchant's WeChat account come from the catalogue. Each pay endpoint records an unpaid
 * order (table "orders", pay_state "0") and answers what the client's payment SDK needs; the payment
 * services can't be had, so no order is ever marked paid and nothing is granted here.
 */
package com.dorromex.singlegroup.server;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import static com.dorromex.singlegroup.server.BackendServer.fail;
import static com.dorromex.singlegroup.server.BackendServer.ok;

public class PayApi {

    static void register(BackendServer server) {
        final Store store = server.store;
        server.on("User/Public/paymentList", r -> ok("", whole(store.catalogue("payments"))));
        // type 1 asks for the sugar-plum packs of the matchmaker side, no type for the VIP goods
        server.on("User/User/vip_goods_list", r -> ok("", whole(goods(store, r.intParam("type", 0) == 1 ? 3 : 1))));
        server.on("Api/AliPay/doAliPay", r -> pay(store, r, 1, order ->
                "out_trade_no=" + order.get("order_sn") + "&subject=" + order.get("goods_name") + "&total_amount=" + order.get("order_amount")));
        server.on("Api/Wxpay/dopay", r -> pay(store, r, 2, order -> {
            Map<?, ?> merchant = (Map<?, ?>) store.catalogue.get("wechat_pay");
            Map<String, Object> req = new TreeMap<>();
            req.put("appid", merchant.get("appid"));
            req.put("partnerid", merchant.get("partnerid"));
            req.put("prepayid", "wx" + order.get("order_sn"));
            req.put("package", "Sign=WXPay");
            req.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder signed = new StringBuilder();
            for (Map.Entry<String, Object> field : req.entrySet()) {
                signed.append(field.getKey()).append('=').append(field.getValue()).append('&');
            }
            byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.toString().getBytes(StandardCharsets.UTF_8));
            req.put("sign", String.format("%032X", new BigInteger(1, md5)));
            return req;
        }));
        server.on("Api/YinLian/yinLianPay", r -> pay(store, r, 3, order -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("pay_sn", order.get("order_sn"));
            data.put("pay_value", Double.parseDouble((String) order.get("order_amount")));
            data.put("tn", order.get("order_sn"));
            return data;
        }));
    }

    /** What a payment service's client needs to pay an order. */
    private interface Answer {
        Object of(Map<String, Object> order) throws Exception;
    }

    /** The goods bought with order type 1 (VIP) or 3 (sugar plums). */
    private static List<Map<String, Object>> goods(Store store, int type) {
        return store.catalogue(type == 3 ? "sugar_goods" : "vip_goods");
    }

    /** Catalogue rows with their whole numbers written as such (the JSON reader gives doubles). */
    private static List<Map<String, Object>> whole(List<Map<String, Object>> rows) {
        List<Map<String, Object>> copy = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> c = new LinkedHashMap<>(row);
            c.replaceAll((k, v) -> v instanceof Double && (Double) v % 1 == 0 ? (Object) ((Double) v).intValue() : v);
            copy.add(c);
        }
        return copy;
    }

    /**
     * Records an unpaid order of type 1 (VIP), 2 (points, any amount) or 3 (sugar plums) for the
     * channel (1 Alipay, 2 WeChat, 3 UnionPay), priced from the catalogue, and answers what the
     * channel's client needs; or refuses.
     */
    private static Object pay(Store store, Request r, int channel, Answer answer) throws Exception {
        Map<String, Object> user = r.user();
        if (user == null) {
            return fail("请先登录");
        }
        int type = r.intParam("type", 0);
        Map<String, Object> order = new LinkedHashMap<>();
        if (type == 2) {
            double amount = Double.parseDouble(r.param("order_amount", "0"));
            if (amount <= 0) {
                return fail("请输入正确的金额");
            }
            order.put("goods_name", "狗粮");
            order.put("order_amount", String.format(Locale.ROOT, "%.2f", amount));
        } else if (type == 1 || type == 3) {
            Map<String, Object> good = Store.find(goods(store, type), "id", (double) r.intParam("id", 0));
            if (good == null) {
                return fail("商品不存在");
            }
            order.put("goods_id", r.param("id"));
            order.put("goods_name", good.get("name"));
            order.put("order_amount", good.get("money"));
        } else {
            return fail("订单类型错误");
        }
        order.put("order_sn", String.valueOf(System.currentTimeMillis()) + store.nextId());
        order.put("user_id", user.get("user_id"));
        order.put("type", String.valueOf(type));
        order.put("pay_type", String.valueOf(channel));
        order.put("pay_state", "0");
        order.put("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        store.table("orders").add(order);
        return ok("", answer.of(order));
    }
}
