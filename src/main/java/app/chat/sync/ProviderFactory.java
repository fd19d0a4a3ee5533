/*
 * Supplies zero-argument factories. Kind 0 (PLACEHOLDER) returns a new Placeholder on each call.
 * Any other kind reads the context from Gd.i_2.v(), returns null when there is none, and otherwise
 * casts it to Application and wraps it in a new ObserverWrapper.
 */
package app.chat.sync;

import android.app.Application;
import android.content.Context;

public final class ProviderFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ProviderFactory PLACEHOLDER = new ProviderFactory(0, 0);
    public static final ProviderFactory RECEIVER = new ProviderFactory(0, 1);
    public final int kind;

    public ProviderFactory(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            return new Placeholder();
        }
        Context context = Gd.i_2.v();
        if (context == null) {
            return null;
        }
        Application application = (Application) context;
        Wf.c_2 instance = cf.PreferenceFiles.a;
        return new ObserverWrapper(application);
    }
}
