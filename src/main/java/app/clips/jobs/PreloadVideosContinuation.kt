/*
 * Walks a window of videos around one position and asks the view model to cache each in turn. I/O
 * failures do not stop the walk; other exceptions end it.
 */
package app.clips.jobs

import com.torlarel.app.clips.viewmodel.ClipsViewModel
import java.io.IOException
import androidx.media3.datasource.cache.CacheWriter

class PreloadVideosContinuation(
    private val viewModel: ClipsViewModel,
    private val index: Int
) {

    suspend operator fun invoke() {
        // index counts positions among clips that have a video, not among all clips.
        val clips = viewModel.state.value.clips.mapNotNull { it.video }
        // For index 2 the list holds videos 2, 3, 1, 3, 4 and 5, so the next video is requested
        // twice. Out-of-range positions become null and are filtered out, but an index below -1
        // makes drop throw.
        buildList(10) {
            add(clips.getOrNull(index))
            add(clips.getOrNull(index + 1))
            add(clips.getOrNull(index - 1))
            addAll(clips.drop(index + 1).take(3))
        }.filterNotNull().forEach { clip ->
            var cachedBytes = 0L
            try {
                val mediaUri = clip.mediaUri
                viewModel.cacheVideo(mediaUri, CacheWriter.ProgressListener { _, bytesCached, _ -> cachedBytes = bytesCached })
            } catch (e: IOException) {
                // the failure is only reported; the remaining videos are still preloaded
                com.bumptech.glide.load.data.l_2.q(e)
            }
        }
    }
}
