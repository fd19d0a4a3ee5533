/*
 * Sends a like for the given clip URL through the service and discards the response.
 */
package app.clips.jobs

import com.torlarel.app.clips.viewmodel.ClipsViewModel

class SubmitClipContinuation(
    private val viewModel: ClipsViewModel,
    private val url: String
) {

    suspend operator fun invoke() {
        viewModel.serviceHolder.service.likeClip(url)
    }
}
