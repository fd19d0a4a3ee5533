/*
 * Caches the first megabyte of one video URL into the view model's cache using a Media3
 * CacheWriter inside a cancellable suspension. The caller resumes when the write finishes, fails
 * or is cancelled.
 */
package app.clips.jobs

import android.net.Uri
import com.torlarel.app.clips.viewmodel.ClipsViewModel
import java.util.Collections
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheWriter
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class CacheVideoContinuation(
    private val viewModel: ClipsViewModel,
    private val url: String,
    private val request: CacheWriter.ProgressListener
) {

    /**
     * The write runs on the calling thread inside this block, so the call blocks that thread until
     * cache() returns or throws.
     */
    suspend operator fun invoke() = suspendCancellableCoroutine<Unit> { continuation ->
        val dataSource = viewModel.cache.createDataSource()
        val headers = Collections.emptyMap<String, String>()
        val uri = Uri.parse(url)
        checkNotNull(uri) { "The uri must be set." }
        // only the first 1 MiB of the video is cached
        val fetch = CacheWriter(
            dataSource,
            DataSpec(uri, 0L, 1048576L),
            null,
            request
        )
        // Cancelling the coroutine cancels the writer, so a running cache() stops with an
        // exception.
        continuation.invokeOnCancellation {
            fetch.cancel()
        }
        try {
            fetch.cache()
            continuation.resume(Unit)
        } catch (failure: Exception) {
            continuation.resumeWithException(failure)
        }
    }
}
