/*
 * Builds an EditItemBean from JSON by reading the mediaType member. For values 1 and 2 it parses
 * the whole element with a plain Gson, and both branches parse the same way.
 */
package ai.zile.app.schedule.bean;

import ai.zile.app.base.bean.EditItemBean;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

class EditItemBeanDeserializer implements JsonDeserializer<EditItemBean> {
    @Override
    public EditItemBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A fresh Gson has no adapters registered, so fromJson does not call back into this
        // deserializer and cannot recurse.
        Gson gson = new Gson();
        EditItemBean editItemBean = new EditItemBean();
        JsonObject jsonObject = json.getAsJsonObject();
        int mediaType = jsonObject.get("mediaType").getAsInt();
        // Any other mediaType returns the blank EditItemBean built above. The mediaType member is
        // required: without it get returns null before getAsInt is reached.
        switch (mediaType) {
            case 1:
                editItemBean = gson.fromJson(json, EditItemBean.class);
                break;
            case 2:
                editItemBean = gson.fromJson(json, EditItemBean.class);
                break;
        }
        return editItemBean;
    }
}
