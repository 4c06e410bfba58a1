/*
 * Shows a small popup anchored to the given view, whose whole inflated layout acts as one button:
 * a tap calls the registered OnClickConfiguration.onCancel, if any, and then closes the popup. The
 * listener is read at tap time, so it may be set before or after show. Each call to show builds a
 * fresh CopyDialog.
 */
package com.fenlelix.app.modules.user.ui.dialog.favorites;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.fenlelix.app.R;

public class CancelFavoritesUtil {
    private OnClickConfiguration onClickConfiguration;
    private Context mContext;
    private View view;

    public CancelFavoritesUtil(Context mContext, View view) {
        this.mContext = mContext;
        this.view = view;
    }

    public void setOnClickConfiguration(OnClickConfiguration onClickConfiguration) {
        this.onClickConfiguration = onClickConfiguration;
    }


    @SuppressLint("NewApi")
    public void show() {
        View decorView = LayoutInflater.from(mContext).inflate(R.layout.doalog_cancel_collection, null);
        final CopyDialog copyDialog = new CopyDialog(mContext, decorView, view);
        decorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional; with none set, a tap just closes the popup.
                if (onClickConfiguration != null) {
                    onClickConfiguration.onCancel();
                }
                copyDialog.dismiss();
                copyDialog.cancel();
            }
        });
        copyDialog.show();
    }

    public interface OnClickConfiguration {
        void onCancel();
    }
}
