package app.clips.ui

import androidx.media3.exoplayer.ExoPlayer
import com.torlarel.app.clips.models.ClipsData
import com.torlarel.app.model.HeaderBaseData

/**
 * What the clips screen shows: the shared player (built once the clips are prepared), the clips,
 * the header above them, and for each clip position that has a video its index among the videos
 * (the player's playlist holds only the videos).
 */
data class ClipsUiState(
    @JvmField val player: ExoPlayer? = null,
    @JvmField val clips: List<ClipsData> = emptyList(),
    @JvmField val header: HeaderBaseData? = null,
    @JvmField val indexMap: Map<Int, Int> = emptyMap(),
)
