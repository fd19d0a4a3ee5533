package storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import com.torlarel.app.model.AppVersion
import com.torlarel.app.model.LoyaltyConfig
import com.torlarel.app.model.LoyaltyUserCard
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * AppDataStore's repositories: each is a flow of one stored value over the store's data, in which a
 * failed read (IOException) counts as an empty store.
 */
object StoreFlows {

    @Suppress("UNCHECKED_CAST")
    private fun data(store: AppDataStore): Flow<Preferences> =
        (store.dataStore as DataStore<Preferences>).data.catch { e ->
            if (e is IOException) emit(emptyPreferences()) else throw e
        }

    private fun <T> json(store: AppDataStore, key: Preferences.Key<*>, type: Class<T>): Flow<T?> =
        data(store).map { prefs -> (prefs[key] as String?)?.let { store.gson.fromJson(it, type) } }

    /** The app version saved as JSON under APP_VERSION, null before the first save. */
    @JvmStatic
    fun appVersion(store: AppDataStore): Flow<AppVersion?> = json(store, StoreKeys.APP_VERSION, AppVersion::class.java)

    /** The loyalty config saved as JSON under LOYALTY_CONFIG. */
    @JvmStatic
    fun loyaltyConfig(store: AppDataStore): Flow<LoyaltyConfig?> = json(store, StoreKeys.LOYALTY_CONFIG, LoyaltyConfig::class.java)

    /** The loyalty user card saved as JSON under LOYALTY_USER_DATA. */
    @JvmStatic
    fun loyaltyUserCard(store: AppDataStore): Flow<LoyaltyUserCard?> = json(store, StoreKeys.LOYALTY_USER_DATA, LoyaltyUserCard::class.java)

    /** True while no in-app review prompt has been recorded (IN_APP_REVIEW holds its time). */
    @JvmStatic
    fun inAppReview(store: AppDataStore): Flow<Boolean> = data(store).map { prefs -> prefs[StoreKeys.IN_APP_REVIEW] == null }

    /** How many redeems were counted (REDEEM_COUNTER), 0 before the first. */
    @JvmStatic
    fun redeemCount(store: AppDataStore): Flow<Long> = data(store).map { prefs -> (prefs[StoreKeys.REDEEM_COUNTER] as Long?) ?: 0L }

    /** The page config hash saved under PAGE_CONFIG_HASH. */
    @JvmStatic
    fun pageConfigHash(store: AppDataStore): Flow<String?> = data(store).map { prefs -> prefs[StoreKeys.PAGE_CONFIG_HASH] as String? }

    /** The app access token saved under app_access_token, null until a login stores one. */
    @JvmStatic
    fun appAccessToken(store: AppDataStore): Flow<String?> =
        data(store).map { prefs -> prefs[androidx.datastore.preferences.core.stringPreferencesKey("app_access_token")] }
}
