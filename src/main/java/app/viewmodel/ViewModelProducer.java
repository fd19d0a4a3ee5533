package app.viewmodel;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The store and extras producers of a viewModels() delegate over a lazily found owner: kind 1
 * gives the owner's ViewModelStore, kind 2 its default creation extras (empty when it has none).
 */
public final class ViewModelProducer implements Function0<Object> {
    public final int kind;
    public final Lazy owner;

    public ViewModelProducer(int kind, Lazy owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
        switch (this.kind) {
            case 1:
                return storeOwner.getViewModelStore();
            case 2:
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    return ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras();
                }
                return CreationExtras.Empty.INSTANCE;
            default:
                throw new IllegalStateException("Unknown producer kind " + this.kind);
        }
    }
}
