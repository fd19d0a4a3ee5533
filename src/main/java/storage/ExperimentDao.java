/*
 * Gives the experiments store its shared instance (the CacheStore singleton), a database provider
 * fetched lazily on first use, and a selection over session serials.
 */
package storage;

import java.util.List;

import com.bumptech.glide.SerialSelection;

import app.db.manager.DatabaseProvider;
import app.util.LazyFactory;
import instabug.util.SafeLazy;

/** The v3 sessions' experiments store (session_experiment_table); CacheStore is the instance. */
public interface ExperimentDao {
    ExperimentDao INSTANCE = CacheStore.INSTANCE;

    SafeLazy dbProvider = LazyFactory.create(() -> DatabaseProvider.getInstance());

    static SerialSelection selectionForSerials(List serials) {
        return SerialSelection.forSerials(serials);
    }
}
