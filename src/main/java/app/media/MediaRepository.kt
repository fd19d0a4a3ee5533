package app.media

/** Holds the media service the media continuations call (FetchData, HandleUri, HandleInputEvent). */
class MediaRepository(val service: MediaService)
