/*
 * Sends the Google Pay result to the action route that runModalAction stored in pendingLabel, then
 * closes the screen and shows the reply. launchSubmitPostModal starts the suspend function in
 * lifecycleScope so callers without a coroutine can run it and get a cancellable Job. pendingLabel
 * must be set beforehand; it is cleared after each request.
 */
package com.torlarel.app.fragment

import android.app.Dialog

import com.google.android.material.snackbar.Snackbar
import com.torlarel.app.feed.model.PostModalResponse
import toast.ToastHelper
import com.torlarel.app.model.BaseResponse2
import app.remote.ApiSuccessResponse

import java.util.HashMap
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * For Java callers (MultiResultCallback kind 3, the Google Pay result): runs submitPostModal in the
 * fragment's lifecycle scope, so leaving the screen cancels it.
 */
fun ModalFragment.launchSubmitPostModal(submitLabel: String, dialog: Dialog, postLabel: String): Job =
    lifecycleScope.launch { submitPostModal(submitLabel, dialog, postLabel) }

// Posts the modal data to the pending action route and handles the response.
internal suspend fun ModalFragment.submitPostModal(
    submitLabel: String,
    dialog: Dialog,
    postLabel: String
) {
    val rtService = this.rtService.rtService
    val label = pendingLabel
    val pageBaseMap: HashMap<String, String?> = HashMap<String, String?>()
    // The URL is submitLabel followed by the stored route; postLabel is sent as the only field,
    // data.
    val baseUrl = "$submitLabel$label"
    pageBaseMap["data"] = postLabel

    val result = rtService.postModalFieldsSuspend(baseUrl, pageBaseMap)

    // Cleared once the request returns, on success or error, so the route is not reused; an error
    // reply only closes the dialog.
    pendingLabel = null
    dialog.cancel()

    if (result is ApiSuccessResponse<BaseResponse2<PostModalResponse>>) {
        if (isAdded) {
            // Back navigation runs before the snackbar is built from the activity.
            requireActivity().onBackPressed()
            val modalResponse: PostModalResponse? = result.body.data

            if (modalResponse?.toastText != null) {
                val snackbar: Snackbar = Snackbar.make(
                    requireActivity().findViewById(2131362980),
                    modalResponse.toastText.toString(),
                    4000
                )
                snackbar.getView()

                if (modalResponse.toastButton != null) {
                    snackbar.setAction(
                        modalResponse.toastButton,
                        PostModalClickListener(this, modalResponse, 0)
                    )
                }

                ToastHelper.applyStyle(requireActivity().applicationContext, snackbar)
                snackbar.show()
            }

            // Unlike runModalAction, onRefresh never runs here and onPostSelected is called only
            // when the reply has a route type.
            if (modalResponse?.routeType != null) {
                val postSelectionListener = listener
                postSelectionListener?.onPostSelected(modalResponse)
            }
        }
    }
}
