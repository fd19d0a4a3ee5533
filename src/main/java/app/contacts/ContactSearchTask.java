/*
 * Rebuilds the shown contacts from viewModel.cachedNumbers for a search query and posts them to
 * mutableContacts. An empty query keeps every cached contact; otherwise only contacts whose name
 * contains the query stay. Both paths sort with a four-key comparator chain whose third key is
 * ContactLookupFunction. No provider query is made here.
 */
package app.contacts;

import kotlinx.coroutines.CoroutineScope;
import app.async.KeySelector;
import collections.CollectionUtils;
import kotlin.coroutines.Continuation;
import app.functions.BinaryFunction;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.text.StringUtils;
import app.util.ComparatorChain;
import app.util.ResultHelper;

import com.torlarel.app.contacts.ContactsViewModel;

import java.util.ArrayList;
import java.util.Collection;

public final class ContactSearchTask extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String query;
    public final ContactsViewModel viewModel;

    public ContactSearchTask(ContactsViewModel viewmodel, String query, Continuation completion) {
        super(2, completion);
        this.query = query;
        this.viewModel = viewmodel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelper.throwOnFailure(result);
        String query = this.query;
        if (query.length() == 0) {
            Iterable contacts = (Iterable) viewModel.cachedNumbers;
            viewModel.mutableContacts.postValue(CollectionUtils.sortedWith(contacts, ComparatorChain.compareBy(new KeySelector(4), new KeySelector(5), new ContactLookupFunction(viewModel, 1), new KeySelector(6))));
        } else {
            Iterable contacts = (Iterable) viewModel.cachedNumbers;
            // Matches keep their cachedNumbers order until the sort below.
            Collection matches = new ArrayList();
            for (Object element : contacts) {
                // Only the name is matched; phone numbers are not searched.
                if (StringUtils.contains(((ContactData) element).name, query, true)) {
                    matches.add(element);
                }
            }
            viewModel.mutableContacts.postValue(CollectionUtils.sortedWith(matches, ComparatorChain.compareBy(new KeySelector(7), new KeySelector(8), new ContactLookupFunction(viewModel, 2), new KeySelector(9))));
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {

        // Copies the query and view model into a new instance, so each run starts from its own
        // state.
        return new ContactSearchTask(viewModel, this.query, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh task with the given completion and runs its body straight away; it never
        // suspends and returns Unit.
        return ((ContactSearchTask) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
