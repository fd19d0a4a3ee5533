/*
 * Reloads the clips header and list from the service and writes them into the view model's state.
 * It also rebuilds the liked-status map and the mapping from clip positions to video positions. A
 * response that is not a success leaves that part unchanged.
 */
package app.clips.jobs

import app.remote.ApiSuccessResponse
import com.torlarel.app.clips.viewmodel.ClipsViewModel
import kotlinx.coroutines.flow.update

class RefreshClipsContinuation(
    private val viewModel: ClipsViewModel
) {

    suspend operator fun invoke() {
        val media = viewModel.serviceHolder.service.getClipsHeader()
        if (media is ApiSuccessResponse) {
            viewModel.state.update {
                it.copy(header = media.body.data)
            }
        }
        val videoMedia = viewModel.serviceHolder.service.getClips()
        if (videoMedia is ApiSuccessResponse) {


            // The old map is replaced, not merged. Keys prefer the video id, then the image id,
            // then the clip id, and a repeated key keeps its last value.
            viewModel.videoMap.update { cachedMap ->
                videoMedia.body.data?.associate { (it.video?.id ?: it.image?.id ?: it.id) to (it.video?.isLiked ?: it.image?.isLiked ?: false) }?.toMutableMap() ?: mutableMapOf()
            }

            viewModel.state.update {
                val clips = videoMedia.body.data ?: emptyList()
                // Reset here because update may rerun this lambda. Clips [video, image, video]
                // give indexMap {0:0, 2:1}.
                viewModel.currentIndex=0
                viewModel.indexMap.clear()
                clips.forEachIndexed { index, clipsData ->
                    if(clipsData.video!=null) {
                        viewModel.indexMap[index] = viewModel.currentIndex
                        viewModel.currentIndex++
                    }
                }
                it.copy(clips = clips, indexMap = viewModel.indexMap)
            }
        }
    }
}
