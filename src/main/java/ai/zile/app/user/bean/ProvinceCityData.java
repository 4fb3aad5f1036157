package ai.zile.app.user.bean;

import ai.zile.app.base.BaseApp;
import ai.zile.app.user.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The bundled region list (res/raw/user_province_city.json) as the JSON text ProvinceCityDataBean
 * parses, read once when the class is first used.
 */
public class ProvinceCityData {
    public static final String data = read();

    private static String read() {
        try (InputStream in = BaseApp.getInstance().getResources().openRawResource(R.raw.user_province_city)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
