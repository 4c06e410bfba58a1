// Stand-in for RxPermissions 2 RxPermissionsFragment (not served by Maven Central).
package com.tbruyelle.rxpermissions2;

import android.app.Fragment;
import android.util.SparseArray;

/** Headless fragment that asks the system and hands each answer to its callback. */
public class RxPermissionsFragment extends Fragment {

    interface Callback {
        void onResult(int[] grantResults);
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
        callback.onResult(grantResults);
    }
}
