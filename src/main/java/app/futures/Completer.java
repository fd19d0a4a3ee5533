package app.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** A future's resolver (AndroidX's CallbackToFutureAdapter.Resolver under this name): attachCompleter ties the completer to the work. */
public interface Completer extends CallbackToFutureAdapter.Resolver {
}
