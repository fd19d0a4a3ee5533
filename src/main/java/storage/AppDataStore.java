/*
 * Wraps the shared preferences DataStore as typed read flows and suspend save methods. The
 * constructor resolves the store for the given context and builds each read flow through
 * StoreFlows. Each save passes a one-shot SuspendLambda to PreferencesKt.edit, which applies it to
 * a mutable copy of the preferences and persists the result in one transaction. Objects are kept
 * as JSON strings through the shared Gson, while the review timestamp and the hash are stored as
 * they are.
 */
package storage;

import android.content.Context;

import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.LoyaltyConfig;
import com.torlarel.app.model.LoyaltyUserCard;

import androidx.datastore.preferences.core.PreferencesKt;

import kotlinx.coroutines.flow.Flow;

public final class AppDataStore {
    /**
     * Used by toJson in the write coroutines and by fromJson in the read coroutines, so both sides
     * agree on the JSON form.
     */
    public final com.google.gson.Gson gson;
    public final androidx.datastore.core.DataStore dataStore;
    public final Flow<AppVersion> appVersionRepo;
    public final Flow<LoyaltyConfig> loyaltyConfigRepo;
    public final Flow<LoyaltyUserCard> loyaltyUserRepo;
    public final Flow<Boolean> inAppReviewRepo;
    public final Flow<Long> redeemRepo;
    public final Flow<String> pageConfigRepo;

    public AppDataStore(Context appContext, com.google.gson.Gson gson) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContext, "appContext");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");

        this.gson = gson;

        // The preferencesDataStore delegate in DataStoreHolder keeps a single store for its file,
        // so every AppDataStore shares the same data and the same write queue.
        this.dataStore = (androidx.datastore.core.DataStore) DataStoreHolder.dataStore.getValue(appContext, DataStoreHolder.dataStoreProperties[0]);

        // Each repository is a flow over the same store's data; a failed read counts as an empty
        // store (StoreFlows).
        this.appVersionRepo = StoreFlows.appVersion(this);

        this.loyaltyConfigRepo = StoreFlows.loyaltyConfig(this);

        this.loyaltyUserRepo = StoreFlows.loyaltyUserCard(this);

        this.inAppReviewRepo = StoreFlows.inAppReview(this);

        this.redeemRepo = StoreFlows.redeemCount(this);
        this.pageConfigRepo = StoreFlows.pageConfigHash(this);
        // getData only obtains the cold flow; nothing is read from disk until something collects
        // it.
        dataStore.getData();
    }

    /**
     * The app access token of the phone login, null until a login stores one.
     */
    public final Flow<String> getAppAccessTokenFlow() {
        // Builds a new flow on every call, unlike the repo fields, which are created once in the
        // constructor.
        return StoreFlows.appAccessToken(this);
    }

    /**
     * Returns COROUTINE_SUSPENDED when edit suspends, and the caller is then resumed through
     * continuation later; otherwise the write is done and Unit is returned.
     */
    public final Object saveInAppReviewTimestamp(long timeStamp, kotlin.coroutines.Continuation continuation) {
        androidx.datastore.core.DataStore dataStore = this.dataStore;
        WriteInAppReviewCoroutine coroutine = new WriteInAppReviewCoroutine(timeStamp, null);
        // If the lambda or the disk write throws, edit saves nothing and the error reaches the
        // caller.
        Object r = PreferencesKt.edit(dataStore, coroutine, continuation);
        if (r == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return r;
        }
        return kotlin.Unit.INSTANCE;
    }

    public final Object saveLoyaltyUserCard(LoyaltyUserCard card, kotlin.coroutines.Continuation continuation) {
        androidx.datastore.core.DataStore dataStore = this.dataStore;
        // The card is serialized with gson under LOYALTY_USER_DATA and replaces any card saved
        // before.
        WriteLoyaltyUserCardCoroutine coroutine = new WriteLoyaltyUserCardCoroutine(this, card, null);
        Object r = PreferencesKt.edit(dataStore, coroutine, continuation);
        if (r == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return r;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Same suspend contract as saveInAppReviewTimestamp: saves the app version as JSON under
     * APP_VERSION (WriteAppVersionCoroutine).
     */
    public final Object saveAppVersion(AppVersion version, kotlin.coroutines.Continuation continuation) {
        Object r = PreferencesKt.edit(dataStore, new WriteAppVersionCoroutine(this, version, null), continuation);
        if (r == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return r;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Same suspend contract: saves the loyalty config as JSON under LOYALTY_CONFIG
     * (WriteLoyaltyConfigCoroutine).
     */
    public final Object saveLoyaltyConfig(LoyaltyConfig config, kotlin.coroutines.Continuation continuation) {
        Object r = PreferencesKt.edit(dataStore, new WriteLoyaltyConfigCoroutine(this, config, null), continuation);
        if (r == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return r;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Same suspend contract: saves the page config hash under PAGE_CONFIG_HASH
     * (WriteHashCoroutine).
     */
    public final Object saveHash(String hash, kotlin.coroutines.Continuation continuation) {
        Object r = PreferencesKt.edit(dataStore, new WriteHashCoroutine(hash, null), continuation);
        if (r == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return r;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Same suspend contract: adds one to the stored redeem count (IncrementRedeemCoroutine).
     */
    public final Object incrementRedeemCount(kotlin.coroutines.Continuation continuation) {
        // The lambda sees the preferences as last committed, because DataStore applies edits one
        // at a time.
        Object r = PreferencesKt.edit(dataStore, new IncrementRedeemCoroutine(null), continuation);
        if (r == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return r;
        }
        return kotlin.Unit.INSTANCE;
    }
}
