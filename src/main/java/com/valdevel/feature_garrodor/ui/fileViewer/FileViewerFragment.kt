/*
 * Displays one attachment, read as JSON from preferences, and picks an image view, a local
 * file-type label, a web view or a download prompt based on its file path. It then shows the
 * verification status and a panel chosen by the passId argument: 2 shows the result spinner, 3 the
 * revision upload, and 4 the revision result. initArguments must run before onNotSafe, because
 * onNotSafe builds everything from passId and attachmentDao and navigates up when the attachment
 * is missing. showRevisionUi is rebuilt whenever a file is picked, so the picked path in
 * resultPath drives its state. Permission results resume a download (code 127) or a camera launch
 * (code 124) once everything is granted.
 */
package com.valdevel.feature_garrodor.ui.fileViewer

import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import app.config2.PrefsUtil
import app.files.FileUtils
import app.fileviewer.listeners.ActionClickListener
import app.fileviewer.listeners.AuthorizedDownloadClickListener
import app.fileviewer.listeners.ClearRevisionClickListener
import app.fileviewer.listeners.FileViewerBinder
import app.fileviewer.listeners.ItemSelectedListener
import app.fileviewer.listeners.ShareTemplateClickListener
import app.fileviewer.listeners.SubmitClickListener
import app.image.ImageUtils
import app.resources6.LayoutResources as LayoutIds
import app.resources3.StringResources
import session.SessionStore
import app.state.ColorIds
import app.state.StringResources as StateStringResources
import app.state.ViewBindingDelegate
import app.text.StringUtils
import app.ui.listeners.PageWebViewClient
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import com.valdevel.domain_user.data.OfficerDomainDao
import com.valdevel.domain_user.data.UserDomainDao
import com.valdevel.feature_smartgov_lite.databinding.FragmentFileviewerBinding
import java.io.File

class FileViewerFragment : BaseAppFragment() {
    /**
     * Parsed in initArguments; when null, onNotSafe navigates up instead of building the screen.
     */
    @JvmField var attachmentDao: AttachmentDomainDao? = null
    /**
     * Stays -1 when the argument is absent; values 2, 3 and 4 select the panels built at the end
     * of onNotSafe.
     */
    @JvmField var passId: Int = -1
    val binding: FragmentFileviewerBinding by ViewBindingDelegate(FileViewerBinder.INSTANCE)
    /**
     * Copied from attachmentDao.filePath in onNotSafe; it may be a remote URL or a local path.
     */
    @JvmField var filePath: String? = null

    override fun getLayoutId(): Int = LayoutIds.fragment_fileviewer
    /**
     * Holds either "CTL-BEARER " followed by the decrypted stored token, or an empty string; it is
     * handed to the image loader.
     */
    @JvmField var authHeader: String = ""
    /**
     * Path of the file the user picked for a revision; a non-empty value turns the attach text
     * green and shows the clear button.
     */
    @JvmField var resultPath: String? = null

    /**
     * Returns true only when passId is above 2, an attachment is loaded, the session user JSON
     * parses, that user has an officer, and the officer's pegawaiId differs from createdById. For
     * example, passId 3 with officer 7 and creator 9 gives true; every other case gives false.
     */
    fun isNotOwner(): Boolean {
        if (this.passId > 2 && this.attachmentDao != null) {
            // Empty or unparseable session JSON becomes null, which makes the method return false.
            val userDomainDao: UserDomainDao? = try {
                val userJson = SessionStore.getUserJson()
                if (!TextUtils.isEmpty(userJson)) {
                    ValdevelApp.gson.fromJson(userJson, UserDomainDao::class.java)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
            val pegawaiDomainDao: OfficerDomainDao? = userDomainDao?.officerDomainDao
            if (pegawaiDomainDao != null && pegawaiDomainDao.pegawaiId != this.attachmentDao!!.createdById) {
                return true
            }
            return false
        }
        return false
    }

    /**
     * Every view state is set on each call, so calling it again after a file pick fully refreshes
     * the upload panel.
     */
    fun showRevisionUi() {
        binding.actionButton.setVisibility(View.VISIBLE)
        binding.actionButton.setText(getString(StateStringResources.revision))
        binding.uploadLayout.containerLayout.setVisibility(View.VISIBLE)
        binding.uploadLayout.titleText.setVisibility(View.VISIBLE)
        binding.uploadLayout.titleText.setText(getString(StringResources.upload_fix_file))
        binding.uploadLayout.attachText.setText(
            ValdevelApp.application.getString(StateStringResources.attach) + " " + this.attachmentDao!!.typeName
        )
        // The template button is hidden by default and only shown, with its share listener, when
        // the attachment has a template path.
        binding.uploadLayout.templateButton.setVisibility(View.GONE)
        if (!TextUtils.isEmpty(this.attachmentDao!!.templateFilePath)) {
            binding.uploadLayout.templateButton.setVisibility(View.VISIBLE)
            binding.uploadLayout.templateButton.setOnClickListener(
                ShareTemplateClickListener(binding.uploadLayout.templateButton, this)
            )
        }
        // Grey means no file has been picked yet; green means resultPath is set.
        var textColor: Int = ColorIds.grey_2
        val been = TextUtils.isEmpty(this.resultPath)
        if (been) {
            binding.uploadLayout.clearFileButton.setVisibility(View.GONE)
            binding.uploadLayout.emptyFileLayout.setVisibility(View.VISIBLE)
        } else {
            textColor = ColorIds.green_1
            binding.uploadLayout.clearFileButton.setVisibility(View.VISIBLE)
            binding.uploadLayout.emptyFileLayout.setVisibility(View.GONE)
        }
        binding.uploadLayout.attachText.setTextColor(ContextCompat.getColor(this.requireContext(), textColor))
        binding.uploadLayout.submitButton.setOnClickListener(
            SubmitClickListener(binding.uploadLayout.submitButton, this)
        )
        binding.uploadLayout.clearFileButton.setOnClickListener(
            ClearRevisionClickListener(binding.uploadLayout.clearFileButton, this)
        )
        // The owner check overrides the panel: for a non-owner with passId 3, everything except
        // the action button is hidden and that button becomes cancel_reject; for any other passId,
        // the action layout is hidden.
        if (isNotOwner()) {
            val passId = this.passId
            if (passId == 3) {
                binding.resultLabel.setVisibility(View.GONE)
                binding.resultLayout.setVisibility(View.GONE)
                binding.uploadLayout.containerLayout.setVisibility(View.GONE)
                binding.revisionLayout.setVisibility(View.GONE)
                binding.bottomLayout.setVisibility(View.GONE)
                binding.actionButton.setVisibility(View.VISIBLE)
                binding.actionButton.setText(getString(StringResources.cancel_reject))
            } else binding.actionLayout.setVisibility(View.GONE)
        }
    }

    override fun initArguments() {
        // The argument key is itself a string resource; when it is missing, the value is -1.
        this.passId = this.requireArguments().getInt(getString(StringResources.pass_id), -1)
        // The attachment comes from preferences rather than arguments; if the key is absent,
        // attachmentDao stays null, and if the JSON is malformed, the fragment navigates up.
        val attachmentDaoStr = PrefsUtil.getPreference(ATTACHMENT_DAO_KEY)
        if (attachmentDaoStr != null) {
            try {
                this.attachmentDao = ValdevelApp.gson.fromJson(attachmentDaoStr, AttachmentDomainDao::class.java)
            } catch (e: Exception) {
                this.navigateUp()
            }
        }
    }

    override fun onNotSafe() {
        if (this.attachmentDao == null) {
            this.navigateUp()
            return
        }
        if (passId < 2) {
            this.navigateUp()
        }
        // Every optional panel is hidden first and the offline message is preset, so the branches
        // below only reveal what they need.
        binding.downloadLayout.setVisibility(View.GONE)
        binding.progressBar.setVisibility(View.GONE)
        binding.uploadLayout.containerLayout.setVisibility(View.GONE)
        binding.actionButton.setVisibility(View.GONE)
        binding.messageText.setText(getString(StateStringResources.error_message_no_internet))
        this.filePath = this.attachmentDao!!.filePath
        // When no token is stored, nothing is decrypted and authHeader ends up empty.
        val userToken = PrefsUtil.getPreference("5v4629NQhg")
        val decrypted = if (TextUtils.isEmpty(userToken)) null else StringUtils.decrypt(
            userToken,
            false
        )
        this.authHeader =
            if (!TextUtils.isEmpty(decrypted)) StringUtils.concat("CTL-BEARER ", decrypted) else ""
        // Image paths are loaded as a tiled image with the auth header, and the loader receives
        // the progress bar.
        if (FileUtils.isImageFile(this.filePath)) {
            binding.imageView.setVisibility(View.VISIBLE)
            binding.webView.setVisibility(View.GONE)
            binding.downloadLayout.setVisibility(View.GONE)
            ImageUtils.loadTiledImage(
                this.getContext(),
                this.filePath,
                this.authHeader,
                binding.progressBar,
                binding.imageView
            )
        } else if (!FileUtils.isImageFile(this.filePath) && !this.filePath!!.contains(
                "http",
                false
            ) && File(this.filePath!!).exists()
        ) {
            // Uses the type name unless a file name exists; a normalized name such as "a.b.c"
            // gives "a" when FileUtils.isImageFile accepts "a", and otherwise gives "c".
            var fileType = this.attachmentDao!!.typeName
            if (!TextUtils.isEmpty(this.attachmentDao!!.fileName)) {
                fileType = StringUtils.normalize(this.attachmentDao!!.fileName)
                if (fileType.contains(".", false)) {
                    val fileParts = fileType.split(".")
                    fileType = fileParts[0]
                    if (!FileUtils.isImageFile(fileType)) {
                        fileType = fileParts.last()
                    }
                }
            }
            binding.fileTypeText.setVisibility(View.VISIBLE)
            binding.fileTypeText.setText(fileType)
        } else {
            binding.imageView.setVisibility(View.GONE)
            binding.webView.setVisibility(View.VISIBLE)
            binding.downloadLayout.setVisibility(View.GONE)
            val pdfWebSettings = binding.webView.getSettings()
            pdfWebSettings.setJavaScriptEnabled(true)
            pdfWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL)
            pdfWebSettings.setBuiltInZoomControls(true)
            pdfWebSettings.setDisplayZoomControls(true)
            pdfWebSettings.setJavaScriptCanOpenWindowsAutomatically(true)
            pdfWebSettings.setDomStorageEnabled(true)
            pdfWebSettings.setSupportZoom(true)
            pdfWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK)
            binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            binding.webView.setWebChromeClient(WebChromeClient())
            binding.webView.setWebViewClient(PageWebViewClient(this, 1))
            binding.progressBar.setVisibility(View.VISIBLE)
            if (true == StringUtils.contains(this.filePath, "http", false)) {
                val containsPdf = StringUtils.contains(this.filePath, ".pdf", false)
                if (true != containsPdf) {
                    val containsDoc = StringUtils.contains(this.filePath, ".doc", false)
                    if (true != containsDoc) {
                        StringUtils.contains(this.filePath, ".xls", false)
                    }
                }
                // Any path containing "http" ends up hidden behind the download panel, whose
                // message asks the user to download the file to view it.
                binding.progressBar.setVisibility(View.GONE)
                binding.webView.setVisibility(View.GONE)
                binding.imageView.setVisibility(View.GONE)
                binding.downloadLayout.setVisibility(View.VISIBLE)
                binding.previewLayout.setVisibility(View.GONE)
                binding.retryButton.setVisibility(View.GONE)
                binding.messageText.setVisibility(View.VISIBLE)
                binding.messageText.setText(getString(StateStringResources.download_for_view_file))
                binding.openLayout.setVisibility(View.GONE)
            } else {
                // A path without "http" that does not exist on disk is loaded as the HTML content
                // itself.
                val htmlData = this.filePath
                if (null != htmlData) {
                    binding.webView.loadData(htmlData, "text/html", "UTF-8")
                }
            }
        }
        // Status is hidden unless verificationStatus is 1 (rejected, in red, with the note when
        // present) or 2 (revision, in yellow).
        binding.statusLayout.setVisibility(View.GONE)
        binding.noteLayout.setVisibility(View.GONE)
        val verificationStatus = this.attachmentDao!!.verificationStatus
        if (verificationStatus == 1) {
            binding.statusLayout.setVisibility(View.VISIBLE)
            binding.statusText.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.red_1))
            val note = this.attachmentDao!!.note
            if (note != null) {
                binding.noteLayout.setVisibility(View.VISIBLE)
                binding.noteText.setText(note)
            }
            binding.statusText.setText(getString(StateStringResources.rejected))
        }
        if (verificationStatus == 2) {
            binding.statusLayout.setVisibility(View.VISIBLE)
            binding.statusText.setText(getString(StateStringResources.revision))
            binding.statusText.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.yellow_1))
        }
        // The result panel is hidden by default and reopened only for passId 2 or 4.
        binding.resultLabel.setVisibility(View.GONE)
        binding.resultLayout.setVisibility(View.GONE)
        if (this.passId == 2) {
            binding.resultLabel.setVisibility(View.VISIBLE)
            binding.resultLayout.setVisibility(View.VISIBLE)
            // Uses whatever adapter the spinner already has; only the listener, tagged 1, is
            // attached here.
            binding.resultSpinner.setOnItemSelectedListener(ItemSelectedListener(this, 1))
        } else if (this.passId == 3) {
            this.showRevisionUi()
        } else if (this.passId == 4) {
            binding.resultLabel.setVisibility(View.VISIBLE)
            binding.resultLabel.setText(getString(StringResources.revision_result))
            binding.resultLayout.setVisibility(View.VISIBLE)
            binding.uploadLayout.containerLayout.setVisibility(View.GONE)
            binding.revisionLayout.setVisibility(View.GONE)
            binding.bottomLayout.setVisibility(View.GONE)
            binding.actionButton.setVisibility(View.GONE)
            // Index 0 is reject and index 1 is approve; the selection is forced to 0 before the
            // listener, tagged 0, is attached.
            val adapter = ArrayAdapter<String?>(
                requireContext(),
                android.R.layout.simple_spinner_item,
                arrayOf<String?>(
                    getString(StringResources.reject),
                    getString(StringResources.approve)
                )
            )
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.resultSpinner.setAdapter(adapter)
            binding.resultSpinner.setSelection(0)
            binding.resultSpinner.setOnItemSelectedListener(ItemSelectedListener(this, 0))
        }
    }

    override fun setupViews() { /* empty */
    }

    override fun onFirstStart() {
        // Click listeners are bound only on the first start, so they are not attached again on
        // later starts.
        binding.downloadButton.setOnClickListener(
            AuthorizedDownloadClickListener(binding.downloadButton, this)
        )
        binding.actionButton.setOnClickListener(ActionClickListener(binding.actionButton, this))
    }

    override fun onStart() {
        super.onStart()
        val attachmentDao = this.attachmentDao
        if (attachmentDao != null) {
            // The title is set only when an attachment is loaded; otherwise the status bar is left
            // unchanged.
            setStatusBar(attachmentDao.typeName, null, 0)
        }
    }

    /**
     * Stores the picked path and rebuilds the revision panel, which turns the attach text green
     * and shows the clear button.
     */
    override fun onFileSelected(filePath: String) {
        if (null != filePath) {
            this.resultPath = filePath
            this.showRevisionUi()
        }
    }

    /**
     * Does nothing without an attachment, or when FileUtils.requestPermissions returns false; the
     * request-code 124 result calls it again once every permission is granted.
     */
    fun launchCamera() {
        val dao = this.attachmentDao
        if (null == dao) return
        // A null camera-only flag is passed to the permission check as -1.
        val cameraOnly = dao.imageCameraOnlyForMobile ?: -1
        val canLaunch = FileUtils.requestPermissions(this, cameraOnly)
        if (!canLaunch) return
        showFilePickerWithSaved(
            requireContext(),
            dao.fileName,
            dao.typeFiles,
            dao.imageMaxSize,
            dao.imageOrientationType,
            dao.imageRatioType,
            dao.imageCameraOnlyForMobile,
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissionList: Array<String?>,
        grantResult: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissionList, grantResult)
        if (requestCode == 127) {
            // Any entry other than 0 (PERMISSION_GRANTED) counts as denied, so a result of [0, -1]
            // gives 1 and nothing happens.
            val deniedCount = grantResult.count { it != 0 }
            if (0 == deniedCount) {
                this.startDownload(null, null)
            }
        } else if (requestCode == 124) {
            val deniedCount = grantResult.count { it != 0 }
            if (0 == deniedCount) {
                this.launchCamera()
            }
        }
    }

    companion object {
        /**
         * Preference key under which initArguments expects the attachment JSON.
         */
        const val ATTACHMENT_DAO_KEY: String = "FILEVIEWER_ATTACHMENTDAO"
        const val RESULT_KEY: String = "FILEVIEWER_RESULT"
    }
}
