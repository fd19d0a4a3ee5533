package app.media2

/** Runs [block] on this response when its status is 2xx or 304, and throws otherwise. */
internal suspend fun DiscountsFragment.checkHttpResponse(block: suspend DiscountsFragment.() -> Any?): Any? = when (code) { in 200 until 300, 304 -> block() else -> throw A7.UnreachableCaseException("HTTP $code", 1) }
