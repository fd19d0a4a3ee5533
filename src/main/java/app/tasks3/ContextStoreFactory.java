package app.tasks3;

import kotlin.jvm.internal.Lambda;

import app.functions.NullaryFunction;
import app.wrapper.AppContextProvider;

import android.content.Context;

import storage2.PrefsStore;

public final class ContextStoreFactory extends Lambda implements NullaryFunction {
	public static final ContextStoreFactory INSTANCE = new ContextStoreFactory(0);

	public ContextStoreFactory(int i) {
		super(i);
	}

	/** Creates a {@link PrefsStore} for the app context, or returns null when there is no context. */
	@Override
	public final Object invoke() {
		Context context = AppContextProvider.getContext();
		// A null context yields null, so anyone reading the lazy holder must handle a null store.
		return context != null ? new PrefsStore(context) : null;
	}
}
