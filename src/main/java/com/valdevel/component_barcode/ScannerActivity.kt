/*
 * Shows a full-screen barcode scanner that decodes continuously and hands the decoded text back to
 * the caller under RESULT_EXTRA with RESULT_OK. Callers can set a title, a subtitle and a camera
 * facing through intent extras, which initViews reads before configuring the scanner.
 * releaseResources pauses the camera and onRestart resumes it when the activity comes back.
 */
package com.valdevel.component_barcode

import android.content.Context
import android.content.Intent
import android.hardware.Camera
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.valdevel.component_barcode.databinding.BarcodeScannerActivityBinding
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.core.ValdevelApp
import com.journeyapps.barcodescanner.BarcodeCallback
import app.ui.DensityUtils
import app.resources9.BackClickListener

class ScannerActivity: BaseActivity() {

    companion object{
        const val RESULT_EXTRA = "BARCODERESULT"
        const val TITLE_EXTRA = "BARCODE_TITLE"
        const val SUBTITLE_EXTRA = "BARCODE_SUBTITLE"
        /**
         * Camera facing to request; when absent, getIntExtra falls back to the back camera.
         */
        const val CAMERA_FACING_EXTRA = "BARCODE_CAMERA_FACING"
    }

    /**
     * Set only in getContentLayout; every other method reads it, so touching it before that runs
     * throws.
     */
    lateinit var binding: BarcodeScannerActivityBinding
    /**
     * Sets the result and finishes on a decode, so the caller receives the code that was decoded.
     */
    private val callback = BarcodeCallback { result ->
        val data = Intent()
        data.putExtra(RESULT_EXTRA, result.text)
        setResult(RESULT_OK, data)
        finish()
    }

    override fun initViews() {
        val barcodeTitle = intent?.getStringExtra(TITLE_EXTRA)
        val barcodeSubtitle = intent?.getStringExtra(SUBTITLE_EXTRA)
        var cameraFacing = intent.getIntExtra(CAMERA_FACING_EXTRA, Camera.CameraInfo.CAMERA_FACING_BACK)

        setStatusBarStyle(0)
        applyWindowInsets(R.id.rl_scanner)

        binding.barcodeScanner.decodeContinuous(callback)
        // Only values above CAMERA_FACING_BACK (0), such as CAMERA_FACING_FRONT (1), trigger the
        // lens check; otherwise the scanner keeps its default camera.
        if (cameraFacing > Camera.CameraInfo.CAMERA_FACING_BACK){
            val cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
            try {
                var hasFront = false
                for (cameraId in cameraManager.cameraIdList) {
                    val characteristics: CameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId)
                    val facingVal = characteristics.get(CameraCharacteristics.LENS_FACING)
                    // The request falls back to id 0 only when no lens in the list is front facing.
                    if (facingVal != null && facingVal == CameraMetadata.LENS_FACING_FRONT) {
                        hasFront = true
                    }
                }
                if (!hasFront) cameraFacing = 0
            } catch (ignored: Exception) {}
            // The facing value is passed straight through as the camera id, e.g. 1 for a front
            // request when a front lens was found.
            binding.barcodeScanner.cameraSettings.requestedCameraId = cameraFacing
        }
        // Clears the scanner's own status text so only the title and subtitle views show text.
        binding.barcodeScanner.setStatusText("")
        // tooltipText is only available from API 26 (O), hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            binding.barcodeScanner.tooltipText = null
        // Resumed after the camera id is set, so the requested camera is the one opened.
        binding.barcodeScanner.resume()

        if (!TextUtils.isEmpty(barcodeTitle)) binding.tvBarcodeTitle.text = barcodeTitle
        // The subtitle view is shown only for a non-empty subtitle; an empty title leaves the
        // layout's own title text.
        if (!TextUtils.isEmpty(barcodeSubtitle)){
            binding.tvBarcodeSubtitle.visibility = View.VISIBLE
            binding.tvBarcodeSubtitle.text = barcodeSubtitle
        }

        // offset the back button below the status bar
        val lp = binding.rlBarcodeBack.layoutParams as ViewGroup.MarginLayoutParams
        // Looks up the platform status_bar_height dimen by name; an id of 0 means it was not
        // found.
        val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
        var statusBarHeight = 0
        if (statusBarHeightId > 0) statusBarHeight = resources.getDimensionPixelSize(statusBarHeightId)
        // The fallback of 24 is used as raw pixels, since it goes into topMargin without
        // conversion.
        if (statusBarHeight == 0) statusBarHeight = 24
        lp.topMargin = statusBarHeight
        // Requires ValdevelApp.application to be set before this activity starts, or the !! throws.
        lp.leftMargin = DensityUtils.dpToPx(ValdevelApp.application!!.resources.getInteger(R.integer.integer_16))
        binding.rlBarcodeBack.layoutParams = lp
        binding.rlBarcodeBack.setOnClickListener(BackClickListener(binding.rlBarcodeBack, this))
    }

    override fun initBeforeLayout() { }

    override fun getContentLayout(): RelativeLayout {
        binding = BarcodeScannerActivityBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Pauses the camera whenever the base class releases resources.
     */
    override fun releaseResources() {
        binding.barcodeScanner.pause()
    }

    override fun onRestart() {
        super.onRestart()
        binding.barcodeScanner.resume()
    }
}
