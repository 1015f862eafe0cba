package com.valdevel.feature_garrodor.ui.create

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import co.id.valdevel.domain_garrodor.data.OpdDomainDao
import co.id.valdevel.domain_garrodor.data.QueueDaysDomainDao
import co.id.valdevel.domain_garrodor.data.QueueSessionDomainDao

import com.valdevel.component_base_feature.BaseViewModel
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.domain_form_builder.data.LocationResultDomainDao

import draft.data.DraftFavoriteRepository

import constant.checked
import constant.reserved
import constant.unReserved

import app.config2.CoroutineContexts
import app.config2.LiveEventSource
import app.config2.PrefsUtil

import usecase.ApiClient
import usecase.getCategories

import app.state.LoadingState
import app.state.ValueHolder

import app.fileviewer.factory.TaxRepositoryRef
import app.fileviewer.factory.DelegatingProvider
import app.region.RegionUtils
import app.state.ErrorEvent
import app.loading.emitNoConnection
import common.result.Failure
import common.result.NoConnection
import common.result.Success

import repository.OperationalHourRepository

import text.ellipsize

import app.wiring.UserRepository

import kotlin.coroutines.CoroutineContext
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancelChildren
import app.wiring.DependencyPair

/**
 * State for creating a request; selected category, file position and attachments live in
 * SavedStateHandle and survive process death.
 */
class CreateMyRequestViewModel(savedStateHandle: SavedStateHandle, private val userUseCase: UserRepository, val useCase: ApiClient, val taxUtilsUseCase: OperationalHourRepository, private val taxObjectUseCase: TaxRepositoryRef, val commonUseCase: DraftFavoriteRepository): BaseViewModel() {

	companion object {
		private const val DRAFT_OBJECT_KEY = "DRAFT_OBJECT"
	}

	override fun provideContext(): CoroutineContext = CoroutineContexts().dispatcher()

	var selectedCategoryName: String? = null
	var selectedOpdName: String? = null
	var selectedOpdId = 0
	var selectedDate: String? = null
	var selectedSessionId = 0

	var latitude = 0.0
	var longitude = 0.0
	var altitude = 0.0
	var longitudeAlt = 0.0
	var accuracy = 0.0

	val categoryList = ArrayList<CategoryDomainDao>()
	val allCategories = ArrayList<CategoryDomainDao>()

	val categoryResult = LiveEventSource<Any>()
	val sessionResult = LiveEventSource<Any>()

	val opdList = ArrayList<Any>()
	val opdListResult = LiveEventSource<Any>()

	val dayResult = LiveEventSource<Any>()

	val opdResult = LiveEventSource<Any>()

	val opdDaoLiveData = LiveEventSource<Any>()

	val submitResult = LiveEventSource<Any>()

	val draftResult = LiveEventSource<Any>()

	val selectedCategoryDao: MutableLiveData<CategoryDomainDao> = savedStateHandle.getLiveData("selectedCategoryDao")

	val selectedCategoryLiveData = selectedCategoryDao

	val locationResult = LiveEventSource<Any>()
	val formResult = LiveEventSource<Any>()
	val saveResult = LiveEventSource<Any>()

	val categoryFilterMap = HashMap<String, Any>()
	val opdFilterMap = HashMap<String, LocationResultDomainDao>()
	var selectedQueueDay: QueueDaysDomainDao? = null
	var selectedQueueSession: QueueSessionDomainDao? = null
	val queueDays = ArrayList<QueueDaysDomainDao>()
	val dayState = LiveEventSource<Any>()
	var maxAttachments = 8
	val queueSessions = ArrayList<QueueSessionDomainDao>()
	val sessionState = LiveEventSource<Any>()
	val uploadState = LiveEventSource<Any>()

	val formState = LiveEventSource<Any>()

	val prefKey = "PREF_FORM_BUILDER_CREATE_RQ"
	val selectedFilePosition: MutableLiveData<Int> = savedStateHandle.getLiveData("selectedFilePosition")

	val selectedFilePositionLiveData = selectedFilePosition

	val attachments: MutableLiveData<ArrayList<AttachmentDomainDao>> = savedStateHandle.getLiveData("attachments")

	val attachmentsLiveData = attachments
	val finishState = LiveEventSource<Any>()


	/** Names of required attachments that have no file yet. */
	val missingFileNames: ArrayList<String>
		get() {
			val missingDocs = ArrayList<String>()
			attachmentsLiveData.value?.forEach {
				// A status of 1 with no file path counts as missing; entries without a name are
				// skipped instead of listed.
				if (it.status == 1 && TextUtils.isEmpty(it.filePath)) missingDocs.add(it.name ?: return@forEach)
			}
			return missingDocs
		}

	val attachmentList: ArrayList<AttachmentDomainDao>
		get() {
			// Creates and stores an empty list on first access, so callers always get the same
			// list that backs the LiveData.
			var attachmentList = attachmentsLiveData.value
			if (attachmentList == null) {
				attachmentList = ArrayList()
				attachments.value = attachmentList
			}
			return attachmentList
		}

	fun loadOpdCategories(
		isRefresh: Boolean,
		parentId: Int,
		opdDao: OpdDomainDao?,
		categoryDaoList: ArrayList<CategoryDomainDao>?,
		showLoading: Boolean = true
	) {
		launchSafe {
			// A list passed in is used as is and skips the network call.
			val categories = categoryDaoList ?: useCase.getCategories(parentId, isRefresh, showLoading)
			allCategories.clear()
			allCategories.addAll(categories)
			filterCategories(null, opdDao)
		}
	}

	fun filterCategories(keyword: String?, opd: OpdDomainDao?) {

		val loadingState = LoadingState()
		// Loading is posted first and the result after, so observers see both states in order.
		this.categoryResult.postValue(loadingState)

		categoryList.clear()
		var tempCategories: List<CategoryDomainDao> = allCategories
		opd?.let {
			// An OPD narrows the list to categories whose dinasId equals its opdKabupatenKotaId.
			tempCategories = allCategories.filter { it.dinasId == opd.opdKabupatenKotaId }
		}
		if (!keyword.isNullOrEmpty()) {
			val filtered = tempCategories.filter {
				// Matching is whole-value and case-insensitive on the ellipsized text, not a
				// substring search; name, description or OPD name may match.
				it.name.ellipsize().equals("$keyword", ignoreCase = true)
						|| it.description.ellipsize().equals("$keyword", ignoreCase = true)
						|| it.opdName.ellipsize().equals("$keyword", ignoreCase = true)
			}
			categoryList.addAll(filtered)
		} else categoryList.addAll(tempCategories)

		val valueHolder = ValueHolder(categoryList)

		this.categoryResult.postValue(valueHolder)
	}

	fun saveFormBuilder(formBuilderDomainDao: FormBuilderDomainDao?) {
		val pref = prefKey
		// Passing null clears the saved form rather than storing null.
		if(formBuilderDomainDao == null) PrefsUtil.removePreference(pref)
		else PrefsUtil.putPreference(pref, ValdevelApp.gson.toJson(formBuilderDomainDao))
	}

	fun getSavedFormBuilder(): FormBuilderDomainDao? {
		// An empty or absent preference gives null, as does JSON that fails to parse.
		return PrefsUtil.getPreference(prefKey)?.takeIf { !TextUtils.isEmpty(it) }?.let {
			try {
                ValdevelApp.gson.fromJson(it, FormBuilderDomainDao::class.java)
            } catch (_: Exception) {
				null
			}
		}
	}

	fun clearSavedDraft() {
		// Removes every preference whose key contains DRAFT_OBJECT, not one exact key.
		PrefsUtil.removePreferencesContaining(DRAFT_OBJECT_KEY)
	}

	fun selectQueueDay(day: QueueDaysDomainDao?) {
		// Clears the mark on the earlier pick, found by fullDate, before the new day is marked.
		selectedQueueDay?.let {dao ->
			val filtered = queueDays.filter {

				it.fullDate.ellipsize() == "${dao.fullDate}"
			}
			filtered.firstOrNull()?.status = 0
		}
		selectedQueueDay = null
		selectedQueueDay = day?.also {
			it.status = checked
		}
	}

	fun selectQueueSession(session: QueueSessionDomainDao?) {
		// The earlier session is found by id and released before the new one is reserved; passing
		// null only releases.
		selectedQueueSession?.let {session ->
			val filtered = queueSessions.filter {
				it.id == session.id
			}
			filtered.firstOrNull()?.statusAntrian = unReserved
		}
		selectedQueueSession = null
		selectedQueueSession = session?.also {
			it.statusAntrian = reserved
		}
	}

	fun setAttachmentPath(value: String?): Boolean {
		// -1 means no file slot is chosen; after a path is set the position goes back to -1, so
		// each pick fills one slot.
		val filePosition = selectedFilePositionLiveData.value ?: -1
		if (filePosition == -1 || filePosition >= attachmentList.size) return false
		attachmentList[filePosition].filePath = value
		selectedFilePosition.value = -1
		return true
	}


	// ---- members the service catalogue (CreateRequestServicesFragment and its app subclass) calls ----

	/** The shown categories under the name the app subclass uses (it inserts its Dukcapil tile here). */
	val categories: ArrayList<CategoryDomainDao>
		get() = categoryList

	/** The chosen category, as the navigator stores it before routing. */
	val selectedCategoryLive: MutableLiveData<CategoryDomainDao>
		get() = selectedCategoryDao

	/**
	 * Loads the services of kabupaten/kota [kabupatenKotaId] and shows those of [opd] that match
	 * [keyword] (or, with no keyword, the service the screen was opened for) on categoryResult.
	 */
	fun searchServiceCategory(
		isRefresh: Boolean,
		kabupatenKotaId: Int,
		opd: OpdDomainDao?,
		parent: CategoryDomainDao?,
		showLoading: Boolean,
		isChain: Boolean,
		isBogor: Boolean,
		isDukcapil: Boolean,
		selectedServices: ArrayList<CategoryDomainDao>,
		passedService: String?,
		keyword: String?
	) {
		categoryResult.postValue(LoadingState())
		launchSafe {
			val categories = useCase.getCategories(kabupatenKotaId, isRefresh, showLoading)
			allCategories.clear()
			allCategories.addAll(categories)
			filterCategories(keyword ?: passedService, opd)
		}
	}

	/** The services of [opd] in kabupaten/kota [kabupatenKotaId] (the Bogor and Dukcapil screens' service lists). */
	fun submitRequest(isRefresh: Boolean, kabupatenKotaId: Int, opd: OpdDomainDao?, selectedServices: ArrayList<CategoryDomainDao>) =
		searchServiceCategory(isRefresh, kabupatenKotaId, opd, null, isRefresh, false, false, false, selectedServices, null, null)

	/** Stops the loads still running for the screen that is going away. */
	fun cancelJobs() {
		viewModelScope.coroutineContext.cancelChildren()
	}

	/** The signed-in user as the session holds it (LoadUserDataJob). */
	suspend fun getUser(): Any? = (userUseCase as DependencyPair).membershipUserSync.loadUserDao()

	// The tax-object checks of tax categories: whether the user has a tax object in the selected
	// area to report on (CreateRequestServicesFragment's air-tanah and SPTPD reports).
	val taxObjectDataResult = LiveEventSource<Any>()
	val taxObjectCountResult = LiveEventSource<Any>()

	fun checkVerifiedTaxObjectData() = checkTaxObjects(taxObjectDataResult)

	fun checkVerifiedTaxObjectCount() = checkTaxObjects(taxObjectCountResult)

	private fun checkTaxObjects(result: LiveEventSource<Any>) {
		result.postValue(LoadingState())
		launchSafe {
			val kabupatenKotaId = RegionUtils.getSelectedArea()?.kabupatenKotaId ?: 0
			when (val response = (taxObjectUseCase as DelegatingProvider).delegate.fetchNonPbbReports(kabupatenKotaId)) {
				is Success -> result.postValue(ValueHolder((response.data as List<*>).isNotEmpty()))
				is Failure -> result.postValue(ErrorEvent(response.httpError.throwable))
				is NoConnection -> result.emitNoConnection()
			}
		}
	}

	// ---- the request form: the names the form's jobs and the fragment use ----

	/** The outcome of sending the created ticket's form (SubmitTicketLambda). */
	val createTicketResult get() = uploadState

	/** The form saved for this request (see saveFormBuilder). */
	val savedFormBuilder: FormBuilderDomainDao? @JvmName("savedForm") get() = getSavedFormBuilder()

	/** The attachment slots of the chosen service, with the files picked for them. */
	fun getAttachments(): ArrayList<AttachmentDomainDao> = attachmentList
	val attachmentsLive get() = attachmentsLiveData

	/** Runs one of the form's jobs on the view model's scope. */
	fun launchRequest(action: suspend () -> Unit) = launchSafe(action)

	/** The outcome of saving the form as a draft (the new draft's id). */
	val loadingState = LiveEventSource<Any>()

	/** The draft being reopened (DraftLoader). */
	val draftBuilder = LiveEventSource<Any>()

	// ---- members the job fair (ValreDexFragment) calls ----

	/** The job-fair vacancies shown: the services, in the area, of the offices of the asked type. */
	val jobFairs: ArrayList<CategoryDomainDao>
		get() = categoryList

	val jobFairsLiveData = LiveEventSource<app.state.BaseActionHolder>()

	/**
	 * Loads the services of kabupaten/kota [kabupatenKotaId] and keeps those of offices of type
	 * [opdType] (7: the job fair's companies), of [opd] when given, matching [keyword]; the result
	 * goes to jobFairsLiveData.
	 */
	fun getJobFairs(isRefresh: Boolean, kabupatenKotaId: Int, opd: OpdDomainDao?, opdType: Int, keyword: String?) {
		jobFairsLiveData.postValue(LoadingState())
		launchSafe {
			val categories = useCase.getCategories(kabupatenKotaId, isRefresh, true)
			categoryList.clear()
			allCategories.clear()
			categories.filterTo(allCategories) {
				it.opdType == opdType && (opd == null || it.dinasId == opd.opdKabupatenKotaId) && (keyword == null
					|| "${it.name} ${it.opdName} ${it.description}".contains(keyword, true))
			}
			categoryList.addAll(allCategories)
			jobFairsLiveData.postValue(ValueHolder(categoryList))
		}
	}

	// the company screen (CompanyDetailFragment) names the same list and state
	val servicesState: LiveEventSource<app.state.BaseActionHolder>
		get() = jobFairsLiveData

	val currentList: ArrayList<CategoryDomainDao>
		get() = categoryList

	/** Shows, of the last load, the rows matching [keyword] (all without one). */
	fun updateCurrentList(keyword: String?, opd: OpdDomainDao?) {
		val loaded = ArrayList(allCategories)
		categoryList.clear()
		loaded.filterTo(categoryList) { keyword == null || "${it.name} ${it.opdName} ${it.description}".contains(keyword, true) }
		jobFairsLiveData.postValue(ValueHolder(categoryList))
	}

	/** Drops the company's list, so the next screen starts without it. */
	fun reset() {
		categoryList.clear()
		allCategories.clear()
	}

	/** The form's location elements by widget key, kept as their maps are set up (ElementMapHandler), re-centred on the first fix. */
	val mapElements = HashMap<String, com.valdevel.domain_form_builder.data.ElementDomainDao>()
}
