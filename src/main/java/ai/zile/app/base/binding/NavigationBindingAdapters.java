/*
 * Binds a BottomNavigationView's item selection to a NavigationItemConsumer from XML and reports
 * each selection to Sensors analytics.
 */
package ai.zile.app.base.binding;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Navigation Adapters类
 */
public class NavigationBindingAdapters {

    /**
     * {@link BottomNavigationView} Bottom selected 监听绑定
     */
    @BindingAdapter("bind_onNavigationBottomSelectedChanged")
    public static void bindNavigationBottomSelected(BottomNavigationView bottomNavigationView, NavigationItemConsumer consumer) {

        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                try {
                    // Exceptions from the consumer are printed and swallowed, so tracking still
                    // runs and the selection still goes through.
                    consumer.accept(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SensorsDataAutoTrackHelper.trackMenuItem(this, item);
                // Returning true tells BottomNavigationView to show the item as selected, whatever
                // the consumer did.
                return true;
            }
        });
    }
}
