// Plain stand-in of NetEase's NIM UIKit for this project (see NimUIKit): asks for runtime
// permissions and calls the activity's method annotated with the outcome and request code.
package com.netease.nim.uikit.support.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.netease.nim.uikit.support.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionNeverAskAgain;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MPermission {

    private final Activity activity;
    private int requestCode;
    private String[] permissions = new String[0];

    private MPermission(Activity activity) {
        this.activity = activity;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    public MPermission setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /** Asks for the permissions not yet granted; with none missing, reports them granted at once. */
    public void request() {
        // These Activity calls need API 23; the library reports every permission granted on older
        // systems without asking.
        List<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            Set<Method> methods = new LinkedHashSet<Method>();
            collect(activity, OnMPermissionGranted.class, requestCode, methods);
            invoke(activity, methods);
        } else {
            activity.requestPermissions(missing.toArray(new String[missing.size()]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        boolean granted = true;
        boolean neverAskAgain = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                if (!activity.shouldShowRequestPermissionRationale(permissions[i])) {
                    neverAskAgain = true;
                }
            }
        }
        // A set, so that a method marked both denied and never-ask-again runs once.
        Set<Method> methods = new LinkedHashSet<Method>();
        if (granted) {
            collect(activity, OnMPermissionGranted.class, requestCode, methods);
        } else {
            collect(activity, OnMPermissionDenied.class, requestCode, methods);
            if (neverAskAgain) {
                collect(activity, OnMPermissionNeverAskAgain.class, requestCode, methods);
            }
        }
        invoke(activity, methods);
    }

    private static void collect(Activity activity, Class<? extends Annotation> type, int requestCode,
                                Set<Method> methods) {
        for (Class<?> c = activity.getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Annotation annotation = method.getAnnotation(type);
                if (annotation != null && codeOf(annotation) == requestCode) {
                    methods.add(method);
                }
            }
        }
    }

    private static int codeOf(Annotation annotation) {
        if (annotation instanceof OnMPermissionGranted) {
            return ((OnMPermissionGranted) annotation).value();
        }
        if (annotation instanceof OnMPermissionDenied) {
            return ((OnMPermissionDenied) annotation).value();
        }
        return ((OnMPermissionNeverAskAgain) annotation).value();
    }

    private static void invoke(Activity activity, Set<Method> methods) {
        for (Method method : methods) {
            try {
                method.setAccessible(true);
                method.invoke(activity);
            } catch (Exception e) {
                throw new RuntimeException("could not call " + method.getName(), e);
            }
        }
    }
}
