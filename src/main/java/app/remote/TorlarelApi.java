/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface, from which a Retrofit
 * instance builds the implementation from the annotations alone. Methods come in two styles. Those
 * returning Call hand back a request the caller must execute or enqueue, as
 * NotificationRegistrar.registerPushToken does with registerNotifications. Those returning Object
 * with a Continuation as the last parameter are seen by Kotlin callers as suspend functions that
 * resume with an ApiResponse. Paths without a leading slash resolve under the base URL's path,
 * paths with one resolve from the host root, and @Url parameters supply the whole address at call
 * time.
 */
package app.remote;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import org.jspecify.annotations.NonNull;

import retrofit2.Call;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import com.torlarel.app.clips.models.ClipsData;
import com.torlarel.app.contacts.models.GenerateInviteResponse;
import com.torlarel.app.dialog.ModalData;
import com.torlarel.app.feed.model.BarcodeComponentData;
import com.torlarel.app.feed.model.PostModalResponse;
import com.torlarel.app.game.model.GameData;
import com.torlarel.app.inbox.models.NotificationsResponse;
import com.torlarel.app.login.v3.models.OTPModel;
import com.torlarel.app.login.v3.models.OTPResponse;
import com.torlarel.app.login.v3.models.OTPV4Model;
import com.torlarel.app.map.model.Directions;
import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.Authentication;
import com.torlarel.app.model.BaseResponse;
import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.CarWashCodeData;
import com.torlarel.app.model.CardsResponse;
import com.torlarel.app.model.CheckAuthentication;
import com.torlarel.app.model.CheckAuthenticationData;
import com.torlarel.app.model.ClearCacheData;
import com.torlarel.app.model.Comment;
import com.torlarel.app.model.Comments;
import com.torlarel.app.model.DiscountModule;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.GameHeaderData;
import com.torlarel.app.model.HeaderBaseData;
import com.torlarel.app.model.LeaderBoardData;
import com.torlarel.app.model.LevelListResponse;
import com.torlarel.app.model.LoyaltyPointData;
import com.torlarel.app.model.LoyaltyProfile;
import com.torlarel.app.model.LoyaltyUserCard;
import com.torlarel.app.model.PaytronixRewardsCardsData;
import com.torlarel.app.model.ReceiptData;
import com.torlarel.app.model.SaveCompactData;
import com.torlarel.app.model.Scanner;
import com.torlarel.app.model.ScannerPostResponse;
import com.torlarel.app.model.StatesData;
import com.torlarel.app.model.StoreDirectories;
import com.torlarel.app.model.SubscriptionData;
import com.torlarel.app.model.TokenData;
import com.torlarel.app.model.User;
import com.torlarel.app.model.ValidateEmailData;
import com.torlarel.app.network.ApiResponse;
import com.torlarel.app.ordering.models.OrderBasketData;
import com.torlarel.app.ordering.models.OrderItemData;
import com.torlarel.app.store.models.AppliedFiltersData;
import com.torlarel.app.store.models.StoreMapData;

import java.util.HashMap;
import java.util.List;

/**
 * Holds no state; every request detail lives in the annotations. Overloaded names such as
 * getUserHeader, setFavoriteStore and getModal are told apart only by their parameter lists, so
 * adding a parameter to one can change which overload a caller binds to.
 */
public interface TorlarelApi {
    @FormUrlEncoded
    @POST("authenticate")
    Object authenticate(@Field("email") String email,
                        @Field("device_uid") String deviceUid,
                        @Field("build") String build,
                        @Field("version") String version,
                        @Field("device_type") String deviceType,
                        @Field("device_os") String deviceOs,
                        @Field("platform_id") int platformID,
                        @Field("timezone_offset") String timezoneOffset,
                        Continuation<? super ApiResponse<Authentication>> continuation);

    @FormUrlEncoded
    @POST("authenticate/checkStatus")
    Call<@NonNull CheckAuthentication> checkAuthenticationStatus(@Field("device_uid") String deviceUid,
                                                        @Field("platform_id") int platformID,
                                                        @Field("build") String build,
                                                        @Field("version") String version,
                                                        @Field("device_type") String deviceType,
                                                        @Field("device_os") String deviceOs,
                                                        @Field("timezone_offset") String timezoneOffset);

    /**
     * The leading slash makes this resolve from the host root. With a base path of /api/, the
     * request goes to /v3/authenticate/checkStatus, not /api/v3/authenticate/checkStatus, unlike
     * the relative route above.
     */
    @FormUrlEncoded
    @POST("/v3/authenticate/checkStatus")
    Call<@NonNull CheckAuthentication> checkAuthenticationStatusV3(@Field("device_uid") String deviceUid,
                                                          @Field("platform_id") int platformID,
                                                          @Field("build") String build,
                                                          @Field("version") String version,
                                                          @Field("device_type") String deviceType,
                                                          @Field("device_os") String deviceOs,
                                                          @Field("timezone_offset") String timezoneOffset);

    /**
     * Root-relative like the v3 check. The offset travels under the key gmt_offset here, not
     * timezone_offset as in the status checks, so callers must pass it in this position.
     */
    @FormUrlEncoded
    @POST("/v4/sms/refreshToken")
    Call<@NonNull BaseResponse2<TokenData>> refreshToken(@Field("refresh_token") String refreshToken,
                                                @Field("device_uid") String deviceUid,
                                                @Field("platform_id") int platformID,
                                                @Field("build") String build,
                                                @Field("version") String version,
                                                @Field("device_type") String deviceType,
                                                @Field("device_os") String deviceOs,
                                                @Field("gmt_offset") String gmt);

    /**
     * Both a platform string and a numeric platform_id are sent as query parameters. The primitive
     * int is always present, while a null String query value is omitted from the URL.
     */
    @GET("app/versionCheckExt")
    Object checkAppVersion(@Query("device_uid") String deviceUid,
                           @Query("platform") String platform,
                           @Query("platform_id") int platformID,
                           @Query("version") String version,
                           Continuation<? super ApiResponse<BaseResponse2<AppVersion>>> continuation);

    /**
     * Enqueued by NotificationRegistrar.registerPushToken, which passes a platform label read from
     * string resources and the Settings.Secure android_id as device_uid, and handles the reply
     * with ResponseCallback(16).
     */
    @FormUrlEncoded
    @POST("users/me/registerNotifications")
    Call<BaseResponse> registerNotifications(@Field("token") String token,
                                             @Field("platform") String platform,
                                             @Field("device_uid") String deviceUUID);

    /**
     * Returns the raw OkHttp ResponseBody with no conversion, so whoever reads it must also close
     * it to free the connection.
     */
    @FormUrlEncoded
    @POST("authenticate/sendRecoveryEmailAddressResetMessage")
    Call<ResponseBody> sendRecoveryEmailResetMessage(@Field("recovery_email_address") String recoveryEmail);

    /**
     * Takes the same single field as the reset-message call above but posts it to a different
     * endpoint. Its body is likewise raw and must be closed after reading.
     */
    @FormUrlEncoded
    @POST("authenticate/sendAccountRecoveryMessage")
    Call<ResponseBody> sendAccountRecoveryMessage(@Field("recovery_email_address") String recoveryEmail);

    /**
     * Form POST carrying four device and account identifiers. The reply is converted into
     * ClearCacheData.
     */
    @FormUrlEncoded
    @POST("utility/clearCache")
    Call<ClearCacheData> clearCache(@Field("email") String email,
                                    @Field("uuid") String uuid,
                                    @Field("phone_model") String phoneModel,
                                    @Field("phone_os") String phoneOs);

    /**
     * The email travels as a query parameter, and Retrofit percent-encodes characters that are not
     * allowed in a URL query.
     */
    @GET("utility/checkEmail")
    Call<BaseResponse2<ValidateEmailData>> checkEmail(@Query("email") String email);

    /**
     * Suspend overload of the header call. It adds page_id, and latitude and longitude are passed
     * as text rather than numbers.
     */
    @GET("users/me/headerExt")
    Object getUserHeader(@Query("latitude") String latitude,
                         @Query("longitude") String longitude,
                         @Query("page_id") String id,
                         Continuation<? super ApiResponse<BaseResponse2<HeaderBaseData>>> continuation);

    /**
     * Call-returning overload of the same endpoint without page_id. Java picks between the two
     * overloads by argument count.
     */
    @GET("users/me/headerExt")
    Call<BaseResponse2<HeaderBaseData>> getUserHeader(@Query("latitude") String latitude,
                                                      @Query("longitude") String longitude);

    /**
     * encoded = true inserts route without percent-encoding, so its slashes survive: a route of
     * "/feed/3" yields /v2/feed/3 from the host root. With encoding, "/" would become %2F. A null
     * latitude or longitude is simply left out.
     */
    @GET("/v2{route}")
    Object getRoute(@Path(value = "route", encoded = true) String route,
                    @Query("latitude") Double latitude,
                    @Query("longitude") Double longitude,
                    Continuation<? super ApiResponse<BaseResponse2<BarcodeComponentData>>> continuation);

    /**
     * Resolves to the User model directly rather than through the BaseResponse2 wrapper most calls
     * here use.
     */
    @GET("users/me")
    Object getUser(Continuation<? super ApiResponse<User>> continuation);

    @POST("map/list")
    Object getStoreMap(@Body AppliedFiltersData appliedFiltersData,
                       Continuation<? super ApiResponse<BaseResponse2<StoreMapData>>> continuation);

    /**
     * The primitive floats are always sent, so a missing position cannot be signalled by omission.
     * For example, 40.5f is written as "40.5".
     */
    @GET("discount/{id}")
    Call<BaseResponse2<DiscountModule>> getDiscount(@Path("id") String discountId, @Query("latitude") float latitude,
                                                    @Query("longitude") float longitude);

    /**
     * GET on the same scanner/{id} path that submitScannerCode posts to.
     */
    @GET("scanner/{id}")
    Call<BaseResponse2<Scanner>> getScanner(@Path("id") String scannerId, @Query("latitude") float latitude, @Query("longitude") float longitude);

    /**
     * POSTs the scanned code with the position as form fields to the same path the scanner GET
     * reads from.
     */
    @FormUrlEncoded
    @POST("scanner/{id}")
    Object submitScannerCode(@Path("id") String scannerId, @Field("code") String scannerCode, @Field("latitude") float latitude, @Field("longitude") float longitude,
                             Continuation<? super ApiResponse<BaseResponse2<ScannerPostResponse>>> continuation);

    /**
     * Sends only the code; the call's other context is whatever the client adds outside these
     * annotations.
     */
    @FormUrlEncoded
    @POST("authenticate/verifySMS")
    Object verifySmsCode(@Field("code") String code, Continuation<? super ApiResponse<CheckAuthenticationData>> continuation);

    /**
     * The OTPModel is serialized as the body by the converter, despite the parameter being named
     * phoneNumber.
     */
    @POST("authenticate/sendSMSVerification")
    Object sendSmsVerification(@Body OTPModel phoneNumber, Continuation<? super ApiResponse<BaseResponse>> continuation);

    /**
     * Root-relative v4 route taking an OTPV4Model body. The reply wraps an OTPResponse.
     */
    @POST("/v4/sms/getCode")
    Object requestSmsCode(@Body OTPV4Model phoneNumber,
                          Continuation<? super ApiResponse<BaseResponse2<OTPResponse>>> continuation);

    @POST("games/redeemReward")
    @FormUrlEncoded
    Object redeemGameReward(@Field("id") String id, Continuation<? super ApiResponse<BaseResponse>> continuation);

    /**
     * No parameters; the caller executes or enqueues the returned Call.
     */
    @GET("loyalty/levels")
    Call<BaseResponse2<LevelListResponse>> getLoyaltyLevels();

    /**
     * The HashMap is serialized as a JSON-style object body by the converter, one entry per key.
     * The reply stays raw.
     */
    @POST("authenticate/setRecoveryEmailAddress")
    Object setRecoveryEmailAddress(@Body HashMap<String, String> payload, Continuation<? super ApiResponse<ResponseBody>> continuation);

    /**
     * Credentials go in the form-encoded body, not the URL. Compare loginLoyalty, which posts the
     * same two fields to loyalty/extra/login.
     */
    @FormUrlEncoded
    @POST("authenticate/loyaltyAuthenticate/login")
    Object loginLoyaltyAuthenticate(@Field("username") String userName,
                                    @Field("password") String password,
                                    Continuation<? super ApiResponse<CheckAuthenticationData>> continuation);

    /**
     * The data is a List of ClipsData inside the BaseResponse2 wrapper.
     */
    @GET("clips")
    Object getClips(Continuation<? super ApiResponse<BaseResponse2<List<ClipsData>>>> continuation);

    /**
     * A PUT with no body parameter: Retrofit sends an empty request body, because PUT requires
     * one.
     */
    @PUT("clips/{id}/like")
    Object likeClip(@Path("id") String clipId, Continuation<? super ApiResponse<BaseResponse>> continuation);

    /**
     * Same header model as getUserHeader but from the clips route.
     */
    @GET("clips/header")
    Object getClipsHeader(Continuation<? super ApiResponse<BaseResponse2<HeaderBaseData>>> continuation);

    /**
     * Call-style fetch of the loyalty cards.
     */
    @GET("loyalty/cardsExt")
    Call<BaseResponse2<CardsResponse>> getLoyaltyCards();

    /**
     * Suspend-style fetch of the single user card.
     */
    @GET("loyalty/userCardExt")
    Object getLoyaltyUserCard(Continuation<? super ApiResponse<BaseResponse2<LoyaltyUserCard>>> continuation);

    /**
     * GET on the same path that updateLoyaltyProfile PUTs to.
     */
    @GET("loyalty/extra/profile")
    Call<BaseResponse2<LoyaltyProfile>> getLoyaltyProfile();

    /**
     * Eleven form fields map to the server's short keys, such as first, last, zip and promo. Any
     * null argument is left out of the form rather than sent empty.
     */
    @PUT("loyalty/extra/profile")
    @FormUrlEncoded
    Call<BaseResponse> updateLoyaltyProfile(@Field("title") String title,
                                            @Field("first") String first_name,
                                            @Field("last") String last_name,
                                            @Field("address") String address,
                                            @Field("city") String city,
                                            @Field("state") String state,
                                            @Field("zip") String postalCode,
                                            @Field("contact_phone") String mobilePhoneNumber,
                                            @Field("contact_email") String emailAddress,
                                            @Field("birthday") String birthday,
                                            @Field("promo") String recieve_notifications);

    /**
     * Posts a card number and PIN as form fields.
     */
    @FormUrlEncoded
    @POST("loyalty/extra/card")
    Call<BaseResponse> addLoyaltyCard(@Field("number") String cardNumber, @Field("pin") String pin);

    /**
     * Like addLoyaltyCard but adds account credentials, all four as form fields in one body.
     */
    @FormUrlEncoded
    @POST("loyalty/extra/card/auth")
    Call<BaseResponse> authenticateLoyaltyCard(@Field("number") String cardNumber,
                                               @Field("pin") String pin,
                                               @Field("username") String username,
                                               @Field("password") String password);

    @FormUrlEncoded
    @HTTP(hasBody = true, method = "DELETE", path = "loyalty/extra/card")
    Call<BaseResponse> deleteLoyaltyCard(@Field("id") String id);

    /**
     * voteComment and reportComment PUT to the same URL. Only the form key differs: vote here,
     * report_discount in the next method.
     */
    @FormUrlEncoded
    @PUT("comments/{comment_id}")
    Call<BaseResponse> voteComment(@Path("comment_id") int commentId, @Field("vote") int vote);

    /**
     * The parameter is named vote but is sent under the report_discount key.
     */
    @FormUrlEncoded
    @PUT("comments/{comment_id}")
    Call<BaseResponse> reportComment(@Path("comment_id") int commentId, @Field("report_discount") int vote);

    /**
     * No body; the comment id alone in the path identifies the target.
     */
    @DELETE("comments/{comment_id}")
    Call<BaseResponse> deleteComment(@Path("comment_id") int commentId);

    /**
     * The boolean is written as "true" or "false" in the form. This suspend overload shares the
     * endpoint with the Call overload below.
     */
    @FormUrlEncoded
    @POST("users/me/favoriteStore")
    Object setFavoriteStore(@Field("store_id") int storeId, @Field("favorite") boolean favorite,
                            Continuation<? super ApiResponse<BaseResponse>> continuation);

    /**
     * Call-returning twin of the suspend overload; both send identical forms.
     */
    @FormUrlEncoded
    @POST("users/me/favoriteStore")
    Call<BaseResponse> setFavoriteStore(@Field("store_id") int storeId, @Field("favorite") boolean favorite);

    /**
     * Takes the store id as a String, while the favorite calls take an int.
     */
    @FormUrlEncoded
    @POST("users/me/defaultStore")
    Object setDefaultStore(@Field("store_id") String storeId, Continuation<? super ApiResponse<BaseResponse>> continuation);

    @FormUrlEncoded
    @POST
    Object loginWithSms(@Url String url,
                        @Field("mobile_phone_number") String phonenumber,
                        @Field("sms_verification_code") String code,
                        @Field("build") String build,
                        @Field("version") String version,
                        @Field("device_type") String deviceType,
                        @Field("device_os") String deviceOs,
                        @Field("gmt_offset") String gmt,
                        Continuation<? super ApiResponse<BaseResponse2<TokenData>>> continuation);

    /**
     * Paging goes in the query, for example limit=20&start=40.
     */
    @GET("users/me/push_notifications")
    Object getPushNotifications(@Query("limit") int limit, @Query("start") int start,
                                Continuation<? super ApiResponse<BaseResponse2<NotificationsResponse>>> continuation);

    /**
     * A single boolean form field, read, is sent to the one notification named in the path.
     */
    @PUT("users/me/push_notifications/{notification_id}")
    @FormUrlEncoded
    Object updatePushNotification(@Path("notification_id") String notificationId, @Field("read") boolean read,
                                  Continuation<? super ApiResponse<BaseResponse>> continuation);

    /**
     * Removes one notification by id; it has no body.
     */
    @DELETE("users/me/push_notifications/{notification_id}")
    Object deletePushNotification(@Path("notification_id") String notificationId,
                                  Continuation<? super ApiResponse<BaseResponse>> continuation);

    /**
     * Same collection path as getPushNotifications but with DELETE, so it acts on the whole
     * collection.
     */
    @DELETE("users/me/push_notifications")
    Call<BaseResponse> deleteAllPushNotifications();

    /**
     * Seven form fields. The two booleans become "true"/"false" and the floats are always sent.
     */
    @FormUrlEncoded
    @POST("users/me/logNotification")
    Call<BaseResponse> logNotification(@Field("device_uid") String identity,
                                       @Field("user_app_notification_id") String id,
                                       @Field("latitude") float latitude,
                                       @Field("longitude") float longitude,
                                       @Field("in_app") boolean isInApp,
                                       @Field("from_remote") boolean fromRemote,
                                       @Field("message") String message);

    /**
     * The image goes as plain text in the form, so the caller must already have encoded it as a
     * string.
     */
    @FormUrlEncoded
    @POST("users/me/supportTicket")
    Call<BaseResponse> submitSupportTicket(@Field("subject") String subject,
                                           @Field("message") String message,
                                           @Field("reason") String reason,
                                           @Field("email") String email,
                                           @Field("image") String image,
                                           @Field("store_address") String address);

    /**
     * Fills two path segments and sends four query values. Primitive location and paging values
     * are always present.
     */
    @GET("stores/{store_id}/discounts/{discount_id}/comments")
    Call<Comments> getDiscountComments(@Path("store_id") int storeId, @Path("discount_id") String discountId, @Query("latitude") float latitude, @Query("longitude") float longitude, @Query("limit") int limit, @Query("start") int start);

    /**
     * Location travels as text, matching the String latitude form of getUserHeader.
     */
    @GET("games/header")
    Object getGameHeader(@Query("game_id") String gameId, @Query("latitude") String lat, @Query("longitude") String lon,
                         Continuation<? super ApiResponse<BaseResponse2<List<GameHeaderData>>>> continuation);

    /**
     * No parameters.
     */
    @GET("games/config")
    Object getGameConfig(Continuation<? super ApiResponse<BaseResponse2<GameData>>> continuation);

    /**
     * Three primitive ints are always sent, e.g. start=0&limit=50&user_spot=1.
     */
    @GET("games/leaderboard")
    Call<LeaderBoardData> getLeaderBoard(@Query("start") int start, @Query("limit") int limit, @Query("user_spot") int user_spot);

    /**
     * Retrofit writes form fields in parameter order, so longitude precedes latitude in this body.
     * The argument order differs from shareDiscount, where latitude comes first.
     */
    @FormUrlEncoded
    @POST("users/me/createDiscountComment")
    Object createDiscountComment(@Field("store_id") int storeId,
                                 @Field("discount_id") String id,
                                 @Field("longitude") float longitude,
                                 @Field("latitude") float latitude,
                                 @Field("comment") String comment,
                                 Continuation<? super ApiResponse<Comment>> continuation);

    /**
     * Posts only the platform label.
     */
    @FormUrlEncoded
    @POST("users/me/shareApp")
    Object shareApp(@Field("platform") String platform, Continuation<? super ApiResponse<BaseResponse>> continuation);

    /**
     * Sends the invited phone number as one form field. The reply wraps a GenerateInviteResponse.
     */
    @FormUrlEncoded
    @POST("users/me/generateInviteLink")
    Object generateInviteLink(@Field("invited_user_phone") String invitedUserPhone,
                              Continuation<? super ApiResponse<BaseResponse2<GenerateInviteResponse>>> continuation);

    /**
     * store_id is a String here, unlike the int used by the comment and report calls.
     */
    @FormUrlEncoded
    @POST("users/me/share")
    Object shareDiscount(@Field("platform") String platform,
                         @Field("discount_id") String id,
                         @Field("store_id") String storeId,
                         @Field("latitude") float latitude, @Field("longitude") float longitude,
                         Continuation<? super ApiResponse<BaseResponse>> continuation);

    /**
     * Ten query parameters. The favoriteProductGroupIdsJSON argument is sent under the key entity,
     * hide_favorites as "true"/"false", and null city, state, zip or entity values are dropped
     * from the URL.
     */
    @GET("stores/lookupExt")
    Call<StoreDirectories> lookupStores(@Query("latitude") float latitude, @Query("longitude") float longitude, @Query("limit") int limit, @Query("start") int start, @Query("city") String city, @Query("state") String state, @Query("zip") String zipCode, @Query("no_geo") int noGeo, @Query("hide_favorites") boolean hideFavorites, @Query("entity") String favoriteProductGroupIdsJSON);

    /**
     * Same query set as lookupStores without hide_favorites and entity, aimed at the favorites
     * sub-route.
     */
    @GET("stores/lookupExt/favorites")
    Call<StoreDirectories> lookupFavoriteStores(@Query("latitude") float latitude,
                                                @Query("longitude") float longitude,
                                                @Query("limit") int limit,
                                                @Query("start") int start,
                                                @Query("city") String city,
                                                @Query("state") String state,
                                                @Query("zip") String zipCode,
                                                @Query("no_geo") int noGeo);

    /**
     * A null all argument leaves the parameter out entirely.
     */
    @GET("stores/states")
    Call<StatesData> getStates(@Query("all") String all);


    /**
     * Discounts
     */
    @FormUrlEncoded
    @POST("discounts/saveCompact")
    Call<BaseResponse2<SaveCompactData>> saveDiscountCompact(@Field("discount_id") String id, @Field("status") boolean status);

    /**
     * Location is passed as Strings here while in_range and is_accepted are ints, so callers
     * convert the values themselves.
     */
    @FormUrlEncoded
    @POST("discounts/redeemDiscount")
    Call<BaseResponse> redeemDiscount(@Field("discount_id") String id,
                                      @Field("store_id") int storeId,
                                      @Field("latitude") String latitude,
                                      @Field("longitude") String longitude,
                                      @Field("in_range") int inRange, @Field("is_accepted") int isAccepted);


    /**
     * Seven form fields; the floats for position are always sent.
     */
    @FormUrlEncoded
    @POST("users/me/reportDiscount")
    Call<BaseResponse> reportDiscount(@Field("subject") String subject,
                                      @Field("reason") String reason,
                                      @Field("message") String message,
                                      @Field("store_id") int storeId,
                                      @Field("discount_id") String id,
                                      @Field("latitude") float latitude, @Field("longitude") float longitude);

    /**
     * Boxed Floats let the caller omit the location: a null value drops that query parameter.
     */
    @GET("modal/{view}")
    Call<BaseResponse2<ModalData>> getModal(@Path("view") String view, @Query("latitude") Float latitude, @Query("longitude") Float longitude);

    @GET
    Call<PostModalResponse> getModal(@Url String url);

    @GET
    Call<Directions> getDirections(@Url String url);

    /**
     * Form POST with the username only.
     */
    @FormUrlEncoded
    @POST("loyalty/extra/reset")
    Call<BaseResponse> resetLoyaltyAccount(@Field("username") String username);

    /**
     * Suspend twin of postModalFields: the same URL-plus-map body, resolving to ApiResponse.
     */
    @POST
    Object postModalFieldsSuspend(@Url String url, @Body HashMap<String, String> fields,
                           Continuation<? super ApiResponse<BaseResponse2<PostModalResponse>>> continuation);

    @POST
    Call<BaseResponse2<PostModalResponse>> postModalFields(@Url String url, @Body HashMap<String, String> fields);

    /**
     * The body type JsonObject is passed straight to the converter.
     */
    @POST
    Call<PostModalResponse> postModal(@Url String url, @Body JsonObject jsonBody);


    /**
     * Loyalty
     */
    @POST("loyalty/extra/advanced_webview")
    @FormUrlEncoded
    Object advancedWebview(@Field("data") String data, Continuation<? super ApiResponse<BaseResponse>> continuation);

    /**
     * Returns the same data type as getPaytronixRewards from a different path.
     */
    @GET("loyalty/extra/manage")
    Call<BaseResponse2<PaytronixRewardsCardsData>> getManagedRewardsCards();

    /**
     * Shares its response type with getManagedRewardsCards.
     */
    @GET("loyalty/extra/rewards")
    Call<BaseResponse2<PaytronixRewardsCardsData>> getPaytronixRewards();

    /**
     * Sends the same id key as redeemGameReward, but to the loyalty route and as a Call.
     */
    @FormUrlEncoded
    @POST("loyalty/redeemReward")
    Call<BaseResponse> redeemLoyaltyReward(@Field("id") String id);

    /**
     * Form-encoded variant with four fixed keys.
     */
    @FormUrlEncoded
    @POST("users/me/saveAction")
    Call<@NonNull BaseResponse> saveAction(@Field("action") String action, @Field("platform") String platform, @Field("id") String id, @Field("type") String type);

    /**
     * Posts to the same path as saveAction, but the map is sent as a converter-built body rather
     * than a form, so the server receives a different content type.
     */
    @POST("users/me/saveAction")
    Call<BaseResponse> saveActionWithFields(@Body HashMap<String, String> actionFields);

    /**
     * A GET that the caller awaits as a suspend call.
     */
    @GET("loyalty/logout")
    Object logoutLoyalty(Continuation<? super ApiResponse<BaseResponse>> continuation);

    /**
     * Same credentials as loginLoyaltyAuthenticate, posted to loyalty/extra/login instead.
     */
    @FormUrlEncoded
    @POST("loyalty/extra/login")
    Object loginLoyalty(@Field("username") String username,
                        @Field("password") String password,
                        Continuation<? super ApiResponse<CheckAuthenticationData>> continuation);

    /**
     * Paging query, e.g. limit=10&start=0.
     */
    @GET("loyalty/activity")
    Call<BaseResponse2<LoyaltyPointData>> getLoyaltyActivity(@Query("limit") int limit, @Query("start") int start);

    /**
     * Posts three form fields. The reply reuses the ValidateEmailData model.
     */
    @FormUrlEncoded
    @POST("specials/age_gate")
    Object submitAgeGate(
            @Field("birthday") String birthday,
            @Field("timezone") String timeZone,
            @Field("page_id") String pageId,
            Continuation<? super ApiResponse<BaseResponse2<ValidateEmailData>>> continuation);


    /**
     * Suspend version; the primitive doubles are always sent.
     */
    @GET("car_wash/packages")
    Object getCarWashPackagesSuspend(@Query("latitude") double latitude,
                                     @Query("longitude") double longitude,
                                     Continuation<? super ApiResponse<BaseResponse2<SubscriptionData>>> continuation);

    /**
     * Call version of the same packages endpoint.
     */
    @GET("car_wash/packages")
    Call<BaseResponse2<SubscriptionData>> getCarWashPackages(@Query("latitude") double latitude, @Query("longitude") double longitude);

    /**
     * Declared as Object, so the converter serializes whatever value is passed as the body. The
     * location goes in the URL query, not the body.
     */
    @POST("car_wash/generate")
    Call<BaseResponse2<CarWashCodeData>> generateCarWashCode(@Body Object productId, @Query("latitude") double latitude, @Query("longitude") double longitude);

    /**
     * The wash-bay code the car-wash scanner read (app.bridge.ActionHandler kind 4), sent as the
     * body {"code": ...} with the user's position: queues the wash.
     */
    @POST("car_wash/scan")
    Call<BaseResponse> postCode(@Body java.util.Map<String, String> body, @Query("latitude") double latitude, @Query("longitude") double longitude);

    /**
     * The type string fills a path segment, and the location is sent as query values.
     */
    @GET("car_wash/receipts/{type}")
    Call<BaseResponse2<ReceiptData>> getCarWashReceipts(@Path("type") String carWashType, @Query("latitude") double latitude, @Query("longitude") double longitude);

    /**
     * Mixes the two parameter kinds: the recipient address goes in the form body, while latitude
     * and longitude go in the URL query.
     */
    @FormUrlEncoded
    @POST("car_wash/receipts/email/{receipt_id}")
    Call<BaseResponse> emailCarWashReceipt(@Path("receipt_id") String receiptID, @Field("recipient_email_address") String emailAddress, @Query("latitude") double latitude, @Query("longitude") double longitude);

    /**
     * Two path segments choose the package and action. With no body parameter, Retrofit sends the
     * PUT with an empty body.
     */
    @PUT("car_wash/package/{package_id}/{action}")
    Call<BaseResponse2<SubscriptionData>> updateCarWashPackage(@Path("package_id") String productID, @Path("action") String actionType, @Query("latitude") double latitude, @Query("longitude") double longitude);


    /**
     * Order API
     */
    @GET("order/{orderId}/receipt")
    Object getOrderReceipt(@Path("orderId") String orderId,
                           Continuation<? super ApiResponse<BaseResponse2<OrderBasketData>>> continuation);

    /**
     * A null lat or lon is dropped from the query.
     */
    @GET("order_basket")
    Object getOrderBasket(@Query("latitude") Double lat, @Query("longitude") Double lon,
                          Continuation<? super ApiResponse<BaseResponse2<OrderBasketData>>> continuation);

    /**
     * GET by item id for an order item.
     */
    @GET("order_item/{item_id}")
    Object getOrderItem(@Path("item_id") String itemId,
                        Continuation<? super ApiResponse<BaseResponse2<OrderItemData>>> continuation);

    /**
     * The JsonObject is sent as the body through the converter, posted to the item's own path.
     */
    @POST("order_item/{item_id}")
    Object updateOrderItem(@Path("item_id") String itemID, @Body JsonObject body,
                           Continuation<? super ApiResponse<BaseResponse>> continuation);

    /**
     * POSTs to the edit sub-path that getOrderItemForEdit reads with GET.
     */
    @POST("order_item/{item_id}/edit")
    Object postOrderItemEdit(@Path("item_id") String itemId, @Body JsonObject body,
                             Continuation<? super ApiResponse<BaseResponse>> continuation);

    /**
     * GET on the same /edit path that postOrderItemEdit writes to, returning the item data for
     * editing.
     */
    @GET("order_item/{item_id}/edit")
    Object getOrderItemForEdit(@Path("item_id") String itemId,
                               Continuation<? super ApiResponse<BaseResponse2<OrderItemData>>> continuation);


    /*
     *      SIMPLE FEED
     */
    @GET("pages/{id}")
    Object getDiscountsFeedSuspend(@Path("id") String routeNotificationId,
                                   @Query("latitude") Float lat,
                                   @Query("longitude") Float lon,
                                   @Query("first_login") Boolean firstLogin,
                                   @Query("geo_status") Boolean geo_status,
                                   @Query("search_string") String searchString,
                                   Continuation<? super ApiResponse<BaseResponse2<DiscountsFeedResponse>>> continuation);

    /*
     *      START (the app's start: SplashActivity)
     */

    /**
     * The app-version check the splash runs first, sent with this build's version (42.00.05, as the
     * app's other calls name it): the app's AppVersion, whose "app" block says whether this build
     * must update (see AppVersion.isAppOutdated).
     */
    @GET("app/version?version=42.00.05")
    Call<@NonNull AppVersion> version();

    /*
     *      LOYALTY (loyalty and rewards, game, contacts, settings and feedback)
     */

    /**
     * Deletes the signed-in user's account at the route the server named (the stored
     * delete_account_route under the API base); the body carries the form's fields, empty when
     * there are none.
     */
    @POST
    Call<BaseResponse> deleteAccount(@Url String url, @Body HashMap<String, String> fields);

}
