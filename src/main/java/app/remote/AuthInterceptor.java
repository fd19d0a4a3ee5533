/*
 * Adds client headers to every outgoing request, then reacts to the status code. A 401 or 403
 * triggers a synchronous re-login call, chosen by the configured login type: either a
 * refresh-token call or an authentication status check. On success it stores the new token and
 * sends the request again. A 426 whose body contains a restart notice clears the session and opens
 * the splash screen. The token lives in AppRoutes.pendingRoute, shared with the calls that read it
 * for their headers.
 */
package app.remote;

import android.content.Context;
import android.content.Intent;
import android.os.Build;


import com.torlarel.app.activity.SplashActivity;
import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.CheckAuthentication;
import com.torlarel.app.model.CheckAuthenticationData;
import com.torlarel.app.model.TokenData;

import app.core.AppRoutes;
import app.core.SessionStore;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.ZoneId;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.ResponseBody;

import app.utils.AppUtils;

public final class AuthInterceptor implements Interceptor {
    /**
     * Starts at 2 and is overwritten from the app config's login type on each request. A value of
     * 4 means token refresh, 3 means the V3 status check, and any other value means the plain
     * status check.
     */
    public long authType;
    /**
     * Sent as the app id in every re-login call.
     */
    public final int appId;
    /**
     * Used to read the Android ID and to start the splash screen.
     */
    public final Context context;

    public AuthInterceptor(int i2, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.appId = i2;
        this.context = context;
        this.authType = 2L;
    }

    // On 401/403 re-authenticates according to the login type and retries with the new token
    @Override // okhttp3.Interceptor
    public final okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
        // The lock is held across the whole exchange, including the re-login calls. Requests
        // through one instance therefore run one at a time, and a token refreshed by one request
        // is already in pendingRoute for the next.
        synchronized (this) {
            Request.Builder builderNewBuilder = chain.request().newBuilder();
            String str = Build.VERSION.RELEASE;
            builderNewBuilder.addHeader("Accept", "application/json");
            builderNewBuilder.addHeader("X-Auth-Token", AppRoutes.pendingRoute);
            builderNewBuilder.addHeader("x-RT-appbundleid", "com.example.client.app");
            Intrinsics.checkNotNullExpressionValue(str, "RELEASE");
            builderNewBuilder.addHeader("x-RT-clientosversion", str);
            // Without a config or login type, the previous authType value stays in effect.
            if (SessionStore.getAppConfig() != null && SessionStore.getAppConfig().appLoginType != null) {
                this.authType = SessionStore.getAppConfig().appLoginType.getVersion();
            }
            okhttp3.Response errorBodyProceed = chain.proceed(builderNewBuilder.build());
            int i2 = errorBodyProceed.code();
            // Any status other than 401, 403 or 426 is returned untouched.
            if (i2 != 401 && i2 != 403) {
                if (i2 != 426) {
                    return errorBodyProceed;
                }
                ResponseBody responseBody = errorBodyProceed.body() != null ? errorBodyProceed.peekBody(Long.MAX_VALUE) : null;
                // Reads a copy of the body, so the response returned after this can still be read.
                if (responseBody == null || !responseBody.string().contains("The app needs to restart")) {
                    return errorBodyProceed;
                }
                // The response is closed before the session is cleared. The activity is started
                // with NEW_TASK, as the context may not be an activity.
                errorBodyProceed.close();
                SessionStore.clearAll();
                Intent intent = new Intent(this.context, SplashActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_CLEAR_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.context.startActivity(intent);
            } else {
                // The token refresh and the status checks go through this same client: their own
                // 401 or 403 is returned as it is (refreshing on it would call them again, endlessly).
                String path = chain.request().url().encodedPath();
                if (path.endsWith("/sms/refreshToken") || path.endsWith("/authenticate/checkStatus")) {
                    return errorBodyProceed;
                }
                // Closed before the retry so its connection is released; a copy of its body is kept
                // so it can still be returned if the refresh fails.
                ResponseBody errorBody = errorBodyProceed.peekBody(Long.MAX_VALUE);
                errorBodyProceed.close();
                // Login type 4 swaps the stored refresh token for a new auth token.
                if (this.authType == 4) {
                    TorlarelApi rtService = NotificationRegistrar.rtService;
                    // An unset shared service ends the call with Kotlin's uninitialized-property
                    // exception.
                    if (rtService == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rtService");
                        throw null;
                    }
                    // The last argument is the device's UTC offset with the colon removed, e.g.
                    // +05:30 becomes +0530, while UTC stays Z. The call runs synchronously on this
                    // thread.
                    retrofit2.Response<BaseResponse2<TokenData>> networkResponseRefreshToken = rtService.refreshToken(SessionStore.prefs.getString("refresh_auth_token", null), AppUtils.getAndroidId(this.context), this.appId, "2023072003", "42.00.05", Build.MODEL, str.toString(), OffsetDateTime.now(ZoneId.systemDefault()).getOffset().toString().replace(":", "")).execute();
                    if (networkResponseRefreshToken.isSuccessful()) {
                        BaseResponse2 baseResponse2 = (BaseResponse2) networkResponseRefreshToken.body();
                        String token;
                        TokenData tokenData;
                        if (baseResponse2 != null && (tokenData = (TokenData) baseResponse2.getData()) != null) {
                            token = tokenData.getToken();
                        } else {
                            token = null;
                        }
                        // A missing token ends the call with an IOException before anything is stored.
                        if (token == null) {
                            throw new IOException("No auth token in the refresh response");
                        }
                        // Stored in the shared field so that headers added to later requests carry
                        // the new token.
                        AppRoutes.pendingRoute = String.valueOf(token);
                        BaseResponse2 baseResponse22 = (BaseResponse2) networkResponseRefreshToken.body();
                        SessionStore.saveTokenData(baseResponse22 != null ? (TokenData) baseResponse22.getData() : null);
                        builderNewBuilder.header("Accept", "application/json");
                        Intrinsics.checkNotNull(token);
                        // header() replaces the X-Auth-Token added earlier, so the retry sends
                        // only one value.
                        builderNewBuilder.header("X-Auth-Token", token);
                        // The retry's result is returned as it is; a second 401 is not refreshed
                        // again within this call.
                        return chain.proceed(builderNewBuilder.build());
                    }
                    // The original response is already closed, so it is rebuilt with the copied
                    // body.
                    return errorBodyProceed.newBuilder().body(errorBody).build();
                }
                retrofit2.Response<CheckAuthentication> checkAuthStatus;
                // Login type 3 uses the V3 status endpoint; every other type, including the
                // default 2, uses the older one.
                if (this.authType == 3) {
                    TorlarelApi rtService = NotificationRegistrar.rtService;
                    if (rtService == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rtService");
                        throw null;
                    }
                    checkAuthStatus = rtService.checkAuthenticationStatusV3(AppUtils.getAndroidId(this.context), this.appId, "2023072003", "42.00.05", Build.MODEL, str.toString(), OffsetDateTime.now(ZoneId.systemDefault()).getOffset().toString().replace(":", "")).execute();
                } else {
                    TorlarelApi rtService = NotificationRegistrar.rtService;
                    if (rtService == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rtService");
                        throw null;
                    }
                    checkAuthStatus = rtService.checkAuthenticationStatus(AppUtils.getAndroidId(this.context), this.appId, "2023072003", "42.00.05", Build.MODEL, str.toString(), OffsetDateTime.now(ZoneId.systemDefault()).getOffset().toString().replace(":", "")).execute();
                }
                // An unsuccessful check returns the original error response.
                if (checkAuthStatus.isSuccessful()) {
                    CheckAuthentication checkAuthentication = (CheckAuthentication) checkAuthStatus.body();
                    String authToken;
                    CheckAuthenticationData checkAuthenticationData;
                    if (checkAuthentication != null && (checkAuthenticationData = checkAuthentication.getCheckAuthenticationData()) != null) {
                        authToken = checkAuthenticationData.getAuthToken();
                    } else {
                        authToken = null;
                    }
                    if (authToken == null) {
                        throw new IOException("No auth token in the auth status response");
                    }
                    // Like the refresh path, the new token replaces the shared one and the full
                    // authentication data is saved.
                    AppRoutes.pendingRoute = String.valueOf(authToken);
                    CheckAuthentication checkAuthentication2 = (CheckAuthentication) checkAuthStatus.body();
                    SessionStore.saveCheckAuthData(checkAuthentication2 != null ? checkAuthentication2.getCheckAuthenticationData() : null);
                    builderNewBuilder.header("Accept", "application/json");
                    Intrinsics.checkNotNull(authToken);
                    builderNewBuilder.header("X-Auth-Token", authToken);
                    return chain.proceed(builderNewBuilder.build());
                }
                return errorBodyProceed.newBuilder().body(errorBody).build();
            }
        }
        // Reached after the restart path; resends the request without the
        // added headers.
        return chain.proceed(chain.request());
    }
}
