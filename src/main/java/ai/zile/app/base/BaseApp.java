package ai.zile.app.base;

import ai.zile.app.base.analytics.ServiceFacade;
import ai.zile.app.base.web.bridge.DWebView;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps the single instance that the modules reach through getInstance(),
 * starts ARouter with the route tables of every module, and runs each module's start-up hook.
 */
public class BaseApp extends Application {

    /**
     * The modules' start-up hooks, created in this order.
     */
    private static final String[] MODULE_APPLICATIONS = {
            "ai.zile.app.ui.main.AppApplicationImpl",
            "ai.zile.app.user.feedback.FeedbackApplicationImpl",
            "ai.zile.app.incentive.IncentiveApplicationImpl",
            "ai.zile.app.push.PushApplicationImpl",
    };

    /**
     * The route roots and providers that ARouter's build plugin would register: ARouter's own and
     * the app's. Registered by name before ARouter.init, as the plugin does.
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
    };

    private static BaseApp instance;

    private final List<IComponentApplication> modules = new ArrayList<>();

    private DWebView globalWebView;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        for (String name : MODULE_APPLICATIONS) {
            try {
                modules.add((IComponentApplication) Class.forName(name).newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("module start-up hook " + name, e);
            }
        }
        for (IComponentApplication module : modules) {
            module.attachApplication(this);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerRoutes();
        ARouter.init(this);
        ServiceFacade.init(this);
        for (IComponentApplication module : modules) {
            module.initApplication(this);
        }
    }

    private static void registerRoutes() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String name : ROUTE_TABLES) {
                register.invoke(null, name);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter route tables", e);
        }
    }

    /**
     * The one WebView that the web pages share; created on first use.
     */
    public DWebView getGlobalWebView() {
        if (globalWebView == null) {
            globalWebView = new DWebView(this);
        }
        return globalWebView;
    }

    /**
     * Drops the shared WebView and hands out a new one, so a page starts with no history.
     */
    public DWebView resetGlobalWebView() {
        if (globalWebView != null) {
            globalWebView.destroy();
        }
        globalWebView = new DWebView(this);
        return globalWebView;
    }
}
