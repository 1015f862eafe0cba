/*
 * Drives the screen where a user fills in and submits a service request, reusing the
 * request-detail screen it extends for the toolbar, bottom sheet and profile handling.
 * initArguments reads the ids from the fragment arguments, onStart fills in the area id from a
 * saved preference, and setupViews starts either a draft load or the category load; each
 * background job's LiveData result is handled by a CreateMyRequestStateHandler given its own
 * numeric code. loadForm draws the saved form builder through FormElementRenderer and schedules
 * location updates, and submitForm reads the answers back through FormResultReader, checks them
 * and launches the submit job. Form, coordinates, attachments and queue choice live in
 * createRequestViewModel, while the submitted and navigateBack flags steer every exit path.
 */
package com.valdevel.feature_garrodor.ui.create.form

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import co.id.valdevel.domain_garrodor.data.CreateTicketDomainDao
import co.id.valdevel.domain_garrodor.data.QueueSessionDomainDao
import co.id.valdevel.domain_garrodor.data.TicketDomainDao
import com.valdevel.component_base_feature.BaseAppActivity
import com.valdevel.component_base_feature.BaseFragment
import com.valdevel.core.ValdevelApp
import com.valdevel.core.utils.LocalGovtDomainDao
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.ElementResultDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderResultDomainDao
import com.valdevel.domain_user.data.OfficerDomainDao
import com.valdevel.domain_user.data.UserDomainDao
import com.valdevel.domain_user.data.UserRoleDomainDao
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestFragment
import com.valdevel.feature_smartgov_lite.R
import com.valdevel.feature_smartgov_lite.databinding.FragmentCreateMyrequestBinding
import com.valdevel.feature_user.ui.profile.ProfileFragment
import com.valdevel.feature_user.ui.profile.observeState
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import app.state.AlertDialogTheme
import app.state.DialogDismissListener
import app.state.NavigationHelper
import app.state.ViewBindingDelegate
import androidx.core.content.ContextCompat
import app.garrodor.CreateMyRequestBinder
import app.garrodor.CreateMyRequestCallback
import app.garrodor.CreateRequestActionLambda as CreateMyRequestListener
import app.garrodor.CreateMyRequestStateHandler
import app.garrodor.CreateRequestDialogClickListener
import app.garrodor.CreateRequestSubmitClickListener
import app.garrodor.CurrentLocationCallback
import app.garrodor.DebouncedClickListener
import app.garrodor.DialogOptionClickListener
import app.garrodor.ElementMapHandler
import app.garrodor.ElementMapReadyCallback
import app.garrodor.FormBuilderDaoNoOpAction
import app.garrodor.FormElementSelectLambda as FormGroupListener
import app.detail.lambdas.NoOpElementCallback
import app.garrodor.ElementOptionsLambda as FormResultObserver
import app.garrodor.ToggleListClickListener
import app.detail.lambdas.DetailMyRequestAction
import app.files.FileUtils
import app.formbuilder.ui.ElementLoadSuspend
import app.formbuilder.ui.FormElementRenderer
import app.formbuilder.ui.FormResultReader
import app.formbuilder.ui.FormWidgetUtils
import app.detail.lambdas.LocationSettingsFailureListener
import app.externaldata.SubmitTicketLambda as CreateTicketJob
import app.externaldata.DraftLoader
import app.externaldata.ExternalDataSubmitJob
import app.externaldata.FormBuilderLoader
import app.externaldata.LoadCategoryElementsJob
import app.externaldata.QueueDaysLoader
import app.externaldata.QueueSessionLoader
import app.externaldata.SelectAreaLambda as SubmitRequestJob
import app.tasks.TaskSuccessListener
import app.garrodor.adapter.AttachmentListAdapter
import app.garrodor.adapter.CreateFormCallback
import app.garrodor.adapter.FormSelectionLambda
import app.garrodor.adapter.QueueSessionAdapter
import dradanex.ui.LoadDradaNexLambda
import com.valdevel.feature_common.ui.operational.DradaNexViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.config2.PrefsUtil
import roles.RoleConstants
import coroutine.CoroutineLauncher
import session.SessionStore
import ticket.TicketApi
import app.toast.ToastHelper

open class CreateMyRequestFragment : DetailMyRequestFragment(), CreateFormCallback {
    /**
     * Applies the chosen path first, then clears the mandatory-file error only when no form
     * element is waiting for a file in preferences and the view model lists no missing file names;
     * otherwise the error set by submitForm stays visible.
     */
    override fun onFileSelected(path: String) {
        path?.let { applySelectedFile(it) }
        val temp = PrefsUtil.getPreference(FormWidgetUtils.selectedFileElementDaoPrefix)
        if (TextUtils.isEmpty(temp) && createRequestViewModel.missingFileNames.size == 0) {
            createBinding.mandatoryInput.error = null
        }
    }

    /**
     * Service id from the arguments; -1 means none was passed, and loadRequestData then leaves the
     * screen instead of loading.
     */
    @JvmField var serviceId: Int = -1
    /**
     * Id passed to the queue-day, queue-session, form-builder and category loaders and to the
     * operating-hours menu load.
     */
    @JvmField var dataId: Int = -1
    /**
     * Area id taken from the arguments when present, otherwise from the SELECTED_AREA preference
     * by loadAreaId; it must be above 0 for loadRequestData to load anything.
     */
    private var areaId: Int = -1
    var parentName: String? = null
    var category: CategoryDomainDao? = null
    /**
     * Controls whether the step indicator is drawn; initArguments turns it off for a draft id
     * above 0 and for any passed ticket id.
     */
    private  var showActions= true
    @JvmField var formController: FormElementRenderer? = null
    var requestId: Int =-1
    var locationRequest: LocationRequest? = null
    var fusedLocationClient: FusedLocationProviderClient? = null
    var locationCallback: CurrentLocationCallback? = null
    /**
     * A value above 0 puts the screen in draft mode: setupViews loads the draft, the delete menu
     * item appears and FormBuilderLoader receives true.
     */
    @JvmField var draftId: Long = 0
    /**
     * When above 0, setupViews picks the mandatory-field text that includes this estimation.
     */
    private var estimation: Int = 0
    var draftTitle: String? = null
    /**
     * Main-thread handler that holds the delayed location start posted by loadForm;
     * releaseCallbacks removes that runnable from it.
     */
    val mainHandler3: Handler =
        Handler(Looper.getMainLooper())
    @JvmField var pendingRunnable: Runnable? = null
    /**
     * Cache rewritten by every getQueueType call; addMenuItems reads the field directly, so the
     * menu title reflects the most recent getQueueType result.
     */
    var queueType: Int = 0
    /**
     * Copied from the loaded ticket by submitForm when a ticket id is set, and passed on to the
     * submit job.
     */
    var chainTrxId: Int? = null
    @JvmField var hasPendingData: Boolean = false
    /**
     * When set, submitCreateTicket sends it through CreateTicketJob instead of going through
     * submitForm.
     */
    var createTicket: CreateTicketDomainDao? = null
    /**
     * Koin lazy view-model delegate, so handleMenuItem reaches the instance through value.
     */
    val sharedViewModel = viewModel<DradaNexViewModel>()

    /**
     * Binding for this screen's layout; it is separate from the inherited binding, which
     * setupHeaderClick points at the bottom-sheet detail.
     */
    val createBinding by ViewBindingDelegate(CreateMyRequestBinder)

    /**
     * The observer is registered before the job is launched so the result posted by
     * CreateTicketJob reaches handler code 9; with no createTicket it falls back to the normal
     * form submission.
     */
    fun submitCreateTicket() {
        if (createTicket != null) {
            createRequestViewModel.createTicketResult.observe(
                this,
                CreateMyRequestStateHandler(this, 9)
            )
            createRequestViewModel.launchSafe(
                CreateTicketJob(
                    createRequestViewModel,
                    areaId, createTicket!!, getFormType()
                )
            )
        } else {
            submitForm()
        }
    }

    /**
     * Empty override, so the inherited chain-services button logic never runs on this screen.
     */
    override fun showChainServicesButton() {
    }

    override fun showToolbarForDetail() {
        // Uses the parent name as title and the draft title as subtitle.
        showToolbar(parentName, draftTitle)
        if (showActions) {
            val steps: Array<String> =
                resources.getStringArray(R.array.create_service_request)
            // Marks step index 2 of the create_service_request step names, passing the drawables
            // and colours used for the step circles and labels.
            renderSteps(
                this, 2, steps, R.drawable.shape_circle_primary_4,
                R.drawable.shape_circle_white_1,
                R.color.primary_1,
                R.color.primary_1,
                R.color.primary_5,
                R.color.white_1,
                R.color.primary_1
            )
        }
    }

    /**
     * Reads every argument under keys whose names come from string resources, so missing keys fall
     * back to the defaults given here.
     */
    override fun initArguments() {
        parentName = requireArguments().getString(getString(R.string.pass_parent))
        // An empty or missing parent name falls back to the generic request-service label;
        // otherwise underscores become spaces, e.g. "Family_Card" becomes "Family Card".
        if (TextUtils.isEmpty(parentName)) parentName =
            getString(R.string.request_service)
        else {
            parentName =
                parentName!!.replace("_", " ", false)
        }
        serviceId = requireArguments().getInt(getString(R.string.pass_data), -1)
        dataId = requireArguments().getInt(getString(R.string.pass_id), -1)
        estimation = requireArguments().getInt(getString(R.string.estimation), 0)
        // areaId is overwritten only when the key exists, which leaves it at -1 for loadAreaId to
        // fill from preferences in onStart.
        if (requireArguments().containsKey(getString(R.string.kabupaten))) {
            areaId =
                requireArguments().getInt(getString(R.string.kabupaten), -1)
        }
        showActions = requireArguments().getBoolean(getString(R.string.pass_action), true)
        if (requireArguments().containsKey(getString(R.string.pass_draft_id))) {
            draftId =
                requireArguments().getLong(getString(R.string.pass_draft_id), 0)
            if (draftId > 0) showActions = false
        }
        // Any passed ticket id switches the screen to ticket mode, which setupViews and
        // setupDraftView check through ticketId > 0.
        if (requireArguments().containsKey(getString(R.string.pass_ticket_id))) {
            ticketId =
                requireArguments().getInt(getString(R.string.pass_ticket_id), -1)
            showActions = false
        }
        // Clears the view model's saved form builder so this visit starts with no form held.
        createRequestViewModel.saveFormBuilder(null)
    }

    /**
     * Cancels the pending location start and the ticket timeout, stops location updates when a
     * client and callback both exist, and drops the saved draft.
     */
    override fun releaseCallbacks() {
        if (pendingRunnable != null) mainHandler3.removeCallbacks(pendingRunnable!!)
        if (ticketRunnable != null) timeoutHandler.removeCallbacks(ticketRunnable!!)
        if (fusedLocationClient != null && locationCallback != null) fusedLocationClient!!.removeLocationUpdates(
            locationCallback!!
        )
        createRequestViewModel.clearSavedDraft()
    }

    public override fun onActivityReady() {
        // After a submission or a requested back navigation, leaves straight away through
        // navigateUp.
        if (submitted || navigateBack) navigateUp()
    }

    /**
     * Finds which attachment the picker is for: a form element stored as JSON in preferences, or
     * else the row selected in the attachment list. The picker opens only when
     * FileUtils.requestPermissions returns true for that attachment's camera-only setting, or -1
     * when it has none; a JSON that fails to parse leaves no attachment, so nothing opens.
     */
    override fun checkStoragePermission() {
        val temp = PrefsUtil.getPreference(FormWidgetUtils.selectedFileElementDaoPrefix)
        var elementDomainDao: ElementDomainDao? = null
        var attachmentDomainDao: AttachmentDomainDao? = null
        if (!TextUtils.isEmpty(temp)) {
            try {
                elementDomainDao =
                    ValdevelApp.gson.fromJson<ElementDomainDao?>(
                        temp,
                        ElementDomainDao::class.java
                    )
                if (elementDomainDao != null && elementDomainDao.attachmentDomainDao != null) {
                    attachmentDomainDao = elementDomainDao.attachmentDomainDao
                }
            } catch (_: Exception) {
            }
        } else {
            // -1 stands for no selected row and skips the list lookup.
            val position = createRequestViewModel.selectedFilePosition.value ?: -1
            if (position != -1 && position <= createRequestViewModel.getAttachments().size) attachmentDomainDao =
                createRequestViewModel.attachmentsLive.value!![position] as AttachmentDomainDao
        }
        if (attachmentDomainDao != null && FileUtils.requestPermissions(
                this,
                if (attachmentDomainDao.imageCameraOnlyForMobile != null) attachmentDomainDao.imageCameraOnlyForMobile!! else -1
            )
        ) {
            // The element's JSON is parsed again here so the picker receives the element's own
            // attachment object.
            if (TextUtils.isEmpty(temp)) openAttachmentPicker(attachmentDomainDao)
            else {
                try {
                    elementDomainDao =
                        ValdevelApp.gson.fromJson<ElementDomainDao?>(
                            temp,
                            ElementDomainDao::class.java
                        )
                    if (elementDomainDao != null && elementDomainDao.attachmentDomainDao != null) {
                        openAttachmentPicker(elementDomainDao.attachmentDomainDao!!)
                    }
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * Empty override, so the inherited download-result handling does nothing here.
     */
    override fun showDownloadResult() {
    }

    /**
     * Each new view observes the group form's and the source data's results (setupViews, which replaces the detail
     * screen's and so its bindAndCheckProfile below, runs for the first view only).
     */
    override fun onPreNavigate() {
        super.onPreNavigate()
        observeResult("GROUP_DETAIL_RESULT", CreateMyRequestCallback(this, 1))
        observeResult("SUMBER_DATA_RESULT", CreateMyRequestCallback(this, 2))
    }

    /**
     * Ticket mode first swaps the inherited binding and hides the detail-only controls, then the
     * attachment list and mandatory text are set up before any data is loaded.
     */
    override fun setupViews() {
        if (ticketId > 0) {
            setupHeaderClick()
            setupDraftView()
        }
        createBinding.btnSubmit.visibility = View.VISIBLE
        val layoutManager: LinearLayoutManager =
            LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
        createBinding.recyclerView.setLayoutManager(layoutManager)
        createBinding.recyclerView.setAdapter(adapter)
        createBinding.mandatoryText.text = if (estimation > 0) getString(
            R.string.mandatory_field_must_be_filled_with_estimation,
            estimation
        ) else getString(R.string.mandatory_field_must_be_filled)
        // start data loading
        if (draftId > 0) {
            // Handler code 11 receives the draft that DraftLoader fetches for draftId.
            createRequestViewModel.draftBuilder.observe(
                this,
                CreateMyRequestStateHandler(this, 11)
            )
            createRequestViewModel.launchSafe(DraftLoader(draftId, createRequestViewModel))
            // Rebuilds the options menu so addMenuItems adds the delete item, which only exists
            // when draftId is above 0.
            if (activity is BaseAppActivity) {
                (activity as BaseAppActivity).invalidateOptionsMenu()
            }
        } else {
            loadRequestData()
        }
    }

    /**
     * With no element waiting in preferences the path goes to the view model's attachment list,
     * and visibility is refreshed only when setAttachmentPath returns true. Otherwise the
     * element's attachment takes the path with send status 0 and is pushed back into the renderer;
     * any parse error or null renderer is swallowed, so the file is simply not applied.
     */
    override fun applySelectedFile(path: String) {
        if (!TextUtils.isEmpty(path)) {
            val temp = PrefsUtil.getPreference(FormWidgetUtils.selectedFileElementDaoPrefix)
            if (TextUtils.isEmpty(temp)) {
                if (createRequestViewModel.setAttachmentPath(path)) {
                    updateAttachmentVisibility()
                }
            } else {
                try {
                    val elementDomainDao =
                        ValdevelApp.gson.fromJson<ElementDomainDao?>(
                            temp,
                            ElementDomainDao::class.java
                        )
                    val attachmentDomainDao = elementDomainDao!!.attachmentDomainDao
                    if (attachmentDomainDao != null) {
                        attachmentDomainDao.filePath = path
                        attachmentDomainDao.sendStatus = 0
                    }
                    formController!!.updateElement(elementDomainDao)
                } catch (_: Exception) {
                }
            }
        }
    }

    override fun onFirstStart() {
        // Both the submit button and the toolbar icon are wired once, each through its own click
        // listener wrapper.
        createBinding.btnSubmit.setOnClickListener(DebouncedClickListener(createBinding.btnSubmit, this))
        val iconView = getIconView()
        iconView?.setOnClickListener(CreateRequestSubmitClickListener(iconView, this))
    }

    override fun getLayoutId(): Int = R.layout.fragment_create_myrequest

    /**
     * Three cases: after a submission the screen pops and, if a request id is known, opens its
     * detail through the feature_garrodor_detail deep link; a pending back navigation only pops;
     * otherwise the user is asked what to do.
     */
    override fun handleBackPressed() {
        if (submitted) {
            try {
                NavHostFragment.findNavController(this).navigateUp()
            } catch (_: Exception) {
            }
            if (requestId > -1) {
                try {
                    val u = Uri.parse(
                        ValdevelApp.application.getString(
                            R.string.feature_garrodor_detail,
                            requestId
                        )
                    )
                    NavigationHelper.navigateToUri(BaseFragment, this, u)
                } catch (_: Exception) {
                }
            }
        } else if (navigateBack) navigateToHome()
        else {
            // A visible bottom sheet is closed by the first back press instead of raising the
            // dialog.
            if (activity is BaseAppActivity
                && ((activity as BaseAppActivity?)!!.binding.llBottomSheet.visibility == View.VISIBLE)
            ) {
                (activity as BaseAppActivity?)!!.hideIconView()
                return
            }
            var item: UserRoleDomainDao? = null
            var userDao: UserDomainDao? = null
            try {
                // The current user is read from the session store as JSON; an empty value or a
                // parse error leaves userDao null, so no officer role is found.
                val json = SessionStore.currentUserKey()
                userDao = if (!TextUtils.isEmpty(json)) {
                    ValdevelApp.gson.fromJson<UserDomainDao?>(
                        json,
                        UserDomainDao::class.java
                    )
                } else {
                    null
                }
            } catch (_: Exception) {
            }
            if (userDao != null) {
                // Roles are scanned from the end of the list and the first one matching the
                // officer role id is kept.
                for (r in userDao.roles!!.reversed()) {
                    if (r.id != null && r.id == RoleConstants.officerRoleId) {
                        item = r
                        break
                    }
                }
            }
            var msg = getString(R.string.save_as_a_draft_question)
            // Queue services and officers get the close message and no save-as-draft button; e.g.
            // a queue type of 1 leaves only Exit and Cancel.
            if (getQueueType() > 0 || item != null) msg =
                getString(R.string.close_message)
            val builder =
                AlertDialog.Builder(requireContext(), AlertDialogTheme.FendadorAlertDialog)
            builder.setTitle(getResources().getString(R.string.alert))
                .setMessage(msg).setCancelable(false)
            builder.setNeutralButton(
                getResources().getString(R.string.exit),
                CreateRequestDialogClickListener(builder, this, 0)
            )
            if (getQueueType() == 0 && item == null) {
                builder.setPositiveButton(
                    getResources().getString(R.string.save_as_a_draft),
                    DialogOptionClickListener(this, 0)
                )
            }
            builder.setNegativeButton(
                getResources().getString(R.string.cancel),
                DialogDismissListener(builder, 1)
            )
            val d: Dialog = builder.create()
            d.setCanceledOnTouchOutside(false)
            d.show()
        }
    }

    override fun navigateUp() {
        // After a submission of an external-type form, a result is set for the previous screen
        // under the SUMBER_DATA_INFORMATION_CRUD_RESULT key before the back-press logic decides
        // where to go.
        if (submitted && getFormType() == TicketApi.formBuilderTypeExternal) {
            setPreviousResult(
                "SUMBER_DATA_INFORMATION_CRUD_RESULT",
                "SUMBER_DATA_INFORMATION_CRUD_RESULT"
            )
        }
        handleBackPressed()
    }

    fun navigateToHome() {
        // Pops the back stack only while the fragment still has a view.
        if (view != null) {
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    override fun showResubmitButton() {
        // Keeps the inherited resubmit control hidden on this screen.
        binding.tvRecreateService.visibility = View.GONE
    }

    /**
     * Empty override: this screen does not load an existing ticket's detail through the parent
     * path.
     */
    override fun loadTicketDetail() {
    }

    /**
     * Registers the same group-form and source-data result observers as onPreNavigate, on top of
     * the parent's profile handling.
     */
    override fun bindAndCheckProfile() {
        super.bindAndCheckProfile()
        observeResult("GROUP_DETAIL_RESULT", CreateMyRequestCallback(this, 1))
        observeResult("SUMBER_DATA_RESULT", CreateMyRequestCallback(this, 2))
    }

    override fun addRefreshMenu(menu: Menu) {
        // The refresh menu slot is filled with this screen's operating-hours and delete items.
        addMenuItems(menu)
    }

    override fun handleMenuItem(item: MenuItem) {
        if (item.itemId == android.R.id.home) {
            navigateUp()
        } else if (("" + item.title) == getString(R.string.delete)) {
            val builder =
                AlertDialog.Builder(requireContext(), AlertDialogTheme.FendadorAlertDialog)
            builder.setTitle(getString(R.string.alert)).setMessage(
                getString(
                    R.string.delete_draft_question
                )
            ).setCancelable(false)
            builder.setPositiveButton(
                getString(R.string.yes),
                CreateRequestDialogClickListener(builder, this, 1)
            )
            builder.setNegativeButton(
                getString(R.string.no),
                DialogDismissListener(builder, 2)
            )
            val d: Dialog = builder.create()
            d.setCanceledOnTouchOutside(false)
            d.show()
        }
        else {
            // Handler code 4 receives the operating-hours data that LoadDradaNexLambda loads for
            // dataId through the shared view model.
            sharedViewModel.value.events.observe(
                this,
                CreateMyRequestStateHandler(this, 4)
            )
            sharedViewModel.value.launchSafe(
                LoadDradaNexLambda(
                    sharedViewModel.value,
                    dataId
                )
            )
        }
    }

    /**
     * Open hook with an empty default for subclasses.
     */
    open fun setupAdditionalViews() {
    }

    /** Called once the form is drawn; the job fair's apply form hides the company photo there. */
    open fun onFormRendered() {
    }

    /**
     * Submits only when no load is running and at least one id and one element are selected;
     * handler code 0 receives the result.
     */
    override fun submitExternalData() {
        if (!externalDataViewModel.isLoading && externalDataViewModel.selectedIds.size > 0 && externalDataViewModel.selectedElements.size > 0) {
            externalDataViewModel.selectedState.observe(
                this,
                CreateMyRequestStateHandler(this, 0)
            )
            externalDataViewModel.launchSafe(ExternalDataSubmitJob(externalDataViewModel))
        }
    }

    open fun addMenuItems(menu: Menu) {
        // The title is chosen from the cached queueType field, so it uses whatever value the last
        // getQueueType call left there.
        var title = getString(R.string.operational_hour)
        if (queueType > 0) title = getString(R.string.queue_operational_hour)
        // Show-as-action value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
        menu.add(title).setTitle(title).setIcon(R.drawable.ic_calendar_fill).setShowAsAction(1)
        if (draftId > 0) {
            menu.add(getString(R.string.delete)).setTitle(getString(R.string.delete))
                .setIcon(R.drawable.ic_delete).setShowAsAction(1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result code of 0 is Activity.RESULT_CANCELED: if the form needs a location, the user
        // is told and the screen is left; any other result starts location updates.
        if (requestCode == 232) {
            if (resultCode == 0) {
                if (hasMissingLocation()) {
                    ToastHelper.makeText(
                        requireContext(),
                        android.widget.Toast.LENGTH_SHORT,
                        getString(
                            R.string.please_allow_location_permission_for_access_this_services,
                            parentName
                        )
                    ).show()
                    navigateToHome()
                }
            } else startLocationUpdates()
        }
    }

    override fun onPause() {
        super.onPause()
        // The answers read from the form are stored in the view model each time the screen pauses.
        createRequestViewModel.saveFormBuilder(buildFormResult())
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // If any permission is denied and the form needs a location, the screen is left;
            // otherwise the form loads, even with denials when no location element exists.
            130 -> {
                var all = 0
                for (result in grantResults) if (result != PackageManager.PERMISSION_GRANTED) all++
                if (all > 0 && hasMissingLocation()) {
                    ToastHelper.makeText(
                        requireContext(),
                        android.widget.Toast.LENGTH_SHORT,
                        getString(
                            R.string.please_allow_location_permission_for_access_this_services,
                            parentName
                        )
                    ).show()
                    navigateToHome()
                    return
                }
                loadForm()
            }

            // An empty grant array counts as fully granted here, since the denial count stays 0.
            127 -> {
                var perm = 0
                for (grantResult in grantResults) if (grantResult != PackageManager.PERMISSION_GRANTED) perm++
                if (perm == 0) startDownload(null, null)
            }

            // The camera capture starts only when every requested permission was granted,
            // including the empty-array case.
            124 -> {
                var perm = 0
                for (grantResult in grantResults) if (grantResult != PackageManager.PERMISSION_GRANTED) perm++
                if (perm == 0) {
                    launchCameraCapture()
                }
            }

            else -> {}
        }
    }

    /**
     * submitted is cleared at the start of every submitForm call; together with navigateBack it
     * decides what onActivityReady and handleBackPressed do.
     */
    @JvmField var submitted = false
    @JvmField var navigateBack = false

    /**
     * Stops updates only when both the client and its callback exist.
     */
    fun stopLocationUpdates() {
        if (fusedLocationClient != null && locationCallback != null) fusedLocationClient!!.removeLocationUpdates(locationCallback!!)
    }

    override fun onStart() {
        // The area id is resolved before the parent's onStart runs, so any loading that the parent
        // triggers already sees it.
        loadAreaId()
        super.onStart()
    }

    /**
     * Only runs while no area id has been set; a missing or unparsable SELECTED_AREA value leaves
     * areaId unchanged.
     */
    private fun loadAreaId() {
        if (areaId <= 0) {
            val json: String? = PrefsUtil.getPreference("SELECTED_AREA")
            var selectedArea: LocalGovtDomainDao? = null
            if (!TextUtils.isEmpty(json)) {
                try {
                    selectedArea =
                        ValdevelApp.gson.fromJson<LocalGovtDomainDao?>(
                            json,
                            LocalGovtDomainDao::class.java
                        )
                } catch (_: Exception) {
                }
            }
            if (selectedArea != null) areaId = selectedArea.kabupatenKotaId
        }
    }

    fun applyLocation(latitude: Double, longitude: Double) {
        // Only the first usable fix is stored: a stored 0.0 in either coordinate counts as no
        // location, so e.g. latitude 0.0 with longitude 106.8 is overwritten by the next fix.
        if (createRequestViewModel.latitude == 0.0 || createRequestViewModel.longitude == 0.0) {
            createRequestViewModel.latitude = latitude
            createRequestViewModel.longitude = longitude

            val mapEntries = createRequestViewModel.mapElements.entries
            // Each map element's fragment is asked for its map, and ElementMapReadyCallback then
            // updates it with the new position.
            for ((_, value) in mapEntries) {
                val customMapFragment =
                    formController?.findCustomMapFragment(value)
                customMapFragment?.getMapAsync(ElementMapReadyCallback(false, this, value))
            }
        }
    }

    /**
     * Shows or hides the queue section first, then draws the saved form builder, if any; any
     * exception during drawing is swallowed, leaving the form area empty.
     */
    fun loadForm() {
        updateQueueVisibility()
        try {
            val formBuilder = createRequestViewModel.savedFormBuilder
            if (formBuilder != null) {
                // The renderer is given numbered callbacks on this fragment for result
                // observation, custom elements, hour results, adding groups, refresh, PDF
                // download, completion and element changes, while the selected-file and
                // location-dialog hooks are no-ops.
                val renderer = FormElementRenderer(
                    requireContext(),
                    this, createBinding.formContainer,
                    formBuilder,
                    0,
                    0,
                    false,
                    scrollView = createBinding.scrollView,
                    observeResult = FormSelectionLambda(this, formBuilder, 1),
                    customElement = FormGroupListener(this, formBuilder),
                    hourElementResult = FormResultObserver(this),
                    addGroup = CreateMyRequestCallback(this, 4),
                    selectedFile = FormBuilderDaoNoOpAction,
                    onLocationDialogButtonClick = NoOpElementCallback.callback1,
                    onAddGroupButtonClick = CreateMyRequestCallback(this, 5),
                    onRefreshButtonClick = CreateMyRequestCallback(this, 6),
                    onDownloadPdf = CreateMyRequestCallback(this, 7),
                    onFinished = CreateMyRequestListener(this, 0),
                    onElementChanged = CreateMyRequestCallback(this, 3)
                )
                formController = renderer
                renderer.render()
                onFormRendered()
                // Set element map handler
                formController!!.callbacks = ElementMapHandler(this)

                // The location start is delayed by one second and runs only if an active type 9 or
                // 10 element exists and the fragment is still added; the runnable is kept so
                // releaseCallbacks can cancel it.
                val locationElement =
                    formBuilder.elements.firstOrNull { (it.type == 9 || it.type == 10) && it.status == 1 }
                pendingRunnable = Runnable {
                    if (locationElement != null && isAdded) startLocationUpdates()
                }
                mainHandler3.postDelayed(pendingRunnable!!, 1000L)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Lists the loaded queue sessions, then checks whether an officer can skip the form.
     */
    fun setupQueueSessions() {
        val sessions = createRequestViewModel.queueSessions
        val layoutManager: LinearLayoutManager =
            LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
        createBinding.queueRecyclerView.setLayoutManager(layoutManager)
        createBinding.queueRecyclerView.setAdapter(
            QueueSessionAdapter(sessions, CreateMyRequestListener(this, 2))
        )
        var userDao: UserDomainDao?
        try {
            val json = SessionStore.currentUserKey()
            userDao = if (!TextUtils.isEmpty(json)) {
                ValdevelApp.gson.fromJson<UserDomainDao?>(
                    json,
                    UserDomainDao::class.java
                )
            } else {
                null
            }
        } catch (_: Exception) {
            userDao = null
        }
        val officer: OfficerDomainDao? = userDao?.officerDomainDao
        // An officer with exactly one session whose queue status is active, no saved form and no
        // real attachment has that session selected and the form submitted at once.
        if (sessions.size > 0 && officer != null) {
            val session = sessions[0] as QueueSessionDomainDao
            if (sessions.size == 1 && session.statusAntrian == TicketApi.queueStatusActive) {
                val attachments = createRequestViewModel.attachmentsLiveData.value
                // no attachment chosen yet, or only the empty placeholder
                val noAttachments = attachments == null || attachments.size == 0 ||
                        (attachments.size == 1 && (attachments[0] as AttachmentDomainDao).id == -1)
                if (createRequestViewModel.savedFormBuilder == null && noAttachments) {
                    createRequestViewModel.selectQueueSession(session)
                    submitForm()
                }
            }
        }
    }

    fun observeDetail() {

        // Handler code 6 receives the sessions that QueueSessionLoader fetches for the area and
        // dataId.
        createRequestViewModel.sessionState.observe(this, CreateMyRequestStateHandler(this, 6))
        createRequestViewModel.launchSafe(
            QueueSessionLoader(
                createRequestViewModel,
                areaId, dataId
            )
        )

    }

    fun observeOptions() {
        // Handler code 2 receives the form builder; the flag tells the loader whether a draft is
        // being edited.
        createRequestViewModel.sessionResult.observe(
            this,
            CreateMyRequestStateHandler(this, 2)
        )

        createRequestViewModel.launchSafe(
            FormBuilderLoader(
                createRequestViewModel,
                dataId,
                draftId > 0
            )
        )

    }

    /**
     * Returns the saved builder after the reader has loaded the on-screen values into it; if
     * anything throws, the saved builder is returned as it was.
     */
    fun buildFormResult(): FormBuilderDomainDao? {
        var formBuilder: FormBuilderDomainDao? =
            createRequestViewModel.savedFormBuilder
        try {
            if (formBuilder != null) {
                // The alternate coordinates take priority when non-zero; e.g. altitude 0.0 and
                // latitude -6.2 passes -6.2 as the latitude.
                val formResultReader = FormResultReader(
                    requireContext(), formBuilder, createBinding.formContainer,
                    0, if (createRequestViewModel.altitude == 0.0) createRequestViewModel.latitude else createRequestViewModel.altitude, if(createRequestViewModel.longitudeAlt == 0.0) createRequestViewModel.longitude else createRequestViewModel.longitudeAlt, createRequestViewModel.opdFilterMap
                )
                // The element load runs through CoroutineLauncher, and the reader's builder is
                // then taken as the result.
                CoroutineLauncher.launch { ElementLoadSuspend(formResultReader).execute() }
                formBuilder = formResultReader.formBuilder
            }
        } catch (_: Exception) {
        }
        return formBuilder
    }

    /**
     * One attachment adapter per fragment, attached to the list in setupViews and refreshed by
     * updateAttachmentVisibility.
     */
    val adapter =
        AttachmentListAdapter(this)

    fun updateAttachmentVisibility() {
        // A null or empty attachment list hides the container; the adapter is refreshed in every
        // case.
        if (createRequestViewModel.attachmentsLiveData.value == null) {
            createBinding.attachmentContainer.visibility =
                View.GONE
        } else {
            if (createRequestViewModel.attachmentsLiveData.value!!.size == 0) {
                createBinding.attachmentContainer.visibility =
                    View.GONE
            } else {
                createBinding.attachmentContainer.visibility = View.VISIBLE
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Checks run in order: missing mandatory files, a location that has not arrived yet (which
     * returns early with a message), the form answers, and finally the queue choice; only then is
     * the submit job launched.
     */
    fun submitForm() {
        submitted = false
        if (ticketId > 0) {
            val ticket: TicketDomainDao? = ticket
            if (ticket != null) chainTrxId = ticket.chainTrxId
        }
        val mandatory: String = getString(R.string.mandatory)
        var hasAllMandatory = true
        // Any missing file name marks the file input with the mandatory error and blocks the
        // submission.
        val size: Int = createRequestViewModel.missingFileNames.size
        if (size > 0) {
            createBinding.mandatoryInput.error = mandatory
            hasAllMandatory = false
        }
        var formBuilder: FormBuilderResultDomainDao? = null
        // Without a saved form builder, formBuilder stays null and only the file check decides
        // whether to submit.
        if (createRequestViewModel.savedFormBuilder != null) {
            if (hasMissingLocation() && (createRequestViewModel.latitude == 0.0 || createRequestViewModel.longitude == 0.0)) {
                showMessage(getString(R.string.location_not_found_please_wait))
                return
            }
            if(hasMissingLocation() && (createRequestViewModel.latitude == 0.0 || createRequestViewModel.longitude == 0.0)) {
                ToastHelper.makeText(
                    requireContext(),
                    android.widget.Toast.LENGTH_SHORT,
                    getString(R.string.location_not_found_please_wait)
                ).show()
            } else {
                try {
                    val currentFormBuilder =
                        createRequestViewModel.savedFormBuilder
                    if (currentFormBuilder != null) {
                        formBuilder = FormResultReader(
                            requireContext(), currentFormBuilder, createBinding.formContainer,
                            0, if (createRequestViewModel.altitude == 0.0) createRequestViewModel.latitude else createRequestViewModel.altitude, if(createRequestViewModel.longitudeAlt == 0.0) createRequestViewModel.longitude else createRequestViewModel.longitudeAlt, createRequestViewModel.opdFilterMap
                        ).buildFormResult(false, false)

                        // drop results whose value and raw value are both null
                        if (formBuilder != null) {
                            val results: MutableList<ElementResultDomainDao> =
                                formBuilder.elementResults
                            val resources: MutableList<ElementResultDomainDao> =
                                ArrayList<ElementResultDomainDao>()
                            for (res in results) {
                                // String concatenation turns a null into the text "null", so a
                                // result is kept when either its value or its raw value is set;
                                // e.g. value null with raw value "3" is kept.
                                if (("" + res.value) != "null" || ("" + res.rawValue) != "null") {
                                    resources.add(res)
                                }
                            }
                            val resources1 =
                                ArrayList<ElementResultDomainDao>()
                            if (resources.size > 0) resources1.addAll(resources)
                            formBuilder.elementResults = resources1
                        }
                    }
                } catch (_: Exception) {
                    formBuilder = null
                }
            }
            // A form that failed to read, or was skipped by the location branch, counts as missing
            // mandatory data.
            if (formBuilder == null) hasAllMandatory = false
        }
        if (hasAllMandatory) {
            // Queue services also need both a day and a session chosen before submitting.
            if (getQueueType() > 0 && (createRequestViewModel.selectedQueueDay == null ||
                        createRequestViewModel.selectedQueueSession == null)
            ) {
                showMessage(getString(R.string.please_choose_queue_first))
            } else {
                // The create deep-link string is filled with the service details and passed to the
                // job as its title.
                val title = getString(
                    R.string.feature_garrodor_create, parentName,
                    serviceId, dataId, estimation, false, -1
                )
                // Handler code 8 receives the submit result.
                createRequestViewModel.submitResult.observe(
                    this,
                    CreateMyRequestStateHandler(this, 8)
                )
                createRequestViewModel.launchSafe(SubmitRequestJob(
                    createRequestViewModel,
                    isSingleApp(),
                    title, parentName, dataId, draftId, areaId, serviceId,
                    formBuilder, chainTrxId, getFormType()
                ))

            }
        } else {
            showMessage(getString(R.string.mandatory_field_must_be_filled))

        }
    }

    /**
     * Returns TicketApi.formBuilderTypeExternal when this fragment's category has service type 9
     * or 10, otherwise 0, including when no category is set.
     */
    private fun getFormType(): Int {
        var type: Int = 0
        if (category == null) type = 0
        else if (category!!.tipeLayanan == 9 || category!!.tipeLayanan == 10) type =
            TicketApi.formBuilderTypeExternal
        return type
    }

    /**
     * The JVM name avoids a clash with the getQueueType getter generated for the queueType
     * property; the function also overwrites that property as a side effect.
     */
    @JvmName("resolveQueueType")
    private fun getQueueType(): Int {
        queueType = 0
        val category: CategoryDomainDao? =
            createRequestViewModel.selectedCategoryLiveData.value
        if (category != null) queueType =
            category.jenisPendaftaranLayanan
        return queueType
    }

    /**
     * A queue type above 0 shows the queue section and starts loading queue days for dataId, which
     * handler code 5 receives; errors are swallowed.
     */
    fun updateQueueVisibility() {
        try {
            val vQ = createBinding.queueView
            if (vQ != null) {
                val queueType = getQueueType()
                if (queueType > 0) {
                    vQ.visibility = View.VISIBLE
                    // load sessions
                    createRequestViewModel.dayResult.observe(
                        this,
                        CreateMyRequestStateHandler(
                            this,
                            5
                        )
                    )
                    createRequestViewModel.launchSafe(QueueDaysLoader(createRequestViewModel, dataId))
                } else vQ.visibility = View.GONE
            }
        } catch (_: Exception) {
        }
    }

    /**
     * In ticket mode the header gets a plain white background, attachments stay visible and the
     * detail-only controls are hidden.
     */
    private fun setupDraftView() {
        if (ticketId > 0) {
            createBinding.headerLayout.setBackgroundResource(0)
            createBinding.headerLayout.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white_1
                )
            )
            createBinding.attachmentLayout.visibility = View.VISIBLE
            // setupHeaderClick must run before the binding lines below, because it points the
            // inherited binding at the bottom-sheet detail they hide controls in.
            setupHeaderClick()
            binding.tvChainHistory.visibility = View.GONE
            binding.tvChainService.visibility = View.GONE
            binding.tvRecreateService.visibility = View.GONE
            binding.comment.visibility = View.GONE
            createBinding.draftLayout.visibility = View.GONE
            // DetailMyRequestAction code 12 handles the profile state that is observed here.
            ProfileFragment.observeState(
                this,
                profileViewModel,
                DetailMyRequestAction(this, 12)
            )
        }
    }

    private fun setupHeaderClick() {
        // Reassigning the inherited binding makes the parent's code operate on the bottom-sheet
        // detail views inside this layout.
        binding = createBinding.bottomSheetDetail
        try {
            createBinding.headerView.setOnClickListener(ToggleListClickListener(createBinding.headerView, this))
        } catch (_: Exception) {
        }
    }

    /**
     * Leaves the screen when no service id was passed or no area id can be resolved; otherwise the
     * category elements are loaded and handler code 1 receives them.
     */
    fun loadRequestData() {
        if (serviceId > -1) {
            loadAreaId()
            // load category form
            if (areaId > 0) {
                createRequestViewModel.opdResult.observe(this, CreateMyRequestStateHandler(this, 1))
                createRequestViewModel.launchSafe(
                    LoadCategoryElementsJob(
                        createRequestViewModel,
                        areaId, serviceId, null, ticketId > 0, dataId
                    )
                )

            } else {
                navigateToHome()
            }
        } else {
            navigateToHome()
        }
    }

    /**
     * True whenever the saved form holds an active element of type 9 or 10, whether or not
     * coordinates have already arrived.
     */
    private fun hasMissingLocation(): Boolean {
        var telephone: ElementDomainDao? = null
        val formResult = createRequestViewModel.savedFormBuilder
        if (formResult != null) {
            telephone = formResult.elements
                .firstOrNull { (it.type == 10 || it.type == 9) && it.status == 1 }
        }
        return telephone != null
    }

    /**
     * Asks for two high-accuracy fixes with zero intervals, but this method itself only checks the
     * location settings; the success listener hands over to callback code 0, and failures go to
     * LocationSettingsFailureListener.
     */
    private fun startLocationUpdates() {
        locationRequest = LocationRequest.create()
        locationRequest!!.setInterval(0)
        locationRequest!!.setFastestInterval(0)
        locationRequest!!.setNumUpdates(2)
        locationRequest!!.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest!!)
        val task = LocationServices.getSettingsClient(requireContext()).checkLocationSettings(builder.build())
        val onSettingsReady = CreateMyRequestCallback(this, 0)
        task.addOnSuccessListener(TaskSuccessListener(1, onSettingsReady))
        task.addOnFailureListener(LocationSettingsFailureListener(this))
    }

    companion object

}
