// Stand-in for PictureSelector 2.x's bundled RxPermissionsFragment (not served by Maven Central).
package com.luck.picture.lib.permissions;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.util.SparseArray;

/** Headless fragment that asks the system and hands each answer to its callback. */
public class RxPermissionsFragment extends Fragment {

    interface Callback {
        void onResult(boolean granted);
    }

    private final SparseArray<Callback> mCallbacks = new SparseArray<>();
    private int mNextCode = 1;

    void request(String[] permissions, Callback callback) {
        int code = mNextCode++;
        mCallbacks.put(code, callback);
        requestPermissions(permissions, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Callback callback = mCallbacks.get(requestCode);
        if (callback == null) return;
        mCallbacks.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        callback.onResult(granted);
    }
}
