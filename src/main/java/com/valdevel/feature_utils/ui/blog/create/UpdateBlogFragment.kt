/*
 * Edits an existing blog entry on the same form layout as CreateBlogFragment, with a status switch
 * added. onStart reads the entry as JSON from the "UPDATE_BLOG" default preference and leaves at
 * once if none is stored. onNotSafe observes loadingEvent and launches BlogCategoryLoader.
 * handleState fills the category spinner and prefills the form from that entry, or leaves without
 * a result when no entry was read. validateAndSubmit launches BlogSearchLoader with the entry id
 * and the edited fields, and hasPendingUpdate makes leaving pass the "CREATE_BLOG" result back.
 */
package com.valdevel.feature_utils.ui.blog.create

import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.view.get
import app.endpoints.ApiEndpoints
import aa.BlogCategoryLoader
import aa.BlogSearchLoader
import app.blog.BlogStateObserver
import app.blog.BlogViewModelSupplier
import blogform.UpdateAddTagClickListener
import blogform.UpdateAttachmentClickListener
import app.blog.UpdateBlogCallback
import blogform.UpdateIconClickListener
import blogform.UpdateSubmitClickListener
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_utils.data.BlogDomainDao
import app.ui.binding2.FormScreenBinding as FragmentCreateBlogBinding
import com.valdevel.feature_utils.ui.blog.BlogViewModel
import com.google.android.material.chip.Chip
import app.config2.PrefsUtil
import app.files.FileUtils
import app.image.ImageUtils
import app.resources8.ColorIds
import app.resources6.DrawableIds
import app.resources8.LayoutResourceIds
import app.resources8.StringIds
import app.state.BaseActionHolder
import app.state.EmptyState
import app.state.ErrorEvent
import app.state.LoadingState
import app.state.ValueHolder
import app.state.ViewBindingDelegate
import app.text.StringUtils

class UpdateBlogFragment : BaseAppFragment() {

    val viewModel: BlogViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, BlogViewModelSupplier(this, null, null))
    val binding by ViewBindingDelegate(FragmentCreateBlogBinding::bind)
    var blog: BlogDomainDao? = null
    /**
     * When true, navigateUp sets the "CREATE_BLOG" result and onActivityReady leaves the screen
     * immediately.
     */
    var hasPendingUpdate = false

    override fun initArguments() {
        // do nothing
    }

    override fun onActivityReady() {
        if (hasPendingUpdate) {
            navigateUp()
        }
    }

    override fun navigateUp() {
        if (hasPendingUpdate) {
            setPreviousResult("CREATE_BLOG", "CREATE_BLOG")
        }
        super.navigateUp()
    }

    // leaves the screen without passing a result back
    private fun navigateUpWithoutResult() {
        // Calls the base navigateUp directly, which skips the override's result step even when
        // hasPendingUpdate is true.
        super.navigateUp()
    }

    override fun onNotSafe() {
        observeAndLoad()
    }

    fun observeAndLoad() {
        viewModel.loadingEvent.observe(this, BlogStateObserver(this, 2))
        viewModel.launchSafe(BlogCategoryLoader(viewModel))
    }

    override fun onStart() {
        super.onStart()
        showToolbar(getString(StringIds.update_blog), null, BaseActivity.MODE_LIGHT)
        // A missing key closes the screen. A JSON parse failure leaves blog as it was, which is
        // null on a first start and makes handleState close the screen later.
        val json = PrefsUtil.getDefaultPreference("UPDATE_BLOG")
        if (json != null) {
            try {
                blog = ValdevelApp.gson.fromJson(json, BlogDomainDao::class.java)

            } catch (e: Exception) {
                // an unreadable stored item leaves the blog unset
            }
        } else {
            // Goes through the base navigateUp, bypassing the result step of this class's
            // override.
            super.navigateUp()
        }
    }

    override fun onFirstStart() {
        // tag accessories
        binding.addTagLayout.setOnClickListener(UpdateAddTagClickListener(binding.addTagLayout, this))
        binding.attachmentIcon.setOnClickListener(UpdateAttachmentClickListener(binding.attachmentIcon, this))
        // submit
        binding.button.setOnClickListener(UpdateSubmitClickListener(binding.button, this))
        // header
        val iconView = (activity as BaseActivity).customToolbarBack!!
        iconView.setOnClickListener(UpdateIconClickListener(iconView, this))

    }

    /**
     * Set to the stored entry's thumbnailPath when handleState fills the form, and replaced
     * whenever onFileSelected receives a file.
     */
    var imagePath: String? = null

    override fun getLayoutId(): Int {
        return LayoutResourceIds.fragment_create_blog
    }

    override fun setupViews() {
        // do nothing
    }



    override fun onFileSelected(filePath: String) {
        // As in the create form, the path is kept for any file, but only an image clears the error
        // and replaces the preview.
        imagePath = filePath
        if (FileUtils.isImageFile(imagePath)) {
            binding.attachmentLabel.error = null
            ImageUtils.loadImageWithCallback(context, imagePath, null, true, null, binding.attachmentIcon, DrawableIds.img_add_dash, DrawableIds.img_add_dash, null)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 124) {
            // An empty grantResults also passes this check because no entry counts as denied; the
            // flow then continues only if requestStoragePermissions returns true.
            if (grantResults.count { it != PackageManager.PERMISSION_GRANTED } == 0) {
                if (FileUtils.requestStoragePermissions(this, false)) {
                    requireContext()
                    checkStoragePermission(true)
                }
            }
        }
    }

    override fun onDestroyView() {
        // touching the view model creates it if it does not exist yet
        viewModel
        super.onDestroyView()
    }

    /**
     * Adds one removable chip per call and then empties the tag input. The tag error is cleared
     * because the group now has the child that validateAndSubmit requires. Duplicate tags are not
     * filtered.
     */
    fun addTag(tag: String) {
        binding.tagLabel.error = null
        val chip = Chip(requireContext())
        chip.text = tag
        chip.setCloseIconVisible(true)
        chip.setChipIconTintResource(ColorIds.white_4)
        chip.isClickable = true
        chip.isCheckable = false
        chip.isCheckedIconVisible = false
        binding.tagGroup.addView(chip)
        chip.setOnCloseIconClickListener {
            binding.tagGroup.removeView(chip)
        }
        binding.tagInput.text = null
    }
    companion object{
        /**
         * LoadingState shows the banner, and each other handled state hides it first. A state of
         * any other type matches no branch and changes nothing.
         */
        fun handleState(fragment: UpdateBlogFragment, state: BaseActionHolder) {
            when (state) {
                is LoadingState -> {
                    fragment.showBanner()
                }

                is ValueHolder<*> -> {
                    fragment.hideBanner()

                    // Display names are built from categories in their stored order, so a spinner
                    // position equals an index into categories; validateAndSubmit sends that
                    // position as the category.
                    val spinnerAdapter = ArrayAdapter<String>(fragment.requireContext(), android.R.layout.simple_spinner_item, Array(fragment.viewModel.categories.size) {
                        StringUtils.toDisplayName(fragment.viewModel.categories[it].name)
                    })
                    spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    fragment.binding.categorySpinner.adapter = spinnerAdapter

                    val entry = fragment.blog
                    if (entry != null) {
                        // update

                        fragment.binding.titleInput.setText(entry.title)
                        fragment.binding.articleInput.setText(entry.content)

                        // Matches on id and keeps the last match; with no match, indexOfLast
                        // returns -1 and the spinner keeps its current selection.
                        val selectedIndex = fragment.viewModel.categories.indexOfLast { it.id == entry.blogCategoryId }
                        if (selectedIndex > -1) {
                            fragment.binding.categorySpinner.setSelection(selectedIndex)
                        }
                        // tags
                        entry.tags.forEach {
                            fragment.addTag(it)
                        }
                        fragment.imagePath = entry.thumbnailPath
                        ImageUtils.loadImageWithCallback(fragment.context, fragment.imagePath, null, true, null, fragment.binding.attachmentIcon, DrawableIds.img_add_dash, DrawableIds.img_add_dash, null)

                        // The switch is on only when the stored status equals ticketStatusOne, and
                        // only this branch makes the status divider and row visible.
                        fragment.binding.statusSwitch.isChecked = entry.status == ApiEndpoints.ticketStatusOne
                        fragment.binding.statusDivider.visibility = View.VISIBLE
                        fragment.binding.statusLayout.visibility = View.VISIBLE

                        fragment.binding.button.text = fragment.getString(StringIds.update)
                    } else {
                        // Reached when no entry was read, and closes the screen without passing a
                        // result.
                        fragment.navigateUpWithoutResult()
                    }
                }

                is ErrorEvent -> {
                    fragment.hideBanner()
                    fragment.showThrowableError(state.throwable, UpdateBlogCallback(fragment, 0))
                }

                is EmptyState -> {
                    fragment.hideBanner()
                    fragment.showNoInternetSheet(UpdateBlogCallback(fragment, 1))
                }
            }
        }
        /**
         * Runs the same checks as the create form. A missing image path is flagged without
         * clearing shouldSubmit, but the else branch still blocks submission.
         */
        fun validateAndSubmit(fragment: UpdateBlogFragment) {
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
            if (fragment.binding.tagGroup.childCount == 0){
                fragment.binding.tagLabel.error = mandatory
                shouldSubmit = false
            }
            fragment.binding.attachmentLabel.error = null
            if (TextUtils.isEmpty(fragment.imagePath)) {
                fragment.binding.attachmentLabel.error = mandatory
            } else {
                if (shouldSubmit) {
                    val tags = ArrayList<String>()
                    for (i in 0.until(fragment.binding.tagGroup.childCount)) {
                        val chip = fragment.binding.tagGroup[i]
                        if (chip is Chip) {
                            val sanitizeText = chip.text?.toString()?.replace(" ", "-")
                            if (sanitizeText != null) {
                                tags.add(sanitizeText)
                            }
                        }
                    }
                    // A checked switch sends ticketStatusOne and an unchecked one sends
                    // ticketStatusTwo, mirroring how handleState set the switch.
                    val status = if (fragment.binding.statusSwitch.isChecked) ApiEndpoints.ticketStatusOne else ApiEndpoints.ticketStatusTwo
                    fragment.viewModel.saveResult.observe(fragment, BlogStateObserver(fragment, 3))

                    val viewModel = fragment.viewModel
                    // Sends the entry's id along with the spinner position as the category; blog!!
                    // throws if no entry was read.
                    viewModel.launchSafe(
                            BlogSearchLoader(
                                    viewModel,
                                    fragment.blog!!.id,
                                    fragment.binding.categorySpinner.selectedItemPosition,
                                    fragment.binding.titleInput.text.toString(),
                                    fragment.binding.articleInput.text.toString(),
                                    tags,
                                    status,
                                    fragment.imagePath
                            )
                    )
                }
            }
        }
    }
}
