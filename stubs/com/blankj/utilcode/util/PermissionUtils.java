// Stand-in for blankj utilcode's com.blankj.utilcode.util.PermissionUtils.
// request() answers from the app's current grant state (Context.checkSelfPermission): granted
// permissions go to onGranted, the rest to onDenied. No system dialog is shown; a permission
// the manifest does not declare counts as denied forever.
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class PermissionUtils {

    private final Set<String> permissions = new LinkedHashSet<>();
    private SimpleCallback simpleCallback;
    private FullCallback fullCallback;

    private PermissionUtils(String... permissions) {
        for (String permission : permissions) {
            // A permission group (PermissionConstants) stands for the permissions it holds.
            if ("android.permission-group.STORAGE".equals(permission)) {
                this.permissions.addAll(Arrays.asList("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"));
            } else if ("android.permission-group.CAMERA".equals(permission)) {
                this.permissions.add("android.permission.CAMERA");
            } else {
                // Any group other than storage and camera is kept as the group string itself,
                // which checkSelfPermission then reports as not granted. The library expands each
                // PermissionConstants group into the permissions it holds.
                this.permissions.add(permission);
            }
        }
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils callback(SimpleCallback callback) {
        this.simpleCallback = callback;
        return this;
    }

    public PermissionUtils callback(FullCallback callback) {
        this.fullCallback = callback;
        return this;
    }

    public void request() {
        Application app = Utils.getApp();
        List<String> declared = declaredPermissions(app);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        List<String> deniedForever = new ArrayList<>();
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    || ContextCompat.checkSelfPermission(app, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else if (!declared.contains(permission)) {
                denied.add(permission);
                deniedForever.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            if (simpleCallback != null) {
                simpleCallback.onGranted();
            }
            if (fullCallback != null) {
                fullCallback.onGranted(granted);
            }
        } else {
            if (simpleCallback != null) {
                simpleCallback.onDenied();
            }
            if (fullCallback != null) {
                fullCallback.onDenied(deniedForever, denied);
            }
        }
    }

    private static List<String> declaredPermissions(Application app) {
        try {
            PackageInfo info = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions == null
                    ? Collections.<String>emptyList() : Arrays.asList(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            return Collections.emptyList();
        }
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }
}
