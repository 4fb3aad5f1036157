/*
 * Reads three extras from ChangeScheduleProgressActivity's own Intent into its package-visible
 * fields, through the ISyringe hook that ARouter's autowiring calls with the activity as target.
 */
package ai.zile.app.schedule.change.progress;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChangeScheduleProgressActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ChangeScheduleProgressActivity substitute = (ChangeScheduleProgressActivity)target;
        // When "contentListId" is absent, the int falls back to the field's current value. The two
        // string extras become null instead.
        substitute.contentListId = substitute.getIntent().getIntExtra("contentListId", substitute.contentListId);
        substitute.scheduleName = substitute.getIntent().getStringExtra("scheduleName");
        substitute.scheduleType = substitute.getIntent().getStringExtra("type");
    }
}
