package app.media2

/** Turns this response's body into a fetch result that comes from the network. */
internal suspend fun DiscountsFragment.mapResponseBody(l: GlideTargetCallback): w4.FetchedSource { val b = checkNotNull(body) { "body == null" }; val source = l.toImageSource(b); return w4.FetchedSource(source, GlideTargetCallback.mimeTypeOf(l.url, headers.get("Content-Type")), u4.SourceKind.NETWORK) }
