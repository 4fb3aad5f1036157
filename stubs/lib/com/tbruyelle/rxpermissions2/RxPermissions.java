// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions), which is not served: asks the
// Android permission API through a headless fragment and emits whether every permission was granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

public class RxPermissions {
    static final String TAG = RxPermissions.class.getSimpleName();

    /** Looked up when a request is made: the activity or fragment may not be created yet here. */
    private final Callable<FragmentManager> fragmentManager;

    public RxPermissions(FragmentActivity activity) {
        fragmentManager = activity::getSupportFragmentManager;
    }

    public RxPermissions(Fragment fragment) {
        fragmentManager = fragment::getChildFragmentManager;
    }

    /** Emits once: true when all the permissions are granted (asking the user for those not yet granted). */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            FragmentManager fm = fragmentManager.call();
            RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RxPermissionsFragment();
                fm.beginTransaction().add(fragment, TAG).commitNow();
            }
            return fragment.request(permissions);
        });
    }

    static boolean isGranted(android.content.Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
