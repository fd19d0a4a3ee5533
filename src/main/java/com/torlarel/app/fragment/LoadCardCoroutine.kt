/*
 * Fetches the advanced webview resource for one id while a progress dialog shows, after the
 * fragment prepares the request; on a success answer it starts AuthenticationFlow with a new
 * progress dialog in the fragment's lifecycle scope, and any other answer is ignored.
 */
package com.torlarel.app.fragment

import androidx.lifecycle.lifecycleScope
import app.core.DialogHelper
import app.remote.ApiSuccessResponse
import app.remote.NotificationRegistrar
import kotlinx.coroutines.launch

class LoadCardCoroutine(private val fragment: RTWebViewFragment, private val resourceId: String) {
  suspend operator fun invoke() {
    val dialog = DialogHelper.createProgressDialog(fragment.requireContext())
    fragment.prepareRequest()
    val service = NotificationRegistrar.rtService
    val resp = try {
      service.advancedWebview(resourceId)
    } finally {
      dialog.cancel()
    }
    resp.let {
      when(it) {
        is ApiSuccessResponse<*> -> {
          val progressDialog = DialogHelper.createProgressDialog(fragment.requireContext())
          fragment.lifecycleScope.launch {
            AuthenticationFlow(fragment, progressDialog).run()
          }
        }
        else -> {}
      }
    }
  }
}
