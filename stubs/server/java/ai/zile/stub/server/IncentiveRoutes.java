/*
 * Backend stand-in (test code, not part of the app): the incentive service (/incentive/...): the
 * kid's coins, won one at a time or uploaded in batches, with a daily limit.
 */
package ai.zile.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class IncentiveRoutes {
    private IncentiveRoutes() {
    }

    static void register(Routes r) {
        Store s = StubServer.store();
        String p = "/incentive/api/v1/coin/aienglish";
        r.add("GET", p + "/count", c -> count(s, c.kid()));
        r.add("POST", p + "/win", c -> {
            JsonObject data = new JsonObject();
            data.addProperty("gained", win(s, c.kid(), c.json()));
            data.add("count", count(s, c.kid()));
            data.addProperty("coinCount", c.kid().coins);
            return data;
        });
        r.add("POST", p + "/batch", c -> {
            JsonElement body = c.json().has("records") ? c.json().get("records")
                    : com.google.gson.JsonParser.parseString(new String(c.body, java.nio.charset.StandardCharsets.UTF_8));
            JsonArray ok = new JsonArray();
            JsonArray failed = new JsonArray();
            JsonArray records = body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
            for (int i = 0; i < records.size(); i++) {
                (win(s, c.kid(), records.get(i).getAsJsonObject()) >= 0 ? ok : failed).add(i);
            }
            JsonObject data = new JsonObject();
            data.add("successIndices", ok);
            data.add("failedIndices", failed);
            data.addProperty("coinCount", c.kid().coins);
            return data;
        });
    }

    private static int dailyLimit(Store s) {
        return s.seed.has("coinDailyLimit") ? s.seed.get("coinDailyLimit").getAsInt() : 100;
    }

    /** Adds the record's coins up to the daily limit; returns the coins gained, -1 for a bad record. */
    private static int win(Store s, Store.Kid kid, JsonObject record) {
        JsonElement number = record.has("coinNumber") ? record.get("coinNumber")
                : record.has("number") ? record.get("number") : record.get("count");
        if (number == null) return -1;
        synchronized (s) {
            int gained = Math.max(0, Math.min(number.getAsInt(), dailyLimit(s) - kid.dailyCoins));
            kid.coins += gained;
            kid.dailyCoins += gained;
            return gained;
        }
    }

    private static JsonObject count(Store s, Store.Kid kid) {
        JsonObject data = new JsonObject();
        data.addProperty("time", System.currentTimeMillis());
        data.addProperty("totalNumber", kid.coins);
        data.addProperty("dailyGain", kid.dailyCoins);
        data.addProperty("dailyLimit", dailyLimit(s));
        return data;
    }
}
