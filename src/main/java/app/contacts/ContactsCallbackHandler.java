/*
 * Callback for the contact picker whose kind, fixed at construction, picks what the received value
 * means. Kind 0 gets the contact list, 1 the loading flag, 2 a phone/URL pair to text, and 3 a
 * message to show in a snackbar. Any other kind gets a phone number and either sends the invite
 * SMS now or asks the view model to generate the invite link. Every branch returns Unit.INSTANCE,
 * and the binding and adapter must be set before kinds 0 and 1 run.
 */
package app.contacts;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.ListAdapter;

import com.google.android.material.snackbar.Snackbar;
import com.torlarel.app.R;
import com.torlarel.app.contacts.ContactsViewModel;

import app.ui.binding.HeaderBinding;
import tasks.DispatchRunnable;
import toast.ToastHelper;
import app.async.RunBlockingHelper;

import kotlin.Pair;
import kotlin.Unit;
import app.functions.UnaryFunction;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ContactsCallbackHandler implements UnaryFunction {
    /**
     * Only 0 to 3 have their own branches; every other value takes the phone-number path.
     */
    public final int kind;
    public final ContactPickerFragment owner;

    public ContactsCallbackHandler(ContactPickerFragment contactPickerFragment, int v) {
        this.kind = v;
        this.owner = contactPickerFragment;
    }

    @Override
    public final Object invoke(Object object) {
        switch(this.kind) {
            case 0: {
                List<ContactData> contactData = (List)object;
                ContactPickerFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                HeaderBinding headerBinding = fragment.binding;
                if(headerBinding == null) {
                    // An unset binding throws here, for example if a value arrives before the
                    // fragment's view is created.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The empty-state title shows only when the list is empty and is removed from
                // layout otherwise.
                headerBinding.titleText.setVisibility(contactData.isEmpty() ? View.VISIBLE : View.GONE);
                ListAdapter adapter = fragment.contactAdapter;
                if(adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contactRecyclerViewAdapter");
                    throw null;
                }
                DispatchRunnable dispatchRunnable = new DispatchRunnable(14, fragment);
                // The runnable is ListAdapter's commit callback, so it runs only after the new
                // list has been diffed and applied.
                adapter.submitList(contactData, dispatchRunnable);
                return Unit.INSTANCE;
            }
            case 1: {
                Boolean loading = (Boolean)object;
                ContactPickerFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                HeaderBinding headerBinding = fragment.binding;
                if(headerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ProgressBar progressBar = (ProgressBar)headerBinding.footerView;
                Intrinsics.checkNotNullExpressionValue(progressBar, "loader");
                // 0 is View.VISIBLE and 8 is View.GONE, so the loader disappears from layout when
                // loading stops.
                int i = loading.booleanValue() ? 0 : 8;
                progressBar.setVisibility(i);
                return Unit.INSTANCE;
            }
            case 2: {
                Pair phoneUrl = (Pair)object;
                ContactPickerFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null pair throws NullPointerException here rather than reaching sendSms.
                Intrinsics.checkNotNull(phoneUrl);
                fragment.sendSms(phoneUrl);
                return Unit.INSTANCE;
            }
            case 3: {
                String message = (String)object;
                Fragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached to an activity.
                View view = fragment.requireActivity().findViewById(R.id.messageContainer);
                // A positive duration is taken in milliseconds, so the snackbar shows for 4 s.
                Snackbar snackbar = Snackbar.make(view, message, 4000);
                snackbar.getView();
                Context context = fragment.requireActivity().getApplicationContext();
                // Styling is applied before show() so the snackbar first appears already styled.
                ToastHelper.applyStyle(context, snackbar);
                snackbar.show();
                return Unit.INSTANCE;
            }
            default: {
                String phoneNumber = (String)object;
                ContactPickerFragment fragment = this.owner;
                String url = fragment.url;
                // With an invite URL already known, the SMS goes out at once as a (phone, url)
                // pair.
                if(url != null) {
                    Pair phoneUrl = new Pair(phoneNumber, url);
                    fragment.sendSms(phoneUrl);
                }
                else {
                    ContactsViewModel contactsModel = fragment.getViewModel();
                    Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
                    // Without a URL, the flag is set to true before the invite is generated for
                    // this number.
                    contactsModel.mutablePhones.setValue(Boolean.TRUE);
                    contactsModel.generateInvite(phoneNumber);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
