/*
 * The ARouter autowiring hook for SelectScheduleContentActivity. It fills contentType from the
 * Intent's "type" extra, and a missing extra leaves contentType null.
 */
package ai.zile.app.schedule.change.select;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectScheduleContentActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SelectScheduleContentActivity substitute = (SelectScheduleContentActivity)target;
        substitute.contentType = substitute.getIntent().getStringExtra("type");
    }
}
