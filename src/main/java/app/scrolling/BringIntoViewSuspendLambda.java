/*
 * Coroutine body that runs inside the scope opened by BringIntoViewNode.bringIntoView. create
 * copies the captured node, coordinates, supplier and task into a new instance bound to a
 * continuation, and it records the scope. invokeSuspend then launches two sibling coroutines in
 * that scope: RequesterLambda for the rectangle request, then CallbackLambda for the task. It
 * returns whatever the second launch returns.
 */
package app.scrolling;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.functions.BinaryFunction;
import app.functions.NullaryFunction;
import app.tasks2.LambdaTask;

import app.util.ResultHelper;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import coroutines.RunBlockingHelper;

import kotlin.Unit;

import runtime.ComponentBase;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import ui.layout.LayoutCoordinates;

public final class BringIntoViewSuspendLambda extends SuspendLambda implements BinaryFunction {
    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a fresh instance through create instead of reusing this one, so each
        // run gets its own scope and continuation. Unit is the initial resume value.
        return ((BringIntoViewSuspendLambda)this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public BringIntoViewSuspendLambda(BringIntoViewNode node, LayoutCoordinates coords, NullaryFunction fn, LambdaTask runnable, Continuation cont) {
        // Arity 2 matches invoke's two arguments, the scope and the continuation.
        super(2, cont);
        this.owner = node;
        this.node = coords;
        // The supplier is stored as ComponentBase and cast back to NullaryFunction wherever it is
        // used, so any fn that is not a ComponentBase throws ClassCastException here.
        this.requester = (ComponentBase) fn;
        this.callback = runnable;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        BringIntoViewSuspendLambda bringIntoViewSuspendLambda = new BringIntoViewSuspendLambda(
            this.owner,
            this.node,
            ((NullaryFunction) this.requester),
            this.callback,
            continuation);
        bringIntoViewSuspendLambda.scope = scope;
        return bringIntoViewSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown before either coroutine is launched.
        ResultHelper.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        LayoutCoordinates coords = this.node;
        ComponentBase requester = this.requester;
        BringIntoViewNode owner = this.owner;
        RunBlockingHelper.launch(
                        scope,
                        null,
                        null,
                        new RequesterLambda(owner, coords, ((NullaryFunction) requester), null),
                        3);
        LambdaTask callback = this.callback;
        return RunBlockingHelper.launch(
                        scope,
                        null,
                        null,
                        new CallbackLambda(owner, callback, null),
                        3);
    }

    /**
     * Only create sets this field, so the instance built in bringIntoView has a null scope and
     * must run through a copy made by create.
     */
    public Object scope;
    public final ComponentBase requester;
    public final LambdaTask callback;
    public final BringIntoViewNode owner;
    public final LayoutCoordinates node;
}
