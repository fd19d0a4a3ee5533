/*
 * Suspends while shareApp is called with the given request id.
 */
package com.torlarel.app.fragment

import kotlinx.coroutines.coroutineScope

suspend fun ShareFragment.rtServiceRequest(requestID: String) {
    return coroutineScope {
        val response = rtService.rtService.shareApp(
            requestID
        )
    }
}
