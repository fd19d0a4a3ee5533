package Mj;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/**
 * A suspended caller waiting to be resumed (shrunk name of a cancellable continuation,
 * from app.chat.sync.LambdaDispatcher kind 19 and n0.h_2): p(cause) resumes it with that failure.
 */
public final class h_2 {
    public final Continuation a;

    public h_2(Continuation a) {
        this.a = a;
    }

    public void p(Throwable cause) {
        a.resumeWith(ResultKt.createFailure(cause));
    }

    /** Resumes the caller with value. */
    public void j(Object value) {
        a.resumeWith(value);
    }
}
