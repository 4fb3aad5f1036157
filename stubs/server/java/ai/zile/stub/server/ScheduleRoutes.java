/*
 * Backend stand-in (test code, not part of the app): the schedule service (/schedule/...): the
 * kid's schedule events (created, changed, switched, deleted by the app) and study plans.
 */
package ai.zile.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

final class ScheduleRoutes {
    private ScheduleRoutes() {
    }

    static void register(Routes r) {
        Store s = StubServer.store();
        String p = "/schedule/api/v2/schedule";
        r.add("GET", p + "/event", c -> schedule(c.kid(), events(c.kid(), c.param("creator"))));
        r.add("POST", p + "/event", c -> {
            JsonObject event = c.json().deepCopy();
            synchronized (s) {
                event.addProperty("id", s.nextId());
                event.addProperty("kidId", c.kid().id);
                if (!event.has("creator")) event.addProperty("creator", "2");
                // A new event starts switched on.
                event.addProperty("switchOn", true);
                c.kid().events.add(event);
            }
            return event;
        });
        r.add("PUT", p + "/event/{eventId}", c -> {
            synchronized (s) {
                JsonObject event = event(c);
                AccountRoutes.merge(event, c.json(), "id", "kidId");
                return event;
            }
        });
        r.add("PUT", p + "/event/{eventId}/switch", c -> {
            synchronized (s) {
                JsonObject event = event(c);
                AccountRoutes.merge(event, c.json(), "id", "kidId");
                return event;
            }
        });
        r.add("DELETE", p + "/event/{eventId}", c -> {
            synchronized (s) {
                c.kid().events.remove(event(c));
            }
            return new JsonObject();
        });
        r.add("GET", p + "/check-plan", c -> {
            JsonObject data = new JsonObject();
            data.addProperty("checkResult", c.kid().studyPlan.size() > 0);
            return data;
        });
        r.add("GET", p + "/bilingual-study-plan", c -> schedule(c.kid(), c.kid().studyPlan.size() > 0
                ? c.kid().studyPlan : s.seed("scheduleTemplates").getAsJsonArray()));
        r.add("POST", p + "/bilingual-study-plan", ScheduleRoutes::savePlan);
    }

    /** A study plan sent as a JSON list of events replaces the kid's plan. */
    static Object savePlan(Routes.Call c) {
        JsonElement body = JsonParser.parseString(new String(c.body, StandardCharsets.UTF_8));
        JsonArray plan = body.isJsonArray() ? body.getAsJsonArray()
                : body.getAsJsonObject().has("scheduleEventList") ? body.getAsJsonObject().getAsJsonArray("scheduleEventList") : new JsonArray();
        synchronized (StubServer.store()) {
            c.kid().studyPlan = plan;
        }
        return new JsonObject();
    }

    /**
     * The kid's events made by this creator ("1" system, "2" parent), all when no creator is named;
     * "0" (the day's schedule) gives all events and the applied study plan.
     */
    static JsonArray events(Store.Kid kid, String creator) {
        JsonArray list = new JsonArray();
        synchronized (StubServer.store()) {
            for (JsonObject event : kid.events) {
                if (creator == null || "0".equals(creator) || creator.equals(event.get("creator").getAsString())) list.add(event);
            }
            if ("0".equals(creator)) list.addAll(kid.studyPlan);
        }
        return list;
    }

    /** A schedule as the app's LoginSchedule bean reads it. */
    static JsonObject schedule(Store.Kid kid, JsonArray events) {
        JsonObject data = new JsonObject();
        data.addProperty("kidId", kid.id);
        data.add("scheduleEventList", events);
        return data;
    }

    private static JsonObject event(Routes.Call c) {
        for (JsonObject event : c.kid().events) {
            if (event.get("id").getAsString().equals(c.pathParams.get("eventId"))) return event;
        }
        throw new Routes.StubError(StubServer.CODE_NOT_FOUND, "no such event");
    }
}
