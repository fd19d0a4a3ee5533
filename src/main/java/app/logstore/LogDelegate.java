/*
 * Hands each consumed log to a store by submitting a task, choosing the store by kind: kind 0
 * submits to a LogStore and logs any submission error, and kind 1 submits to a session store under
 * the "SR-ordered-exec" key.
 */
package app.logstore;

import app.delegate.DataConsumer;
import app.dispatch3.DispatchTask;
import app.lambda.DispatchLambda;
import app.log2.Loggable;
import kotlin.Unit;
import app.sessions3.SessionLogStore;
import app.util.ErrorReporter;
import app.util.ResultHelper;

public final class LogDelegate implements DataConsumer {
    /**
     * Set only by the constructor used, it decides which store type target holds and which branch
     * consume takes.
     */
    public final int kind;

    public LogDelegate(LogStore target) {
        this.kind = 0;
        this.target = target;
    }

    public final Object target;

    @Override
    public final void consume(Loggable jsonSource) {
        switch (this.kind) {
            default:
                JsonSource json = (JsonSource) jsonSource;
                Object result;
                try {
                    LogStore logStore = (LogStore) this.target;
                    logStore.submit(new DispatchLambda(logStore, 6, json));
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    result = ResultHelper.createFailure(e);
                }
                ErrorReporter.logErrorDefaultTag(6, result, "Error while delegating data to store.", null);
                return;
            case 1:
                SessionLogStore sessionLogStore = (SessionLogStore) this.target;
                // Unlike the default branch, errors from this submission are not caught here.
                sessionLogStore.sessionStore.submit(new DispatchTask(sessionLogStore, 11, jsonSource), "SR-ordered-exec");
        }
    }

    public LogDelegate(SessionLogStore target) {
        this.kind = 1;
        this.target = target;
    }
}
