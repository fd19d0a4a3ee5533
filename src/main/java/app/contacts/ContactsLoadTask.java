package app.contacts;

import java.util.List;

import app.jvm.CompletionSignal;
import app.util.ResultHelper;
import com.torlarel.app.contacts.ContactsViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * As used by its caller (ContactPickerFragment.onResume, once READ_CONTACTS is granted): loads
 * every contact that has a phone number (ContactsPageLoader, no paging), keeps them as the view
 * model's cached list that searches filter, shows them, clears the loading flag and completes
 * the signal. Runs without suspension points; LiveData values are posted, so it may run on any
 * dispatcher.
 */
public final class ContactsLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContactsViewModel viewModel;
    public final CompletionSignal signal;

    public ContactsLoadTask(ContactsViewModel viewModel, CompletionSignal signal, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.signal = signal;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        try {
            List contacts = (List) new ContactsPageLoader(viewModel.getContext(), null, 0, -1, null)
                    .invokeSuspend(Unit.INSTANCE);
            viewModel.cachedNumbers = contacts;
            viewModel.mutableContacts.postValue(contacts);
            signal.complete();
        } catch (RuntimeException e) {
            signal.fail(e);
            throw e;
        } finally {
            viewModel.loading.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ContactsLoadTask(viewModel, signal, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ContactsLoadTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
