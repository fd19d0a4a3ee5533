/*
 * Creates and prepares one ExoPlayer for the current clip list and stores it in shared state,
 * unless a player is already there. The player loads every video clip in order through the view
 * model's media source factory. A remote feature flag decides whether it pauses after each item.
 */
package app.clips.jobs

import android.content.Context
import com.torlarel.app.clips.viewmodel.ClipsViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import android.net.Uri
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class PrepareClipsContinuation(
    private val model: ClipsViewModel,
    private val context: Context
) {

    suspend operator fun invoke() {
        var built: ExoPlayer? = null
        // update may run this lambda more than once when the state changes concurrently. built
        // keeps the player from an earlier attempt so it is released before a new one is built, or
        // when a player is already set.
        model.state.update {
            if (it.player == null) {
                built?.release()
                val data = it.clips.mapNotNull { clip -> clip.video }.map { video -> MediaItem.fromUri(Uri.parse(video.mediaUri)) }
                val builder = ExoPlayer.Builder(context)
                var disableAutoscroll = false
                // A missing setting at any level leaves autoscroll enabled.
                model.appSettings.appVersionRepo.first()?.run {
                    featuresData?.run {
                        attributes?.run {
                            disableAutoscroll = disableClipsAutoscroll == true
                        }
                    }
                }
                // apply the autoscroll setting to the player builder
                builder.setPauseAtEndOfMediaItems(disableAutoscroll)
                val adapter = builder.build()
                built = adapter
                // With repeat off, playback stops after the last video instead of wrapping around.
                adapter.setRepeatMode(Player.REPEAT_MODE_OFF)
                val sources = data.map { datum ->
                    val factory = model.mediaSourceFactory
                    factory.createMediaSource(datum)
                }
                adapter.setMediaSources(sources)
                adapter.prepare()
                it.copy(player = adapter)
            } else {
                built?.release()
                built = null
                it
            }
        }
    }
}
