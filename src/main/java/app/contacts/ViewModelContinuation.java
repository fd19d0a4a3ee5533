/*
 * Holds the suspended state of ContactsViewModel.loadFormattedNumbers: when resumed, it keeps the
 * result and re-enters that method with itself, so the method can continue from label and result.
 */
package app.contacts;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.torlarel.app.contacts.ContactsViewModel;

public final class ViewModelContinuation extends ContinuationImpl {
    public int label;

    public final ContactsViewModel viewModel;
    public Object result;

    public ViewModelContinuation(ContactsViewModel model, ContinuationImpl completion) {
        super(completion);
        this.viewModel = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored first so the re-entered call can read it.
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return viewModel.loadFormattedNumbers(0L, this);
    }
}
