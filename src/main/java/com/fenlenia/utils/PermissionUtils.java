package com.fenlenia.utils;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs an action that needs runtime permissions: at once when they are granted, else after the
 * user grants all of them. Callers ask from click handlers, after the fragment has started, so the
 * request goes through the activity's result registry (registered and dropped per request) rather
 * than the fragment's registerForActivityResult.
 */
public class PermissionUtils {

    private static final AtomicInteger sRequestCounter = new AtomicInteger();

    public static void checkPermission(Fragment fragment, String permission, Runnable callback) {
        checkPermissions(fragment, callback, permission);
    }

    @SuppressWarnings("unchecked")
    public static void checkPermissions(Fragment fragment, Runnable callback, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.run();
            return;
        }

        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = fragment.requireActivity().getActivityResultRegistry().register(
                "permissions_" + sRequestCounter.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher[0].unregister();
                    // The answer may come after the fragment has left its activity.
                    if (fragment.isAdded() && !result.isEmpty() && !result.containsValue(false)) {
                        callback.run();
                    }
                });
        launcher[0].launch(permissions);
    }
}
