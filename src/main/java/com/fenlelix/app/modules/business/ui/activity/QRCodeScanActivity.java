/*
 * Shows a live camera preview that decodes QR codes and hands the first non-empty result to the
 * rest of the app. The scanner view is bound from the layout and given this activity as its
 * delegate in initView. The camera starts and recognition begins in onStart; both stop in onStop,
 * and the view is released in onDestroy. A decode vibrates the device, posts the text on the
 * default EventBus and closes the screen; an empty decode shows a toast and resumes recognition.
 * If the camera cannot open, camera permission is requested, and scanning restarts once it is
 * granted.
 */
package com.fenlelix.app.modules.business.ui.activity;

import android.Manifest;
import android.app.Service;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.fenlelix.app.R;
import com.fenlelix.app.b.TextHolder;
import com.fenlelix.app.core.base.BaseToolbarActivity;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.utils.CameraCanUseUtils;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class QRCodeScanActivity extends BaseToolbarActivity implements QRCodeView.Delegate {
    private static final String TAG = QRCodeScanActivity.class.getSimpleName();
    @BindView(R.id.zbarview)
    ZXingView mQRCodeView;
    /**
     * Created in onCreate so it exists before a camera error callback asks for permission.
     */
    private RxPermissions rxPermissions;
    /**
     * Compared against the request code in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_CAMERA = 999;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_qr_code_scan;
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rxPermissions = new RxPermissions(this);
    }
    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView() {
        // Without this delegate, decode results and camera-open errors would never reach the
        // callbacks in this class.
        mQRCodeView.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        /**
         * 这里启动相机
         */
        mQRCodeView.startCamera();// 打开后置摄像头开始预览，但是并未开始识别
        mQRCodeView.startSpot();// 开始识别二维码

    }

    @Override
    public void onResume() {
        super.onResume();
        // Brings the scan frame back each time the screen resumes, since stopCamera in onStop
        // hides it.
        mQRCodeView.showScanRect();
    }

    @Override
    protected void onStop() {
        mQRCodeView.stopCamera();// 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy();// 销毁二维码扫描控件
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // Vibrates for 100 ms. The success callback calls this on every decode, including empty
        // ones.
        vibrator.vibrate(100);
    }

    /**
     * 接受扫描成功后的信息
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        //扫描二维码成功
        Log.e(TAG, "result:" + result);
        vibrate();
        // A null or empty result counts as invalid, so the screen stays open and scanning goes on.
        if (!TextUtils.isEmpty(result)) {
            // The camera is released at once, before the post and finish, instead of waiting for
            // onStop and onDestroy.
            mQRCodeView.stopCamera();
            mQRCodeView.onDestroy();
            // Subscribers receive the raw decoded text wrapped in a TextHolder. No activity result
            // is set, so callers must listen on the EventBus.
            EventBus.getDefault().post(new TextHolder(result));
            finish();
        } else {
            Toast.makeText(this, getString(R.string.Invalid_encoding_please_rescan), Toast.LENGTH_SHORT).show();
            // Resumes recognition on the same preview so the user can try again without reopening
            // the screen.
            mQRCodeView.startSpot();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // 打开相机出错时请求相机权限
        Log.e(TAG, "无相机权限,打开相机出错");

        // Only one permission is requested, so onNext receives a single Boolean for the camera
        // grant.
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean granted) {
                // When granted, the preview and recognition restart with the same two calls as
                // onStart. Otherwise CameraCanUseUtils.toCAMERAAppDetailSettingIntent is called
                // with this activity.
                if (granted) {
                    mQRCodeView.startCamera();// 打开后置摄像头开始预览，但是并未开始识别
                    mQRCodeView.startSpot();// 开始识别二维码
                } else {
                    CameraCanUseUtils.toCAMERAAppDetailSettingIntent(QRCodeScanActivity.this);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a result for REQUEST_CODE_CAMERA (999) restarts the preview and recognition here.
        if (requestCode == REQUEST_CODE_CAMERA) {
            mQRCodeView.startCamera();// 打开后置摄像头开始预览，但是并未开始识别
            mQRCodeView.startSpot();// 开始识别二维码
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


}
