package storage;

import F8.A_2;

import android.content.Context;

import com.google.android.gms.internal.measurement.T1_2;
import com.torlarel.app.model.LoyaltyUserCard;

import app.util.X4_2;

/**
 * Wraps a single shared data store together with one repository per stored key.
 */
public final class AppDataStore {
    public final J8.h_2 gson;
    public final o2.i_2 dataStore;
    public final T1_2 appVersionRepo;
    public final Ag.b_2 loyaltyConfigRepo;
    public final Ag.e_2 loyaltyUserRepo;
    public final sc.b_2 inAppReviewRepo;
    public final oc.b_2 redeemRepo;
    public final ud.a_2 pageConfigRepo;

    public AppDataStore(Context appContext, J8.h_2 gson) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContext, "appContext");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");

        this.gson = gson;

        // Every repository reads the same store instance, which is obtained once per context from
        // DataStoreHolder.
        this.dataStore = (o2.i_2) DataStoreHolder.dataStore.a(DataStoreHolder.dataStoreProperties[0], appContext);

        // Each repository gets its own A_2 whose second argument differs (3, 1, 4, 2, 6, 5), so
        // the scopes are not interchangeable.
        A_2 scope1 = new A_2(3, 3, null);

        // The passed number differs by repository (15, 18 or 28), so each constructor call keeps
        // its own value.
        this.appVersionRepo = new T1_2(new Pb.c_2(dataStore.b(), scope1), 15, this);
        A_2 scope2 = new A_2(3, 1, null);

        this.loyaltyConfigRepo = new Ag.b_2(new Pb.c_2(dataStore.b(), scope2), 15, this);
        A_2 scope3 = new A_2(3, 4, null);

        this.loyaltyUserRepo = new Ag.e_2(new Pb.c_2(dataStore.b(), scope3), 18, this);
        A_2 scope4 = new A_2(3, 2, null);

        this.inAppReviewRepo = new sc.b_2(15, new Pb.c_2(dataStore.b(), scope4));
        A_2 scope5 = new A_2(3, 6, null);

        this.redeemRepo = new oc.b_2(28, new Pb.c_2(dataStore.b(), scope5));
        A_2 scope6 = new A_2(3, 5, null);
        this.pageConfigRepo = new ud.a_2(15, new Pb.c_2(dataStore.b(), scope6));
        dataStore.b();
    }

    /**
     * Returns COROUTINE_SUSPENDED while the edit is pending, otherwise Unit.
     */
    public final Object saveInAppReviewTimestamp(long timeStamp, tj.c_2 continuation) {
        o2.i_2 dataStore = this.dataStore;
        WriteInAppReviewCoroutine coroutine = new WriteInAppReviewCoroutine(timeStamp, null);
        Object r = X4_2.a(dataStore, coroutine, continuation);
        if (r == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return r;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Same suspend contract as saveInAppReviewTimestamp, with the write done by
     * WriteLoyaltyUserCardCoroutine.
     */
    public final Object saveLoyaltyUserCard(LoyaltyUserCard card, tj.c_2 continuation) {
        o2.i_2 dataStore = this.dataStore;
        WriteLoyaltyUserCardCoroutine coroutine = new WriteLoyaltyUserCardCoroutine(this, card, null);
        Object r = X4_2.a(dataStore, coroutine, continuation);
        if (r == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return r;
        }
        return kotlin.Unit.INSTANCE;
    }
}
