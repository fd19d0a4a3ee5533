package com.torlarel.app.clips.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import app.clips.jobs.CacheVideoContinuation
import app.clips.jobs.RefreshClipsContinuation
import app.clips.jobs.SubmitClipContinuation
import app.clips.ui.ClipsUiState
import app.remote.ServiceHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import storage.AppDataStore

/**
 * View model of the clips feed: loads the clips and their header, keeps each clip's liked flag,
 * and preloads the first part of the videos around the current one into the player cache.
 */
class ClipsViewModel(
    @JvmField val serviceHolder: ServiceHolder,
    @JvmField val mediaSourceFactory: ProgressiveMediaSource.Factory,
    @JvmField val cache: CacheDataSource.Factory,
    @JvmField val appSettings: AppDataStore,
) : ViewModel() {

    @JvmField
    val state = MutableStateFlow(ClipsUiState())

    /** Liked flag per clip id. */
    @JvmField
    val videoMap = MutableStateFlow<MutableMap<String, Boolean>>(mutableMapOf())

    /** Clip position to index among video clips; rebuilt on each refresh. */
    @JvmField
    val indexMap = mutableMapOf<Int, Int>()

    @JvmField
    var currentIndex = 0

    /** The running preload of the videos around the current page, if any. */
    @JvmField
    var preloadJob: Job? = null

    init {
        refresh()
    }

    /** Reloads the header and the clips. */
    fun refresh(): Job = viewModelScope.launch {
        RefreshClipsContinuation(this@ClipsViewModel)()
    }

    /** Caches the first part of the video at url, reporting progress to listener. */
    suspend fun cacheVideo(url: String, listener: CacheWriter.ProgressListener) {
        CacheVideoContinuation(this, url, listener)()
    }

    /** The like button of clip id: flips its liked flag and sends the like. */
    fun onClipAction(id: String) {
        videoMap.update { map -> map.toMutableMap().also { it[id] = !(it[id] ?: false) } }
        viewModelScope.launch {
            SubmitClipContinuation(this@ClipsViewModel, id)()
        }
    }
}
