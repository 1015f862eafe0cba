/*
 * An OkHttp interceptor that sets a JSON content type on every request, reads the whole response
 * body as text and decides from that text whether to pass the response on or replace it with a
 * synthetic error response carrying a user-facing message. Token-expiry texts post TRUE to the
 * auth holder of a view model, and HTML pages or server error dumps become the generic message.
 * JSON error shapes are unwrapped through extractMessage into the message of the synthetic
 * response. Any other body is rebuilt into a fresh response, sometimes with a rewritten status
 * code. The network checker and view model are resolved lazily through the globally started Koin
 * container.
 */
package app.cache;

import android.content.Context;
import android.text.TextUtils;

import com.valdevel.component_base_network.baseDao.BaseApiDao;
import com.valdevel.component_base_network.baseDao.BaseErrorDao;
import com.valdevel.component_base_network.utils.CheckAuthViewModel;
import com.valdevel.core.ValdevelApp;

import app.network.ScopedService;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okhttp3.internal.Util;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

import java.net.HttpURLConnection;
import java.nio.charset.Charset;


import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;

import kotlin.text.StringsKt;

import app.errors.ErrorMessages;

import okio.BufferedSource;


public final class ResponseErrorHandler implements Interceptor, KoinComponent {
    /**
     * Both dependencies are created on the first getValue call, with synchronized initialization
     * so concurrent calls share one instance; each provider is given this interceptor as its first
     * argument.
     */
    public final Lazy connectivityCheck = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AuthCacheProvider(this, null, null));
    public final Lazy authViewModel = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AuthViewModelProvider(this, null, null));

    @Override
    public Response intercept(Interceptor.Chain chain) {
        Response response;
        ResponseBody body;
        ((ScopedService) this.connectivityCheck.getValue()).getClass();
        // When no network is reported, nothing is sent and control drops to the final generic
        // error response.
        boolean hasInternetAccess = ((ScopedService) this.connectivityCheck.getValue()).isNetworkAvailable();
        if (hasInternetAccess) {
            Request request = chain.request();
            // A cancelled call likewise falls through to the generic error response.
            if (!chain.call().isCanceled()) {
                try {
                    Request.Builder b = request.newBuilder();
                    // header() replaces any Content-Type already on the request rather than adding
                    // a second one.
                    b.header("Content-Type", "application/json");
                    Request originalRequest = b.build();
                    response = chain.proceed(originalRequest);
                    body = response.body();
                } catch (Exception ex) {
                    // Any exception from proceed, such as an IOException, is turned into a
                    // synthetic response instead of reaching the caller.
                    return buildErrorResponse(chain, ErrorMessages.genericErrorMessage());
                }
                if (body == null) {
                    return buildErrorResponse(chain, ErrorMessages.genericErrorMessage());
                }
                String serverErrorResponseString;

                try {
                    // Reading the source consumes the body, so the original body cannot be read
                    // again and the response must be rebuilt later.
                    BufferedSource bodyClone = body.source();
                    try {
                        MediaType contentType = body.contentType();
                        Charset charset = null;
                        if (contentType == null) {
                            charset = null;
                        } else {
                            charset = contentType.charset(Charsets.UTF_8);
                        }
                        if (charset == null) {
                            charset = Charsets.UTF_8;
                        }
                        // The body is read as text with the content type's charset, falling back
                        // to Charsets.UTF_8; a byte-order mark overrides both.
                        serverErrorResponseString = bodyClone.readString(Util.readBomAsCharset(bodyClone, charset));
                    } catch (Throwable throwable) {
                        try {
                            throw throwable;
                        } catch (Throwable innerThrowable) {
                            // The source is closed with the read failure as the cause, then that
                            // failure is rethrown to the outer catch, which returns the generic
                            // message.
                            CloseableKt.closeFinally(bodyClone, throwable);
                            throw innerThrowable;
                        }
                    }
                    CloseableKt.closeFinally(bodyClone, null);
                    int code = response.code();
                    // An empty body yields the generic error even for a 2xx response; for example,
                    // a 204 with no content reaches the caller as a synthetic failure.
                    if (serverErrorResponseString != null && serverErrorResponseString.length() != 0) {

                        // Expired or invalid token check
                        if (serverErrorResponseString.equals("{\"errors\":[{\"code\":990010003,\"message\":\"token has been expired\"}]}") ||
                                serverErrorResponseString.equals("{\"message\":\"Provided token is expired\"}") ||
                                StringsKt.contains(serverErrorResponseString, "{\"code\":990010003", false) ||
                                (!response.isSuccessful() && ((StringsKt.contains(serverErrorResponseString, "token", true) && StringsKt.contains(serverErrorResponseString, "expired", true)) ||
                                (StringsKt.contains(serverErrorResponseString, "token", true) && StringsKt.contains(serverErrorResponseString, "invalid", true))))) {
                            ((CheckAuthViewModel) this.authViewModel.getValue()).getAuthHolder().postValue(Boolean.TRUE);
                            // Any unsuccessful response body mentioning token with expired or invalid,
                            // in any case, counts as a lost session, so wording changes on the server can
                            // trigger logout.
                            return buildErrorResponse(chain, ErrorMessages.sessionExpiredMessage());
                        } else if (!(response.isSuccessful() && (serverErrorResponseString.trim().startsWith("{") || serverErrorResponseString.trim().startsWith("["))) &&
                                (StringsKt.contains(serverErrorResponseString, "!DOCTYPE", false) ||
                                StringsKt.contains(serverErrorResponseString, "<html", false) ||
                                StringsKt.contains(serverErrorResponseString, "<b>Fatal error</b>", false) ||
                                StringsKt.contains(serverErrorResponseString, "SQLSTATE[", false) ||
                                StringsKt.contains(serverErrorResponseString, "Too many connections", false))) {
                            // HTML pages and database or PHP error dumps are hidden behind the
                            // generic message rather than shown to the user; a successful JSON body
                            // is passed on, since its data may hold such text.
                            return buildErrorResponse(chain, ErrorMessages.genericErrorMessage());
                        } else {
                            // Parse error response
                            if (serverErrorResponseString.equals("{\"data\":false,\"message\":\"You dont have permission\"}")) {
                                // This exact permission-denied body is replaced by a localized
                                // string from the application's resources.
                                Context context = ValdevelApp.application;
                                return buildErrorResponse(chain, context.getString(StringIds.error_message_ticket_restricted));
                            }
                            // Example: a 400 with body {"message":"Bad input"} and no errors array
                            // gets code 200 here, matches none of the checks below and is passed
                            // on as a success; a 401 keeps its code.
                            if (code != HttpURLConnection.HTTP_UNAUTHORIZED) {
                                if (StringsKt.contains(serverErrorResponseString, "\"message\"", false)) {
                                    code = HttpURLConnection.HTTP_OK;
                                }
                            }

                            if (serverErrorResponseString.equals("{\"data\":false,\"message\":\"You dont have permission\"}")) {
                                Context context = ValdevelApp.application;
                                return buildErrorResponse(chain, context.getString(StringIds.error_message_ticket_restricted));
                            }

                            // Cek server akan return error
                            try {
                                // A body that is not a JSON object makes Gson throw, and the catch
                                // below then lets the read text pass on unchanged.
                                BaseApiDao responseBody123 = (BaseApiDao) ValdevelApp.gson.fromJson(serverErrorResponseString, BaseApiDao.class);
                                if (responseBody123 != null) {
                                    if (responseBody123.getErrors() != null && !responseBody123.getErrors().isEmpty()) {
                                        // Only the first error's message is used, after
                                        // extractMessage unwraps any JSON object embedded in it.
                                        String tempMessage = ((BaseErrorDao) responseBody123.getErrors().get(0)).getMessage();
                                        return buildErrorResponse(chain, extractMessage(tempMessage));
                                    } else if (StringsKt.contains(serverErrorResponseString, "Web-API", true) && StringsKt.contains(serverErrorResponseString, "failed", true)) {
                                        return buildErrorResponse(chain, extractMessage(responseBody123.getMessage()));
                                    } else if (StringsKt.contains(serverErrorResponseString, "{\"data\":false,\"message\":", true) && !TextUtils.isEmpty(responseBody123.getMessage())) {
                                        return buildErrorResponse(chain, extractMessage(responseBody123.getMessage()));
                                    }
                                }
                            } catch (Exception exception) {
                                // ignored, the response is passed on with the read body
                            }

                            // Rebuild the response, since its body has been consumed
                            ResponseBody newBody = ResponseBody.create(body.contentType(), serverErrorResponseString);
                            // The new response keeps the original headers, protocol and request,
                            // but carries the possibly rewritten code and a body rebuilt from the
                            // read text with the original content type.
                            Response.Builder builder = response.newBuilder();
                            builder.code(code);
                            builder.body(newBody);
                            return builder.build();
                        }
                    } else {
                        // No message in body
                        return buildErrorResponse(chain, ErrorMessages.genericErrorMessage());
                    }
                } catch (Exception e) {
                    // Read failures rethrown from the inner block and any other exception in this
                    // branch end here.
                    return buildErrorResponse(chain, ErrorMessages.genericErrorMessage());
                }
            }
        }
        // Reached when the network is unavailable or the call was cancelled.
        return buildErrorResponse(chain, ErrorMessages.genericErrorMessage());
    }

    /**
     * Whenever the message equals the session-expired text, TRUE is posted to the auth holder;
     * failures while resolving the view model or posting are swallowed, so a response is still
     * returned.
     */
    public final Response buildErrorResponse(Interceptor.Chain chain, String message) {
        if (!TextUtils.isEmpty(message)) {
            if (message.equals(ErrorMessages.sessionExpiredMessage())) {
                try {
                    ((CheckAuthViewModel) this.authViewModel.getValue()).getAuthHolder().postValue(Boolean.TRUE);
                } catch (Exception ignored) {
                }
            }
        }

        BaseApiDao responseBody = new BaseApiDao();
        responseBody.setMessage(message);
        // Every synthetic response has status 666, protocol HTTP_2, the original request and an
        // empty body with no media type, so the text is only available through message(); OkHttp's
        // build() rejects a null message.
        Response.Builder builder = new Response.Builder();
        builder.protocol(Protocol.HTTP_2);
        builder.code(666);
        builder.request(chain.request());
        builder.body(ResponseBody.create(null, ""));
        builder.message(message);
        return builder.build();
    }

    /**
     * Example: 'Validation failed: {"message":"Email taken"}' is split after the first {"message"
     * and cut at the next }, giving '{"message":"Email taken"}', which parses to "Email taken".
     * Only text up to that first closing brace is kept. Invalid JSON throws to the caller. Null
     * input gives the generic message.
     */
    public static String extractMessage(String message) {
        String finalMessage = ErrorMessages.genericErrorMessage();
        if (message != null) {
            if (StringsKt.contains(message, "{\"message\"", false) && StringsKt.contains(message, "}", false)) {
                String jsonString = "{\"message\"" + StringsKt.split((CharSequence) StringsKt.split(message, new String[]{"{\"message\""}, false, 0).get(1), new String[]{"}"}, false, 0).get(0) + "}";
                BaseApiDao validateRes = (BaseApiDao) ValdevelApp.gson.fromJson(jsonString, BaseApiDao.class);
                if (validateRes != null) {
                    String s = validateRes.getMessage();
                    // A parsed object without a message field falls back to the generic message.
                    message = s != null ? s : finalMessage;
                } else {
                    message = finalMessage;
                }
            }
            // A message with no embedded object is returned unchanged.
            finalMessage = message;
        }
        return finalMessage;
    }

    @Override
    public Koin getKoin() {
        // The lazy dependencies are looked up in the globally started Koin container, so Koin must
        // be started before the first intercepted call.
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }
}
