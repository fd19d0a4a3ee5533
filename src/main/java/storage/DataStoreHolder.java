package storage;

import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Holds the single file-backed data store delegate and its property descriptor.
 */
public abstract class DataStoreHolder {
    public static final kotlin.reflect.KProperty[] dataStoreProperties;
    public static final kotlin.properties.ReadOnlyProperty dataStore;

    static {
        // This descriptor is passed to DataStoreHolder.dataStore.getValue when the store is resolved.
        kotlin.jvm.internal.PropertyReference1Impl property = new kotlin.jvm.internal.PropertyReference1Impl(DataStoreHolder.class, "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        dataStoreProperties = new kotlin.reflect.KProperty[]{kotlin.jvm.internal.Reflection.property1(property)};
        // Renaming the store file would leave data saved under the old name unread.
        // No corruption handler, no migrations, its own IO scope (the delegate's defaults).
        dataStore = PreferenceDataStoreDelegateKt.preferencesDataStore("TorlaRel", null, context -> java.util.Collections.emptyList(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
    }
}
