/*
 * Backend stand-in (test code, not part of the app): the trade and market services (/trade/...,
 * /market/...): the course goods, the kid's course activation, and coupons handed out once.
 */
package ai.zile.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class TradeRoutes {
    private TradeRoutes() {
    }

    static void register(Routes r) {
        Store s = StubServer.store();
        r.add("GET", "/trade/api/v1/goods/course/list", c -> s.seed("courseGoods"));
        // A bound device is activated; whether it is bilingual is the device's own (seed "devices").
        r.add("GET", "/trade/api/v1/bilingual/activate/status", c -> {
            String deviceId = c.kid().deviceId;
            JsonObject data = new JsonObject();
            data.addProperty("status", deviceId == null ? 0 : 1);
            data.addProperty("isBilingual", deviceId != null && s.device(deviceId).get("bilingual").getAsBoolean());
            return data;
        });
        // Each account receives the seed's coupons on its first call; later calls find none new.
        r.add("POST", "/market/api/v1/getcoupon", c -> {
            JsonObject data = new JsonObject();
            synchronized (s) {
                data.add("list", c.account.couponsGiven ? new JsonArray() : s.seed("coupons"));
                c.account.couponsGiven = true;
            }
            return data;
        });
    }
}
