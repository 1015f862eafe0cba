/*
 * Turns a list of capability keywords into Android runtime permission requests made through a
 * Fragment. requestMissingPermissions maps each recognised keyword to one or more permission
 * strings, adjusted for the device's API level, and addPermissionIfMissing collects the ones not
 * yet granted. If anything was collected, all of it is requested in one call with the caller's
 * request code and the method returns false; otherwise it returns true. Keywords are matched by
 * exact, case-sensitive string, e.g. "network", "camera", "Location". The user's answer arrives
 * later in the fragment's onRequestPermissionsResult.
 */
package app.files;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;


public final class PermissionHelper {
    public final Context context;
    public PermissionHelper(Context context) {
        this.context = context;
    }

    /**
     * Appends the permission whenever it is not granted. Returns false only when it is missing and
     * no rationale is due, which holds both before the first request and after the user declined
     * further prompts. Returns true when it is granted or when a rationale should be shown.
     */
    public static boolean addPermissionIfMissing(Context context, Fragment fragment, ArrayList permissionsCollect, String permission) {
        int checkPermissionGranted = ContextCompat.checkSelfPermission(context, permission);
        // Any result other than PERMISSION_GRANTED counts as missing.
        if (checkPermissionGranted != PackageManager.PERMISSION_GRANTED) {
            permissionsCollect.add(permission);
            if (!fragment.shouldShowRequestPermissionRationale(permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same check for callers without a Fragment; context must be an Activity, or the cast throws
     * ClassCastException.
     */
    public static boolean addPermissionIfMissingLegacy(Context context, ArrayList permissionsCollect, String permission) {
        int checkPermissionGranted = ContextCompat.checkSelfPermission(context, permission);
        if (checkPermissionGranted != PackageManager.PERMISSION_GRANTED) {
            permissionsCollect.add(permission);
            if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity)context,permission)) {
                return false;
            }
        }
        return true;
    }

    public final boolean requestMissingPermissions(
        Fragment fragment,
        List permissionNeeded,
        int permissionRequestId
    ) {
        // permissions gathers every missing permission string, while permissionDescriptions
        // receives a readable label only for those with no rationale due.
        ArrayList permissions = new ArrayList();
        ArrayList permissionDescriptions = new ArrayList();
        if(permissionNeeded.contains("network")) {
            if(!addPermissionIfMissing(context, fragment, permissions, "android.permission.ACCESS_NETWORK_STATE")) {
                permissionDescriptions.add("Network");
            }
        }
        if(permissionNeeded.contains("Location")) {
            // Location asks for both fine and coarse access; if both are missing with no rationale
            // due, "Location" is labelled twice.
            if(!addPermissionIfMissing(context, fragment, permissions, "android.permission.ACCESS_FINE_LOCATION")) {
                permissionDescriptions.add("Location");
            }
            if(!addPermissionIfMissing(context, fragment, permissions, "android.permission.ACCESS_COARSE_LOCATION")) {
                permissionDescriptions.add("Location");
            }
        }
        if(permissionNeeded.contains("camera")) {
            if(!addPermissionIfMissing(context, fragment, permissions, "android.permission.CAMERA")) {
                permissionDescriptions.add("Camera");
            }
        }
        if(permissionNeeded.contains("Write External Storage")) {
            // Write access is requested only below API 33; on 33 and later this keyword adds
            // nothing.
            if (Build.VERSION.SDK_INT < 33) {
                if(!addPermissionIfMissing(context, fragment, permissions, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    permissionDescriptions.add("Write External Storage");
                }
            }
        }
        if(permissionNeeded.contains("Read External Storage")) {
            // From API 33, storage reading is split into separate image and video permissions;
            // older versions use READ_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= 33) {
                if(!addPermissionIfMissing(context, fragment, permissions, "android.permission.READ_MEDIA_IMAGES")) {
                    permissionDescriptions.add("Read media images");
                }
                if(!addPermissionIfMissing(context, fragment, permissions, "android.permission.READ_MEDIA_VIDEO")) {
                    permissionDescriptions.add("Read media video");
                }
            } else {
                if(!addPermissionIfMissing(context, fragment, permissions, "android.permission.READ_EXTERNAL_STORAGE")) {
                    permissionDescriptions.add("Read External Storage");
                }
            }
        }
        if(permissionNeeded.contains("notification")) {
            // Notification posting needs a runtime grant only from API 33, so older versions skip
            // it.
            if (Build.VERSION.SDK_INT >= 33) {
                if(!addPermissionIfMissing(context, fragment, permissions, "android.permission.POST_NOTIFICATIONS")) {
                    permissionDescriptions.add("Notification");
                }
            }
        }
        if(permissionNeeded.contains("Read Phone State")) {
            if(!addPermissionIfMissing(context, fragment, permissions, "android.permission.READ_PHONE_STATE")) {
                permissionDescriptions.add("Read Phone State");
            }
        }
        // VIBRATE and FOREGROUND_SERVICE are granted at install time, so they are collected only
        // when the manifest does not declare them.
        if(permissionNeeded.contains("Vibrate")) {
            if(!addPermissionIfMissing(context, fragment, permissions, "android.permission.VIBRATE")) {
                permissionDescriptions.add("Vibrate");
            }
        }
        if(permissionNeeded.contains("Audio")) {
            if(!addPermissionIfMissing(context, fragment, permissions, "android.permission.RECORD_AUDIO")) {
                permissionDescriptions.add("AUDIO");
            }
        }
        if(permissionNeeded.contains("Foreground")) {
            // The check is > 23, so this applies from API 24 onward.
            if (Build.VERSION.SDK_INT > 23) {
                if(!addPermissionIfMissing(context, fragment, permissions, "android.permission.FOREGROUND_SERVICE")) {
                    permissionDescriptions.add("FOREGROUND SERVICE");
                }
            }
        }
        if(permissionNeeded.contains("bluetooth")) {
            // BLUETOOTH_CONNECT is a runtime permission only from API 31, so older devices skip it.
            if (Build.VERSION.SDK_INT >= 31) {
                if(!addPermissionIfMissing(context, fragment, permissions, "android.permission.BLUETOOTH_CONNECT")) {
                    permissionDescriptions.add("Bluetooth");
                }
            }
        }

        // All missing permissions go out in one request. For example, missing "camera" and "Audio"
        // produce a two-element array, and false signals that a request is pending.
        if (permissions.size() > 0) {
            fragment.requestPermissions((String[]) permissions.toArray(new String[permissions.size()]),
                    permissionRequestId);
            return false;
        }
        return true;
    }
}
