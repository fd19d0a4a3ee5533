/*
 * Sort key for ContactSearchTask's comparator chain: casts the item to ContactData and returns
 * viewModel.isPhoneNumber for its name. Every branch of the switch does the same, so kinds 1 and 2
 * (which ContactSearchTask passes) and any other kind give the same key.
 */
package app.contacts;

import app.functions.UnaryFunction;

import com.torlarel.app.contacts.ContactsViewModel;

public final class ContactLookupFunction implements UnaryFunction {
    public final int kind;

    public final ContactsViewModel viewModel;
    public ContactLookupFunction(ContactsViewModel viewmodel, int kind) {
        this.kind = kind;
        this.viewModel = viewmodel;
    }

    @Override
    public final Object invoke(Object item) {
        switch (this.kind){
            case 0 ->{
                // An item that isn't ContactData throws ClassCastException.
                ContactData contact = (ContactData) item;
                String displayName = contact.name;
                return viewModel.isPhoneNumber(displayName);
            }

            case 1 ->{
                ContactData contact = (ContactData) item;
                String displayName = contact.name;
                return viewModel.isPhoneNumber(displayName);
            }
            default -> {
                ContactData contact = (ContactData) item;
                String displayName = contact.name;
                return viewModel.isPhoneNumber(displayName);
            }
        }

    }

}
