/*
 * Turns an EditItemBean into a JSON tree with a plain Gson, making the same call for mediaType 1,
 * 2 and any other value.
 */
package ai.zile.app.schedule.bean;

import ai.zile.app.base.bean.EditItemBean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class EditItemBeanSerializer implements JsonSerializer<EditItemBean> {
    @Override
    public JsonElement serialize(EditItemBean src, Type typeOfSrc, JsonSerializationContext context) {
        // A new Gson without this serializer registered keeps toJsonTree from calling back into
        // serialize.
        Gson gson = new Gson();
        switch (src.getMediaType()) {
            case 1:
                return gson.toJsonTree(src, typeOfSrc);
            case 2:
                return gson.toJsonTree(src, typeOfSrc);
            default:
                return gson.toJsonTree(src, typeOfSrc);
        }
    }
}
