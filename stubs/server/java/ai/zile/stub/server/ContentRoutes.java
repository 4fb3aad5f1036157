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
                    item.addProperty("audioIndex", list.size());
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
        // A report of an audio's start (event 0) is the kid playing it.
        r.add("POST", p + "/av_report", c -> {
            synchronized (s) {
                c.kid().reports.add(c.json().deepCopy());
                if ("0".equals(c.param("event"))) s.played(c.kid(), "audio", s.audio(c.param("contentId")));
            }
            return new JsonObject();
        });
        // The newest version (seed "appVersion") when the asking version is older; no appUpdate otherwise.
        // The app asks with its version tag: its build type's number (1 develop, 2 debug, 3 release), then its version name;
        // its update check sends no token.
        r.open("GET", "/content/app/checkVersion", c -> {
            JsonObject newest = s.seed("appVersion").getAsJsonObject().deepCopy();
            JsonObject data = new JsonObject();
            String tag = c.require("version");
            if (compareVersions(newest.get("maxVersion").getAsString(), tag.substring(tag.indexOf('.') + 1)) > 0) {
                newest.addProperty("downloadUrl", StubServer.baseUrl() + "/files/" + newest.remove("file").getAsString());
                data.add("appUpdate", newest);
            }
            return data;
        });
        r.add("GET", p + "/bilingual/course/{type}/list", c -> CourseRoutes.find(s.seed("parentCourseDetails"), "albumId", c.require("albumId")));
        r.add("GET", p + "/bilingual/course/{type}/preview", c -> CourseRoutes.video(c.require("contentId")));
        r.add("GET", p + "/bilingual/plan/plan", c -> s.seed("plan"));
        r.add("GET", p + "/bilingual/plan/task", c -> {
            // The day's task of each content list: the item whose dayNo the date falls on.
            JsonObject task = new JsonObject();
            JsonArray tasks = new JsonArray();
            for (JsonElement e : s.seed("contentLists").getAsJsonArray()) {
                JsonObject list = e.getAsJsonObject();
                JsonArray items = list.getAsJsonArray("items");
                JsonObject item = items.get(dayNo(c.param("date"), items.size()) - 1).getAsJsonObject();
                JsonObject detail = new JsonObject();
                detail.add("contentListId", list.get("id"));
                detail.add("contentListName", list.get("title"));
                detail.add("contentListType", list.get("type"));
                detail.add("contentListCoverUrl", list.get("coverUrl"));
                detail.addProperty("taskNum", 1);
                detail.addProperty("completedTaskNum", progress(c, list) >= item.get("dayNo").getAsInt() ? 1 : 0);
                JsonArray info = new JsonArray();
                info.add(item);
                detail.add("taskInfo", info);
                tasks.add(detail);
            }
            task.add("bilingualTaskList", tasks);
            // Today's lesson of each bought course, as /course/{courseId}/todaylesson gives it,
            // with the kid's progress through its levels.
            JsonArray courses = new JsonArray();
            for (JsonElement e : s.seed("boughtCourses").getAsJsonArray()) {
                JsonObject lesson = e.getAsJsonObject().getAsJsonObject("todayLesson");
                if (lesson == null) continue;
                lesson.add("id", lesson.remove("lessonId"));
                lesson.add("courseId", e.getAsJsonObject().get("courseId"));
                JsonObject detail = new JsonObject();
                detail.add("todayLesson", lesson);
                detail.add("lessonSectionsScripts", CourseRoutes.sectionStates(c.kid(), lesson.get("id").getAsString()));
                courses.add(detail);
            }
            task.add("courseList", courses);
            return task;
        });
        r.add("GET", p + "/bilingual/plan/schedule/task", c -> {
            JsonObject list = CourseRoutes.find(s.seed("contentLists"), "id", c.require("contentListId"));
            JsonObject today = new JsonObject();
            today.add("contentListType", list.get("type"));
            today.add("scheduleTasks", withCompletion(c, list));
            return today;
        });
        r.add("GET", p + "/bilingual/content/lists", c -> {
            // contentListIds (comma separated) narrows the lists; without it all are given.
            String ids = c.param("contentListIds");
            JsonArray lists = new JsonArray();
            for (JsonElement e : s.seed("contentLists").getAsJsonArray()) {
                JsonObject list = e.getAsJsonObject().deepCopy();
                list.remove("items");
                if (ids == null || ids.isEmpty() || ("," + ids + ",").contains("," + list.get("id").getAsString() + ",")) lists.add(list);
            }
            JsonObject data = new JsonObject();
            data.add("bilingualContentLists", lists);
            return data;
        });
        r.add("GET", p + "/bilingual/content/list/items", c -> {
            JsonObject list = CourseRoutes.find(s.seed("contentLists"), "id", c.require("contentListId"));
            JsonObject data = new JsonObject();
            data.addProperty("currentProgress", progress(c, list));
            data.add("contentListItems", withCompletion(c, list));
            return data;
        });
        r.add("POST", p + "/bilingual/content/list/progress", c -> {
            synchronized (s) {
                c.kid().contentProgress.put(c.require("contentListId"), c.require("dayNo"));
            }
            return new JsonObject();
        });
        // The item of the day (as pushes pick it: the date's dayNo, today without one) of each asked content list.
        Routes.Handler firstItem = c -> {
            String ids = "," + c.require("contentListIds") + ",";
            JsonArray firstItems = new JsonArray();
            for (JsonElement e : s.seed("contentLists").getAsJsonArray()) {
                JsonObject list = e.getAsJsonObject();
                if (!ids.contains("," + list.get("id").getAsString() + ",")) continue;
                JsonArray items = list.getAsJsonArray("items");
                JsonObject first = new JsonObject();
                first.add("contentListId", list.get("id"));
                first.add("contentListType", list.get("type"));
                first.add("firstItem", items.get(dayNo(c.param("date"), items.size()) - 1));
                firstItems.add(first);
            }
            JsonObject data = new JsonObject();
            data.addProperty("kidId", c.kid().id);
            data.addProperty("date", c.param("date"));
            data.add("firstItems", firstItems);
            return data;
        };
        r.add("GET", p + "/bilingual/content/first-item", firstItem);
        r.add("GET", p + "/bilingual/content/first-item-by-date", firstItem);
        r.add("GET", p + "/check_in/status", c -> {
            // The kid's saved (SAVED) and submitted (PUBLISHED) check-ins of the range by date.
            JsonObject dates = new JsonObject();
            synchronized (s) {
                for (JsonObject checkIn : c.kid().checkIns.values()) {
                    String date = checkIn.get("checkDate").getAsString();
                    if (checkIn.has("status") && date.compareTo(c.require("dateStart")) >= 0 && date.compareTo(c.require("dateEnd")) <= 0) {
                        dates.addProperty(date, checkIn.get("status").getAsString());
                    }
                }
            }
            return dates;
        });
        // Save keeps the day's check-in as a draft, submit publishes it; both store the fields sent.
        Routes.Handler saveCheckIn = c -> {
            synchronized (s) {
                JsonObject checkIn = checkIn(c, c.require("date"));
                AccountRoutes.merge(checkIn, c.json(), "checkId", "kidId", "checkDate", "date");
                checkIn.addProperty("status", "/content/api/v1/check_in/submit".equals(c.path) ? "PUBLISHED" : "SAVED");
                return checkIn;
            }
        };
        r.add("POST", p + "/check_in/save", saveCheckIn);
        r.add("POST", p + "/check_in/submit", saveCheckIn);
        r.add("GET", p + "/check_in/detail", c -> {
            synchronized (s) {
                return checkIn(c, c.require("date"));
            }
        });
        r.add("GET", p + "/check_in/share/{checkId}", c -> {
            JsonObject checkIn = null;
            synchronized (s) {
                for (JsonObject each : c.kid().checkIns.values()) {
                    if (each.get("checkId").getAsString().equals(c.pathParams.get("checkId"))) checkIn = each;
                }
            }
            if (checkIn == null) throw new Routes.StubError(StubServer.CODE_NOT_FOUND, "no such check-in");
            JsonObject share = new JsonObject();
            share.addProperty("title", "打卡Day" + checkIn.get("dayNo").getAsString());
            share.addProperty("brief", checkIn.get("checkDate").getAsString());
            share.add("coverImg", s.seed("checkInDay").getAsJsonObject().get("shareCover"));
            share.addProperty("link", StubServer.baseUrl() + "/share/checkin/" + checkIn.get("checkId").getAsString());
            return share;
        });
        r.add("GET", p + "/oss/user_upload/check/auth", c -> {
            // An upload slot for a file of the check-in, with the headers the upload carries.
            String suffix = c.require("suffix");
            c.require("checkId");
            JsonObject slot = FileRoutes.uploadSlot("." + suffix);
            JsonObject headers = new JsonObject();
            headers.addProperty("x-oss-meta-author", String.valueOf(c.kid().id));
            headers.addProperty("Content-Type", "mp4".equals(suffix) ? "video/mp4" : "image/" + suffix);
            slot.add("headers", headers);
            return slot;
        });
    }

    /**
     * The kid's check-in of a day, made when first asked for: its id and the day's number among
     * the kid's check-ins; with what the kid listened to (by album) and watched that day, in the
     * app's player or on the device (Store.played). Nothing tells of reading.
     */
    static JsonObject checkIn(Routes.Call c, String date) {
        Store.Kid kid = c.kid();
        JsonObject checkIn = kid.checkIns.computeIfAbsent(date, d -> {
            JsonObject created = new JsonObject();
            created.addProperty("checkId", StubServer.store().nextId());
            created.addProperty("kidId", kid.id);
            created.addProperty("checkDate", d);
            created.addProperty("dayNo", String.valueOf(kid.checkIns.size() + 1));
            return created;
        });
        java.util.Map<String, JsonObject> albums = new java.util.LinkedHashMap<>();
        java.util.Set<String> listed = new java.util.HashSet<>();
        JsonArray videos = new JsonArray();
        for (JsonObject play : kid.played) {
            String type = play.get("contentType").getAsString();
            if (!play.get("date").getAsString().equals(date) || !listed.add(type + play.get("avId"))) continue;
            JsonObject task = play.deepCopy();
            task.remove("date");
            task.add("taskId", play.get("avId"));
            task.add("contentId", play.get("albumId"));
            task.add("contentTitle", play.get("albumName"));
            if (type.equals("video")) {
                videos.add(task);
                continue;
            }
            JsonObject album = albums.computeIfAbsent(String.valueOf(play.get("albumId")), id -> {
                JsonObject group = new JsonObject();
                group.add("contentId", play.get("albumId"));
                group.add("contentTitle", play.get("albumName"));
                group.addProperty("totalDuration", 0);
                group.add("tasks", new JsonArray());
                return group;
            });
            album.addProperty("totalDuration", album.get("totalDuration").getAsInt() + play.get("avDuration").getAsInt());
            album.getAsJsonArray("tasks").add(task);
        }
        JsonArray audios = new JsonArray();
        albums.values().forEach(audios::add);
        checkIn.add("audioHistory", audios);
        checkIn.add("videoHistory", videos);
        checkIn.add("readingHistory", new JsonArray());
        return checkIn;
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

    /** The day (1..size) of a content list that a date ("yyyy-MM-dd", today when absent) falls on. */
    static int dayNo(String date, int size) {
        java.time.LocalDate day = date == null || date.isEmpty() ? java.time.LocalDate.now() : java.time.LocalDate.parse(date);
        return (int) (day.toEpochDay() % size) + 1;
    }

    /** The last day of a content list the kid has finished (0 for none). */
    static int progress(Routes.Call c, JsonObject list) {
        String day = c.kid().contentProgress.get(list.get("id").getAsString());
        return day == null ? 0 : Integer.parseInt(day);
    }

    /** The list's items, those up to the kid's progress with a completeAt. */
    static JsonArray withCompletion(Routes.Call c, JsonObject list) {
        int done = progress(c, list);
        JsonArray items = new JsonArray();
        for (JsonElement e : list.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            if (item.get("dayNo").getAsInt() <= done) item.addProperty("completeAt", "done");
            items.add(item);
        }
        return items;
    }
}
