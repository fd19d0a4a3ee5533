/*
 * Handles actions from the car-wash receipt lists that WashTabPagerAdapter builds, one instance
 * per role, told apart by kind. onSelect asks the TorlarelApi service held by the tabs fragment
 * for the codes or payments receipts at the location from its LocationManager. It enqueues the
 * call with a MultiRoleHolder that carries the adapter and the ReloadTask. showEmailDialog builds
 * a dialog from the send_receipt_dialog layout, colors and labels it from AppRoutes and the app
 * config, and wires its buttons and text field to listeners that share one EmailCallback.
 */
package app.carwash;

import app.core.AppRoutes;
import app.core.SessionStore;
import app.remote.TorlarelApi;
import app.runner.EmailCallback;
import runner.ReloadTask;
import app.clicks.ClickHandler;
import app.events.MultiRoleHolder;
import app.tasks2.GalraRioState;
import app.ui.binding.ListBinding;
import location.LocationManager;
import app.core.DismissDialogListener;
import app.core.EditorActionListener;
import app.core.EmailConfirmListener;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlarel.app.R;

import app.util.ViewBinder;

import app.list2.SelectionListener;
import app.actions.ItemCallback;

public final class ReceiptActions implements SelectionListener, ItemCallback {

    /**
     * Role selector: 0 requests codes receipts in onSelect and any other value requests payments
     * receipts. WashTabPagerAdapter passes 0, 1 and 2, and showEmailDialog does not read it.
     */
    public final int kind;
    /**
     * Adapter whose tabsFragment supplies the API service and location; it is also passed on to
     * MultiRoleHolder and EmailCallback.
     */
    public final WashTabPagerAdapter owner;

    public ReceiptActions(WashTabPagerAdapter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Starts a receipt fetch for this instance's category and returns at once. The reply is
     * handled by MultiRoleHolder, which gets role 8 for codes or 7 for payments, plus the adapter,
     * the reload task and false.
     */
    @Override
    public void onSelect(ReloadTask item) {
        switch (this.kind) {
            case 0:
                WashTabPagerAdapter carWashFragment = this.owner;
                WashTabsFragment mnpScreen = carWashFragment.tabsFragment;
                TorlarelApi rtService = mnpScreen.service;
                LocationManager promotionDetailsViewModel = mnpScreen.paymentHelper;
                // Latitude and longitude are read when onSelect runs, so each request uses the
                // location the LocationManager holds at that moment.
                rtService.getCarWashReceipts(
                                "codes", promotionDetailsViewModel.getLatitude(), promotionDetailsViewModel.getLongitude())
                        .enqueue(new MultiRoleHolder(8, carWashFragment, item, false));
                break;
            default:
                WashTabPagerAdapter carWashFragment2 = this.owner;
                WashTabsFragment mnpScreen2 = carWashFragment2.tabsFragment;
                TorlarelApi rtService2 = mnpScreen2.service;
                LocationManager promotionDetailsViewModel2 = mnpScreen2.paymentHelper;
                // Kinds 1 and 2 both land here, so every instance other than kind 0 fetches
                // payments receipts.
                rtService2
                        .getCarWashReceipts(
                                "payments",
                                promotionDetailsViewModel2.getLatitude(),
                                promotionDetailsViewModel2.getLongitude())
                        .enqueue(new MultiRoleHolder(7, carWashFragment2, item, false));
                break;
        }
    }

    /**
     * Builds and shows the send-receipt dialog. obj reaches only the EmailCallback (role 24) that
     * all the send paths share.
     */
    @Override
    public void showEmailDialog(Object obj) {
        WashTabPagerAdapter washTabPagerAdapter = owner;
        Context context = washTabPagerAdapter.tabsFragment.getContext();
        EmailCallback callback = new EmailCallback(washTabPagerAdapter, 24, obj);
        Dialog dialog = new Dialog(context, R.style.AnimBottomToTop);
        View inflate = LayoutInflater.from(context).inflate(R.layout.send_receipt_dialog, null, false);
        // i2 is set to each id before it is looked up, so when a required view is absent the
        // exception after the nested checks names that view's resource.
        int i2 = R.id.cancelBTN;
        Button button = (Button) ViewBinder.find(inflate, R.id.cancelBTN);
        if (button != null) {
            i2 = R.id.cardView3;
            // cardView3, linearLayoutCompat3 and linearLayoutCompat4 are only checked for
            // presence; no reference to them is kept.
            if (((CardView) ViewBinder.find(inflate, R.id.cardView3)) != null) {
                i2 = R.id.confirmBTN;
                Button button2 = (Button) ViewBinder.find(inflate, R.id.confirmBTN);
                if (button2 != null) {
                    i2 = 2131362200;
                    TextInputLayout textInputLayout = (TextInputLayout) ViewBinder.find(inflate, 2131362200);
                    if (textInputLayout != null) {
                        i2 = 2131362221;
                        TextInputEditText textInputEditText = (TextInputEditText) ViewBinder.find(inflate, 2131362221);
                        if (textInputEditText != null) {
                            i2 = R.id.linearLayoutCompat3;
                            if (((LinearLayout) ViewBinder.find(inflate, R.id.linearLayoutCompat3)) != null) {
                                i2 = R.id.linearLayoutCompat4;
                                if (((RelativeLayout) ViewBinder.find(inflate, R.id.linearLayoutCompat4)) != null) {
                                    i2 = R.id.sendEmailBody;
                                    TextView textView = (TextView) ViewBinder.find(inflate, R.id.sendEmailBody);
                                    if (textView != null) {
                                        i2 = R.id.sendEmailHeader;
                                        TextView textView2 = (TextView) ViewBinder.find(inflate, R.id.sendEmailHeader);
                                        if (textView2 != null) {
                                            // ListBinding bundles the root, both buttons, the
                                            // input layout, the edit text and both text views for
                                            // the listeners below.
                                            ListBinding listBinding = new ListBinding((ConstraintLayout) inflate, button, button2, textInputLayout, textInputEditText, textView, textView2);
                                            // The dialog is shown before styling, so the changes
                                            // below apply to views that are already on screen.
                                            dialog.setContentView((ConstraintLayout) inflate);
                                            dialog.show();
                                            // getCompoundDrawables returns left, top, right,
                                            // bottom, so index 1 is the header's top drawable;
                                            // without one this throws a NullPointerException. The
                                            // cancelBTN background must be a GradientDrawable for
                                            // the cast on the next line to succeed.
                                            textView2.getCompoundDrawables()[1].setColorFilter(Color.parseColor(AppRoutes.primaryColor), PorterDuff.Mode.SRC_IN);
                                            ((GradientDrawable) button.getBackground()).setColor(Color.parseColor(AppRoutes.primaryColor));
                                            // Subject, body and button text come from the car-wash
                                            // section of the app config that SessionStore holds.
                                            textView2.setText(SessionStore.getAppConfig().carWash.getEmailReceiptSubject());
                                            textView.setText(SessionStore.getAppConfig().carWash.getEmailReceiptBody());
                                            button.setText(SessionStore.getAppConfig().carWash.getEmailReceiptButton());
                                            // cancelBTN gets the email-receipt label and the send
                                            // listener, while confirmBTN below only dismisses the
                                            // dialog; go by these ids, not their names, when
                                            // editing.
                                            button.setOnClickListener(new EmailConfirmListener(dialog, callback, listBinding));
                                            // A tap on the email field goes to ClickHandler role 2
                                            // with the binding.
                                            textInputEditText.setOnClickListener(new ClickHandler(2, listBinding));
                                            // The keyboard action in the email field gets the same
                                            // binding, callback and dialog as the send button.
                                            textInputEditText.setOnEditorActionListener(new EditorActionListener(listBinding, callback, dialog, 0));
                                            // confirmBTN gets DismissDialogListener role 1 with
                                            // the dialog.
                                            button2.setOnClickListener(new DismissDialogListener(dialog, 1));
                                            // A view keeps only one click listener, so this
                                            // EmailConfirmListener, built with binding, callback
                                            // and dialog in that order, replaces the one set above
                                            // on cancelBTN.
                                            button.setOnClickListener(new EmailConfirmListener(listBinding, callback, dialog));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id tried last into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
