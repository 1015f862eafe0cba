/*
 * Routes both launchers' results into one upload call. onActivityResult turns the camera flag or
 * the picked document into a file path and passes it to validateAndUploadFile, with kind telling
 * which launcher it serves.
 */
package app.state;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import app.config2.PrefsUtil;
import app.files.FileUtils;

import com.valdevel.component_base_feature.BaseAppFragment;

/**
 * Result of the fragment's two pickers. Kind 0 is the camera (a Boolean: whether the photo was
 * written to the file saved under CAPTURE_FILE_KEY); any other kind is the document picker (the
 * picked Uri, or null when cancelled). Either way the file path goes to validateAndUploadFile.
 */
public final class ActivityResultHandler<O> implements ActivityResultCallback<O> {
    public final BaseAppFragment fragment;
    public final int kind;

    public ActivityResultHandler(BaseAppFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(O result) {
        switch (kind) {
            case 0:
                // A cancelled capture leaves the temp file empty, so nothing is passed on.
                if (Boolean.TRUE.equals(result)) {
                    // The camera result carries no path, so the path stored in preferences under
                    // CAPTURE_FILE_KEY before the launch is read back here.
                    fragment.validateAndUploadFile(PrefsUtil.getPreference(FileUtils.CAPTURE_FILE_KEY));
                }
                return;
            default:
                if (result != null) {
                    // The cast assumes every non-zero kind is registered with a launcher that
                    // returns a Uri. requireContext throws if the fragment is no longer attached
                    // when the result arrives.
                    fragment.validateAndUploadFile(FileUtils.getFilePath(fragment.requireContext(), (Uri) result));
                }
        }
    }
}
