/*
 * Builds tax-service request URLs and passes each one to the inherited fetchWithCache, together
 * with a Gson type and a fetch lambda. The URL base comes from a stored preference, or from a
 * built-in host when that preference is empty. The service-request path calls TaxReportService
 * directly and re-serializes the body through Gson into BaseApiDao to inspect its data, message
 * and errors. On success it caches the mapped domain object under the URL. Every other outcome
 * becomes a Failure whose text hides server exception or Java details, and a 401 also clears
 * stored preferences.
 */
package app.fileviewer.di

import android.text.TextUtils
import app.cache.CacheHelper
import app.cache.CachedRepository
import app.cache.DomainMappable
import app.cache.StringIds
import app.config2.PrefsUtil
import app.tax.service.ServiceContract
import dao.DraftDao
import app.errors.ErrorMessages
import app.firestore.HeaderFactory
import app.network.ScopedService
import app.tax.networking.TaxReportService
import app.text.StringUtils
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_tax_smartgov.data.PbbRequestServiceDomainDao
import common.result.Failure
import common.result.Result2
import common.result.Success
import kotlin.LazyThreadSafetyMode

class TaxRemoteDataSource(val apiClient2: TaxReportService) : CachedRepository(), ServiceContract
{
	// Resolved from Koin on first access.
	private val taxRepository: Lazy<DraftDao> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }
	private val sessionRepository: Lazy<ScopedService> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }

	// Returns whatever fetchWithCache yields for this URL; the network call is delegated to a
	// ReportDetailFetchLambda bound to this instance and the same URL.
	suspend fun getNonPbbReport(reportId: Int): Result2 {
		// The build flavor is "prod".
		val developmentMode = "prod" == "dev"
		val markFacilityApi: String? = app.config2.PrefsUtil.getPreference("URL_TARGET_FENDADOR_API")
		// An empty or missing URL_TARGET_FENDADOR_API preference falls back to the built-in base. A
		// stored base must end with "/" because the path is appended directly.
		val markVersionCode = if (TextUtils.isEmpty(markFacilityApi))
		{
			if (developmentMode) "https://testapi.govservice.example/"
			else if ("prod" == "demo") "https://demo.api.govservice.example/"
			else "https://api.govservice.example/"
		} else markFacilityApi

		val url = markVersionCode + "revenue/tax/kabupaten-kota/pelaporan-non-pbb/$reportId"
		return fetchWithCache(url, app.fileviewer.di.NonPbbReportTypeToken().type, app.fileviewer.di.ReportDetailFetchLambda(this, url)::invoke)
	}

	// Resolves the base URL the same way as getNonPbbReport; idGeo goes before the kabupaten-kota
	// segment and the request id at the end.
	suspend fun getServiceRequest(idGeo: Int, idPermohonanPelayanan: Int): Result2 {
		// The build flavor is "prod".
		val developmentMode = "prod" == "dev"
		val markFacilityApi: String? = app.config2.PrefsUtil.getPreference("URL_TARGET_FENDADOR_API")
		val markVersionCode = if (TextUtils.isEmpty(markFacilityApi))
		{
			if (developmentMode) "https://testapi.govservice.example/"
			else if ("prod" == "demo") "https://demo.api.govservice.example/"
			else "https://api.govservice.example/"
		} else markFacilityApi

		val url = markVersionCode + "revenue/tax/$idGeo/kabupaten-kota/permohonan-pelayanan/$idPermohonanPelayanan"
		return fetchWithCache(url, app.fileviewer.di.PbbRequestTypeToken().type) {
			// A non-empty stored value is passed through StringUtils.transform before the headers
			// are built; an empty or missing one gives null.
			val headerValue = PrefsUtil.getPreference("5v4629NQhg")
			val response = apiClient2.fetchPbbRequest(
				url,
				HeaderFactory.createHeaders(if (TextUtils.isEmpty(headerValue)) null else StringUtils.transform(headerValue, false), true),
				"permohonanpelayanan.detail",
				"permohonanpelayanan.lampirans"
			)
			try
			{
				if (response.isSuccessful)
				{
					val body = response.body()
					if (body != null)
					{
						// The body must implement DomainMappable; any other type throws here,
						// outside the inner try, so the outer catch turns it into a Failure.
						val mappable = body as DomainMappable
						try
						{
							val gson = ValdevelApp.gson
							// The JSON round trip reads the generic envelope fields (data,
							// message, errors) without knowing the body's concrete type.
							val dao = gson.fromJson(gson.toJson(mappable), BaseApiDao::class.java)
							if (dao != null)
							{
								if (dao.data != null)
								{
									val message = dao.message
									// Server-side exception text is never shown to the user
									if (!TextUtils.isEmpty(message) && ("" + message).contains(".exception", true)
										|| ("" + message).contains(".java", true))
									{
										return@fetchWithCache Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
									}
									val domain = mappable.mapToDomainModel() as PbbRequestServiceDomainDao
									// The mapped domain object, not the raw body, is stored as
									// JSON under the request URL.
									CacheHelper.saveCache(CacheHelper, url, gson.toJson(domain))
									return@fetchWithCache Success(mappable.mapToDomainModel())
								}
								// With no data, a non-empty message takes precedence over the
								// errors list; messages mentioning Super WhatsApp become one of
								// two localized strings, chosen by "number not valid".
								if (!TextUtils.isEmpty(dao.message))
								{
									var message = "" + dao.message
									if (message.contains(".exception", true) || message.contains(".java", true))
									{
										message = ErrorMessages.defaultMessage()
									}
									if (message.contains("Super WhatsApp", false))
									{
										message = if (message.contains("number not valid", false))
											ValdevelApp.application.getString(StringIds.error_message_superwa_number_not_found)
										else
											ValdevelApp.application.getString(StringIds.error_message_superwa_failed)
									}
									return@fetchWithCache Failure(HttpError(Throwable(message)))
								}
								val errors = dao.errors
								if (errors != null)
								{
									// Null messages are dropped: messages "a", null, "b" give "a,
									// b", and an empty list gives an empty message.
									val messages = errors.mapNotNull { it.message }
									return@fetchWithCache Failure(HttpError(Throwable(messages.joinToString(", "))))
								}
								return@fetchWithCache Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
							}
							return@fetchWithCache Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
						}
						catch (e: Exception)
						{
							return@fetchWithCache Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
						}
					}
				}
				// A 2xx response with a null body skips this branch and reaches the default
				// Failure at the end.
				if (!response.isSuccessful && response.errorBody() != null)
				{
					val error = HttpError(Throwable(response.message()), response.code())
					if (error.errorCode == 401)
					{
						// A 401 returns the unauthorized text instead of any server message, after
						// stored preferences are migrated and cleared.
						PrefsUtil.migrateLegacyKeys()
						PrefsUtil.clearDefaultPreferences()
						return@fetchWithCache Failure(HttpError(Throwable(ErrorMessages.unauthorizedMessage())))
					}
					var message: String? = ErrorMessages.defaultMessage()
					try
					{
						val gson = ValdevelApp.gson
						// The HttpError itself is serialized, so the detail message read back
						// comes from it; any parse failure keeps the default message.
						val dao = gson.fromJson(gson.toJson(error), BaseErrorResponseDao::class.java)
						if (dao.throwable != null && !TextUtils.isEmpty(dao.throwable?.detailMessage))
						{
							message = dao.throwable?.detailMessage
							if (TextUtils.isEmpty(message) || ("" + message).contains(".exception", true)
								|| ("" + message).contains(".java", true))
							{
								message = ErrorMessages.defaultMessage()
							}
						}
					}
					catch (e: Exception)
					{
					}
					return@fetchWithCache Failure(HttpError(Throwable(message)))
				}
			}
			catch (e: Exception)
			{
				// Covers exceptions thrown while the response is read; the message is kept unless
				// it contains ".exception" or ".java".
				val message = e.message
				val shownMessage = if (StringUtils.contains(message, ".exception", true) || StringUtils.contains(message, ".java", true))
					ErrorMessages.defaultMessage()
				else
					message
				return@fetchWithCache Failure(HttpError(Throwable(shownMessage)))
			}
			// Reached when a 2xx response has a null body, or a non-2xx response has no error
			// body.
			Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
		}
	}
}
