/*
 * A background job tied to one session serial that copies either the session's experiments or its
 * feature flags into their database tables. The flags path turns each flag into a JSON object with
 * a key and a value and inserts the array as a string; when there are no flags, it deletes the
 * session's rows instead. The experiments path runs only when the flag reader reports experiments
 * as enabled, keeps at most the limit's number of entries from the end of the list, and records
 * how many were dropped. Database errors are caught, turned into failure values and logged, not
 * thrown.
 */
package app.session2;

import app.settings.FlagReader;
import app.util.ErrorLogger;
import app.util.PainterOwner;
import app.util.ResultHelper;
import app.util.StreamUtils;

import app.db.manager.DatabaseProvider;
import app.data.SqlQueryArg;

import encoding.EncoderRegistry;

import model.SessionExperiments;

import experiments.ExperimentsSource;

import model.FeatureFlag;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import logging.Logger2;

import org.json.JSONObject;

import prefs.PrefDelegate;

import registry.InstanceRegistry;

import session.ServiceRegistry;

import app.camera3.StateHolder;

import storage.ExperimentDao;
import stores.FeatureFlagsStore;

public final class SessionSyncTask implements Runnable {

    public final int mode;

    /**
     * The session whose data is written; it goes into each flags row and into the experiments
     * snapshot.
     */
    public final long sessionSerial;


    public SessionSyncTask(long serial, int mode) {
        this.mode = mode;
        this.sessionSerial = serial;
    }

    // Mode 0 stores the session's experiments, any other mode its feature flags.
    @Override
    public final void run() {
        try {
            switch (this.mode) {
                default: {
                    FeatureFlagsStore store = (FeatureFlagsStore) SessionEventHandler.featureFlagsLazy.getValue();
                    List featureFlags = store.flagsProvider.getFeatureFlags(1.0F);

                    DatabaseProvider database = store.database;
                    long sessionSerial = this.sessionSerial;
                    List flags;
                    // An empty list is treated like null, so both lead to the delete branch.
                    if (featureFlags != null && !featureFlags.isEmpty()) {
                        flags = featureFlags;
                    } else {
                        flags = null;
                    }

                    if (flags != null) {
                        // The JSON is built from a copy of the provider's list.
                        List flagsCopy = CollectionsKt.toMutableList((Collection) flags);
                        ArrayList jsonFlags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(flagsCopy, 10));
                        for (FeatureFlag flag : (List<FeatureFlag>) flagsCopy) {
                            Intrinsics.checkNotNullParameter(flag, "<this>");
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("key", flag.key);
                            jsonObject.put("value", flag.value);
                            jsonFlags.add(jsonObject);
                        }

                        // ArrayList.toString joins each JSONObject's text, so one flag with key
                        // "a" and value "b" gives [{"key":"a","value":"b"}]. A null value leaves
                        // the "value" field out, because org.json's put removes the name.
                        String featureFlagsValue = jsonFlags.toString();
                        StateHolder values = new StateHolder(8);
                        values.putLong("session_serial", sessionSerial, true);
                        values.putString("features_flags_array", featureFlagsValue, false);
                        Object result;
                        try {
                            // A throw from insert is folded into a failure value, so it goes
                            // through the same check as a failure the call returns.
                            result = database.insert("session_features_flags_table", values);
                        } catch (Throwable th) {
                            result = ResultHelper.createFailure(th);
                        }

                        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                        if (error != null) {
                            String message = StreamUtils.messageWithCause("Something went wrong while inserting session features flags", error);
                            Logger2.log(0, message, error);
                            ErrorLogger.logError("IBG-Core", message, error);
                        }
                    } else {
                        Object result;
                        try {
                            ArrayList argsList = new ArrayList<>();
                            argsList.add(new SqlQueryArg(String.valueOf(sessionSerial), true));
                            // Removes every row whose session_serial equals this serial, bound as
                            // a string argument.
                            result = database.delete("session_features_flags_table", "session_serial=? ", argsList);
                        } catch (Throwable th) {
                            result = ResultHelper.createFailure(th);
                        }
                        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                        if (error != null) {
                            String message = StreamUtils.messageWithCause("Something went wrong while clearing session features flags", error);
                            Logger2.log(0, message, error);
                            ErrorLogger.logError("IBG-Core", message, error);
                        }
                    }

                    return;
                }
                case 0: {
                    SessionExperiments snapshot;

                    ServiceRegistry registry = ServiceRegistry.INSTANCE;
                    FlagReader configurations = FlagReader.INSTANCE;
                    Intrinsics.checkNotNullParameter(configurations, "configurations");
                    PrefDelegate enabledDelegate = FlagReader.enabledDelegate;
                    KProperty[] handles = FlagReader.handles;

                    // When experiments are disabled, configurations becomes null, no snapshot is
                    // built, and the path ends with the info log below.
                    if (!(Boolean) enabledDelegate.getValue(handles[6], configurations)) {
                        configurations = null;
                    }

                    if (configurations != null) {
                        int threshold = ((Number) FlagReader.limitDelegate.getValue(handles[7], configurations)).intValue();

                        InstanceRegistry.getInstance();

                        // A null list from the source is treated as empty.
                        List experiments = ExperimentsSource.getExperiments();
                        List trimmed = EmptyList.INSTANCE;
                        if (experiments == null) {
                            experiments = trimmed;
                        }

                        int overLimit;
                        // Trimming happens only when the list is longer than the limit; otherwise
                        // the whole list is stored and nothing counts as dropped.
                        if (experiments.size() > threshold) {
                            overLimit = 1;
                        } else {
                            overLimit = 0;
                        }

                        if (overLimit != 0) {
                            // Any list size exceeds a negative limit, so a negative limit always
                            // reaches this check and throws IllegalArgumentException out of run.
                            if (threshold < 0) {
                                String message = EncoderRegistry.concat("Requested element count ", threshold, " is less than zero.");
                                throw new IllegalArgumentException(message.toString());
                            }
                            // A limit of 0 leaves trimmed as the empty list, so all experiments
                            // count as dropped: 5 experiments give 5 dropped.
                            if (threshold != 0) {
                                int size = experiments.size();
                                if (threshold >= size) {
                                    trimmed = CollectionsKt.toList((Iterable) experiments);
                                } else if (threshold == 1) {
                                    // A limit of 1 keeps only the last experiment.
                                    trimmed = CollectionsKt.listOf(CollectionsKt.last(experiments));
                                } else {
                                    ArrayList result = new ArrayList<>(threshold);
                                    if (experiments instanceof RandomAccess) {
                                        // Copies the last threshold entries: with 5 experiments
                                        // and a limit of 3, indexes 2, 3 and 4 are kept.
                                        for (int index = size - threshold; index < size; index++) {
                                            result.add(experiments.get(index));
                                        }
                                    } else {
                                        // Lists without fast index access are read with an
                                        // iterator that starts at the same index, size minus
                                        // threshold.
                                        Iterator iterator = experiments.listIterator(size - threshold);

                                        while (iterator.hasNext()) {
                                            result.add(iterator.next());
                                        }
                                    }

                                    trimmed = result;
                                }
                            }
                        } else {
                            trimmed = experiments;
                        }

                        // Counts the entries cut from the front: 5 experiments with a limit of 3
                        // give 2 dropped.
                        int droppedCount = overLimit != 0 ? experiments.size() - threshold : 0;
                        snapshot = new SessionExperiments(this.sessionSerial, trimmed, droppedCount);
                    } else {
                        snapshot = null;
                    }

                    if (snapshot != null) {
                        SessionEventHandler.experimentStoreLazy.getValue();
                        DatabaseProvider database = (DatabaseProvider) ExperimentDao.dbProvider.getValue();
                        Object result;
                        try {
                            // PainterOwner turns the snapshot into column values, and a throw is
                            // folded into a failure as in the flags path.
                            result = database.insert("session_experiment_table", PainterOwner.toContentValues(snapshot));
                        } catch (Throwable th) {
                            result = ResultHelper.createFailure(th);
                        }
                        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                        if (error != null) {
                            String message = StreamUtils.messageWithCause("something went wrong while inserting experiments", error);
                            Logger2.log(0, message, error);
                            ErrorLogger.logError("IBG-Core", message, error);
                        }
                    } else {
                        SessionEventHandler handler = SessionEventHandler.INSTANCE;
                        ErrorLogger.logInfo("IBG-Core", "experiments weren't saved as Experiments seems to be disabled for your Instabug company account. Please contact support for more information.");
                    }

                    return;
                }
            }
        } catch (Throwable undeclared) {
            // Checked exceptions, such as the JSONException that org.json's put can throw, pass
            // out of run as they are, even though Runnable declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
