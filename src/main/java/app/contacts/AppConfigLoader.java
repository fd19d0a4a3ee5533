/*
 * Reads the first app version from the fragment's pending task repository and returns that
 * version's config. It returns null when the fragment has no pending task or the flow emits
 * nothing. It works as a suspend state machine: label 0 starts the read, and label 1 resumes with
 * its result.
 */
package app.contacts;

import com.torlarel.app.model.AppVersion;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowKt;

/**
 * ContactPickerFragment's config load, run with runBlocking in onCreateView: the config of the
 * stored app version, or null when the fragment has no data store or nothing is stored.
 */
public final class AppConfigLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContactPickerFragment fragment;
    public int label;

    public AppConfigLoader(ContactPickerFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AppConfigLoader(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance through create, so every run starts at label 0.
        return ((AppConfigLoader) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                if (this.fragment.pendingTask == null) {
                    return null;
                }
                // The label is set before firstOrNull, so a suspended read resumes into case 1.
                this.label = 1;
                result = FlowKt.firstOrNull(this.fragment.pendingTask.appVersionRepo, this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume, result holds either the flow's first value or a failure, which is
                // rethrown here.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        AppVersion version = (AppVersion) result;
        // firstOrNull yields null for an empty flow, which makes the config null.
        return version != null ? version.getAppConfig() : null;
    }
}
