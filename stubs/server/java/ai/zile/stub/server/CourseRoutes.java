/*
 * Backend stand-in (test code, not part of the app): the course service (/aienglish-course/...):
 * review count, reports and works the kid submits, upload URLs, pushes to the device, the
 * seed's courses and lessons, the lesson level-map page with its lesson data and zip, and the
 * theme course and parent lessons with what the kid has watched of them.
 */
package ai.zile.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

final class CourseRoutes {
    private CourseRoutes() {
    }

    static void register(Routes r) {
        Store s = StubServer.store();
        String p = "/aienglish-course/api/v1";
        r.add("GET", p + "/review/unread/count", c -> c.kid().unreadReviewCount);
        r.add("POST", p + "/report/userdata/uploadurl", c -> FileRoutes.uploadSlot(c.param("fileSuffix")));
        // Content pushed to the device: a course push answers a push id, other pushes the shadow.
        r.add("POST", p + "/content/push/{deviceId}", c -> {
            JsonObject body = c.json();
            JsonObject shadow = WxappRoutes.control(s, c, body);
            if ("course".equals(c.param("category"))) {
                return "push-" + s.nextId();
            }
            return shadow;
        });
        r.add("POST", p + "/report/section", c -> {
            JsonObject report = c.json().deepCopy();
            report.addProperty("reportTime", System.currentTimeMillis());
            synchronized (s) {
                c.kid().reports.add(report);
            }
            return new JsonObject();
        });
        // The lesson's report: the kid's completed sections of its levels (stars from their reportJson), the
        // latest report's time, and whether the lesson's work was published or shared; the sentences the kid
        // spoke in show time (showtime_speak reports in all, the lesson's works' speakCount in this lesson) and
        // the word sections the kid completed (each a review of its lesson's wordCount words).
        r.add("GET", p + "/report/detail", c -> {
            Store.Kid kid = c.kid();
            JsonObject lesson = find(s.seed("lessons"), "lessonId", c.require("lessonId"));
            String lessonId = lesson.get("lessonId").getAsString();
            JsonObject detail = new JsonObject();
            detail.addProperty("kidId", kid.id);
            detail.add("kidName", kid.info.get("name"));
            detail.add("kidAvatar", kid.info.get("avatarUrl"));
            int stars = 0;
            int sections = 0;
            long reportTime = 0;
            int spoken = 0;
            int lessonSpoken = 0;
            int reviews = 0;
            java.util.Set<String> reviewedLessons = new java.util.HashSet<>();
            synchronized (s) {
                for (JsonObject report : kid.reports) {
                    boolean complete = isComplete(report);
                    if (complete && (lessonId.equals(String.valueOf(report.get("lessonId")).replace("\"", "")) || isLevelOf(lesson, report.get("sectionId")))) {
                        sections++;
                        JsonElement json = report.has("reportJson") ? JsonParser.parseString(report.get("reportJson").getAsString()) : report;
                        if (json.getAsJsonObject().has("stars")) stars += json.getAsJsonObject().get("stars").getAsInt();
                        if (report.has("reportTime")) reportTime = Math.max(reportTime, report.get("reportTime").getAsLong());
                    }
                    if (report.has("eventType") && "showtime_speak".equals(report.get("eventType").getAsString())) spoken++;
                    JsonObject level = complete ? level(report.get("sectionId")) : null;
                    if (level != null && WORD_SECTIONS.contains(level.get("type").getAsString())) {
                        reviews++;
                        reviewedLessons.add(level.get("lessonId").getAsString());
                    }
                }
                for (JsonObject work : kid.works) {
                    if (work.has("speakCount") && work.has("lessonId") && lessonId.equals(work.get("lessonId").getAsString())) lessonSpoken += work.get("speakCount").getAsInt();
                }
                JsonObject work = lessonWork(kid, lessonId, false);
                detail.addProperty("isPublish", work != null && work.has("published"));
                detail.addProperty("isSharedBefore", work != null && work.has("shared"));
            }
            detail.addProperty("stars", stars);
            detail.addProperty("reportTime", reportTime);
            detail.add("lessonId", lesson.get("lessonId"));
            detail.add("lessonName", lesson.get("name"));
            detail.add("lessonIconUrl", lesson.get("coverUrl"));
            detail.addProperty("cumuLessonCount", sections);
            detail.addProperty("cumuSpeakCount", spoken);
            detail.addProperty("cumuLessonSpeakCount", lessonSpoken);
            int words = 0;
            for (String reviewed : reviewedLessons) {
                JsonElement count = find(s.seed("lessons"), "lessonId", reviewed).get("wordCount");
                if (count != null) words += count.getAsInt();
            }
            detail.addProperty("cumuReviewedWordCount", words);
            detail.addProperty("cumuReviewedTimes", reviews);
            detail.addProperty("isFirst", sections <= 1);
            detail.addProperty("shareH5Url", StubServer.baseUrl() + "/share/lesson/" + lessonId);
            return detail;
        });
        r.add("POST", p + "/work/submit/kid", c -> {
            JsonObject work = c.json().deepCopy();
            work.addProperty("workId", s.nextId());
            synchronized (s) {
                c.account.kid(c.param("kidId")).works.add(work);
            }
            JsonObject data = new JsonObject();
            data.add("workId", work.get("workId"));
            return data;
        });
        // Publishing and sharing mark the lesson's work (a record of its own when none was submitted).
        r.add("POST", p + "/work/publish/kid", c -> {
            synchronized (s) {
                lessonWork(c.account.kid(c.param("kidId")), c.require("lessonId"), true).addProperty("published", c.param("reportTime"));
            }
            return new JsonObject();
        });
        r.add("PUT", p + "/work/shared", c -> {
            synchronized (s) {
                lessonWork(c.account.kid(c.param("kidId")), c.require("lessonId"), true).addProperty("shared", c.param("reportTime"));
            }
            return StubServer.baseUrl() + "/share/lesson/" + c.param("lessonId");
        });
        r.add("PUT", p + "/dubbing/shared", c -> StubServer.baseUrl() + "/share/dubbing/" + c.param("workId"));
        // The parent lessons with the album videos this kid has watched and the stars they earn
        // (a third of the album per star, rounded up, as the app counts them).
        r.add("GET", p + "/bilingparentlesson/list", c -> {
            Store.Kid kid = c.kid();
            JsonArray lessons = s.seed("parentLessons").getAsJsonArray();
            for (JsonElement item : lessons) {
                JsonObject lesson = item.getAsJsonObject();
                JsonArray videos = find(s.seed("parentCourseDetails"), "albumId", lesson.get("albumId").getAsString()).getAsJsonArray("list");
                JsonArray watched = new JsonArray();
                synchronized (s) {
                    for (JsonElement video : videos) {
                        if (kid.watchedLessons.contains(video.getAsJsonObject().get("videoId").getAsInt())) watched.add(video.getAsJsonObject().get("videoId"));
                    }
                }
                lesson.add("watchMediaList", watched);
                lesson.addProperty("stars", videos.size() == 0 ? 0 : (watched.size() * 3 + videos.size() - 1) / videos.size());
            }
            return ContentRoutes.page(lessons, c.intParam("offset", 0), c.intParam("limit", 20));
        });
        r.add("POST", p + "/bilingparentlesson/watched", c -> watched(c, "mediaId"));
        r.add("GET", p + "/bilingual/theme/course/level/list", c -> {
            JsonArray levels = s.seed("themeLevels").getAsJsonArray();
            for (JsonElement level : levels) {
                level.getAsJsonObject().addProperty("lessonCount", themeLessons(level.getAsJsonObject().get("id").getAsString(), c.kid()).size());
            }
            return levels;
        });
        r.add("GET", p + "/bilingual/theme/course/{levelId}/lesson/list", c -> themeLessons(c.pathParams.get("levelId"), c.kid()));
        r.add("GET", p + "/bilingual/theme/course/lesson/{lessonId}/video", c -> {
            JsonObject lesson = find(s.seed("themeLessons"), "id", c.pathParams.get("lessonId"));
            JsonObject video = new JsonObject();
            video.addProperty("videoUrl", StubServer.baseUrl() + "/files/" + lesson.getAsJsonObject("video").get("file").getAsString());
            return video;
        });
        r.add("GET", p + "/bilingual/theme/course/lesson/{lessonId}/ppt", c -> {
            JsonObject ppt = new JsonObject();
            ppt.add("pptData", find(s.seed("themeLessons"), "id", c.pathParams.get("lessonId")).get("ppt"));
            return ppt;
        });
        r.add("POST", p + "/bilingual/theme/course/lesson/watched", c -> watched(c, null));
        // The bought courses as the app's BuyCourseList reads them, and one's lesson of the day as
        // its TodayCourseInfo does.
        r.add("GET", p + "/course/list", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement course : s.seed("boughtCourses").getAsJsonArray()) {
                JsonObject item = new JsonObject();
                item.add("id", course.getAsJsonObject().get("courseId"));
                item.add("type", course.getAsJsonObject().get("type"));
                item.add("name", course.getAsJsonObject().get("name"));
                list.add(item);
            }
            return list;
        });
        r.add("GET", p + "/course/{courseId}/todaylesson", c -> {
            JsonObject bought = find(s.seed("boughtCourses"), "courseId", c.pathParams.get("courseId"));
            JsonObject course = new JsonObject();
            course.add("name", bought.get("name"));
            course.addProperty("open", true);
            JsonObject data = new JsonObject();
            data.add("course", course);
            data.add("todayLesson", bought.get("todayLesson"));
            return data;
        });
        // The level-map H5 page, the lesson data it fetches and the lesson zip it has the app download;
        // "${baseUrl}" in the seed and the zip's script stands for this server's address.
        r.open("GET", "/lessonLevels", c -> new Routes.Raw(Files.readAllBytes(new File(s.dir, "files/lesson-levels.html").toPath()), "text/html"));
        r.open("GET", p + "/lesson/{lessonId}/levels", c -> {
            JsonObject lesson = find(s.seed("lessons"), "lessonId", c.pathParams.get("lessonId"));
            JsonObject data = new JsonObject();
            data.addProperty("downloadUrl", StubServer.baseUrl() + lesson.get("zipUrl").getAsString());
            data.add("version", lesson.get("resVersion"));
            data.add("list", lesson.get("levels"));
            return data;
        });
        r.open("GET", "/lesson/zip/{lessonId}", c -> {
            File file = new File(s.dir, "files/lesson-" + c.pathParams.get("lessonId") + ".zip");
            if (!file.isFile()) return Routes.Raw.notFound();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipInputStream in = new ZipInputStream(new FileInputStream(file)); ZipOutputStream zip = new ZipOutputStream(out)) {
                for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                    zip.putNextEntry(new ZipEntry(entry.getName()));
                    byte[] bytes = in.readAllBytes();
                    zip.write("script".equals(entry.getName()) ? withBaseUrl(new String(bytes, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8) : bytes);
                }
            }
            return new Routes.Raw(out.toByteArray(), "application/zip");
        });
        r.add("GET", p + "/live/{lessonId}/timepos", c -> find(s.seed("lessons"), "lessonId", c.pathParams.get("lessonId")).get("liveTime"));
    }

    /** Marks a lesson (and a parent lesson's video) watched for the kid; the parent form answers the video to play. */
    private static Object watched(Routes.Call c, String mediaParam) {
        Store.Kid kid = c.kid();
        synchronized (StubServer.store()) {
            for (String id : new String[]{c.param("lessonId"), mediaParam == null ? null : c.require(mediaParam)}) {
                if (id != null && !kid.watchedLessons.contains(Integer.valueOf(id))) kid.watchedLessons.add(Integer.valueOf(id));
            }
        }
        if (mediaParam == null) return new JsonObject();
        return video(c.require(mediaParam));
    }

    /** A seed video as the app plays it: the address of its file here. */
    static JsonObject video(String id) {
        JsonObject video = new JsonObject();
        video.addProperty("previewUrl", StubServer.baseUrl() + "/files/" + find(StubServer.store().seed("videos"), "id", id).get("file").getAsString());
        return video;
    }

    /** A theme level's lessons, each with a completeTime once this kid has watched it. */
    private static JsonArray themeLessons(String levelId, Store.Kid kid) {
        JsonArray list = new JsonArray();
        for (JsonElement item : StubServer.store().seed("themeLessons").getAsJsonArray()) {
            JsonObject lesson = item.getAsJsonObject();
            if (!lesson.get("levelId").getAsString().equals(levelId)) continue;
            lesson.remove("video");
            lesson.remove("ppt");
            synchronized (StubServer.store()) {
                if (kid.watchedLessons.contains(lesson.get("id").getAsInt())) lesson.addProperty("completeTime", "watched");
            }
            list.add(lesson);
        }
        return list;
    }

    /** The level types that review the lesson's words. */
    private static final java.util.List<String> WORD_SECTIONS = java.util.Arrays.asList("flipCard", "listenChoose", "repeatWord", "mouse", "mouth");

    /** Whether a report tells of a completed section (the event, or a report with no event). */
    private static boolean isComplete(JsonObject report) {
        return !report.has("eventType") || "section_complete".equals(report.get("eventType").getAsString());
    }

    /** The seed level (of any lesson) with this section id, or null. */
    private static JsonObject level(JsonElement sectionId) {
        if (sectionId == null) return null;
        for (JsonElement lesson : StubServer.store().seed("lessons").getAsJsonArray()) {
            for (JsonElement level : lesson.getAsJsonObject().getAsJsonArray("levels")) {
                if (level.getAsJsonObject().get("id").getAsString().equals(sectionId.getAsString())) return level.getAsJsonObject();
            }
        }
        return null;
    }

    /** Each level of a seed lesson (none for a lesson the seed lacks), learned (1) once the kid completed it, else 0. */
    static JsonArray sectionStates(Store.Kid kid, String lessonId) {
        JsonArray states = new JsonArray();
        for (JsonElement lesson : StubServer.store().seed("lessons").getAsJsonArray()) {
            if (!lesson.getAsJsonObject().get("lessonId").getAsString().equals(lessonId)) continue;
            for (JsonElement level : lesson.getAsJsonObject().getAsJsonArray("levels")) {
                String id = level.getAsJsonObject().get("id").getAsString();
                boolean learned = false;
                synchronized (StubServer.store()) {
                    for (JsonObject report : kid.reports) {
                        learned |= isComplete(report) && report.has("sectionId") && id.equals(report.get("sectionId").getAsString());
                    }
                }
                JsonObject state = new JsonObject();
                state.addProperty("sectionId", Integer.valueOf(id));
                state.add("sectionType", level.getAsJsonObject().get("type"));
                state.addProperty("sectionLearnState", learned ? 1 : 0);
                states.add(state);
            }
        }
        return states;
    }

    /** Whether a section id is one of the lesson's levels. */
    private static boolean isLevelOf(JsonObject lesson, JsonElement sectionId) {
        if (sectionId == null) return false;
        for (JsonElement level : lesson.getAsJsonArray("levels")) {
            if (level.getAsJsonObject().get("id").getAsString().equals(sectionId.getAsString())) return true;
        }
        return false;
    }

    /** The kid's (latest) work of the lesson; with create, a new record when there is none. */
    private static JsonObject lessonWork(Store.Kid kid, String lessonId, boolean create) {
        JsonObject found = null;
        for (JsonObject work : kid.works) {
            if (work.has("lessonId") && lessonId.equals(work.get("lessonId").getAsString())) found = work;
        }
        if (found == null && create) {
            found = new JsonObject();
            found.addProperty("lessonId", lessonId);
            kid.works.add(found);
        }
        return found;
    }

    private static String withBaseUrl(String text) {
        return text.replace("${baseUrl}", StubServer.baseUrl());
    }

    /** The seed entry whose field has this value. */
    static JsonObject find(JsonElement list, String field, String value) {
        for (JsonElement item : list.getAsJsonArray()) {
            JsonElement v = item.getAsJsonObject().get(field);
            if (v != null && v.getAsString().equals(value)) return item.getAsJsonObject();
        }
        throw new Routes.StubError(StubServer.CODE_NOT_FOUND, "no " + field + " " + value);
    }
}
