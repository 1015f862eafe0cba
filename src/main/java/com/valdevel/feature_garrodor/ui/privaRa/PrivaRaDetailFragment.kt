/*
 * Shows one form result picked from a data-source list and lets the user delete it or work with
 * its attachments. initArguments reads the element and form records another screen left in
 * preferences as JSON, then removes both keys, and onStart, the menu and the delete handler rely
 * on those fields. Deleting removes the matching formResultId from the element result's JSON list
 * and hands the element back under "SUMBER_DATA_RESULT" before navigating up. Attachment callbacks
 * write picked files into the element stored under FormWidgetUtils' prefix key, preview images,
 * open local files or offer to download remote ones with an Authorization value built from a
 * stored token. Permission results re-enter captureImage or prepareFileRequest.
 */
package com.valdevel.feature_garrodor.ui.privaRa

import app.garrodor.adapter.AttachmentAdapter2
import app.garrodor.adapter.AttachmentCallback
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModel
import app.state.ViewBindingDelegate
import com.valdevel.component_base_feature.BaseAppActivity
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.core.ValdevelApp
import com.valdevel.data_form_builder.data.FormBuilderResultDao
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.feature_smartgov_lite.R
import com.valdevel.feature_smartgov_lite.databinding.FragmentPrivaRaDetailBinding
import app.profile.ProfileStateBinder
import com.valdevel.feature_user.ui.profile.ProfileViewModel
import app.config2.PrefsUtil
import app.security.TokenCodec
import app.files.FileUtils
import app.formbuilder.ui.FormElementRenderer
import app.formbuilder.ui.FormWidgetUtils
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.text.StringUtils
import app.privara.ui.PrivaRaDetailSetup
import java.io.File
import java.util.Locale
import base.R as BaseR
import files.R as FilesR

class PrivaRaDetailFragment : BaseAppFragment(), AttachmentCallback {
    lateinit var listener: AttachmentAdapter2
    /**
     * Must be assigned before onFileSelected runs, which dereferences it with !!; if it is null
     * the exception is swallowed by that method's catch and the picked file is dropped.
     */
    var elementSaver: FormElementRenderer? = null
    var elementDomainDao: ElementDomainDao? = null
    var formBuilderDomainDao: FormBuilderDomainDao? = null
    val items: ArrayList<AttachmentDomainDao> = ArrayList()
    private val externalDataViewModel: ViewModel by viewModel()
    private val viewModel: PrivaRaViewModel by inject()
    /**
     * Stays 0 unless the arguments carry the pass_id key and the element JSON parsed; only a value
     * above 0 adds the delete menu item.
     */
    var passId = 0
    val binding by ViewBindingDelegate(FragmentPrivaRaDetailBinding::bind)
    private val profileViewModel: ProfileViewModel by viewModel()

    override fun initArguments() {
        val eDaoJson = PrefsUtil.getPreference("SUMBER_DATA_DETAIL_ELEMENTDAO")
        try {
            elementDomainDao = ValdevelApp.gson.fromJson(eDaoJson, ElementDomainDao::class.java)
        } catch (e: Exception) {
            // unreadable json keeps the current value
        }
        if (requireArguments().containsKey(getString(R.string.pass_id))) {
            passId = requireArguments().getInt(getString(R.string.pass_id), 0)
            // Without an element there is nothing to delete from, so the pass id is forced back to
            // 0 and the delete item stays hidden.
            if (elementDomainDao == null) {
                passId = 0
            }
        }
        // The hand-off is read once: after removal, a later read of this key no longer finds the
        // JSON.
        PrefsUtil.removePreference("SUMBER_DATA_DETAIL_ELEMENTDAO")
        val formBuilderDaoJson = PrefsUtil.getPreference("SUMBER_DATA_DETAIL_FORMDAO")
        try {
            formBuilderDomainDao = ValdevelApp.gson.fromJson(formBuilderDaoJson, FormBuilderDomainDao::class.java)
        } catch (e: Exception) {
            // unreadable json keeps the current value
        }
        PrefsUtil.removePreference("SUMBER_DATA_DETAIL_FORMDAO")
    }

    /**
     * The file widget stores its element as JSON under selectedFileElementDaoPrefix before
     * picking; this attaches the chosen path to that element's attachment and passes the element
     * to elementSaver. For example, an element result with elementId 42 sets attachmentId to 42,
     * while elementId 0 keeps the existing attachmentId.
     */
    override fun onFileSelected(filePath: String) {
        if (filePath == null || TextUtils.isEmpty(filePath)) {
            return
        }
        val selectedFileElementDaoPrefix = FormWidgetUtils.selectedFileElementDaoPrefix
        val encodedString = PrefsUtil.getPreference(selectedFileElementDaoPrefix)
        if (!TextUtils.isEmpty(encodedString)) {
            try {
                val selectedElementDao = ValdevelApp.gson.fromJson(encodedString, ElementDomainDao::class.java)
                val attachmentDomainDao = selectedElementDao.attachmentDomainDao
                if (attachmentDomainDao != null) {
                    val elementResultDao = selectedElementDao.elementResult
                    if (elementResultDao != null && elementResultDao.elementId > 0) {
                        attachmentDomainDao.attachmentId = elementResultDao.elementId
                    }
                    attachmentDomainDao.filePath = filePath
                    attachmentDomainDao.sendStatus = 0
                }
                // Runs even when the element has no attachment, so the element is re-saved
                // unchanged; parse errors are caught and ignored below.
                elementSaver!!.updateElement(selectedElementDao)
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Routes a tapped attachment three ways: an image path is previewed, a non-image that starts
     * with http or has no local file gets a download prompt, and an existing local non-image opens
     * in an app chooser. A remote report.pdf therefore prompts, while a saved local report.pdf
     * opens directly.
     */
    override fun onAttachmentPicked(attachmentDomainDao: AttachmentDomainDao) {
        val attachmentFile = attachmentDomainDao.filePath
        if (TextUtils.isEmpty(attachmentFile)) {
            return
        }
        if (FileUtils.isImageFile(attachmentFile) || attachmentFile!!.startsWith("http") || !File(
                attachmentFile
            ).exists()
        ) {
            if (FileUtils.isImageFile(attachmentFile)) {
                showMediaPreview(
                    attachmentFile,
                    attachmentFile,
                    0,
                    {}, {},
                    null
                )
            } else if (attachmentFile != null) {
                val errorBuilder =
                    AlertDialog.Builder(requireContext(), BaseR.style.FendadorAlertDialog)
                errorBuilder.setMessage(getString(R.string.you_must_download_for_view))
                // Not cancelable, so the prompt closes only through the download or no button.
                errorBuilder.setCancelable(false)
                errorBuilder.setPositiveButton(
                    getString(R.string.download)
                ) { _, _ ->
                    prepareFileRequest(
                        attachmentFile
                    )
                }
                errorBuilder.setNegativeButton(
                    getString(R.string.no)
                ) { dialogInterface, _ -> dialogInterface.dismiss() }
                val errorDialog = errorBuilder.create()
                errorDialog.setCanceledOnTouchOutside(false)
                errorDialog.show()
            }
        } else {
            FileUtils.openFile(
                requireContext(),
                attachmentFile,
                getString(FilesR.string.open_file_with)
            )
        }
    }

    /**
     * Rebuilds the options menu each time the observed profile state reports, so the delete item
     * is recomputed from passId.
     */
    override fun onNotSafe() {
        ProfileStateBinder.observeState(this, profileViewModel) {
            activity?.invalidateOptionsMenu()
        }
    }

    /**
     * Reads the same stored element as onFileSelected and opens the picker with its attachment
     * limits only when FileUtils.requestPermissions returns true. Request code 124 in
     * onRequestPermissionsResult calls this method again once every result is granted.
     */
    fun captureImage() {
        val selectedFileElementDaoPrefix = FormWidgetUtils.selectedFileElementDaoPrefix
        val encodedString = PrefsUtil.getPreference(selectedFileElementDaoPrefix)
        if (!TextUtils.isEmpty(encodedString)) {
            try {
                val selectedElementDao: ElementDomainDao? =
                    ValdevelApp.gson.fromJson(encodedString, ElementDomainDao::class.java)
                if (selectedElementDao != null) {
                    val attachmentDomainDao = selectedElementDao.attachmentDomainDao
                    if (attachmentDomainDao != null &&
                        FileUtils.requestPermissions(
                            this,
                            (if (attachmentDomainDao.imageCameraOnlyForMobile != null) attachmentDomainDao.imageCameraOnlyForMobile else -1)!!
                        )
                    ) {
                        showFilePickerWithSaved(
                            requireContext(),
                            attachmentDomainDao.fileName,
                            attachmentDomainDao.typeFiles,
                            attachmentDomainDao.imageMaxSize,
                            attachmentDomainDao.imageOrientationType,
                            attachmentDomainDao.imageRatioType,
                            attachmentDomainDao.imageCameraOnlyForMobile
                        )
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }

    override fun setupViews() {
        PrivaRaDetailSetup(this, 1)()
    }

    /**
     * Uses the form title, or the default text when the form or its title is null; without a form
     * it navigates up but still sets the toolbar. Invalidating the menu makes onCreateOptionsMenu
     * re-check passId.
     */
    override fun onStart() {
        super.onStart()
        val defaultTitle = getString(R.string.detail_request_service)
        val formDao = formBuilderDomainDao
        val title: String
        if (formDao != null) {
            title = formDao.title ?: defaultTitle
        } else {
            navigateUp()
            title = defaultTitle
        }
        showToolbar(title, null, 0)
        val currentActivity = activity
        if (currentActivity is BaseAppActivity) {
            currentActivity.invalidateOptionsMenu()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_sumber_data_detail

    /**
     * The item gets no id, so onOptionsItemSelected recognizes it only by its title text.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (passId > 0) {
            menu
                .add(getString(R.string.delete))
                .setTitle(getString(R.string.delete))
                .setIcon(R.drawable.ic_delete)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
    }

    /**
     * Delete parses the element result's value as a list of form results, removes every entry
     * whose formResultId equals the shown form's, and writes the list back as JSON. For example, a
     * list with ids 5 and 7 viewing form 7 becomes a list with only 5. The result is always false.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> navigateUp()
            else -> {
                // Prefixing with an empty string turns the nullable title into a String; a null
                // title becomes "null" and does not match the delete text.
                val title = "" + menuItem.title
                if (title == getString(R.string.delete) && elementDomainDao != null && formBuilderDomainDao != null) {
                    val elementDao = elementDomainDao!!
                    val formDao = formBuilderDomainDao!!
                    with(viewModel) {
                        val resultDao = elementDao.elementResult
                        if (resultDao != null) {
                            val resultValue = resultDao.value
                            if (resultValue != null) {
                                val newTypeToken: TypeToken<ArrayList<FormBuilderResultDao>> =
                                    object : TypeToken<ArrayList<FormBuilderResultDao>>() {}
                                val selectedResults: ArrayList<FormBuilderResultDao>? =
                                    ValdevelApp.gson.fromJson(
                                        resultValue,
                                        newTypeToken.type
                                    )
                                if (selectedResults != null) {
                                    runBlocking {
                                        selectedResults.removeAll { it.formResultId == formDao.formResultId }
                                        resultDao.value = ValdevelApp.gson.toJson(selectedResults)
                                    }
                                }
                            }
                        }
                    }
                    elementDomainDao = elementDao
                    val eResultJson = ValdevelApp.gson.toJson(elementDomainDao)
                    // Uses the same result key as the list screen's submit, so the previous screen
                    // receives the edited element in the same way.
                    setPreviousResult(
                        eResultJson,
                        "SUMBER_DATA_RESULT"
                    )
                    navigateUp()
                }
            }
        }
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            124 -> {
                var notDenied = 0
                for (result in grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        notDenied++
                    }
                }
                if (notDenied == 0) {
                    captureImage()
                }
            }
            // Passing null reuses the downloadUrl and downloadFileName stored by the earlier call
            // that raised the prompt.
            127 -> {
                var notDenied = 0
                for (result in grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        notDenied++
                    }
                }
                if (notDenied == 0) {
                    prepareFileRequest(null)
                }
            }
        }
    }

    /**
     * A non-empty URL is stored along with a file name taken from its last path segment, with the
     * first character upper-cased: a URL ending in /files/report.pdf yields Report.pdf. A URL
     * ending in a slash yields an empty name, so no download starts.
     */
    fun prepareFileRequest(fileUrl: String?) {
        if (!TextUtils.isEmpty(fileUrl)) {
            this.downloadUrl = fileUrl
            this.downloadFileName =
                downloadUrl!!.substring(downloadUrl!!.lastIndexOf('/') + 1).let {
                    if (it.isNotEmpty())
                        it.substring(0, 1).uppercase(Locale.getDefault()) + it.substring(1)
                    else it
                }
        }
        // The stored token is decoded and prefixed with "CTL-BEARER "; if nothing is stored or
        // decoding gives an empty value, finalToken stays empty and is still passed as the
        // Authorization value.
        val token = PrefsUtil.getPreference("5v4629NQhg")
        var decodedToken: String? = null
        if (!TextUtils.isEmpty(token)) {
            decodedToken = TokenCodec.decodeValue(token, false)
        }
        var finalToken = ""
        if (!TextUtils.isEmpty(decodedToken)) {
            finalToken = StringUtils.concat("CTL-BEARER ", decodedToken)
        }
        // A download starts only when downloadHelper exists and both the URL and the file name are
        // non-empty.
        if (this.downloadHelper != null) {
            if (!TextUtils.isEmpty(this.downloadUrl) && !TextUtils.isEmpty(downloadFileName)) {
                startDownload("Authorization", finalToken)
            }
        }
    }

    companion object
}
