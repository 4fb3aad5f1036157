/*
 * Component hook that starts the coin manager when the application initializes, which requests the
 * balance from the server; attaching does nothing.
 */
package ai.zile.app.incentive;

import ai.zile.app.base.IComponentApplication;

import android.app.Application;

public class IncentiveApplicationImpl implements IComponentApplication {
    @Override
    public void initApplication(Application application) {
        IncentiveFacade.getCoinManager().init();
    }

    @Override
    public void attachApplication(Application application) {

    }
}
