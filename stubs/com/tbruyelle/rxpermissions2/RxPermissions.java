// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2, not served by Maven Central).
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Asks for runtime permissions and emits one {@link Permission} per name. Missing ones are requested
 * through a headless fragment that receives the answer.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions2";
    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                final List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (isGranted(permission)) {
                        emitter.onNext(new Permission(permission, true, false));
                    } else {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    emitter.onComplete();
                    return;
                }
                fragment().request(missing.toArray(new String[0]), new RxPermissionsFragment.Callback() {
                    @Override
                    public void onResult(int[] grantResults) {
                        for (int i = 0; i < missing.size(); i++) {
                            String name = missing.get(i);
                            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                            emitter.onNext(new Permission(name, granted,
                                    !granted && mActivity.shouldShowRequestPermissionRationale(name)));
                        }
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    private RxPermissionsFragment fragment() {
        FragmentManager manager = mActivity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        return fragment;
    }
}
