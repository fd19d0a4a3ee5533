/*
 * Makes a base session that, when combined, also subscribes to an app-state bus. combine bundles
 * the superclass subscription and a bus subscription into one composite disposable; the bus
 * subscription carries a listener wrapper around this object.
 */
package app.chain;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import app.diagnostics2.BaseSession;
import app.events.AppStateBus;
import app.lambda.EventListenerWrapper;
import app.options.ChainOptions;

import kotlin.jvm.internal.Intrinsics;

public final class ChainedTransformer extends BaseSession {
    public final ChainOptions options;
    public final AppStateBus source;
    public Object tag;

    public ChainedTransformer(AppStateBus appStateBus) {
        super(4);
        ChainOptions chainOptions = ChainOptions.DEFAULT;
        Intrinsics.checkNotNullParameter(appStateBus, "source");
        this.source = appStateBus;
        this.options = chainOptions;
    }

    @Override
    public final Disposable combine(Object combineInput) {
        // Disposing the returned composite cancels both subscriptions together; the superclass
        // subscription is added first.
        CompositeDisposable resultCollector = new CompositeDisposable();
        resultCollector.add(super.combine(combineInput));
        EventListenerWrapper listenerWrapper = new EventListenerWrapper(4, this);
        resultCollector.add(this.source.combine(listenerWrapper));
        return resultCollector;
    }
}
