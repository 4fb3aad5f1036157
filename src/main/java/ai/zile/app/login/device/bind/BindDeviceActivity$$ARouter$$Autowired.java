/*
 * ARouter injector for BindDeviceActivity. It copies the "kidId" int extra from the launching
 * intent into the activity's kidId field, and keeps the field's current value when the extra is
 * absent.
 */
package ai.zile.app.login.device.bind;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindDeviceActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        BindDeviceActivity substitute = (BindDeviceActivity) target;
        substitute.kidId = substitute.getIntent().getIntExtra("kidId", substitute.kidId);
    }
}
