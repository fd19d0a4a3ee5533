package app.clips.jobs

import android.content.Context
import com.torlarel.app.clips.viewmodel.ClipsViewModel
import K2.C_2
import N2.b_2
import T2.o_2
import d3.P_2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class PrepareClipsContinuation(
    private val model: ClipsViewModel,
    private val context: Context
) {

    suspend operator fun invoke() {
        model.state.update {
            // The player is built only once; later calls leave the existing state unchanged.
            if (it.player == null) {
                // Only clips that have a video get a source, which matches the positions in
                // indexMap.
                val data = it.clips.mapNotNull { clip -> clip.video }.map { video -> C_2.b(video.mediaUri) }
                val builder = o_2(context)
                var disableAutoscroll = false
                // Reads the first emitted app version; any null along the chain leaves autoscroll
                // enabled.
                model.appSettings.appVersion.first()?.run {
                    featuresData?.run {
                        attributes?.run {
                            disableAutoscroll = disableClipsAutoscroll == true
                        }
                    }
                }
                // apply the autoscroll setting to the player builder
                b_2.j(!builder.u)
                builder.s = disableAutoscroll
                val adapter = builder.a()
                adapter.x0(0)
                val sources = data.map { datum ->
                    val factory = model.mediaSourceFactory
                    P_2(datum, factory.a, factory.b, factory.c.c(datum), factory.d, factory.e)
                }
                // The sources are set and the player is prepared inside the state update, so this
                // runs again if the update is retried.
                adapter.H0()
                adapter.u0(sources)
                adapter.p0()
                it.copy(player = adapter)
            } else {
                it
            }
        }
    }
}
