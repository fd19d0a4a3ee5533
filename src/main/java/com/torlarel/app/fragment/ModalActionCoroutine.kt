/*
 * Sends a modal's selections to its action route and reacts to the reply. On success it may show a
 * styled snackbar. It then either opens the Google Pay sheet for a payment reply or notifies the
 * fragment's listener. On error it toasts the first server message. For payments it stores the
 * action route in pendingLabel for submitPostModal to use.
 */
package com.torlarel.app.fragment

import android.app.Dialog
import android.widget.Toast

import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.torlarel.app.feed.model.PostModalResponse
import com.torlarel.app.model.Payment
import toast.ToastHelper
import com.torlarel.app.model.BaseResponse2
import app.core.RouteType
import app.payment.GooglePayRequests
import app.remote.ApiErrorResponse
import app.remote.ApiSuccessResponse

import java.util.Optional

import kotlin.math.roundToLong

import org.json.JSONObject

// Posts the modal selections to the modal's action route and handles the response.
internal suspend fun ModalFragment.runModalAction(
    successContextLabel: String,
    globalContextMap: Dialog
) {
    val rtService = this.rtService.rtService
    val route = modalData?.actionRoute
    val pageBaseMap = selectionMap
    val contextMap = "$successContextLabel$route"
    // The cast is unchecked: at runtime only the map's class is checked, not its entry types.
    @Suppress("UNCHECKED_CAST")
    val result = rtService.postModalFieldsSuspend(contextMap, pageBaseMap as HashMap<String, String>)
    val dialog = globalContextMap

    // Cancelled before the result is inspected, so the dialog closes on success and error alike.
    dialog.cancel()
    if (result is ApiSuccessResponse<BaseResponse2<PostModalResponse>>) {

        // requireActivity throws once the fragment is detached, so success handling is skipped
        // when it is not added.
        if (isAdded) {
            val modalResponse: PostModalResponse? = result.body.data

            if (modalResponse?.toastText != null) {
                val snackbar: Snackbar = Snackbar.make(
                    requireActivity().findViewById(2131362980),
                    modalResponse.toastText.toString(),
                    4000
                )
                snackbar.getView()

                // The action is added only when toastButton is set; the listener gets 1 here,
                // where submitPostModal passes 0.
                if (modalResponse.toastButton != null) {
                    val postSelectionListener = PostModalClickListener(this, modalResponse, 1)
                    snackbar.setAction(modalResponse.toastButton, postSelectionListener)
                }
                ToastHelper.applyStyle(requireActivity().applicationContext, snackbar)
                snackbar.show()
            }

            // Payment needs both a PAYMENT route type and a payment object; a PAYMENT reply
            // without payment takes the else branch and reaches the listener.
            if (modalResponse?.routeType != null &&
                modalResponse.routeType == RouteType.PAYMENT.routeType && modalResponse.payment != null
            ) {
                val googlePayApiInitializer: Payment = modalResponse.payment
                // Amount converted to cents
                val googlePayRequest: Optional<JSONObject> = GooglePayRequests.createPaymentDataRequest(
                    (googlePayApiInitializer.amount
                            * GooglePayRequests.ONE_HUNDRED.toLong()).roundToLong()
                )
                // With no request from the helper, no sheet opens and the listener is not called.
                if (googlePayRequest.isPresent) {
                    val paymentDataJson: JSONObject = googlePayRequest.get()
                    // The first allowed payment method's tokenization parameters get this reply's
                    // gateway and merchant id before the JSON is parsed into a PaymentDataRequest.
                    val paymentMethodTokenizationParameters: JSONObject = paymentDataJson
                        .getJSONArray("allowedPaymentMethods")
                        .getJSONObject(0)
                        .getJSONObject("tokenizationSpecification")
                        .getJSONObject("parameters")
                    paymentMethodTokenizationParameters.put("gateway", googlePayApiInitializer.gateway)
                    paymentMethodTokenizationParameters.put(
                        "gatewayMerchantId",
                        googlePayApiInitializer.gatewayMerchantId
                    )

                    val imBuilder = paymentDataJson.toString()
                    val builder: PaymentDataRequest = PaymentDataRequest.fromJson(imBuilder)

                    // Kept for submitPostModal, which appends it to its base URL and clears it
                    // after posting.
                    pendingLabel = googlePayApiInitializer.actionRoute

                    val context1 = requireActivity()

                    val detail = Wallet.WalletOptions.Builder()
                        .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                        .build()
                    val settings = Wallet.getPaymentsClient(context1, detail)
                    // The completed Task goes to pickerLauncher.launch; this function does not
                    // wait for the sheet.
                    settings.loadPaymentData(builder)
                        .addOnCompleteListener(this.pickerLauncher::launch)
                }
            } else {
                // Any route type but MODAL, including a null reply, triggers onRefresh before
                // onPostSelected; MODAL gets only onPostSelected, and a null reply is passed on as
                // null.
                val compareResult = modalResponse?.routeType == RouteType.MODAL.routeType
                val postSelectionListener = this.listener
                if (!compareResult && postSelectionListener != null) {
                    postSelectionListener.onRefresh()
                }

                if (postSelectionListener != null) {
                    postSelectionListener.onPostSelected(modalResponse)
                }
            }
        }
    } else if (result is ApiErrorResponse<BaseResponse2<PostModalResponse>>) {
        val json = result.message
        // The error body holds an "errors" object whose first entry lists the messages.
        val jsonObject1: JsonElement? = Gson().fromJson(json, JsonObject::class.java).get("errors")
        if (jsonObject1 == null || jsonObject1 !is JsonObject) {
            val context1 = context
            var toastText = "Something Went Wrong!"
            Toast.makeText(context1, toastText, Toast.LENGTH_SHORT).show()
        } else {
            // Only the first key's value is used, and only when it is an array; any other value
            // shows no toast.
            val key = jsonObject1.asJsonObject.keySet().first()
            if (jsonObject1.asJsonObject.get(key) is JsonArray) {
                val context1 = context
                var message: String? = null
                val var4: JsonElement? =
                    jsonObject1.asJsonObject.get(key)
                if (var4 != null) {
                    // Shows the array's first string: errors {email: ["Taken", "Invalid"]} toasts
                    // Taken.
                    val executionGroup: JsonElement? = var4.asJsonArray.get(0)
                    if (executionGroup != null) {
                        message = executionGroup.asString
                    }
                }

                Toast.makeText(context1, message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
