/*
 * Decodes a Base64 payload from rawResponse, parses the decoded text as JSON into Message and
 * returns its message text.
 */
package ai.zile.app.base.bean;

import android.util.Base64;

import com.google.gson.Gson;

public class DeviceSettingBean {
    String payload;
    RawResponse rawResponse;

    /**
     * Returns an empty string when rawResponse is null or when any step throws, such as bad Base64
     * or JSON. The decoded bytes are turned into text with the platform default charset.
     */
    public String getBeanString() {
        try {
            if (rawResponse != null) {
                String base64ToString = new String(Base64.decode(rawResponse.payloadBase64Byte.getBytes("UTF-8"), Base64.DEFAULT));
                Message message = new Gson().fromJson(base64ToString, Message.class);
                return message.message;
            }
        } catch (Exception ignored) {
        }
        return "";
    }


    public static class RawResponse {
        String payloadBase64Byte;
    }

    public static class Message {
        public String message;

    }

}
