/*
 * Runs the fragment's DataStoreCollector while its lifecycle is at least CREATED, suspending until
 * the lifecycle is destroyed.
 */
package app.bridge

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class LifecycleCollector(private val fragment: StoreFiltersFragment)
{
    suspend operator fun invoke()
    {
        val collector = DataStoreCollector(fragment)
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) { collector() }
    }
}
