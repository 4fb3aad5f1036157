/*
 * Backend stand-in (test code, not part of the app): the in-memory state of the stand-in server.
 * What the app writes (accounts, tokens, kids, parent info, devices, schedules, favourites,
 * check-ins, coins, reports, uploads, pushes) and what was played lives here; the read-only lists
 * come from the seed file (stubs/server/seed.json).
 */
package ai.zile.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public final class Store {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** One parent account: its sign-in, parent info and kids. */
    public static final class Account {
        public final int uid;
        public final String familyId;
        public final String phone;
        public String token;
        public String wxOpenId;
        public boolean newUser = true;
        public boolean couponsGiven;
        public final JsonObject parent = new JsonObject();
        public final List<Kid> kids = new ArrayList<>();

        Account(int uid, String phone) {
            this.uid = uid;
            this.familyId = "family-" + uid;
            this.phone = phone;
            parent.addProperty("uid", uid);
            parent.addProperty("phone", phone);
        }

        /** Links a WeChat account; the parent info then shows WeChat bound. */
        public void linkWechat(String openId) {
            wxOpenId = openId;
            parent.addProperty("isBindWechat", true);
        }

        /** The kid with this id, or the first kid when the id is missing or unknown. */
        public Kid kid(String kidId) {
            for (Kid kid : kids) {
                if (String.valueOf(kid.id).equals(kidId)) return kid;
            }
            return kids.get(0);
        }
    }

    /** One kid and everything stored for it. */
    public static final class Kid {
        public final int id;
        public final JsonObject info = new JsonObject();
        public String deviceId;
        public int unreadReviewCount;
        public int coins;
        public int dailyCoins;
        public final List<JsonObject> events = new ArrayList<>();
        public JsonArray studyPlan = new JsonArray();
        public final Map<String, JsonObject> checkIns = new LinkedHashMap<>();
        public final List<JsonObject> likes = new ArrayList<>();
        public final List<JsonObject> reports = new ArrayList<>();
        public final List<JsonObject> works = new ArrayList<>();
        public final Map<String, String> contentProgress = new LinkedHashMap<>();
        public final List<Integer> watchedLessons = new ArrayList<>();
        /** What the kid played (in the app's player or on the device), one entry a start, with its date. */
        public final List<JsonObject> played = new ArrayList<>();

        Kid(int id, int uid) {
            this.id = id;
            info.addProperty("kidId", id);
            info.addProperty("uid", uid);
        }
    }

    public final JsonObject seed;
    /** The folder of the seed file (stubs/server): downloadable files sit in its files/ folder. */
    public final File dir;
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final Map<String, Account> byPhone = new LinkedHashMap<>();
    private final Map<String, Account> byToken = new LinkedHashMap<>();
    private final Map<String, String> bindCodes = new LinkedHashMap<>();
    /** Device shadows by device id. */
    public final Map<String, JsonObject> devices = new LinkedHashMap<>();
    /** Content pushed to each device, in order. */
    public final Map<String, List<JsonObject>> pushes = new LinkedHashMap<>();
    /** The audio list each device plays from (its playerState's position points into it). */
    public final Map<String, JsonArray> queues = new LinkedHashMap<>();
    /** Uploaded files by object key. */
    public final Map<String, Routes.Raw> files = Collections.synchronizedMap(new LinkedHashMap<>());

    Store(JsonObject seed, File dir) {
        this.seed = seed;
        this.dir = dir;
    }

    /** Reads stubs/server/seed.json from the working directory or above the compiled classes. */
    static Store load() throws IOException {
        File file = new File("stubs/server/seed.json");
        if (!file.isFile()) {
            try {
                File dir = new File(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                while (dir != null && !new File(dir, "stubs/server/seed.json").isFile()) {
                    dir = dir.getParentFile();
                }
                if (dir != null) file = new File(dir, "stubs/server/seed.json");
            } catch (java.net.URISyntaxException e) {
                throw new IOException(e);
            }
        }
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return new Store(JsonParser.parseString(text).getAsJsonObject(), file.getAbsoluteFile().getParentFile());
    }

    public int nextId() {
        return ids.incrementAndGet();
    }

    /** A seed list or object by name, copied so callers may change it; "${baseUrl}" stands for this server's address. */
    public JsonElement seed(String name) {
        JsonElement value = seed.get(name);
        return value == null ? new JsonArray() : JsonParser.parseString(value.toString().replace("${baseUrl}", StubServer.baseUrl()));
    }

    /** The seed's audio of this id, or null. */
    public JsonObject audio(String audioId) {
        for (JsonElement audio : seed("audios").getAsJsonArray()) {
            if (audio.getAsJsonObject().get("audioId").getAsString().equals(audioId)) return audio.getAsJsonObject();
        }
        return null;
    }

    public synchronized String issueSmsCode(String phone) {
        // Four digits: the app enables its login button only for a four-digit code.
        String code = String.format("%04d", RANDOM.nextInt(10_000));
        smsCodes.put(phone, code);
        return code;
    }

    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** True once when the code is the one issued for this phone; the code is used up. */
    public synchronized boolean useSmsCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) return false;
        smsCodes.remove(phone);
        return true;
    }

    /** The account of this phone, made with one kid on first sign-in; a new token each sign-in. */
    public synchronized Account signIn(String phone) {
        Account account = byPhone.get(phone);
        if (account == null) {
            account = new Account(nextId(), phone);
            Kid kid = new Kid(nextId(), account.uid);
            kid.coins = seed.has("initialCoins") ? seed.get("initialCoins").getAsInt() : 0;
            kid.unreadReviewCount = seed.has("initialUnreadReviews") ? seed.get("initialUnreadReviews").getAsInt() : 0;
            account.kids.add(kid);
            byPhone.put(phone, account);
        } else {
            account.newUser = false;
            byToken.remove(account.token);
        }
        account.token = UUID.randomUUID().toString();
        byToken.put(account.token, account);
        return account;
    }

    public synchronized Account byToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    public synchronized Account byOpenId(String openId) {
        for (Account account : byPhone.values()) {
            if (openId.equals(account.wxOpenId)) return account;
        }
        return null;
    }

    /** A one-time code that links a WeChat account to the phone the user signs in with next. */
    public synchronized String newBindCode(String openId) {
        String code = UUID.randomUUID().toString();
        bindCodes.put(code, openId);
        return code;
    }

    public synchronized String useBindCode(String code) {
        return code == null ? null : bindCodes.remove(code);
    }

    /**
     * The shadow of a device, made on first use from the seed's default state and what the seed's
     * "devices" give the device of its bind code (its id is "device-" and the bind code).
     */
    public synchronized JsonObject device(String deviceId) {
        return devices.computeIfAbsent(deviceId, id -> {
            JsonObject shadow = seed.has("deviceShadow") ? seed.getAsJsonObject("deviceShadow").deepCopy() : new JsonObject();
            for (JsonElement own : seed("devices").getAsJsonArray()) {
                if (id.equals("device-" + own.getAsJsonObject().get("bindCode").getAsString())) {
                    AccountRoutes.merge(shadow, own.getAsJsonObject(), "bindCode");
                }
            }
            shadow.addProperty("deviceId", id);
            return shadow;
        });
    }

    public synchronized void push(String deviceId, JsonObject content) {
        pushes.computeIfAbsent(deviceId, id -> new ArrayList<>()).add(content);
    }

    /**
     * Logs that the kid started an "audio" or "video" today, as the day's check-in lists it: item
     * has the seed audio's fields (audioId, audioName, imageUrl, duration, albumId, albumName).
     */
    public synchronized void played(Kid kid, String type, JsonObject item) {
        if (item == null) return;
        JsonObject play = new JsonObject();
        play.addProperty("date", java.time.LocalDate.now().toString());
        play.addProperty("contentType", type);
        play.add("avId", item.get("audioId"));
        play.add("avName", item.get("audioName"));
        play.add("avCoverImg", item.get("imageUrl"));
        play.addProperty("avDuration", item.has("duration") ? item.get("duration").getAsInt() : 0);
        play.add("albumId", item.get("albumId"));
        play.add("albumName", item.get("albumName"));
        kid.played.add(play);
    }
}
