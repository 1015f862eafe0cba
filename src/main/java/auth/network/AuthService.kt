/*
 * Declares Retrofit suspend calls for authentication and user endpoints, each taking a full URL
 * per call through @Url rather than a fixed path. Apart from getOtpType, every call also takes a
 * header map. Calls with a body take a raw OkHttp RequestBody, so callers build the serialized
 * content themselves. Each returns a Retrofit Response, leaving status checks and body parsing to
 * callers.
 */
package auth.network

import com.valdevel.component_base_network.response.BooleanResponse
import com.valdevel.data_user.networking.response.LoginResponse
import com.valdevel.data_user.networking.response.UserLoginResponse
import com.valdevel.data_user.networking.response.UserResponse
import com.valdevel.data_user.networking.response.WaOtpTypeResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface AuthService {
	@GET
	suspend fun getOtpType(@Url url: String): Response<WaOtpTypeResponse>
	
	/**
	 * The integer is sent as the sendTo query parameter.
	 */
	@GET
	suspend fun getForBoolean(
		@Url url: String,
		@HeaderMap headers: Map<String, String>,
		@Query("sendTo") wAOtpType: Int,
	): Response<BooleanResponse>
	
	@POST
	suspend fun postUserLogin(
		@Url url: String,
		@HeaderMap headers: Map<String, String>,
		@Body body: RequestBody
	): Response<UserLoginResponse>
	
	/**
	 * A PUT with no body, where only the URL and headers are sent.
	 */
	@PUT
	suspend fun loginUser(
		@Url url: String,
		@HeaderMap headers: Map<String, String>
	): Response<UserLoginResponse>
	
	@PATCH
	suspend fun updateUser(
		@Url url: String,
		@HeaderMap headers: Map<String, String>,
		@Body body: RequestBody
	): Response<UserResponse>
	
	@POST
	suspend fun postLogin(
		@Url url: String,
		@HeaderMap headers: Map<String, String>,
		@Body body: RequestBody
	): Response<LoginResponse>
	
	@POST
	suspend fun postForStatus(
		@Url url: String,
		@HeaderMap headers: Map<String, String>,
		@Body body: RequestBody
	): Response<BooleanResponse>
	
	@POST
	suspend fun postForBoolean(
		@Url url: String,
		@HeaderMap headers: Map<String, String>,
		@Body body: RequestBody
	): Response<BooleanResponse>
	
	@PATCH
	suspend fun patchForBoolean(
		@Url url: String,
		@HeaderMap headers: Map<String, String>,
		@Body body: RequestBody
	): Response<BooleanResponse>
	
	/**
	 * Sent as an HTTP PATCH with the same shape and response type as updateUser.
	 */
	@PATCH
	suspend fun putUser(
		@Url url: String,
		@HeaderMap headers: Map<String, String>,
		@Body body: RequestBody
	): Response<UserResponse>
}
