/*
 * Suspend state for CommentFragment.postComment: keeps the result, resume label, fragment and
 * Dialog across suspension, and re-enters postComment with itself on resume.
 */
package com.torlarel.app.fragment;

import android.app.Dialog;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public final CommentFragment owner;
    public int label;
    public CommentFragment fragment;
    public Dialog dialog;

    public ResumeContinuation(CommentFragment owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so postComment continues from label.
        this.label |= Integer.MIN_VALUE;
        return CommentFragment.postComment(this.owner, this);
    }
}
