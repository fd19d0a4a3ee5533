/*
 * Adapts a Retrofit call so that its caller always receives an ApiResponse rather than an
 * exception or an error Response. adapt wraps the call in ApiResponseCall. Its execute and enqueue
 * both pass real responses through toApiResponse and turn transport failures into ApiFailResponse.
 * The remaining Call methods forward to the wrapped call.
 */
package calls;

import androidx.annotation.NonNull;

import app.remote.ApiErrorResponse;
import app.remote.ApiFailResponse;
import app.remote.ApiSuccessResponse;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torlarel.app.network.ApiResponse;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Call adapters of the API; {@code kind} 1 turns a call of T into a call of ApiResponse<T>:
 * ApiSuccessResponse with the body and the Link header, ApiErrorResponse with the HTTP code and
 * the server's first error message, ApiFailResponse when no response came.
 */
public final class ResponseAdapter implements CallAdapter<Object, Call<ApiResponse<Object>>> {

    /**
     * Stored only; adapt does not branch on it.
     */
    public final int kind;
    public final Type responseType;

    public ResponseAdapter(int kind, Type responseType) {
        this.kind = kind;
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public Call<ApiResponse<Object>> adapt(Call<Object> call) {
        return new ApiResponseCall(call);
    }

    /**
     * Example: a 422 answer with error body {"errors":["Bad code"]} gives ApiErrorResponse(422,
     * "Bad code"). A body without a non-empty errors array keeps the raw body text as the message,
     * and an empty body keeps the status line's message.
     */
    static ApiResponse<Object> toApiResponse(Response<Object> response) {
        if (response.isSuccessful()) {
            // Any 2xx counts as success, so the body may be null (for example on 204). OkHttp's
            // header lookup ignores case.
            return new ApiSuccessResponse<>(response.body(), response.headers().get("link"));
        }
        String message = response.message();
        try {
            // string() consumes the error body, so it can be read only once here.
            String error = response.errorBody() != null ? response.errorBody().string() : "";
            if (!error.isEmpty()) {
                message = error;
                JsonElement json = JsonParser.parseString(error);
                if (json.isJsonObject() && json.getAsJsonObject().has("errors")
                        && json.getAsJsonObject().getAsJsonArray("errors").size() > 0) {
                    // Only the first error is kept; a non-string element throws, is caught, and
                    // leaves the raw body as the message.
                    message = json.getAsJsonObject().getAsJsonArray("errors").get(0).getAsString();
                }
            }
        } catch (IOException | RuntimeException e) {
            // the status line's message stays
        }
        return new ApiErrorResponse<>(response.code(), message);
    }

    /** The adapted call: always answers with a successful Response holding the ApiResponse. */
    static final class ApiResponseCall implements Call<ApiResponse<Object>> {
        private final Call<Object> delegate;

        ApiResponseCall(Call<Object> delegate) {
            this.delegate = delegate;
        }

        @Override
        public Response<ApiResponse<Object>> execute() throws IOException {
            try {
                // Only IOException becomes ApiFailResponse; runtime exceptions from the delegate
                // still propagate.
                return Response.success(toApiResponse(delegate.execute()));
            } catch (IOException e) {
                return Response.success(new ApiFailResponse<>(e.getMessage()));
            }
        }

        @Override
        public void enqueue(@NonNull Callback<ApiResponse<Object>> callback) {
            // Both outcomes are reported through callback.onResponse with a successful Response,
            // so the caller's onFailure is never called from here. The caller must tell outcomes
            // apart by the ApiResponse subtype. The adapted call, not the delegate, is passed
            // back.
            delegate.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                    callback.onResponse(ApiResponseCall.this, Response.success(toApiResponse(response)));
                }

                @Override
                public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                    callback.onResponse(ApiResponseCall.this, Response.success(new ApiFailResponse<>(t.getMessage())));
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return delegate.isExecuted();
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public Call<ApiResponse<Object>> clone() {
            // A Retrofit call runs only once, so a clone needs a fresh delegate clone wrapped
            // again.
            return new ApiResponseCall(delegate.clone());
        }

        @Override
        public Request request() {
            return delegate.request();
        }

        @Override
        public Timeout timeout() {
            return delegate.timeout();
        }
    }
}
