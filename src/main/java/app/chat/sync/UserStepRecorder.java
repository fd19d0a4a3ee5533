/*
 * Keeps a rolling, synchronized list of the most recent user steps. Each recorded step first trims
 * the oldest entries to stay under the size bound and is then appended. Both stages catch any
 * thrown error, turn it into a result and log it through Logger2 and ErrorLogger instead of
 * passing it to the caller.
 */
package app.chat.sync;

import java.util.Collections;

import java.util.ArrayList;
import java.util.List;

import steps.StepRecorder;
import kotlin.jvm.internal.Intrinsics;
import app.logging.Logger2;
import app.version.SdkStorage;
import app.telemetry.UserStep;
import app.result.ResultUnwrapper;
import kotlin.Unit;
import app.util.ErrorLogger;
import kotlin.ResultKt;
import app.util.StreamUtils;
import app.log2.LogEntry;

public final class UserStepRecorder implements StepRecorder {
    public final SdkStorage limit = null;
    public final List userSteps;

    public UserStepRecorder() {
        List list = Collections.synchronizedList(new ArrayList(100));
        Intrinsics.checkNotNullExpressionValue(list, "synchronizedList(ArrayList(getLimit()))");
        this.userSteps = list;
    }

    @Override
    public final void recordStep(LogEntry step) {
        UserStep userStep = (UserStep) step;
        List userSteps = this.userSteps;
        Object removeResult;
        try {
            int size = userSteps.size();
            SdkStorage limit = this.limit;
            // The bound is 100 when limit is null, and limit.adjustLimit(100) otherwise. Entries
            // at index 0 are dropped until one slot is free: for example, 100 steps shrink to 99,
            // and the add then brings the list back to 100.
            while (userSteps.size() >= (limit != null ? (int) limit.adjustLimit(100) : 100)) {
                userSteps.remove(0);
            }
            removeResult = Unit.INSTANCE;
        } catch (Throwable th2) {
            removeResult = ResultKt.createFailure(th2);
        }
        // A failed trim is only logged, and the add below still runs afterwards.
        Throwable exception = ResultUnwrapper.exceptionOrNull(removeResult);
        if (exception != null) {
            String messageWithCause = StreamUtils.messageWithCause("Error while removing step from user steps", exception);
            Logger2.log(0, messageWithCause, exception);
            String str = "IBG-Core";
            ErrorLogger.logError(str, messageWithCause, exception);
        }
        Object addResult;
        try {
            addResult = userSteps.add(userStep);
        } catch (Throwable th4) {
            addResult = ResultKt.createFailure(th4);
        }
        Throwable exception2 = ResultUnwrapper.exceptionOrNull(addResult);
        if (exception2 != null) {
            String messageWithCause2 = StreamUtils.messageWithCause("Error while adding step to user steps", exception2);
            Logger2.log(0, messageWithCause2, exception2);
            String tag = "IBG-Core";
            ErrorLogger.logError(tag, messageWithCause2, exception2);
        }
    }
}
