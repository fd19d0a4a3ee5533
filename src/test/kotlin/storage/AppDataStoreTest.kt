/*
 * Writes to AppDataStore and reads values back through its flows, taking the first value each flow
 * emits inside runBlocking. An AppVersion parsed with force_update set to 1 is saved and must read
 * back as outdated. Two increments must raise the redeem count by exactly two from whatever it
 * held before.
 */
package storage

import com.google.gson.Gson
import com.torlarel.app.model.AppVersion
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's data store: a saved app version and the redeem count are read back from its flows. */
@RunWith(RobolectricTestRunner::class)
class AppDataStoreTest {

    @Test
    fun savedVersionAndRedeemCountAreReadBack() = runBlocking {
        val gson = Gson()
        val store = AppDataStore(RuntimeEnvironment.getApplication(), gson)
        val version = gson.fromJson("""{"app":{"current_version":"42.00.05","force_update":1}}""", AppVersion::class.java)

        store.saveAppVersion(version)
        // The starting count is read first because the store may already hold one, so only the
        // difference is asserted.
        val before = store.redeemRepo.first()
        store.incrementRedeemCount()
        store.incrementRedeemCount()

        // The flow's value is nullable, so it is unwrapped with !!, which throws if nothing was
        // stored.
        assertTrue(store.appVersionRepo.first()!!.isAppOutdated)
        assertEquals(before + 2, store.redeemRepo.first())
    }
}
