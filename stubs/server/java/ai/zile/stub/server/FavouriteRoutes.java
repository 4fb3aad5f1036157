/*
 * Backend stand-in (test code, not part of the app): the favourites service (/favourite/...):
 * the audio the kid likes, in the order the app sorts them.
 */
package ai.zile.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class FavouriteRoutes {
    private FavouriteRoutes() {
    }

    static void register(Routes r) {
        Store s = StubServer.store();
        String p = "/favourite/api/v1";
        r.add("GET", p + "/kid/{kidId}/like/{audioId}", c -> {
            JsonObject data = new JsonObject();
            data.addProperty("isLike", indexOf(c.kid(), c.pathParams.get("audioId")) >= 0);
            return data;
        });
        r.add("POST", p + "/like", c -> {
            synchronized (s) {
                if (indexOf(c.kid(), c.require("audioId")) < 0) c.kid().likes.add(c.json().deepCopy());
            }
            return true;
        });
        r.add("POST", p + "/dislike", c -> {
            synchronized (s) {
                int at = indexOf(c.kid(), c.require("audioId"));
                if (at >= 0) c.kid().likes.remove(at);
                return c.kid().likes.size();
            }
        });
        r.add("GET", p + "/like_list", c -> list(c.kid(), c.param("type")));
        r.add("POST", p + "/bulk_dislike", c -> {
            synchronized (s) {
                for (JsonElement id : c.json().getAsJsonArray("audioIds")) {
                    int at = indexOf(c.kid(), id.getAsString());
                    if (at >= 0) c.kid().likes.remove(at);
                }
            }
            return list(c.kid(), null);
        });
        // The sorted order comes as a map of audio id to its new position from 1 (the app's
        // favourites page sends one list, songs or stories): the named audio take the places they
        // held among the liked audio in that order; the others keep theirs.
        r.add("POST", p + "/like_list/sort", c -> {
            synchronized (s) {
                java.util.List<java.util.Map.Entry<String, JsonElement>> order = new java.util.ArrayList<>(c.json().entrySet());
                order.sort(java.util.Comparator.comparingInt(e -> e.getValue().getAsInt()));
                java.util.List<Integer> places = new java.util.ArrayList<>();
                java.util.List<JsonObject> sorted = new java.util.ArrayList<>();
                for (java.util.Map.Entry<String, JsonElement> entry : order) {
                    int at = indexOf(c.kid(), entry.getKey());
                    if (at >= 0) {
                        places.add(at);
                        sorted.add(c.kid().likes.get(at));
                    }
                }
                java.util.Collections.sort(places);
                for (int i = 0; i < places.size(); i++) c.kid().likes.set(places.get(i), sorted.get(i));
            }
            return list(c.kid(), null);
        });
    }

    private static int indexOf(Store.Kid kid, String audioId) {
        for (int i = 0; i < kid.likes.size(); i++) {
            if (kid.likes.get(i).get("audioId").getAsString().equals(audioId)) return i;
        }
        return -1;
    }

    private static JsonObject list(Store.Kid kid, String type) {
        JsonArray list = new JsonArray();
        synchronized (StubServer.store()) {
            for (JsonObject like : kid.likes) {
                if (type == null || !like.has("audioType") || type.equals(like.get("audioType").getAsString())) list.add(withAudio(like));
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** A liked item with the name, cover and address of its audio from the seed, as the list shows it. */
    private static JsonObject withAudio(JsonObject like) {
        JsonObject item = like.deepCopy();
        for (JsonElement audio : StubServer.store().seed("audios").getAsJsonArray()) {
            JsonObject a = audio.getAsJsonObject();
            if (a.get("audioId").getAsString().equals(like.get("audioId").getAsString())) {
                for (String key : new String[]{"audioName", "imageUrl"}) {
                    if (!item.has(key) && a.has(key)) item.add(key, a.get(key));
                }
                if (!item.has("audioUrl") && a.has("file")) item.addProperty("audioUrl", StubServer.baseUrl() + "/files/" + a.get("file").getAsString());
            }
        }
        return item;
    }
}
