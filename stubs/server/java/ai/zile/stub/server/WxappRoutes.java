/*
 * Backend stand-in (test code, not part of the app): the mini-program/app gateway (/wxapp/...)
 * and the device service (/device/...): device binding, the device shadow (settings and controls
 * the app sends to the device), recommendations, system schedules and study plans.
 */
package ai.zile.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class WxappRoutes {
    private WxappRoutes() {
    }

    static void register(Routes r) {
        Store s = StubServer.store();
        r.add("POST", "/wxapp/api/v1/device/bind", c -> {
            Store.Kid kid = c.kid();
            kid.deviceId = "device-" + c.require("bindCode");
            s.device(kid.deviceId);
            return deviceResult(kid.deviceId);
        });
        r.add("POST", "/wxapp/api/v1/device/unbind", c -> {
            Store.Kid kid = c.kid();
            String deviceId = kid.deviceId;
            kid.deviceId = null;
            return deviceResult(deviceId);
        });
        r.add("GET", "/device/api/v1/bind/device/status/buycourse", c -> {
            Store.Kid kid = c.kid();
            JsonObject data = new JsonObject();
            data.addProperty("deviceId", kid.deviceId);
            data.addProperty("status", kid.deviceId == null ? "UNBIND" : "BIND");
            return data;
        });
        r.add("GET", "/wxapp/api/v1/device/{deviceId}/deviceStatus", c -> {
            JsonObject data = new JsonObject();
            data.addProperty("deviceId", boundDevice(c));
            data.addProperty("online", true);
            data.addProperty("status", "ONLINE");
            return data;
        });
        r.add("GET", "/wxapp/api/v1/device/{deviceId}/settings", c -> s.device(boundDevice(c)));
        r.add("POST", "/wxapp/api/v1/device/{deviceId}/control", c -> control(s, boundDevice(c), c.json()));
        r.add("GET", "/wxapp/api/v1/recommend/field", c -> {
            int size = c.intParam("listSize", 6);
            JsonArray fields = s.seed("recommendFields").getAsJsonArray();
            for (JsonElement field : fields) {
                JsonObject f = field.getAsJsonObject();
                f.add("albums", ContentRoutes.page(f.getAsJsonArray("albums"), 0, size));
            }
            JsonObject data = new JsonObject();
            data.add("list", fields);
            return data;
        });
        r.add("GET", "/wxapp/api/v1/recommend/field/{id}/album", c -> {
            for (JsonElement field : s.seed("recommendFields").getAsJsonArray()) {
                if (field.getAsJsonObject().get("id").getAsString().equals(c.pathParams.get("id"))) {
                    JsonObject data = new JsonObject();
                    data.add("list", ContentRoutes.page(field.getAsJsonObject().getAsJsonArray("albums"),
                            c.intParam("offset", 0), c.intParam("limit", 20)));
                    return data;
                }
            }
            throw new Routes.StubError(StubServer.CODE_NOT_FOUND, "no such field");
        });
        r.add("GET", "/wxapp/api/v1/schedule/event/sys", c -> ScheduleRoutes.schedule(c.kid(), s.seed("sysScheduleEvents").getAsJsonArray()));
        r.add("GET", "/wxapp/api/v1/schedule/event", c -> ScheduleRoutes.schedule(c.kid(), ScheduleRoutes.events(c.kid(), c.param("creator"))));
        r.add("POST", "/wxapp/api/v1/schedule/study-plan", c -> ScheduleRoutes.savePlan(c));
    }

    private static JsonObject deviceResult(String deviceId) {
        JsonObject data = new JsonObject();
        data.addProperty("deviceId", deviceId);
        return data;
    }

    /** The device named in the path, which must be bound to one of the account's kids. */
    static String boundDevice(Routes.Call c) {
        String deviceId = c.pathParams.get("deviceId");
        for (Store.Kid kid : c.account.kids) {
            if (deviceId.equals(kid.deviceId)) return deviceId;
        }
        throw new Routes.StubError(StubServer.CODE_BAD_REQUEST, "device not bound");
    }

    /**
     * A control sent to the device: its params (or content) become the device's state; a
     * "mediaPlayer" lock/unlock sets the lock state; the "DeviceControl" wallow_set stores the
     * anti-addiction setting and wallow_get reads it back. The answer is the new shadow with the
     * device's reply message (rawResponse, Base64 JSON {"message": text}).
     */
    static JsonObject control(Store s, String deviceId, JsonObject body) {
        JsonObject shadow = s.device(deviceId);
        synchronized (s) {
            String target = body.has("target") && !body.get("target").isJsonNull() ? body.get("target").getAsString() : "";
            JsonElement params = body.has("params") ? body.get("params") : body.get("content");
            JsonObject p = params != null && params.isJsonObject() ? params.getAsJsonObject() : new JsonObject();
            String message = "ok";
            if (target.equals("DeviceControl")) {
                String sub = p.has("subtarget") ? p.get("subtarget").getAsString() : "";
                if (sub.equals("wallow_set") && p.has("data")) {
                    shadow.add("wallowSetting", p.get("data"));
                } else if (sub.equals("wallow_get")) {
                    message = shadow.has("wallowSetting") ? shadow.get("wallowSetting").toString() : "{}";
                }
            } else if (target.equals("mediaPlayer") && p.has("type") && p.get("type").getAsString().equals("lock")) {
                boolean lock = p.get("control").getAsString().equals("lock");
                shadow.addProperty("lock", lock);
                shadow.addProperty("deviceState", lock ? "lock" : "idle");
            } else if (!target.equals("mediaPlayer") && !target.equals("player")) {
                AccountRoutes.merge(shadow, p, "deviceId");
            }
            s.push(deviceId, body);
            JsonObject answer = shadow.deepCopy();
            answer.remove("wallowSetting");
            JsonObject reply = new JsonObject();
            reply.addProperty("message", message);
            JsonObject raw = new JsonObject();
            raw.addProperty("payloadBase64Byte", Base64.getEncoder().encodeToString(
                    reply.toString().getBytes(StandardCharsets.UTF_8)));
            answer.add("rawResponse", raw);
            return answer;
        }
    }
}
