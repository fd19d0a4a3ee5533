package storage;

import F8.A_2;

import android.content.Context;

import com.google.android.gms.internal.measurement.T1_2;
import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.LoyaltyConfig;
import com.torlarel.app.model.LoyaltyUserCard;

import androidx.datastore.preferences.core.PreferencesKt;

/**
 * Wraps a single shared data store together with one repository per stored key.
 */
public final class AppDataStore {
    public final com.google.gson.Gson gson;
    public final androidx.datastore.core.DataStore dataStore;
    public final T1_2 appVersionRepo;
    public final Ag.b_2 loyaltyConfigRepo;
    public final Ag.e_2 loyaltyUserRepo;
    public final sc.b_2 inAppReviewRepo;
    public final oc.b_2 redeemRepo;
    public final ud.a_2 pageConfigRepo;

    public AppDataStore(Context appContext, com.google.gson.Gson gson) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContext, "appContext");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");

        this.gson = gson;

        // Every repository reads the same store instance, which is obtained once per context from
        // DataStoreHolder.
        this.dataStore = (androidx.datastore.core.DataStore) DataStoreHolder.dataStore.getValue(appContext, DataStoreHolder.dataStoreProperties[0]);

        // Each repository gets its own A_2 whose second argument differs (3, 1, 4, 2, 6, 5), so
        // the scopes are not interchangeable.
        A_2 scope1 = new A_2(3, 3, null);

        // The passed number differs by repository (15, 18 or 28), so each constructor call keeps
        // its own value.
        this.appVersionRepo = new T1_2(new Pb.c_2(dataStore.getData(), scope1), 15, this);
        A_2 scope2 = new A_2(3, 1, null);

        this.loyaltyConfigRepo = new Ag.b_2(new Pb.c_2(dataStore.getData(), scope2), 15, this);
        A_2 scope3 = new A_2(3, 4, null);

        this.loyaltyUserRepo = new Ag.e_2(new Pb.c_2(dataStore.getData(), scope3), 18, this);
        A_2 scope4 = new A_2(3, 2, null);

        this.inAppReviewRepo = new sc.b_2(15, new Pb.c_2(dataStore.getData(), scope4));
        A_2 scope5 = new A_2(3, 6, null);

        this.redeemRepo = new oc.b_2(28, new Pb.c_2(dataStore.getData(), scope5));
        A_2 scope6 = new A_2(3, 5, null);
        this.pageConfigRepo = new ud.a_2(15, new Pb.c_2(dataStore.getData(), scope6));
        dataStore.getData();
    }

    /**
     * Returns COROUTINE_SUSPENDED while the edit is pending, otherwise Unit.
     */
    public final Object saveInAppReviewTimestamp(long timeStamp, kotlin.coroutines.Continuation continuation) {
        androidx.datastore.core.DataStore dataStore = this.dataStore;
        WriteInAppReviewCoroutine coroutine = new WriteInAppReviewCoroutine(timeStamp, null);
        Object r = PreferencesKt.edit(dataStore, coroutine, continuation);
        if (r == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return r;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Same suspend contract as saveInAppReviewTimestamp, with the write done by
     * WriteLoyaltyUserCardCoroutine.
     */
    public final Object saveLoyaltyUserCard(LoyaltyUserCard card, kotlin.coroutines.Continuation continuation) {
        androidx.datastore.core.DataStore dataStore = this.dataStore;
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
}
