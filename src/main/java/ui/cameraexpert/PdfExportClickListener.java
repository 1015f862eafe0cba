/*
 * Finishes the camera flow when tapped, according to the size of the attachment list. With one
 * entry or fewer, it asks the user to pick an image. With two, it returns the entry at index 1.
 * With more, it writes the entries into a PDF in a folder named after the app, under Downloads or
 * the external storage root. It returns that file's path only if FileUtils.isFileSizeValid accepts
 * it. Results go back through setPreviousResult under the key CAMERA_EXPERT_RESULT, followed by
 * navigateUp.
 */
package ui.cameraexpert;

import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import com.valdevel.component_base_feature.cameraExpert.CameraExpertFragment;
import com.valdevel.component_base_feature.cameraExpert.CameraExpertViewModel;
import com.valdevel.core.ValdevelApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import coroutine.CoroutineLauncher;

import app.files.DateUtils;
import app.files.FileUtils;

import app.region.RegionUtils;

import app.ids.StringResources;

import app.text.StringUtils;

import tracking.ClickTracker;

final public class PdfExportClickListener implements View.OnClickListener {
    public final CameraExpertFragment fragment;

    public PdfExportClickListener(View view, CameraExpertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        try {
            if (v.getContext() != null)
                ClickTracker.track(v, ValdevelApp.Companion, v);

            CameraExpertFragment fragment = this.fragment;
            CameraExpertViewModel viewModel = fragment.getViewModel();

            // Index 0 is never returned: a size of 2 returns get(1) directly, and a size of 0 or 1
            // counts as nothing selected.
            if (viewModel.getAttachmentList().size() <= 1) {
                // Tampilkan pesan jika belum ada foto yang dipilih
                fragment.showMessage(fragment.getString(StringResources.please_select_image));
            } else if (viewModel.getAttachmentList().size() == 2) {
                fragment.setPreviousResult(
                        fragment.getViewModel().getAttachmentList().get(1),
                        "CAMERA_EXPERT_RESULT"
                );
                fragment.navigateUp();
            } else {
                Locale locale = DateUtils.indonesianLocale;
                // Named from the current time in milliseconds, so each export gets its own file
                // unless two happen in the same millisecond.
                String pdfFileName = "FILE_" + System.currentTimeMillis() + ".pdf";
                String appName =
                        ValdevelApp.application
                                .getString(app.ids.StringResources.app_name);

                File docsFolder;
                // API 30 and up uses the public Downloads directory, and older versions use the
                // external storage root; both get an app-name subfolder.
                if (Build.VERSION.SDK_INT >= 30) {
                    docsFolder = new File(
                            StringUtils.join(
                                    Environment.getExternalStoragePublicDirectory(
                                            Environment.DIRECTORY_DOWNLOADS
                                    ).toString(),
                                    "/",
                                    appName
                            )
                    );
                } else {
                    docsFolder = new File(
                            StringUtils.join(
                                    Environment.getExternalStorageDirectory().toString(),
                                    "/",
                                    appName
                            )
                    );
                }
                // The result of mkdirs is not checked. If the folder is still missing, the
                // FileOutputStream below throws FileNotFoundException, which is an IOException and
                // shows the generic error.
                if (!docsFolder.exists()) {
                    docsFolder.mkdirs();
                }
                String filePath = StringUtils.join(
                        docsFolder.getAbsolutePath(),
                        "/",
                        pdfFileName
                );
                FileOutputStream pdfFOS = new FileOutputStream(filePath);
                PdfDocument pdfDocument = new PdfDocument();

                ArrayList attachments = fragment.getViewModel().getAttachmentList();

                // writeTo follows directly after this call, so PdfPageWriter must have added the
                // pages for the attachments to pdfDocument by the time it returns.
                CoroutineLauncher.runBlocking(
                        new PdfPageWriter(
                                attachments,
                                pdfDocument,
                                null
                        )
                );

                // writeTo requires the document to be open, so the document is closed only after
                // the stream has been written and closed.
                pdfDocument.writeTo(pdfFOS);
                pdfFOS.close();

                pdfDocument.close();

                // When the size check fails, the file just written is deleted and the limit from
                // RegionUtils.getMaxFileSizeMb is shown, so an oversized PDF is neither returned
                // nor kept.
                if (FileUtils.isFileSizeValid(filePath)) {
                    fragment.setPreviousResult(filePath, "CAMERA_EXPERT_RESULT");
                    fragment.navigateUp();
                } else {
                    try {
                        File file = new File(filePath);
                        if (file.exists())
                            file.delete();
                    } catch (Exception e) {
                        // Abaikan jika file gagal dihapus
                    }
                    int maxSize = RegionUtils.getMaxFileSizeMb();
                    // Ukuran file terlalu besar
                    fragment.showMessage(
                            fragment.getString(
                                    StringResources.file_to_big,
                                    "" + maxSize
                            )
                    );
                }
            }
        } catch (IOException e) {
            // Storage that cannot be written (the folder not created, or read-only) is reported.
            fragment.showMessage(fragment.getString(StringResources.error_message_something_went_wrong));
        } catch (Throwable thrown) {
            // Any other failure is rethrown unchanged out of onClick.
            throw sneakyThrow(thrown);
        }
    }

    // Lempar ulang exception apa adanya tanpa deklarasi checked exception
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so no cast happens at runtime and the original throwable
        // propagates even when it is checked. The RuntimeException return type lets callers write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}
