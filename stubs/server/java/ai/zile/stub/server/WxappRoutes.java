/*
 * Backend stand-in (test code, not part of the app): the mini-program/app gateway (/wxapp/...)
 * and the device service (/device/...): device binding, the device shadow (settings and controls
 * the app sends to the device, and what the device plays), recommendations, system schedules and
 * study plans.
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
        r.add("POST", "/wxapp/api/v1/device/{deviceId}/control", c -> control(s, c, c.json()));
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
        return deviceKid(c).deviceId;
    }

    /** The account's kid whose device the path names. */
    static Store.Kid deviceKid(Routes.Call c) {
        String deviceId = c.pathParams.get("deviceId");
        for (Store.Kid kid : c.account.kids) {
            if (deviceId.equals(kid.deviceId)) return kid;
        }
        throw new Routes.StubError(StubServer.CODE_BAD_REQUEST, "device not bound");
    }

    /**
     * A control sent to the device named in the path: its params become the device's state; a
     * "mediaPlayer" lock/unlock sets the lock state; a "player" action pauses, resumes or changes
     * what the device plays; content pushed to it (a body with content) is played on it; the
     * "DeviceControl" wallow_set stores the anti-addiction setting and wallow_get reads it back.
     * The answer is the new shadow with the device's reply message (rawResponse, Base64 JSON
     * {"message": text}).
     */
    static JsonObject control(Store s, Routes.Call c, JsonObject body) {
        Store.Kid kid = deviceKid(c);
        String deviceId = kid.deviceId;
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
            } else if (target.equals("player")) {
                player(s, kid, shadow, p.has("action") ? p.get("action").getAsString() : "");
            } else if (body.has("content")) {
                push(s, kid, shadow, target.isEmpty() && body.has("category") ? body.get("category").getAsString() : target, p);
            } else if (!target.equals("mediaPlayer")) {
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

    /**
     * Content pushed to the device plays on it: the kid's liked songs (favoriteType 6) or stories
     * (7) from an index, the day's item of a content list (or the item named by contentId), a
     * cartoon, or an album from an audio (albumId, audioIndex). Other pushes (a course, a schedule
     * event) change nothing the device reports.
     */
    private static void push(Store s, Store.Kid kid, JsonObject shadow, String kind, JsonObject content) {
        JsonArray queue = new JsonArray();
        if (content.has("favoriteType")) {
            String type = content.get("favoriteType").getAsInt() == 6 ? "1" : "2";
            for (JsonObject like : kid.likes) {
                JsonObject audio = s.audio(like.get("audioId").getAsString());
                if (audio != null && type.equals(audio.get("audioType").getAsString())) queue.add(audio);
            }
        } else if (content.has("contentListId")) {
            JsonObject list = CourseRoutes.find(s.seed("contentLists"), "id", content.get("contentListId").getAsString());
            JsonArray items = list.getAsJsonArray("items");
            JsonObject item = content.has("contentId") ? CourseRoutes.find(items, "contentId", content.get("contentId").getAsString())
                    : items.get(ContentRoutes.dayNo(content.has("date") ? content.get("date").getAsString() : null, items.size()) - 1).getAsJsonObject();
            if (!"audio".equals(list.get("type").getAsString())) {
                cartoon(s, kid, shadow, item);
                return;
            }
            JsonObject audio = s.audio(item.get("audioId").getAsString());
            if (audio != null) queue.add(audio);
        } else if (kind.equals("cartoon")) {
            // The seed's cartoon of the pushed id, with its cover.
            JsonObject cartoon = CourseRoutes.find(s.seed("animations"), "id", content.get("id").getAsString());
            cartoon.add("audioId", cartoon.get("id"));
            cartoon.add("audioName", cartoon.get("name"));
            cartoon.add("albumName", cartoon.get("name"));
            cartoon(s, kid, shadow, cartoon);
            return;
        } else if (content.has("albumId")) {
            for (JsonElement audio : s.seed("audios").getAsJsonArray()) {
                if (audio.getAsJsonObject().get("albumId").equals(content.get("albumId"))) queue.add(audio);
            }
        }
        if (queue.size() > 0) {
            s.queues.put(shadow.get("deviceId").getAsString(), queue);
            play(s, kid, shadow, content.has("audioIndex") ? content.get("audioIndex").getAsInt() : 0);
        }
    }

    /** The device shows a cartoon (item in the seed audio's fields); the kid watched it today. */
    private static void cartoon(Store s, Store.Kid kid, JsonObject shadow, JsonObject item) {
        shadow.addProperty("deviceState", "cartoon");
        shadow.remove("playerState");
        s.played(kid, "video", item);
    }

    /** The device plays the audio at this place of its list (wrapping round at either end). */
    private static void play(Store s, Store.Kid kid, JsonObject shadow, int index) {
        JsonArray queue = s.queues.get(shadow.get("deviceId").getAsString());
        int at = Math.floorMod(index, queue.size());
        JsonObject audio = queue.get(at).getAsJsonObject();
        JsonObject state = new JsonObject();
        for (String key : new String[]{"albumId", "audioId", "audioName", "audioType", "imageUrl", "duration"}) {
            if (audio.has(key)) state.add(key, audio.get(key));
        }
        state.addProperty("position", at);
        state.addProperty("isPlaying", true);
        shadow.addProperty("deviceState", "audio");
        shadow.add("playerState", state);
        s.played(kid, "audio", audio);
    }

    /** A player action on what the device plays: Pause, Resume (or Play), Next, Prev. */
    private static void player(Store s, Store.Kid kid, JsonObject shadow, String action) {
        JsonObject state = shadow.getAsJsonObject("playerState");
        if (state == null) return;
        int at = state.get("position").getAsInt();
        switch (action) {
            case "Pause":
                state.addProperty("isPlaying", false);
                break;
            case "Resume":
            case "Play":
                state.addProperty("isPlaying", true);
                break;
            case "Next":
                play(s, kid, shadow, at + 1);
                break;
            case "Prev":
                play(s, kid, shadow, at - 1);
                break;
            default:
                break;
        }
    }
}
