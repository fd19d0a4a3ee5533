/*
 * Handles the buttons and fields of the loyalty card screen, with type choosing the action. Types
 * 0 and 1 clear the card number and PIN errors, 2 adds a card, 3 disables the selected card, and
 * any other value resets the loyalty account. Network actions read the static
 * NotificationRegistrar.rtService, which must already be set; otherwise the click throws
 * UninitializedPropertyAccessException. Requests are asynchronous, and the progress dialog created
 * here is passed along with the callback object.
 */
package com.torlarel.app.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.util.CallbackStub;
import com.torlarel.app.R;
import com.torlarel.app.model.Card;

import app.list2.CardSelectAdapter;
import app.clicks.ClickHandler;
import app.core.DialogHelper;
import app.handler.MultiTypeHandler;
import kotlin.jvm.internal.Intrinsics;
import app.dispatch4.PrefsHolder;
import app.remote.NotificationRegistrar;
import app.remote.TorlarelApi;

public final class CardDialogClickListener implements View.OnClickListener {
    public final int type;
    public final LoyaltyCardFragment3 fragment;

    public CardDialogClickListener(LoyaltyCardFragment3 loyaltyCardFragment3, int i) {
        this.type = i;
        this.fragment = loyaltyCardFragment3;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Clearing the error when the field is clicked removes a stale message, such as
                // the empty-field warning set by type 2.
                this.fragment.cardNumberLayout.setError(null);
                return;
            case 1:
                this.fragment.pinLayout.setError(null);
                return;
            case 2:
                LoyaltyCardFragment3 loyaltyCardFragment3 = this.fragment;
                // Only the card number is required; an empty PIN is still sent, as an empty
                // string.
                if (loyaltyCardFragment3.cardNumberInput.getText().toString().isEmpty()) {
                    loyaltyCardFragment3.cardNumberLayout.setError("Field cannot be empty");
                    return;
                }
                Dialog dialog = DialogHelper.createProgressDialog(loyaltyCardFragment3.getActivity());
                // This null-checks only the holder; the service itself comes from the static field
                // on NotificationRegistrar.
                loyaltyCardFragment3.rtServiceHolder.getClass();
                TorlarelApi rt = NotificationRegistrar.rtService;
                if (rt != null) {
                    rt.addLoyaltyCard(loyaltyCardFragment3.cardNumberInput.getText().toString(), loyaltyCardFragment3.pinInput.getText().toString()).enqueue(new MultiTypeHandler(loyaltyCardFragment3, 12, dialog));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rtService");
                    throw null;
                }
            case 3:
                LoyaltyCardFragment3 loyaltyCardFragment32 = this.fragment;
                // A list of zero or one card shows the last-card dialog instead of sending a
                // delete, so this button never removes the only remaining card.
                if (loyaltyCardFragment32.cards.size() <= 1) {
                    View inflate = LayoutInflater.from(loyaltyCardFragment32.getActivity()).inflate(R.layout.delete_card_pop_up, null);
                    Dialog dialog2 = new AlertDialog.Builder(loyaltyCardFragment32.getActivity()).setView(inflate).create();
                    // A transparent window background lets the inflated layout's own shape show
                    // instead of the default dialog frame.
                    dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog2.show();
                    ((TextView) inflate.findViewById(R.id.loyalty_save_dialog_title)).setText(loyaltyCardFragment32.getString(R.string.last_card));
                    Button button = (Button) inflate.findViewById(R.id.loyalty_dialog_delete);
                    button.setText(loyaltyCardFragment32.getString(R.string.loyalty_dialog_delete_button));
                    button.setOnClickListener(new ClickHandler(23, dialog2));
                } else {
                    CardSelectAdapter cardSelectAdapter = loyaltyCardFragment32.cardAdapter;
                    // No selection is stored as selectedPosition -1 and mapped to id -1, which
                    // shows the toast; a card whose own id is -1 is treated the same way.
                    if ((cardSelectAdapter.selectedPosition == -1 ? -1L : ((Card) cardSelectAdapter.cards.get(cardSelectAdapter.selectedPosition)).getId()) == -1) {
                        Toast.makeText(loyaltyCardFragment32.getActivity(), "Please select a card to disable!", Toast.LENGTH_SHORT).show();
                    } else {
                        Dialog dialog3 = DialogHelper.createProgressDialog(loyaltyCardFragment32.getActivity());
                        loyaltyCardFragment32.rtServiceHolder.getClass();
                        TorlarelApi rt2 = NotificationRegistrar.rtService;
                        if (rt2 != null) {
                            CardSelectAdapter cardSelectAdapter2 = loyaltyCardFragment32.cardAdapter;
                            // The id is recomputed from the adapter and sent as a decimal string;
                            // for example, id 42 is sent as "42".
                            rt2.deleteLoyaltyCard(String.valueOf(cardSelectAdapter2.selectedPosition == -1 ? -1L : ((Card) cardSelectAdapter2.cards.get(cardSelectAdapter2.selectedPosition)).getId())).enqueue((retrofit2.Callback) new PrefsHolder(15, loyaltyCardFragment32, dialog3, false));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("rtService");
                            throw null;
                        }
                    }
                }
                return;
            default:
                // Reached by every type other than 0 to 3; the response goes to a CallbackStub.
                this.fragment.rtServiceHolder.getClass();
                TorlarelApi rt3 = NotificationRegistrar.rtService;
                if (rt3 != null) {
                    rt3.resetLoyaltyAccount("").enqueue(new CallbackStub(1));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rtService");
                    throw null;
                }
        }
    }
}
