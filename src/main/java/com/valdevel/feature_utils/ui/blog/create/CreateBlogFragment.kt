/*
 * Form screen for composing a new blog entry from a title, an article, a category spinner, tag
 * chips and an image attachment. onNotSafe subscribes BlogStateObserver to loadingEvent and
 * launches BlogCategoryLoader. onFirstStart wires the tag field, the attachment icon, the submit
 * button and the toolbar back icon to their listeners. validateAndSubmit checks the form, collects
 * tags from the chips and launches BlogByCategoryLoader while observing saveResult. When
 * pendingBackAction is set, leaving the screen passes the "CREATE_BLOG" result back.
 */
package com.valdevel.feature_utils.ui.blog.create

import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.core.view.get
import aa.BlogByCategoryLoader
import aa.BlogCategoryLoader
import app.blog.BlogStateObserver
import app.blog.BlogViewModelLazy
import blogform.CreateAddTagClickListener
import blogform.CreateAttachmentClickListener
import blogform.CreateIconClickListener
import blogform.CreateSubmitClickListener
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.component_base_feature.BaseAppFragment
import app.ui.binding2.FormScreenBinding as FragmentCreateBlogBinding
import com.valdevel.feature_utils.ui.blog.BlogViewModel
import com.google.android.material.chip.Chip
import app.files.FileUtils
import app.image.ImageUtils
import app.resources6.DrawableIds
import app.resources8.LayoutResourceIds
import app.resources8.StringIds
import app.state.ViewBindingDelegate

class CreateBlogFragment : BaseAppFragment() {

    val viewModel: BlogViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, BlogViewModelLazy(this, null, null))
    val binding by ViewBindingDelegate(FragmentCreateBlogBinding::bind)
    /**
     * When true, navigateUp sets the "CREATE_BLOG" result and onActivityReady leaves the screen at
     * once.
     */
    var pendingBackAction = false
    var imagePath: String? = null

    override fun initArguments() {
        if (requireArguments().containsKey(getString(StringIds.pass_id))) {
            requireArguments().getInt(getString(StringIds.pass_id), -1)
        }
    }

    override fun onActivityReady() {
        if (pendingBackAction) {
            navigateUp()
        }
    }

    override fun navigateUp() {
        if (pendingBackAction) {
            // The result is stored before the base navigateUp runs, so it is in place by the time
            // navigation happens.
            setPreviousResult("CREATE_BLOG", "CREATE_BLOG")
        }
        super.navigateUp()
    }

    override fun onNotSafe() {
        observeAndLoad()
    }

    fun observeAndLoad() {
        viewModel.loadingEvent.observe(this, BlogStateObserver(this, 0))
        viewModel.launchSafe(BlogCategoryLoader(viewModel))
    }

    override fun onStart() {
        super.onStart()
        showToolbar(getString(StringIds.create_blog), null, BaseActivity.MODE_LIGHT)
    }

    override fun onFirstStart() {
        // tag accessories
        binding.addTagLayout.setOnClickListener(CreateAddTagClickListener(binding.addTagLayout, this))
        binding.attachmentIcon.setOnClickListener(CreateAttachmentClickListener(binding.attachmentIcon, this))
        // submit
        binding.button.setOnClickListener(CreateSubmitClickListener(binding.button, this))
        // header
        val iconView = (activity as BaseActivity).customToolbarBack!!
        iconView.setOnClickListener(CreateIconClickListener(iconView, this))
    }



    override fun getLayoutId(): Int {
        return LayoutResourceIds.fragment_create_blog
    }

    override fun setupViews() {
        // do nothing
    }



    override fun onFileSelected(filePath: String) {
        // The path is stored even for non-image files; only an image clears the attachment error
        // and is previewed, with img_add_dash passed for both drawable slots.
        imagePath = filePath
        if (FileUtils.isImageFile(imagePath)) {
            binding.attachmentLabel.error = null
            ImageUtils.loadImageWithCallback(context, imagePath, null, true, null, binding.attachmentIcon, DrawableIds.img_add_dash, DrawableIds.img_add_dash, null)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 124) {
            // Counts the denied entries and proceeds only when there are none, so an empty
            // grantResults also leads to requestPermissions.
            if (grantResults.count { it != PackageManager.PERMISSION_GRANTED } == 0) {
                requestPermissions()
            }
        }
    }

    fun requestPermissions() {
        // Opens the file picker limited to JPG, PNG and WEBP only when requestStoragePermissions
        // returns true.
        if (FileUtils.requestStoragePermissions(this, false)) {
            requireContext()
            val permitted = arrayListOf(
                    FileUtils.TYPE_JPG,
                    FileUtils.TYPE_PNG,
                    FileUtils.TYPE_WEBP
            )
            showFilePicker(null, permitted, null, 1, 2, null)
        }
    }


    override fun onDestroyView() {
        // touching the view model creates it if it does not exist yet
        viewModel
        super.onDestroyView()
    }
    companion object{
        /**
         * Clears and re-checks each field's error in turn, so every missing field is flagged in a
         * single pass instead of stopping at the first one.
         */
        fun validateAndSubmit(fragment: CreateBlogFragment) {
            var shouldSubmit = true
            val mandatory = fragment.getString(StringIds.mandatory)

            fragment.binding.titleLabel.error = null
            if (TextUtils.isEmpty(fragment.binding.titleInput.text)) {
                fragment.binding.titleLabel.error = mandatory
                shouldSubmit = false
            }
            fragment.binding.articleLabel.error = null
            if (TextUtils.isEmpty(fragment.binding.articleInput.text)) {
                fragment.binding.articleLabel.error = mandatory
                shouldSubmit = false
            }
            fragment.binding.categoryLabel.error = null
            if (fragment.binding.categorySpinner.adapter.count < 0)  {
                fragment.binding.categoryLabel.error = mandatory
                shouldSubmit = false
            }
            fragment.binding.tagLabel.error = null
            // At least one child view must be present in the tag group.
            if (fragment.binding.tagGroup.childCount == 0){
                fragment.binding.tagLabel.error = mandatory
                shouldSubmit = false
            }
            fragment.binding.attachmentLabel.error = null
            // A missing image path is flagged without clearing shouldSubmit; it blocks submission
            // through this branch instead.
            if (TextUtils.isEmpty(fragment.imagePath)) {
                fragment.binding.attachmentLabel.error = mandatory
            } else {
                if (shouldSubmit) {
                    val tags = ArrayList<String>()
                    for (i in 0.until(fragment.binding.tagGroup.childCount)) {
                        val chip = fragment.binding.tagGroup[i]
                        if (chip is Chip) {

                            // Spaces inside a tag become hyphens, so "kotlin tips" is sent as
                            // "kotlin-tips"; children that are not Chips are skipped.
                            val sanitizeText = chip.text?.toString()?.replace(" ", "-")
                            if (sanitizeText != null) {
                                tags.add(sanitizeText)
                            }
                        }
                    }
                    fragment.viewModel.saveResult.observe(fragment, BlogStateObserver(fragment, 1))
                    val viewModel = fragment.viewModel
                    // The category is sent as the spinner's selected position, not as an id taken
                    // from categories.
                    viewModel.launchSafe(
                            BlogByCategoryLoader(
                                    viewModel,
                                    fragment.binding.categorySpinner.selectedItemPosition,
                                    fragment.binding.titleInput.text.toString(),
                                    fragment.binding.articleInput.text.toString(),
                                    tags,
                                    fragment.imagePath
                            )
                    )
                }
            }
        }
    }
}
