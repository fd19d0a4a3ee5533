/*
 * Handles a click by running one of ten behaviours, picked by the integer given at construction,
 * on the three stored objects cast to the types that branch expects. Branch 0 sends a store's
 * favorite flag to the remote service and mirrors it into two store lists. Branch 1 clears the
 * search fields, hides the keyboard when it can and posts a delayed focus. Branch 2 routes toolbar
 * taps; 3 and the default branch open a map prompt for the checked radio item; 4 to 6 handle feed
 * buttons, radio buttons and switches; 7 dismisses a dialog and reports a redeem; 8 fires an
 * editor action and launches a login step.
 */
package app.list2;

import app.discounts.listener.FeedActionListener;
import app.ui.binding.CardBinding;
import app.ui.binding.FormBinding;
import app.ui.binding.MapBinding;
import app.ui.binding.ToolbarScreenBinding;
import app.core.DialogHelper;
import app.core.Priority;
import app.discounts.feed.ButtonViewHolder;
import app.discounts.feed.DiscountsFeedViewHolder;
import app.login.LoginFragment;
import app.callbacks.ResponseCallback;
import app.remote.TorlarelApi;
import app.remote.NotificationRegistrar;
import search.FocusRunnable;
import search.SearchInputFragment;
import searchhost.SearchOwner;
import app.telemetry.ThreadSample;
import app.navigation.LeftRightListener;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.torlarel.app.customView.RTToolbarNew;
import com.torlarel.app.dialog.Content;
import com.torlarel.app.dialog.Field;
import com.torlarel.app.dialog.ListItem;
import com.torlarel.app.fragment.ModalFragment;
import com.torlarel.app.fragment.StoreMapFragment;
import com.torlarel.app.listItem.DiscountItem2;
import com.torlarel.app.login.v3.RecoveryEmailFragment;
import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.ButtonData;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.HeaderData;
import com.torlarel.app.model.LoyaltyConfig;
import com.torlarel.app.model.StoreData;
import com.torlarel.app.model.StoreDirectory;

import java.util.List;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: values 0 to 8 each have their own case, and any other value
     * runs the default map-prompt branch.
     */
    public final int $r8$classId;
    /**
     * The three payloads change meaning with the branch; in branch 0, for example, they are cast
     * to StoreViewHolder, StoreMapFragment and StoreDirectory, and a mismatched object ends in
     * ClassCastException.
     */
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;

    /**
     * Payloads come first and the selector last; StoreAdapter builds one as (holder, listener,
     * directory, 0).
     */
    public ItemClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
    }

    /**
     * Every branch ends by returning or throwing. Each checkNotNullParameter call throws at once
     * on a null argument, before any side effect of its branch.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only branch 6 sets and reads this.
        boolean saveState;
        switch (this.$r8$classId) {
            case 0:
                StoreViewHolder storeViewHolder = (StoreViewHolder) this.f$0;
                // Case 0: a missing holder fails fast; the toggle has already flipped, so its
                // checked state is the value sent.
                storeViewHolder.getClass();
                boolean isChecked = storeViewHolder.favoriteToggle.isChecked();
                StoreMapFragment storeDirectoryFragment = (StoreMapFragment) this.f$1;
                storeDirectoryFragment.getClass();
                StoreDirectory storeDirectory = (StoreDirectory) this.f$2;
                StoreData storeData = storeDirectory.getStoreData();
                // The getClass call fails fast on a null holder, but the service itself is read
                // from a static field on NotificationRegistrar.
                storeDirectoryFragment.rtServiceHolder.getClass();
                TorlarelApi apiService = NotificationRegistrar.rtService;
                // With no service set, the click throws and neither list is touched.
                if (apiService != null) {
                    apiService.setFavoriteStore(storeData.getId(), isChecked).enqueue(new ResponseCallback(2));
                    // Both lists are updated right after the call is enqueued, not from its
                    // callback, so they show the new state even if the request later fails.
                    storeDirectoryFragment.favoritesFragment.updateFavorite(storeDirectory, isChecked);
                    storeDirectoryFragment.nearbyFragment.updateFavorite(storeDirectory, isChecked);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rtService");
                    throw null;
                }
            case 1:
                Object obj = this.f$0;
                SearchInputFragment searchInputFragment = ((SearchOwner) obj).searchFragment;
                View view2 = searchInputFragment.firstField;
                // Each field is optional: a null one is skipped, and a present one loses focus and
                // its error text.
                if (view2 != null) {
                    view2.clearFocus();
                    searchInputFragment.firstField.setError(null);
                }
                View view3 = searchInputFragment.secondField;
                if (view3 != null) {
                    view3.clearFocus();
                    searchInputFragment.secondField.setError(null);
                }
                // Hiding the keyboard needs both an attached activity and a remembered focused
                // view; without them this step is skipped and the focus is still posted.
                if (searchInputFragment.getActivity() != null) {
                    Activity activity = searchInputFragment.getActivity();
                    View view4 = searchInputFragment.focusedView;
                    if (view4 != null) {
                        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                        // The system input service can come back null, and then no hide is
                        // requested.
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(view4.getWindowToken(), 0);
                        }
                    }
                }
                View clickedView = (View) this.f$1;
                int id = clickedView.getId();
                // The focus runnable is reused while the same view is tapped again, and made anew
                // for another view, so the focus goes to the view just tapped.
                if (searchInputFragment.focusRunnable == null || searchInputFragment.focusRunnable.view != clickedView) {
                    searchInputFragment.focusRunnable = new FocusRunnable(searchInputFragment, id, clickedView, (ThreadSample) this.f$2);
                }
                // Focus moves 200 ms later, after the clears and the keyboard hide above have been
                // issued.
                searchInputFragment.focusTarget.postDelayed(searchInputFragment.focusRunnable, 200L);
                return;
            case 2:
                Priority priority = (Priority) this.f$0;
                int i = RTToolbarNew.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(priority, "$screenType");
                RTToolbarNew rTToolbarNew = (RTToolbarNew) this.f$1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rTToolbarNew, "this$0");
                // The SECONDARY screen type treats the tap as a dismiss. Any other type passes on
                // the header's left item, or null when no header was given, and a missing toolbar
                // listener ignores the tap.
                if (priority == Priority.SECONDARY) {
                    LeftRightListener leftRightListener = rTToolbarNew.toolbarListener;
                    if (leftRightListener != null) {
                        leftRightListener.onDismiss();
                        return;
                    }
                    return;
                }
                LeftRightListener leftRightListener2 = rTToolbarNew.toolbarListener;
                if (leftRightListener2 != null) {
                    HeaderData headerData = (HeaderData) this.f$2;
                    leftRightListener2.onSelected(headerData != null ? headerData.getLeft() : null);
                    return;
                }
                return;
            case 3:
                ModalFragment modalFragment = (ModalFragment) this.f$0;
                List list = (List) this.f$1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modalFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "$itemList");
                // Items are matched by the hash of their id, so this works only when the radio
                // buttons were given id.hashCode() as their view ids. If no button is checked or
                // no item matches, nothing happens.
                int checkedRadioButtonId = ((RadioGroup) ((MapBinding) this.f$2).footerButton).getCheckedRadioButtonId();
                ListItem listItem = null;
                // The first matching item wins, so if two ids share a hash the earlier item is
                // used.
                for (Object next : list) {
                    if (((ListItem) next).getId().hashCode() == checkedRadioButtonId) {
                        listItem = (ListItem) next;
                        break;
                    }
                }
                if (listItem != null) {
                    // The coordinates are strings; a non-numeric value makes parseDouble throw
                    // NumberFormatException here.
                    DialogHelper.showMapPrompt(Double.parseDouble(listItem.getLatitude()), Double.parseDouble(listItem.getLongitude()), modalFragment.requireActivity());
                    return;
                }
                return;
            case 4:
                ButtonViewHolder buttonViewHolder = (ButtonViewHolder) this.f$1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonViewHolder, "this$0");
                DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) this.f$2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedItem, "$item");
                // A button of this type forwards the click to the holder's own button view rather
                // than to the action listener; a null view makes the tap do nothing.
                if (kotlin.jvm.internal.Intrinsics.areEqual(((ButtonData) this.f$0).getType(), "facebook")) {
                    View view5 = buttonViewHolder.button;
                    if (view5 != null) {
                        view5.callOnClick();
                        return;
                    }
                    return;
                }
                FeedActionListener feedActionListener = buttonViewHolder.actionListener;
                if (feedActionListener != null) {
                    // Every other type sends the feed item's button data to the route handler,
                    // taken from the item rather than from f$0.
                    feedActionListener.onRouteClick(feedItem.buttonData);
                    return;
                }
                return;
            case 5:
                Field field = (Field) this.f$0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(field, "$field");
                DiscountsFeedViewHolder discountsFeedViewHolder = (DiscountsFeedViewHolder) this.f$1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discountsFeedViewHolder, "this$0");
                CardBinding cardBinding = (CardBinding) this.f$2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardBinding, "$b");
                if (field.getName() != null) {
                    // The radio button state is stored as the string "true" or "false" under the
                    // field's name; a field with no name records nothing.
                    discountsFeedViewHolder.getDataToSend().put(field.getName(), String.valueOf(((RadioButton) cardBinding.detailLayout).isChecked()));
                    return;
                }
                return;
            case 6:
                Field field2 = (Field) this.f$0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(field2, "$field");
                DiscountsFeedViewHolder discountsFeedViewHolder2 = (DiscountsFeedViewHolder) this.f$1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discountsFeedViewHolder2, "this$0");
                FormBinding formBinding = (FormBinding) this.f$2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(formBinding, "$b");
                Content content = field2.getContent();
                if (content != null) {
                    // The comparison with Boolean.TRUE treats a null flag as false.
                    saveState = kotlin.jvm.internal.Intrinsics.areEqual(content.getSaveState(), Boolean.TRUE);
                } else {
                    saveState = false;
                }
                SwitchCompat switchCompat = (SwitchCompat) formBinding.refreshLayout;
                // Saving state and recording the value are separate steps: a named field without
                // the flag is only recorded, and a flagged field with no name is only saved.
                if (saveState) {
                    discountsFeedViewHolder2.saveState(field2.getContent(), String.valueOf(switchCompat.isChecked()));
                }
                if (field2.getName() != null) {
                    discountsFeedViewHolder2.getDataToSend().put(field2.getName(), String.valueOf(switchCompat.isChecked()));
                    return;
                }
                return;
            case 7:
                DiscountItem2 discountItem2 = (DiscountItem2) this.f$0;
                int i3 = DiscountItem2.DEFAULT_FLAGS;
                discountItem2.getClass();
                ((Dialog) this.f$1).dismiss();
                // The dialog is closed first, then the feed item is reported through the item's
                // switch view with the action "swipe_redeem".
                discountItem2.switchView.onFeedItemAction((DiscountsFeedResponse.FeedItem) this.f$2, "swipe_redeem");
                return;
            case 8:
                LoginFragment loginFragment = (LoginFragment) this.f$0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                ToolbarScreenBinding toolbarScreenBinding = loginFragment.binding;
                // A missing binding throws with the property name "b" before any login step runs.
                if (toolbarScreenBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                ((TextInputEditText) toolbarScreenBinding.subtitleView).onEditorAction(6);
                app.login.LoginVersionSync.launch(loginFragment, (AppVersion) this.f$1, (LoyaltyConfig) this.f$2);
                return;
            default:
                // Same lookup as branch 3, but the map prompt opens over the recovery fragment's
                // activity.
                RecoveryEmailFragment recoveryEmailFragment = (RecoveryEmailFragment) this.f$0;
                List list2 = (List) this.f$1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recoveryEmailFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list2, "$itemList");
                int checkedRadioButtonId2 = ((RadioGroup) ((MapBinding) this.f$2).footerButton).getCheckedRadioButtonId();
                ListItem listItem2 = null;
                for (Object next2 : list2) {
                    if (((ListItem) next2).getId().hashCode() == checkedRadioButtonId2) {
                        listItem2 = (ListItem) next2;
                        break;
                    }
                }
                if (listItem2 != null) {
                    DialogHelper.showMapPrompt(Double.parseDouble(listItem2.getLatitude()), Double.parseDouble(listItem2.getLongitude()), recoveryEmailFragment.requireActivity());
                    return;
                }
                return;
        }
    }
}
