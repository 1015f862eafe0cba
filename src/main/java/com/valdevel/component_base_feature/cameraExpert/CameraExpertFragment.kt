/*
 * Shows a list of attachment paths in a three-column grid and adds or replaces entries as files
 * are picked. onStart measures the screen, stores the usable width, then calls setupRecyclerView,
 * which builds a new adapter from the view model's list each time. onFileSelected either appends
 * the path or replaces the selected entry, resets the selection to -1, and rebuilds the grid. All
 * list and selection state lives in the view model's saved-state LiveData, not in this fragment.
 * The permission callback retries the camera launch or the download once every requested
 * permission is granted.
 */
package com.valdevel.component_base_feature.cameraExpert

import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Display
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.cameraexpert.CameraExpertAdapter
import cameraexpert.CameraExpertBindingFactory
import cameraexpert.CameraExpertCallback
import ui.cameraexpert.PdfExportClickListener
import cameraexpert.ViewModelLazyInitializer
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.component_base_feature.BaseAppActivity
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.component_base_feature.R
import com.valdevel.component_base_feature.databinding.FragmentCameraExpertBinding
import com.valdevel.core.ValdevelApp
import app.files.FileUtils
import app.lifecycle.LazyModeHolder
import app.state.ImagePickerAction
import app.state.PermissionResultAction
import app.state.ViewBindingDelegate
import app.ui.DensityUtils

class CameraExpertFragment :
    BaseAppFragment(),
    CameraExpertCallback {

    val viewModel: CameraExpertViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelLazyInitializer(this, null, LazyModeHolder, null)
    )

    private val binding: FragmentCameraExpertBinding by ViewBindingDelegate(
        CameraExpertBindingFactory.binder
    )

    /**
     * Stays 100 until onStart measures the screen, so a grid built before then gets cells of 100 /
     * 3 = 33.
     */
    private var availableWidth: Int = 100

    override fun initArguments() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_camera_expert
    }

    override fun setupViews() {
    }

    fun setupRecyclerView() {
        val mLayoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = mLayoutManager
        // Integer division splits the usable width across the three columns, so for example 936
        // gives cells of 312.
        val adapter = CameraExpertAdapter(this, availableWidth / 3)
        binding.recyclerView.adapter = adapter
        // An empty list gets one empty-string entry, so the adapter never receives an empty list.
        if (viewModel.getAttachmentList().count() == 0) {
            if (viewModel.attachmentsState.value == null) {
                viewModel.attachments.value = ArrayList()
            }
            viewModel.attachments.value!!.add("")
        }

        // The same ArrayList instance is changed in place, so the adapter's list is cleared with
        // null and then set again, and a full redraw is requested.
        adapter.submitList(null)
        adapter.submitList(viewModel.getAttachmentList())
        adapter.notifyDataSetChanged()
    }

    fun launchCamera() {
        // The picker is shown only when the storage permission check returns true, and only if the
        // host activity is a BaseAppActivity; this fragment is passed as the receiver of both
        // result actions.
        if (FileUtils.requestStoragePermissions(this, false)) {
            requireContext()
            if (activity is BaseAppActivity)
                (activity as BaseAppActivity).showPickMediaOptions(
                    true,
                    PermissionResultAction(this, 4),
                    ImagePickerAction(true, this, 1)
                )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            RC_CAMERA_PERM -> {
                // Counts results that are not granted; an empty grantResults array also gives 0
                // and takes the granted branch.
                val deniedCount = grantResults.count { result -> result != PackageManager.PERMISSION_GRANTED }
                if (deniedCount == 0) {
                    launchCamera()
                }
            }

            RC_STORAGE_PERM -> {
                val deniedCount = grantResults.count { result -> result != PackageManager.PERMISSION_GRANTED }
                if (deniedCount == 0) {
                    startDownload(null, null)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        setStatusBar("", null, BaseActivity.MODE_LIGHT)
        val display: Display = requireActivity().windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val screenWidth = outMetrics.widthPixels
        // The usable width is the screen width minus an integer resource converted from dp to px;
        // it is recomputed on every onStart, before the grid is rebuilt.
        availableWidth =
            screenWidth - DensityUtils.dpToPx(ValdevelApp.application.resources.getInteger(R.integer.integer_48))
        setupRecyclerView()
    }

    override fun onFirstStart() {
        val root = binding.root
        // Attached only on the first start, so the listener is not set again on later onStart
        // calls.
        root.setOnClickListener(PdfExportClickListener(root, this))
    }

    override fun onFileSelected(filePath: String) {
        if (filePath != null && !TextUtils.isEmpty(filePath))
            with(viewModel) {

                val position = selectedFilePositionState.value
                // A null, zero or negative selection appends the path. A position such as 2
                // replaces the entry at index 2 through updateSelectedAttachment.
                if (position == null || position <= 0) {
                    if (attachmentsState.value == null) {
                        attachments.value = ArrayList()
                    }
                    attachments.value!!.add(filePath)
                } else {
                    updateSelectedAttachment(filePath)
                }
                // The selection is cleared so that the next picked file is appended unless a
                // position is chosen again.
                selectedFilePosition.value = -1
                setupRecyclerView()
            }
    }

    override fun onNotSafe() {
    }

    companion object {
        private const val RC_CAMERA_PERM = 124
        private const val RC_STORAGE_PERM = 127
    }

}
