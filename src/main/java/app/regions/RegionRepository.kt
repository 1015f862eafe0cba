/*
 * Fetches region lists and form-element dropdown options from an API whose base URL comes from a
 * stored preference, with a built-in host as fallback. Each request runs through the inherited
 * fetchWithCache together with its url and element type. fetchRegions interprets a NetworkResult
 * from handleNetworkRequest, while fetchFormElementOptions inspects the raw response and re-parses
 * its body as BaseApiDao. Both turn failures into Failure(HttpError) with a user-facing message
 * and replace texts containing ".exception" or ".java" with the default message. On HTTP 401 both
 * migrate legacy preference keys, then clear default preferences, then return the unauthorized
 * message.
 */
package app.regions

import android.text.TextUtils
import app.cache.CacheHelper
import app.cache.CachedRepository
import app.cache.StringIds
import app.config2.PrefsUtil
import app.text.StringUtils
import app.firestore.HeaderFactory
import app.formbuilder.network.FormBuilderApi
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.OptionDomainDao
import common.result.Failure
import common.result.Result2
import common.result.Success
import app.text.StringUtils2
import app.errors.ErrorMessages
import area.AreaApi
import collections.ListUtils

class RegionRepository(
  val api: FormBuilderApi
) : CachedRepository(), AreaApi {

  /**
   * Picks the endpoint from conditionName. "Provinsi" lists all provinces, "Kabupaten" and
   * "Kecamatan" list the children of parentId, and any other value lists kelurahans under
   * parentId. For example, ("Kabupaten", 31) yields base +
   * "references/regions/provinsis/31/kabupaten-kotas?...". A null parentId is interpolated as the
   * text "null".
   */
  suspend fun fetchRegions(conditionName: String, parentId: Int?): Result2 {
    val url: String
    url = if (conditionName == "Provinsi") {
      var baseUrl = PrefsUtil.getPreference("URL_TARGET_FENDADOR_API");
      // When the stored base URL is empty, the fallback compares two fixed literals, so both tests
      // are false and the last host is always chosen; the same holds for the three branches below.
      if (TextUtils.isEmpty(baseUrl)) baseUrl = if ("prod" == "dev") "https://testapi.regionportal.example/" else if ("prod" == "demo") "https://demo.api.regionportal.example/" else "https://api.regionportal.example/"
      "${baseUrl}references/regions/provinsis?page[number]=1&page[size]=0&sort[]=provinsi.name"
    } else if (conditionName == "Kabupaten") {
      var baseUrl = PrefsUtil.getPreference("URL_TARGET_FENDADOR_API");
      if (TextUtils.isEmpty(baseUrl)) baseUrl = if ("prod" == "dev") "https://testapi.regionportal.example/" else if ("prod" == "demo") "https://demo.api.regionportal.example/" else "https://api.regionportal.example/"
      "${baseUrl}references/regions/provinsis/${parentId}/kabupaten-kotas?page[number]=1&page[size]=0&sort[]=kabupatenkota.name,kabupatenkota.type"
    } else if (conditionName == "Kecamatan") {
      var baseUrl = PrefsUtil.getPreference("URL_TARGET_FENDADOR_API");
      if (TextUtils.isEmpty(baseUrl)) baseUrl = if ("prod" == "dev") "https://testapi.regionportal.example/" else if ("prod" == "demo") "https://demo.api.regionportal.example/" else "https://api.regionportal.example/"
      "${baseUrl}references/regions/kabupaten-kotas/${parentId}/kecamatans?page[number]=1&page[size]=0&sort[]=kecamatan.name"
    } else {
      var baseUrl = PrefsUtil.getPreference("URL_TARGET_FENDADOR_API");
      if (TextUtils.isEmpty(baseUrl)) baseUrl = if ("prod" == "dev") "https://testapi.regionportal.example/" else if ("prod" == "demo") "https://demo.api.regionportal.example/" else "https://api.regionportal.example/"
      "${baseUrl}references/regions/kecamatans/${parentId}/kelurahans?page[number]=1&page[size]=0&sort[]=kelurahan.name"
    }

    val type = OptionListType().type

    // The same url string is handed to fetchWithCache and to the API call inside the block.
    return fetchWithCache(url, type) {
      val apiResponse = api.fetchAreaFormBuilder(url, HeaderFactory.buildHeaders())
      when (val response = handleNetworkRequest(apiResponse)) {
        is NetworkResult.Success -> {
          val result = response.body
          // A success with a null body is still reported as a failure carrying the default
          // message.
          if (result != null) {
            Success(result.mapToDomainModel())
          } else {
            Failure(HttpError(Throwable(ErrorMessages.defaultErrorMessage())))
          }
        }
        is NetworkResult.GenericError -> {
          if (response.error != null) {
            val errorBody = response.error.errorBody()
            if (errorBody != null) {
              val httpError = HttpError(Throwable(response.error.message), response.error.code)
              // A 401 returns early without reading the error text. Legacy keys are migrated
              // before default preferences are cleared.
              if (httpError.errorCode == 401) {
                PrefsUtil.migrateLegacyKeys()
                PrefsUtil.clearDefaultPreferences()
                return@fetchWithCache Failure(HttpError(Throwable(ErrorMessages.unauthorizedMessage())))
              }
              var message: String = ErrorMessages.defaultErrorMessage()
              try {
                // Round-trips the HttpError through Gson into BaseErrorResponseDao to read the
                // wrapped throwable's detailMessage. If that parse throws, the default message set
                // just above is kept.
                val error = ValdevelApp.gson.fromJson(
                  ValdevelApp.gson.toJson(httpError), BaseErrorResponseDao::class.java)
                if (error.throwable != null && !TextUtils.isEmpty(error.throwable?.detailMessage)) {
                  message = error.throwable?.detailMessage ?: ErrorMessages.defaultErrorMessage()
                  if (TextUtils.isEmpty(message) || StringUtils.contains("" + message, ".exception", true) || StringUtils.contains("" + message, ".java", true)) {
                    message = ErrorMessages.defaultErrorMessage()
                  }
                }
              } catch (e: Exception) {
                // an unreadable error body keeps the default message
              }
              return@fetchWithCache Failure(HttpError(Throwable(message)))
            }
          }
          // A GenericError with no error, or with no error body, ends here with the default
          // message.
          Failure(HttpError(Throwable(ErrorMessages.defaultErrorMessage())))
        }
        else -> Failure(HttpError(Throwable(ErrorMessages.defaultErrorMessage())))
      }
    }
  }

  /**
   * Loads dropdown options for one form element. The url is also the CacheHelper key under which
   * options are saved below.
   */
  suspend fun fetchFormElementOptions(
    formId: Int, elementId: Int
  ): Result2 {
    // Same base URL fallback as in fetchRegions.
    var baseUrl = PrefsUtil.getPreference("URL_TARGET_FENDADOR_API");
    if (TextUtils.isEmpty(baseUrl)) {
      baseUrl = if ("prod" == "dev") {
        "https://testapi.regionportal.example/"
      } else if ("prod" == "demo") {
        "https://demo.api.regionportal.example/"
      } else {
        "https://api.regionportal.example/"
      };
    }
    val url = "${baseUrl}api/v2/datasource/forms/$formId/element/$elementId"

    val type = OptionListToken().type

    return fetchWithCache(url, type) {
      // A stored preference value, if present, is normalized and passed to HeaderFactory; an empty
      // preference becomes null.
      val headerValue = PrefsUtil.getPreference("5v4629NQhg")
      val normalizedHeaderValue = if (TextUtils.isEmpty(headerValue)) null else StringUtils.normalize(headerValue, false)

      val headers = HeaderFactory.buildHeaders(normalizedHeaderValue, true)
      val response = api.fetchDropdownBuilder(url, headers)
      try {
        val rawResponse = response.raw()
        // Only a successful response with a non-null body is parsed here. A null body falls
        // through to the final default failure.
        if (rawResponse.isSuccessful) {
          val result = response.body()
          if (result != null) {
            try {
              // Re-reads the body as BaseApiDao to inspect its data, message and errors fields.
              // Any exception in this block becomes the default message through the inner catch.
              val data = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(result), BaseApiDao::class.java)
              if (data != null) {
                if (data.data != null) {
                  // Even when data is present, a message containing ".exception" or ".java"
                  // rejects the whole response.
                  if (!TextUtils.isEmpty(data.message)) {
                    if (StringUtils2.contains("" + data.message, ".exception", true) || StringUtils2.contains("" + data.message, ".java", true)) {
                      return@fetchWithCache Failure(HttpError(Throwable(ErrorMessages.defaultErrorMessage())))
                    }
                  }
                  // If mapToDomainModel returns a list that is not a java.util.ArrayList, this
                  // cast throws and the inner catch returns the default message.
                  val options = result.mapToDomainModel() as java.util.ArrayList<OptionDomainDao>
                  // The cache is written only when mapping produced at least one option. The
                  // Success below maps the body again and keeps every status, so the cached list
                  // and the returned list can differ.
                  if (options.size > 0) {
                    // only active options are cached
                    CacheHelper.saveCache(CacheHelper, url, ValdevelApp.gson.toJson(options.filter { it.status == 1  }))
                  }
                  return@fetchWithCache Success(result.mapToDomainModel())
                } else if (!TextUtils.isEmpty(data.message)) {
                  var message = "${data.message}"
                  if (StringUtils2.contains(message, ".exception", true) || StringUtils2.contains(message, ".java", true)) {
                    message = ErrorMessages.defaultErrorMessage()
                  }
                  // Runs after the ".exception" check. A message mentioning "Super WhatsApp" is
                  // swapped for a localized string: the number-not-found text when it also
                  // contains "number not valid", otherwise the generic failure text.
                  if (StringUtils2.contains(message, "Super WhatsApp", false)) {
                    if (StringUtils2.contains(message, "number not valid", false)) {
                      message = ValdevelApp.application.getString(StringIds.error_message_superwa_number_not_found)
                    } else {
                      message = ValdevelApp.application.getString(StringIds.error_message_superwa_failed)
                    }
                  }
                  return@fetchWithCache Failure(HttpError(Throwable(message)))
                } else if (data.errors != null) {
                  // Joins the non-null messages with ", ". For example, errors with messages "a",
                  // null and "b" give "a, b"; if no error has a message, the text is empty.
                  val messages = mutableListOf<String>()
                  for (error in data.errors!!) {
                    error.message?.let {
                      messages.add(it)
                    }
                  }
                  return@fetchWithCache Failure(HttpError(Throwable(ListUtils.joinToString(messages, ", "))))
                } else {
                  return@fetchWithCache Failure(HttpError(Throwable(ErrorMessages.defaultErrorMessage())))
                }
              } else {
                return@fetchWithCache Failure(HttpError(Throwable(ErrorMessages.defaultErrorMessage())))
              }
            } catch (e: Exception) {
              return@fetchWithCache Failure(HttpError(Throwable(ErrorMessages.defaultErrorMessage())))
            }
          }
        }
        // Mirrors the GenericError handling in fetchRegions, but builds the HttpError from the raw
        // response's status message and code.
        if (!rawResponse.isSuccessful && response.errorBody() != null) {
          val httpError = HttpError(Throwable(rawResponse.message), rawResponse.code)
          if (httpError.errorCode == 401) {
            PrefsUtil.migrateLegacyKeys()
            PrefsUtil.clearDefaultPreferences()
            return@fetchWithCache Failure(HttpError(Throwable(ErrorMessages.unauthorizedMessage())))
          }
          var message: String = ErrorMessages.defaultErrorMessage()
          try {
            val error = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(httpError), BaseErrorResponseDao::class.java)
            if (error.throwable != null && !TextUtils.isEmpty(error.throwable?.detailMessage)) {
              message = error.throwable?.detailMessage ?: ErrorMessages.defaultErrorMessage()
              if (TextUtils.isEmpty(message) || StringUtils2.contains("" + message, ".exception", true) || StringUtils2.contains("" + message, ".java", true)) {
                message = ErrorMessages.defaultErrorMessage()
              }
            }
          } catch (e: Exception) {
            // an unreadable error body keeps the default message
          }
          return@fetchWithCache Failure(HttpError(Throwable(message)))
        }
      } catch (e: Exception) {
        // Exceptions thrown while reading or parsing the response become a Failure. Their message
        // is kept unless it contains ".exception" or ".java"; a null message stays null.
        val message = e.message
        val errorMessage = if (StringUtils.contains(message, ".exception", true) || StringUtils.contains(message, ".java", true)) ErrorMessages.defaultErrorMessage() else message
        return@fetchWithCache Failure(HttpError(Throwable(errorMessage)))
      }
      // Reached for a successful response with a null body, or for an unsuccessful one with no
      // error body.
      Failure(HttpError(Throwable(ErrorMessages.defaultErrorMessage())))
    }
  }
}
