/*
 * Checks and requests the call-phone permission through RxPermissions. An existing grant answers
 * at once; otherwise each answer from the request is sorted into one of three callbacks, and a
 * failure carries a one-item list with the permission's name.
 */
package com.fenlelix.app.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Collections;
import java.util.List;

/**
 * Asks for a runtime permission and reports the answer: granted, refused, or refused for good
 * ("don't ask again").
 */
public class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * Exactly one of these callbacks runs for each answer the request returns.
     */
    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure(List<String> permissions);

        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    public static void callPhone(RequestPermission requestPermission, RxPermissions rxPermissions) {
        String permission = Manifest.permission.CALL_PHONE;
        // When the permission is already granted, success is reported without showing a dialog.
        if (rxPermissions.isGranted(permission)) {
            requestPermission.onRequestPermissionSuccess();
            return;
        }
        // requestEach gives one answer per requested permission, so this runs once here.
        rxPermissions.requestEach(permission).subscribe(answer -> {
            if (answer.granted) {
                requestPermission.onRequestPermissionSuccess();
            } else if (answer.shouldShowRequestPermissionRationale) {
                requestPermission.onRequestPermissionFailure(Collections.singletonList(answer.name));
            } else {
                requestPermission.onRequestPermissionFailureWithAskNeverAgain(Collections.singletonList(answer.name));
            }
        });
    }
}
