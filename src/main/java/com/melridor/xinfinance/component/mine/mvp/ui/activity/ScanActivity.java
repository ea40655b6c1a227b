/*
 * Scans a QR code with the camera and returns an invite code to the caller. initData sets this
 * activity as the ZXingView delegate, then asks for camera and storage permissions. Only when all
 * are granted does it open the camera, draw the scan frame and start recognition. Each decoded
 * text reaches onScanQRCodeSuccess, which either finishes with a RESULT_OK intent carrying the
 * code or shows a prompt and keeps scanning. onDestroy stops the camera.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.blankj.utilcode.util.PermissionUtils;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.component.mine.R;
import com.melridor.xinfinance.component.mine.R2;

import java.util.List;

@Route(path = "/mine/ScanActivity")
public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {
    @BindView(R2.id.zxingview)
    ZXingView zxingview;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_scan;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("扫描二维码");

        com.jaeger.library.StatusBarUtil.setLightMode(this);
        com.jaeger.library.StatusBarUtil.hideFakeStatusBarView(this);

        // The delegate must be set before scanning starts, or decoded results would not reach this
        // activity.
        zxingview.setDelegate(this);
        PermissionUtils.permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                zxingview.startCamera();

                zxingview.showScanRect();
                zxingview.startSpot();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // If some permission is denied permanently, a prompt points to system settings and
                // the screen stays open without a camera; a plain denial just closes the screen.
                if (permissionsDeniedForever.size() != 0) {
                    showToast("请到设置中开启相关权限");
                } else {
                    ScanActivity.this.finish();
                }
            }
        }).request();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        com.jess.arms.utils.LogUtils.debugInfo("扫描结果为：" + result);
        // Only text containing "&referKey=" counts as an invite, and the first occurrence is the
        // one used.
        if (result.contains("&referKey=")) {
            // Recognition stops first, so no further result arrives while the activity finishes.
            zxingview.stopSpot();
            // 取 "&referKey=" 之后的全部内容作为邀请码
            int start_pos = result.indexOf("&referKey=") + 10;
            // "&referKey=" is 10 characters, so start_pos lands on the first character after it:
            // for "a=1&referKey=AB12", indexOf gives 3, start_pos is 13 and the substring is
            // "AB12"; if nothing follows the marker, the code is empty.
            int end_pos = result.length();
            String str = result.substring(start_pos, end_pos);

            Intent intent = new Intent(this, LoginEnterInviteCodeActivity.class);
            intent.putExtra("mine_login_invite_code_key", str);
            // The caller reads the code under "mine_login_invite_code_key".
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Non-matching text shows a retry prompt and restarts recognition, so the user can
            // scan again without leaving the screen.
            Toast.makeText(this, "邀请码不正确，请重试", Toast.LENGTH_SHORT).show();
            zxingview.startSpot();
        }


    }

    @Override
    protected void onDestroy() {
        // The camera is released before the base class tears down the activity.
        zxingview.stopCamera();
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

}
