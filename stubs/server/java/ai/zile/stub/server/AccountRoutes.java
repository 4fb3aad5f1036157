/*
 * Backend stand-in (test code, not part of the app): the account service (/account/...): SMS
 * codes, sign-in by phone or WeChat (as a sign-in service stand-in), the parent and kid info.
 */
package ai.zile.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(Routes r) {
        Store s = StubServer.store();
        r.open("POST", "/account/api/v1/sms/sendcode", c -> {
            String phone = c.require("phone");
            String code = s.issueSmsCode(phone);
            // No text message is sent: the code is printed to the server's standard output, and a
            // tester signing in reads it from there.
            System.out.println("stand-in SMS to " + phone + ": " + code);
            return new JsonObject();
        });
        r.open("POST", "/account/api/v1/app/login", c -> {
            String phone = c.require("phone");
            checkSms(s, phone, c.param("smsCode"));
            return signedIn(s.signIn(phone));
        });
        r.open("POST", "/account/api/v1/app/bind", c -> {
            String openId = s.useBindCode(c.param("bindCode"));
            if (openId == null) throw new Routes.StubError(StubServer.CODE_BAD_REQUEST, "bind code expired");
            String phone = c.require("phone");
            checkSms(s, phone, c.param("smsCode"));
            Store.Account account = s.signIn(phone);
            account.linkWechat(openId);
            return signedIn(account);
        });
        // The WeChat sign-in service: an auth code stands for the WeChat account "wx-<code>". An
        // account not yet linked to a phone answers unbound with a bind code for app/bind.
        r.open("GET", "/account/api/v1/app/wxlogin", c -> {
            String openId = "wx-" + c.require("code");
            Store.Account account = s.byOpenId(openId);
            if (account == null) {
                JsonObject unbound = new JsonObject();
                unbound.addProperty("isBind", false);
                unbound.addProperty("bind", false);
                unbound.addProperty("bindCode", s.newBindCode(openId));
                return unbound;
            }
            return signedIn(s.signIn(account.phone));
        });
        r.add("POST", "/account/api/v1/app/bindwx", c -> {
            String openId = "wx-" + c.require("code");
            if (s.byOpenId(openId) != null) throw new Routes.StubError(StubServer.CODE_BAD_REQUEST, "WeChat account already linked");
            c.account.linkWechat(openId);
            JsonObject data = new JsonObject();
            data.addProperty("accessToken", c.account.token);
            return data;
        });
        r.add("GET", "/account/api/v1/kid", c -> {
            JsonArray kids = new JsonArray();
            for (Store.Kid kid : c.account.kids) kids.add(kid.info);
            JsonObject data = new JsonObject();
            data.add("kids", kids);
            return data;
        });
        r.add("PUT", "/account/api/v1/kid", c -> {
            Store.Kid kid = c.kid();
            merge(kid.info, c.json(), "kidId", "uid");
            return kid.info;
        });
        r.add("GET", "/account/api/v1/app/user", c -> c.account.parent);
        r.add("PUT", "/account/api/v1/app/user", c -> {
            merge(c.account.parent, c.json(), "uid", "phone");
            return c.account.parent;
        });
        r.add("POST", "/account/api/v1/user/avatar/uploadurl", c -> {
            JsonObject upload = FileRoutes.uploadSlot(c.param("fileSuffix"));
            upload.addProperty("avatarUrl", upload.get("fileUrl").getAsString());
            return upload;
        });
        r.add("GET", "/account/api/v1/kid/semester_no/choices", c -> {
            JsonObject data = new JsonObject();
            data.add("semesterChoices", s.seed("semesterChoices"));
            return data;
        });
    }

    private static void checkSms(Store s, String phone, String code) {
        if (!s.useSmsCode(phone, code)) {
            throw new Routes.StubError(StubServer.CODE_WRONG_SMS, "wrong or expired verification code");
        }
    }

    /** The sign-in answer as the app's WechatLogin bean reads it. */
    static JsonObject signedIn(Store.Account account) {
        JsonObject data = new JsonObject();
        data.addProperty("accessToken", account.token);
        data.addProperty("familyId", account.familyId);
        data.addProperty("kidId", account.kids.get(0).id);
        data.addProperty("uid", account.uid);
        data.addProperty("phone", account.phone);
        data.addProperty("isBind", true);
        data.addProperty("bind", true);
        data.addProperty("isNewUser", account.newUser);
        data.addProperty("newUser", account.newUser);
        return data;
    }

    /** Copies the fields the app sent onto a stored object, except the ones it may not change. */
    static void merge(JsonObject target, JsonObject changes, String... fixed) {
        for (Map.Entry<String, JsonElement> entry : changes.entrySet()) {
            if (!java.util.Arrays.asList(fixed).contains(entry.getKey())) {
                target.add(entry.getKey(), entry.getValue());
            }
        }
    }
}
