/*
 * Returns whatever the repository's service fetches to the caller, untyped.
 */
package app.media

class FetchDataContinuation(
    private val repository: MediaRepository
) {

    suspend operator fun invoke(): Any? {
        val service = repository.service
        return service.fetchData()
    }
}
