/*
 * Backend stand-in (test code, not part of the app): the object storage (signed upload URLs it
 * hands out, uploads by PUT/POST, downloads of uploaded files) and the file downloads the app
 * fetches (audio, lesson zips: stubs/server/files/).
 */
package ai.zile.stub.server;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

final class FileRoutes {
    private FileRoutes() {
    }

    static void register(Routes r) {
        Store s = StubServer.store();
        Routes.Handler upload = c -> {
            String key = c.pathParams.get("key");
            if (!s.files.containsKey(key) || !key.equals(c.query.get("signature"))) {
                throw new Routes.StubError(StubServer.CODE_BAD_REQUEST, "upload URL not issued");
            }
            s.files.put(key, new Routes.Raw(c.body, c.contentType.isEmpty() ? "application/octet-stream" : c.contentType));
            return new JsonObject();
        };
        r.open("PUT", "/oss/{key}", upload);
        r.open("POST", "/oss/{key}", upload);
        r.open("GET", "/oss/{key}", c -> {
            Routes.Raw raw = s.files.get(c.pathParams.get("key"));
            return raw == null ? Routes.Raw.notFound() : raw;
        });
        r.open("GET", "/files/{name}", c -> {
            File file = new File(s.dir, "files/" + c.pathParams.get("name"));
            if (!file.isFile()) return Routes.Raw.notFound();
            String name = file.getName();
            String type = name.endsWith(".mp3") ? "audio/mpeg" : name.endsWith(".zip") ? "application/zip"
                    : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
            return new Routes.Raw(Files.readAllBytes(file.toPath()), type);
        });
        // A multipart image upload: the file part is stored and its address returned.
        r.add("POST", "/wxapp/api/v1/storage/upload/image", c -> {
            JsonObject slot = uploadSlot(".png");
            String key = slot.get("ossKey").getAsString();
            s.files.put(key, new Routes.Raw(filePart(c), "image/png"));
            JsonObject data = new JsonObject();
            data.addProperty("url", slot.get("fileUrl").getAsString());
            data.addProperty("imageUrl", slot.get("fileUrl").getAsString());
            return data;
        });
    }

    /** Reserves an object key: its signed upload URL and the address it is read back from. */
    static JsonObject uploadSlot(String suffix) {
        String key = UUID.randomUUID() + (suffix == null ? "" : suffix);
        StubServer.store().files.put(key, null);
        JsonObject slot = new JsonObject();
        slot.addProperty("ossKey", key);
        slot.addProperty("uploadUrl", StubServer.baseUrl() + "/oss/" + key + "?signature=" + key);
        slot.addProperty("fileUrl", StubServer.baseUrl() + "/oss/" + key);
        return slot;
    }

    /** The bytes of the first part of a multipart body (the whole body if not multipart). */
    private static byte[] filePart(Routes.Call c) {
        int at = c.contentType.indexOf("boundary=");
        if (at < 0) return c.body;
        String text = new String(c.body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + c.contentType.substring(at + 9).replace("\"", "");
        int start = text.indexOf("\r\n\r\n", text.indexOf(boundary)) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        return text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
    }
}
