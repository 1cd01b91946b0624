package com.bg.adsdk.init;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the BG platform SDK, ad part: keeps the permissions that a channel queued, requests
 * them from the activity and tells the extra listener a Boolean, whether all are granted.
 */
public class BGAdInitManager {
    private static final int REQUEST_CODE = 1001;
    private static final BGAdInitManager sInstance = new BGAdInitManager();

    private final List<String> mPermissions = new ArrayList<>();
    private ExtraListener mExtraListener;

    public interface ExtraListener {
        void onResult(Object value);
    }

    public static BGAdInitManager getInstance() {
        return sInstance;
    }

    public void setExtraListener(ExtraListener listener) {
        mExtraListener = listener;
    }

    public void addRequestPermission(List<String> permissions) {
        mPermissions.addAll(permissions);
    }

    public void requestPermission(Activity activity) {
        boolean granted = true;
        if (!mPermissions.isEmpty()) {
            activity.requestPermissions(mPermissions.toArray(new String[0]), REQUEST_CODE);
            for (String permission : mPermissions) {
                granted &= activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            }
            mPermissions.clear();
        }
        if (mExtraListener != null) {
            mExtraListener.onResult(granted);
        }
    }
}
