package app.contacts;

import app.suspend.CoroutineContinuation;

import com.torlarel.app.contacts.ContactsViewModel;

public final class ViewModelContinuation extends CoroutineContinuation {
    public int label;

    public final ContactsViewModel viewModel;
    public Object result;

    public ViewModelContinuation(ContactsViewModel model, CoroutineContinuation completion) {
        super(completion);
        this.viewModel = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return viewModel.loadFormattedNumbers(0L, this);
    }
}
