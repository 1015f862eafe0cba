/*
 * Declares the Retrofit suspend endpoints for notifications, tickets, categories, queue sessions,
 * comments, attachments and PrivaRa records. Each call takes its full target through @Url and its
 * headers through @HeaderMap, so callers decide both the address and the headers for each request.
 * Results come back as retrofit2 Response objects, so callers read status codes and error bodies
 * themselves rather than getting exceptions on non-2xx replies. Requests use four encodings: query
 * strings, form fields, multipart parts for uploads and raw RequestBody payloads.
 */
package network

import co.id.valdevel.data_garrodor.networking.response.CategoriesResponse
import co.id.valdevel.data_garrodor.networking.response.CategoryByKabKotaResponse
import co.id.valdevel.data_garrodor.networking.response.CommentsResponse
import co.id.valdevel.data_garrodor.networking.response.CreateTicketResponse
import co.id.valdevel.data_garrodor.networking.response.CrudPrivaRaResponse
import co.id.valdevel.data_garrodor.networking.response.FormBuilderAttachmentResponse
import co.id.valdevel.data_garrodor.networking.response.HolidaysResponse
import co.id.valdevel.data_garrodor.networking.response.MessageBooleanResponse
import co.id.valdevel.data_garrodor.networking.response.NotificationResponse
import co.id.valdevel.data_garrodor.networking.response.OpdResponse
import co.id.valdevel.data_garrodor.networking.response.QueueSessionResponse
import co.id.valdevel.data_garrodor.networking.response.PrivaRaResponse
import co.id.valdevel.data_garrodor.networking.response.TicketHistoryResponse
import co.id.valdevel.data_garrodor.networking.response.TicketResponse
import co.id.valdevel.data_garrodor.networking.response.TicketsResponse
import co.lorrevan.PublicSearchTicketResponse
import com.valdevel.component_base_network.response.BooleanResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiService {

    /**
     * Paging is by offset and limit, appended as query parameters to whatever query the caller's
     * URL already holds.
     */
    @GET
    suspend fun getNotifications(@Url url : String, @HeaderMap headers : Map<String,String>,@Query("offset") offset : Int,@Query("limit") limit : Int): Response<NotificationResponse>

    /**
     * Form-encoded POST: the id travels in the body as notification_id, not in the URL.
     */
    @FormUrlEncoded
    @POST
    suspend fun deleteNotification(@Url url: String, @HeaderMap headers: Map<String, String>,@Field("notification_id") notificationId : Int): Response<BooleanResponse>

    /**
     * Each entry of data becomes its own query parameter, so filters can vary without changing
     * this signature.
     */
    @GET
    suspend fun getTickets(@Url url: String, @HeaderMap headers: Map<String, String>,@QueryMap data: Map<String, String> ): Response<TicketsResponse>

    /**
     * No query parameters are added; the ticket is identified wholly by the caller's URL.
     */
    @GET
    suspend fun getTicket(@Url url: String, @HeaderMap headers: Map<String, String>): Response<TicketResponse>

    @GET
    suspend fun getCategories(@Url url: String, @HeaderMap headers: Map<String, String>, @QueryMap data: Map<String, String>): Response<CategoriesResponse>

    @GET
    suspend fun getCategoryByKabKota(@Url url: String, @HeaderMap headers: Map<String, String>, @QueryMap data: Map<String, String>): Response<CategoryByKabKotaResponse>

    /**
     * The id is sent under the ticketCategoryId query key.
     */
    @GET
    suspend fun getHolidays(@Url url: String, @HeaderMap headers: Map<String, String>, @Query("ticketCategoryId") id: Int): Response<HolidaysResponse>

    @GET
    suspend fun getOpd(@Url url: String, @HeaderMap headers: Map<String, String>, @Query ("tahun") tahun : Int, @Query ("active_opd") active : Int): Response<OpdResponse>

    /**
     * Both ids go under the same repeated key filter[], in argument order, so the server receives
     * two filter[] values followed by date.
     */
    @GET
    suspend fun getQueueSession(@Url url: String, @HeaderMap headers: Map<String, String>, @Query ("filter[]") kabupatenkotaid : String, @Query ("filter[]") ticketcategoryid : String, @Query("date") date : String): Response<QueueSessionResponse>

    /**
     * The id travels as the ticket_id query parameter.
     */
    @GET
    suspend fun getTicketHistory(@Url url: String, @HeaderMap headers: Map<String, String>,@Query ("ticket_id") ticketId: Int): Response<TicketHistoryResponse>

    /**
     * citizen is nullable; Retrofit leaves that parameter out of the query when it is null.
     */
    @GET
    suspend fun getComments(@Url url: String, @HeaderMap headers: Map<String, String>,@Query ("offset") offset: Int, @Query("limit") limit : Int, @Query("citizen") citizen : Int?): Response<CommentsResponse>

    @GET
    suspend fun getFormBuilderAttachment(@Url url: String, @HeaderMap headers: Map<String, String>): Response<FormBuilderAttachmentResponse>


    /**
     * Entries of fields become named parts and each element of file is added as a separate part,
     * so an empty list sends no file parts.
     */
    @Multipart
    @POST
    suspend fun createTicket(@Url url: String,  @HeaderMap headers: Map<String, String>, @PartMap fields: HashMap<String, RequestBody>, @Part file : List<MultipartBody.Part>): Response<CreateTicketResponse>

    /**
     * Takes exactly one file part, unlike the list-taking upload calls that follow.
     */
    @Multipart
    @POST
    suspend fun uploadAttachment(@Url url: String,  @HeaderMap headers: Map<String, String>, @PartMap fields: HashMap<String, RequestBody>, @Part file : MultipartBody.Part): Response<BooleanResponse>

    /**
     * This and updateTicketAttachments share an identical signature and differ only in the URL the
     * caller passes.
     */
    @Multipart
    @POST
    suspend fun uploadAttachments(@Url url: String,  @HeaderMap headers: Map<String, String>, @PartMap fields: HashMap<String, RequestBody>, @Part file : List<MultipartBody.Part>):Response<MessageBooleanResponse>

    @Multipart
    @POST
    suspend fun updateTicketAttachments(@Url url: String,  @HeaderMap headers: Map<String, String>, @PartMap fields: HashMap<String, RequestBody>, @Part file : List<MultipartBody.Part>):Response<MessageBooleanResponse>

    /**
     * Sends its argument as the ticket_id form field.
     */
    @FormUrlEncoded
    @POST
    suspend fun deleteTicket(@Url url: String,  @HeaderMap headers: Map<String, String>,@Field("ticket_id") notificationId : Int): Response<BooleanResponse>

    @FormUrlEncoded
    @POST
    suspend fun activizeTicket(@Url url: String,  @HeaderMap headers: Map<String, String>,@Field("ticket_id") id : Int): Response<MessageBooleanResponse>

    /**
     * page is posted as a form field, not as a query parameter.
     */
    @FormUrlEncoded
    @POST
    suspend fun requestAccess(@Url url: String,  @HeaderMap headers: Map<String, String>,@Field("page") page : Int): Response<MessageBooleanResponse>

    @FormUrlEncoded
    @POST
    suspend fun deleteTicketMessage(@Url url: String,  @HeaderMap headers: Map<String, String>,@Field("ticket_id") id : Int): Response<MessageBooleanResponse>


    /**
     * Paging goes into the URL as page[size] then page[number], while the raw body carries the
     * rest of the request.
     */
    @POST
    suspend fun listPrivaRa(@Url url: String, @HeaderMap headers: Map<String, String>,@Query("page[size]") size: Int,@Query("page[number]") number: Int, @Body body: RequestBody): Response<PrivaRaResponse>

    /**
     * The four include[] values go out under one repeated key in argument order; here page[number]
     * precedes page[size], the reverse of listPrivaRa.
     */
    @GET
    suspend fun searchPrivaRa(@Url url: String, @HeaderMap headers: Map<String, String>,@Query ("include[]") include1 : String,@Query ("include[]") include2: String,@Query ("include[]") include3 : String,@Query ("include[]") include4: String,@Query("page[number]") number: Int, @Query("page[size]") size: Int, @Query("keyword") keyword: String): Response<PrivaRaResponse>

    /**
     * The whole request goes in the raw body; no query or form fields are added.
     */
    @POST
    suspend fun crudPrivaRa(@Url url: String, @HeaderMap headers: Map<String, String>, @Body body: RequestBody): Response<CrudPrivaRaResponse>


    /**
     * The argument is sent as the ticketNumber query parameter.
     */
    @GET
    suspend fun searchTicket(@Url url: String, @HeaderMap headers: Map<String, String>,@Query ("ticketNumber") ticketCategoryId: String): Response<PublicSearchTicketResponse>

    /** The same with POST (CancelCommentCall). */
    @POST
    suspend fun post(@Url url: String, @HeaderMap headers: Map<String, String>, @Body body: RequestBody): Response<MessageBooleanResponse>

    /**
     * Same shape as post but sent with PUT; the content type is whatever the caller's RequestBody
     * declares.
     */
    @PUT
    suspend fun submitBody(@Url url: String, @HeaderMap headers: Map<String, String>, @Body body: RequestBody): Response<MessageBooleanResponse>



}
