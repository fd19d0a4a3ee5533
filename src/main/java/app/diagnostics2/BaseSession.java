package app.diagnostics2;

import app.ui.SurveyPresenter;

import java.lang.ref.WeakReference;

/**
 * Base presenter of the SDK's screens: holds its view weakly, so a presenter that outlives its
 * screen does not keep the screen's views reachable.
 */
public class BaseSession<V> implements SurveyPresenter {

    public WeakReference<V> viewReference;
    /** The same reference under the name the reporting screen's presenter reads. */
    public WeakReference<V> activityRef;
    /** The same reference under the name the app-rating survey's dialogs (app.survey3) read. */
    public WeakReference<V> viewRef;

    public BaseSession(V view) {
        this.viewReference = new WeakReference<>(view);
        this.activityRef = this.viewReference;
        this.viewRef = this.viewReference;
    }

    // The SDK's event buses (app.events.*Holder, AppStateBus, ChainedTransformer) extend this
    // class too, built with their bus kind as the constructor argument; they use the members below.

    /** An event channel's subscribers (app.events.EventChannel), by subscriber. */
    public final Object subscribers = new j$.util.concurrent.ConcurrentHashMap<Object, Object>();

    private final java.util.concurrent.CopyOnWriteArrayList<Object> busSubscribers = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * Hands the event to every subscriber, in the order they subscribed, on the calling thread. A
     * subscriber is a reactive.EventListener, a kotlin Function1 or an RxJava Consumer.
     */
    public void onEvent(Object event) {
        for (Object subscriber : busSubscribers) {
            try {
                if (subscriber instanceof reactive.EventListener) {
                    ((reactive.EventListener) subscriber).onEvent(event);
                } else if (subscriber instanceof kotlin.jvm.functions.Function1) {
                    ((kotlin.jvm.functions.Function1) subscriber).invoke(event);
                } else if (subscriber instanceof io.reactivex.functions.Consumer) {
                    ((io.reactivex.functions.Consumer) subscriber).accept(event);
                }
            } catch (Exception e) {
                android.util.Log.e("IBG-Core", "Event subscriber failed on " + event, e);
            }
        }
    }

    public void post(Object event) {
        onEvent(event);
    }

    public void dispatch(Object event) {
        onEvent(event);
    }

    /** Adds the subscriber; disposing the result removes it again. */
    public io.reactivex.disposables.Disposable subscribe(Object subscriber) {
        busSubscribers.add(subscriber);
        return io.reactivex.disposables.Disposables.fromAction(() -> busSubscribers.remove(subscriber));
    }

    /** The bus's subscription as a chained bus builds on it: the same as subscribe. */
    public io.reactivex.disposables.Disposable combine(Object subscriber) {
        return subscribe(subscriber);
    }
}
