package app.clips.jobs

import android.net.Uri
import com.torlarel.app.clips.viewmodel.ClipsViewModel
import java.util.Collections
import N2.b_2
import Q2.l_2
import R2.k_2
import progress.CacheProgressListener
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class CacheVideoContinuation(
    private val viewModel: ClipsViewModel,
    private val url: String,
    private val request: CacheProgressListener
) {

    suspend operator fun invoke() = suspendCancellableCoroutine<Unit> { continuation ->
        val dataSource = viewModel.cache.a()
        val headers = Collections.emptyMap<String, String>()
        val uri = Uri.parse(url)
        // Fails before any fetch if the parse yielded no uri.
        b_2.l(uri, "The uri must be set.")
        // only the first 1 MiB of the video is cached
        val fetch = k_2(
            dataSource,
            l_2(uri, 0L, 1, null, headers, 0L, 1048576L, null, 0),
            request
        )
        // Cancelling the coroutine cancels the running fetch, so a preload stops promptly.
        continuation.invokeOnCancellation {
            fetch.cancel()
        }
        try {
            // Blocks until the range has been cached; any exception becomes the coroutine's
            // failure.
            fetch.a()
            continuation.resume(Unit)
        } catch (failure: Exception) {
            continuation.resumeWithException(failure)
        }
    }
}
