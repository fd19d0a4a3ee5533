/*
 * Receives results from activity result launchers and routes them on kind. Permission answers
 * either enable map location or contact features, or explain a refusal. One kind requests fine
 * location. Payment results pull fields out of the PaymentData JSON to start a server request.
 * Target is the screen that registered the launcher. Payment kinds treat status 0 as success, log
 * status 1 and ignore any other code.
 */
package app.bridge;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.feed.DiscountFeedViewModel;
import com.torlarel.app.fragment.ModalFragment;
import com.torlarel.app.fragment.PostModalSubmitCoroutineKt;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.DialogHelper;
import app.discounts.ui.DiscountFeedFragment;
import app.discounts.ui.ZipCodeFormFetcher;
import com.google.android.gms.maps.GoogleMap;
import app.tasks3.DialogActionListener;
import app.ui.binding.CardBinding;
import app.ui.binding.DiscountItemBinding2;
import app.ui.binding.HeaderBinding;
import app.ui.binding.CardBinding;
import app.ui2.GameFragment;
import tracking.AppTracker;
import kotlin.jvm.internal.Intrinsics;
import tasks.PaymentResult;
import com.google.android.gms.wallet.PaymentData;

/**
 * Result callback shared by several screens; {@code kind} selects the
 * handler: location permission (0), contacts permission (1), location
 * permission request (2) and payment data results (3 and default).
 */
public final class MultiResultCallback implements ActivityResultCallback {

    /**
     * This value must match the runtime types of target and result. Kind 0 expects a
     * StoreMapFragment and a Boolean, 1 a GameFragment and a Boolean, 2 a
     * NavigationBaseActivity, 3 a ModalFragment and a PaymentResult, and any other value a
     * DiscountFeedFragment and a PaymentResult. A mismatch throws ClassCastException.
     */
    public final int kind;
    /**
     * Screen object the callback acts on, cast per kind as documented on kind; kind 6 expects a
     * ContactPickerFragment.
     */
    public final Object target;

    /**
     * Parameters come as (kind, target), the reverse of ActionHandler's order.
     */
    public MultiResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        int selector = kind;
        Object target = this.target;
        // The cases are 0, 1, 2, 6 and 3. Every other value, 4 and 5 included, falls to the feed
        // payment branch.
        switch (selector) {
            case 0: {
                boolean isGranted = (Boolean) result;
                StoreMapFragment f = (StoreMapFragment) target;
                Intrinsics.checkNotNullParameter(f, "this$0");
                // A grant turns on the map's my-location layer and hides the permission prompt
                // row. It needs the map already stored by MapReadyCallback, or it throws.
                if (isGranted) {
                    com.bumptech.glide.load.data.l_2 logger = AppTracker.logger;
                    Object[] r2 = new Object[0];
                    logger.getClass();
                    com.bumptech.glide.load.data.l_2.m(r2);
                    GoogleMap map = f.map;
                    if (map == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gMap");
                        throw null;
                    }
                    map.setMyLocationEnabled(true);
                    CardBinding binding = f.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LinearLayout) ((DiscountItemBinding2) binding.subtitleView).itemRoot).setVisibility(View.GONE);
                } else {
                    // A refusal shows a confirm dialog whose answers go to a MultiplexHandler with
                    // selector 0 and the fragment.
                    DialogHelper.showConfirmDialog("Location Request", "Location information is required to show nearby discounts and validate redeems.", f.requireActivity(), new MultiplexHandler(0, f));
                }
                return;
            }
            case 1: {
                boolean isGranted = (Boolean) result;
                GameFragment f = (GameFragment) target;
                Intrinsics.checkNotNullParameter(f, "this$0");
                // A grant hides the prompt row and enables the icon view. A refusal only shows the
                // settings hint, and the dialog answers go to a DialogActionListener with selector
                // 21.
                if (isGranted) {
                    HeaderBinding footerView = f.binding;
                    if (footerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LinearLayout) footerView.rootLayout).setVisibility(View.GONE);
                    HeaderBinding headerBinding = f.binding;
                    if (headerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    headerBinding.iconView.setEnabled(true);
                } else {
                    DialogHelper.showConfirmDialog("Contacts Permission", "You have previously declined this permission.\nYou must approve this permission in \"Permissions\" in the app settings on your device.", f.requireActivity(), new DialogActionListener(21, f));
                }
                return;
            }
            case 2: {
                // The ActivityResult is ignored. Whatever the launched activity returned, fine
                // location is requested with request code 0, so the answer arrives in the
                // activity's onRequestPermissionsResult and not here.
                ActivityResult launcherResult = (ActivityResult) result;
                NavigationBaseActivity navigationBaseActivity = (NavigationBaseActivity) target;
                navigationBaseActivity.getClass();
                ActivityCompat.requestPermissions(navigationBaseActivity, new String[] { "android.permission.ACCESS_FINE_LOCATION" }, 0);
                return;
            }
            case 6: {
                // The contacts permission asked by ContactPickerFragment: a grant shows the
                // search at once (onResume then loads the contacts); a refusal explains where to
                // allow it.
                boolean isGranted = (Boolean) result;
                app.contacts.ContactPickerFragment f = (app.contacts.ContactPickerFragment) target;
                if (isGranted) {
                    ((LinearLayout) f.binding.imageView).setVisibility(View.GONE);
                    ((app.ui.binding.TextInputBinding) f.binding.actionView).emailLayout.setEnabled(true);
                } else {
                    // Both dialog callbacks are empty, so neither answer triggers anything further
                    // here.
                    DialogHelper.showConfirmDialog("Contacts Permission", "You have previously declined this permission.\nYou must approve this permission in \"Permissions\" in the app settings on your device.", f.requireActivity(), new app.core.DialogCallback() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm() {
                        }
                    });
                }
                return;
            }
            case 3: {
                PaymentResult r4 = (PaymentResult) result;
                ModalFragment f = (ModalFragment) target;
                Intrinsics.checkNotNullParameter(f, "this$0");
                // Status 0 means success here. Status 1 is logged as a failure, and any other code
                // falls through with no action.
                int statusCode = r4.status.code;
                if (statusCode != 0) {
                    if (statusCode == 1) {
                        com.bumptech.glide.load.data.l_2 invoke3 = AppTracker.logger;
                        "loadPaymentData failed".concat(String.format("Error code: %d", Arrays.copyOf(new Object[] { Integer.valueOf(statusCode) }, 1)));
                        Object[] arrayOf = new Object[0];
                        invoke3.getClass();
                        com.bumptech.glide.load.data.l_2.v(arrayOf);
                    }
                } else {
                    // A success that carries no PaymentData does nothing.
                    PaymentData v = (PaymentData) r4.result;
                    if (v != null) {
                        String objRef = v.toJson();
                        Intrinsics.checkNotNullExpressionValue(objRef, "toJson(...)");
                        try {
                            // Reads paymentMethodData.tokenizationData.token and
                            // paymentMethodData.info.billingAddress.name. Any missing key raises
                            // JSONException, which is rethrown as an unchecked RuntimeException
                            // that leaves the callback.
                            JSONObject jSONObject2 = new JSONObject(objRef).getJSONObject("paymentMethodData");
                            String token = jSONObject2.getJSONObject("tokenizationData").getString("token");
                            String billingName = jSONObject2.getJSONObject("info").getJSONObject("billingAddress").getString("name");
                            Toast.makeText(f.requireContext().getApplicationContext(), "Billing Name" + billingName, Toast.LENGTH_LONG).show();
                            // The progress dialog is created here and passed to the submit routine
                            // together with the token and the base URL.
                            Dialog progressDialog = DialogHelper.createProgressDialog(f.getActivity());
                            com.bumptech.glide.load.data.l_2 invoke4 = AppTracker.logger;
                            Object[] arrayOf2 = new Object[0];
                            invoke4.getClass();
                            com.bumptech.glide.load.data.l_2.m(arrayOf2);
                            // base URL without its trailing slash (the modals' host, a setting: torlarel.modalBaseUrl)
                            String baseUrl = System.getProperty("torlarel.modalBaseUrl", "https://api.app.store.example/v2/").replaceAll("/$", "");
                            // ReplaceAll("/$", "") drops only one trailing slash. A value ending
                            // in "a/" becomes "a", one ending in "a//" becomes "a/", and one with
                            // no trailing slash is unchanged.
                            PostModalSubmitCoroutineKt.launchSubmitPostModal(f, baseUrl, progressDialog, token);
                        } catch (JSONException e) {
                            throw new RuntimeException("The selected item cannot be parsed from the list of elements");
                        }
                    }
                }
                return;
            }
            default: {
                PaymentResult r22 = (PaymentResult) result;
                DiscountFeedFragment f = (DiscountFeedFragment) target;
                Intrinsics.checkNotNullParameter(f, "this$0");
                int statusCode = r22.status.code;
                if (statusCode != 0) {
                    // Status handling matches kind 3: 0 proceeds, 1 is logged, anything else is
                    // ignored.
                    if (statusCode == 1) {
                        com.bumptech.glide.load.data.l_2 invoke5 = AppTracker.logger;
                        "loadPaymentData failed".concat(String.format("Error code: %d", Arrays.copyOf(new Object[] { Integer.valueOf(statusCode) }, 1)));
                        Object[] arrayOf3 = new Object[0];
                        invoke5.getClass();
                        com.bumptech.glide.load.data.l_2.v(arrayOf3);
                    }
                } else {
                    PaymentData v2 = (PaymentData) r22.result;
                    if (v2 != null) {
                        String objRef2 = v2.toJson();
                        Intrinsics.checkNotNullExpressionValue(objRef2, "toJson(...)");
                        try {
                            JSONObject jSONObject4 = new JSONObject(objRef2).getJSONObject("paymentMethodData");
                            String string = jSONObject4.getJSONObject("tokenizationData").getString("token");
                            // Uses the same JSON path as kind 3, except the postal code is read
                            // instead of the name, and no toast or progress dialog is shown.
                            String zipCode = jSONObject4.getJSONObject("info").getJSONObject("billingAddress").getString("postalCode");
                            com.bumptech.glide.load.data.l_2 logger = AppTracker.logger;
                            Object[] logArgs = new Object[0];
                            logger.getClass();
                            com.bumptech.glide.load.data.l_2.m(logArgs);
                            // The pending route records which feed action asked for payment.
                            // Without one, the token and postal code are dropped.
                            String str = f.pendingActionRoute;
                            if (str != null) {
                                DiscountFeedViewModel viewModel = f.getViewModel();
                                Intrinsics.checkNotNull(string);
                                Intrinsics.checkNotNull(zipCode);
                                Boolean loading = Boolean.TRUE;
                                // Loading is set before the fetch is launched, so the feed shows
                                // loading even before the request starts.
                                viewModel.mutableLoading.setValue(loading);
                                // base URL without its trailing slash (the feed forms' host, a setting: torlarel.feedBaseUrl)
                                String baseUrl = System.getProperty("torlarel.feedBaseUrl", "https://api.app.store.example/v2/").replaceAll("/$", "");
                                ZipCodeFormFetcher.launchFetch(viewModel, baseUrl, str, string, zipCode);
                            }
                            // Cleared after every successful parse, with or without a route, so a
                            // later payment result cannot reuse it.
                            f.pendingActionRoute = null;
                        } catch (JSONException e2) {
                            throw new RuntimeException("The selected item cannot be parsed from the list of elements");
                        }
                    }
                }
                return;
            }
        }
    }
}
