package app.media

import android.net.Uri
import android.view.InputEvent

/** The media service behind MediaRepository: fetches its data and takes a uri, or a uri with the input event that led to it. */
interface MediaService {
    suspend fun fetchData(): Any?

    suspend fun handleUri(uri: Uri)

    suspend fun handleInputEvent(uri: Uri, event: InputEvent)
}
