/*
 * Backend stand-in (test code, not part of the app): the content service (/content/...):
 * animations, albums and audio from the seed, the audio play reports, the bilingual plans and
 * content lists, and the kid's check-ins (punch cards) with their upload URLs.
 */
package ai.zile.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ContentRoutes {
    private ContentRoutes() {
    }

    static void register(Routes r) {
        Store s = StubServer.store();
        String p = "/content/api/v1";
        r.add("GET", "/content/api/v2/type/animation", c -> {
            JsonArray types = s.seed("animationTypes").getAsJsonArray();
            for (JsonElement type : types) {
                JsonObject t = type.getAsJsonObject();
                t.add("animations", page(animations(s, t.get("type").getAsString()), 0, c.intParam("count", 6)));
            }
            return types;
        });
        r.add("GET", "/content/api/v2/animation", c -> {
            JsonArray all = animations(s, c.require("type"));
            JsonObject data = new JsonObject();
            data.addProperty("total", all.size());
            data.add("list", page(all, c.intParam("offset", 0), c.intParam("limit", 20)));
            return data;
        });
        r.add("GET", p + "/album/{albumId}/audio/page", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement audio : s.seed("audios").getAsJsonArray()) {
                if (audio.getAsJsonObject().get("albumId").getAsString().equals(c.pathParams.get("albumId"))) {
                    // The item names its file, not a playable address: the app asks /audio/listen for that.
                    JsonObject item = audio.getAsJsonObject().deepCopy();
                    item.addProperty("audioUrl", item.get("file").getAsString());
                    list.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        r.add("GET", p + "/audio/listen/{audioId}", c -> {
            JsonObject audio = CourseRoutes.find(s.seed("audios"), "audioId", c.pathParams.get("audioId"));
            JsonObject data = new JsonObject();
            data.addProperty("audioUrl", StubServer.baseUrl() + "/files/" + audio.get("file").getAsString());
            return data;
        });
        r.add("POST", p + "/av_report", c -> {
            synchronized (s) {
                c.kid().reports.add(c.json().deepCopy());
            }
            return new JsonObject();
        });
        // The newest version (seed "appVersion") when the asking version is older; no appUpdate otherwise.
        r.add("GET", "/content/app/checkVersion", c -> {
            JsonObject newest = s.seed("appVersion").getAsJsonObject().deepCopy();
            JsonObject data = new JsonObject();
            if (compareVersions(newest.get("maxVersion").getAsString(), c.require("version")) > 0) {
                newest.addProperty("downloadUrl", StubServer.baseUrl() + "/files/" + newest.remove("file").getAsString());
                data.add("appUpdate", newest);
            }
            return data;
        });
        r.add("GET", p + "/bilingual/course/{type}/list", c -> CourseRoutes.find(s.seed("parentCourseDetails"), "albumId", c.require("albumId")));
        r.add("GET", p + "/bilingual/course/{type}/preview", c -> CourseRoutes.video(c.require("contentId")));
        r.add("GET", p + "/bilingual/plan/plan", c -> s.seed("plan"));
        r.add("GET", p + "/bilingual/plan/task", c -> s.seed("task"));
        r.add("GET", p + "/bilingual/plan/schedule/task", c -> CourseRoutes.find(s.seed("contentLists"), "contentListId", c.require("contentListId")));
        r.add("GET", p + "/bilingual/content/lists", c -> {
            JsonObject data = new JsonObject();
            data.add("list", s.seed("contentLists"));
            return data;
        });
        r.add("GET", p + "/bilingual/content/list/items", c -> {
            JsonObject list = CourseRoutes.find(s.seed("contentLists"), "contentListId", c.require("contentListId"));
            String day = c.kid().contentProgress.get(c.param("contentListId"));
            list.addProperty("progress", day == null ? 0 : Integer.parseInt(day));
            return list;
        });
        r.add("POST", p + "/bilingual/content/list/progress", c -> {
            synchronized (s) {
                c.kid().contentProgress.put(c.require("contentListId"), c.param("day"));
            }
            return new JsonObject();
        });
        Routes.Handler firstItem = c -> {
            JsonObject data = new JsonObject();
            data.addProperty("kidId", c.kid().id);
            data.addProperty("date", c.param("date"));
            data.add("firstItems", s.seed("firstItems"));
            return data;
        };
        r.add("GET", p + "/bilingual/content/first-item", firstItem);
        r.add("GET", p + "/bilingual/content/first-item-by-date", firstItem);
        r.add("GET", p + "/check_in/status", c -> {
            JsonArray dates = new JsonArray();
            synchronized (s) {
                for (JsonObject checkIn : c.kid().checkIns.values()) {
                    String date = checkIn.get("checkDate").getAsString();
                    if (date.compareTo(c.require("dateStart")) >= 0 && date.compareTo(c.require("dateEnd")) <= 0) dates.add(date);
                }
            }
            return dates;
        });
        Routes.Handler saveCheckIn = c -> {
            String date = c.param("checkDate") != null ? c.param("checkDate") : java.time.LocalDate.now().toString();
            synchronized (s) {
                JsonObject checkIn = c.kid().checkIns.computeIfAbsent(date, d -> {
                    JsonObject created = new JsonObject();
                    created.addProperty("checkId", s.nextId());
                    created.addProperty("kidId", c.kid().id);
                    created.addProperty("checkDate", d);
                    return created;
                });
                AccountRoutes.merge(checkIn, c.json(), "checkId", "kidId", "checkDate");
                checkIn.addProperty("status", "/content/api/v1/check_in/submit".equals(c.path) ? "submitted" : "saved");
                return checkIn;
            }
        };
        r.add("POST", p + "/check_in/save", saveCheckIn);
        r.add("POST", p + "/check_in/submit", saveCheckIn);
        r.add("GET", p + "/check_in/detail", c -> {
            JsonObject checkIn = c.kid().checkIns.get(c.require("date"));
            if (checkIn == null) throw new Routes.StubError(StubServer.CODE_NOT_FOUND, "no check-in that day");
            return checkIn;
        });
        r.add("GET", p + "/check_in/share/{checkId}", c -> {
            JsonObject share = new JsonObject();
            share.addProperty("title", "check-in " + c.pathParams.get("checkId"));
            share.addProperty("link", StubServer.baseUrl() + "/share/checkin/" + c.pathParams.get("checkId"));
            return share;
        });
        r.add("GET", p + "/oss/user_upload/check/auth", c -> FileRoutes.uploadSlot(c.param("suffix")));
    }

    static JsonArray animations(Store s, String type) {
        JsonArray list = new JsonArray();
        for (JsonElement animation : s.seed("animations").getAsJsonArray()) {
            if (animation.getAsJsonObject().get("type").getAsString().equals(type)) list.add(animation);
        }
        return list;
    }

    /** Compares dotted version names number by number ("1.0.10" > "1.0.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt("0" + x[i].replaceAll("\\D", "")) : 0,
                    i < y.length ? Integer.parseInt("0" + y[i].replaceAll("\\D", "")) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    /** The items from offset, at most limit of them. */
    static JsonArray page(JsonArray all, int offset, int limit) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(offset, 0); i < all.size() && page.size() < limit; i++) {
            page.add(all.get(i));
        }
        return page;
    }
}
