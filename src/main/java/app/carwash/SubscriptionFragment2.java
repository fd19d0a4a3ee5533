/*
 * Shows one car-wash subscription package for review and sends the purchase, change or cancel
 * request. The package, the change flag, the toolbar host and a SubscriptionListener come in
 * through the four-argument constructor. After recreation the package and flag are read back from
 * the saved state as JSON, and the host is rebuilt from the activity. onCreateView fills the card
 * and sets purchaseType from whether the package is active. submitSubscription sends that type
 * with the package id and the device location, and SubscriptionCallback handles the reply using
 * this fragment's fields.
 */
package app.carwash;

import app.bridge.BaseInjectFragment;
import app.core.AppRoutes;
import app.core.DialogHelper;
import app.core.ScreenState;
import app.clicks.ClickHandler;
import app.remote.TorlarelApi;
import app.ui.binding.RowBinding;
import location.LocationManager;
import app.util.ViewBinder;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.instabug.bug.SubscriptionListener;
import com.torlarel.app.R;
import com.torlarel.app.model.SubscriptionData;
import com.torlarel.app.activity.ToolbarUpdater;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;


public class SubscriptionFragment2 extends BaseInjectFragment {

    /**
     * Toolbar host; onResume needs it, and it is passed to the web view that SubscriptionCallback
     * opens.
     */
    public  ToolbarUpdater activityHost;
    /**
     * API and location source for submitSubscription; this class never assigns them, so they must
     * be set before a submit.
     */
    public  TorlarelApi service;
    public  LocationManager paymentInfo;

    /**
     * View references built in onCreateView, where each generic field is tied to a concrete view.
     */
    public  RowBinding bindings;
    /**
     * Read by SubscriptionCallback to show a success dialog; when it is null, a successful reply
     * shows none.
     */
    public  SubscriptionListener bugReporter;
    /**
     * cancel for an active package, purchase otherwise; empty until onCreateView runs.
     */
    public  String purchaseType;
    public  SubscriptionData.Packages packages;
    /**
     * True when replacing an existing subscription; its only effect is the Change wording on the
     * button.
     */
    public  boolean changingSubscription;

    /**
     * Framework constructor; packages and changingSubscription come from onCreate's saved state
     * instead.
     */
    public SubscriptionFragment2() {
        super(2);
        this.purchaseType = "";
    }

    public SubscriptionFragment2(boolean changingSubscription, SubscriptionData.Packages packages, ToolbarUpdater listener, SubscriptionListener bugReporter) {
        super(2);
        this.purchaseType = "";
        this.changingSubscription = changingSubscription;
        this.packages = packages;
        this.bugReporter = bugReporter;
        this.activityHost = listener;
    }

    /**
     * A screen the system recreates (the no-argument constructor) gets its package and mode back
     * from the saved state and its toolbar from the activity; the opener's bugReporter stays null.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // On a first creation the bundle is null and the constructor's values stay.
        if (bundle != null) {
            // Reverses the JSON written in onSaveInstanceState; a missing key yields a null
            // string, which Gson turns into a null package.
            this.packages = new Gson().fromJson(bundle.getString("packages"), SubscriptionData.Packages.class);
            this.changingSubscription = bundle.getBoolean("changingSubscription");
            // The activity must be a NavigationBaseActivity or this cast throws.
            this.activityHost = NavigationBaseActivity.createNavigationListener((NavigationBaseActivity) requireActivity());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Nulls are written too, so that a field the server sent as null does not come back
        // as its default.
        bundle.putString("packages", new GsonBuilder().serializeNulls().create().toJson(this.packages));
        bundle.putBoolean("changingSubscription", this.changingSubscription);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated against the container without attaching; the fragment manager adds the view
        // itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_car_wash_package_review, viewGroup, false);
        // i tracks the id being looked up, for the exception at the end.
        int i = R.id.cardConstraint;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBinder.find(inflate, R.id.cardConstraint);
        if (constraintLayout != null) {
            i = R.id.carwash_subscription_review_fragment;
            // The child container is only checked here; SubscriptionCallback later places the web
            // view in it.
            if (((FrameLayout) ViewBinder.find(inflate, R.id.carwash_subscription_review_fragment)) != null) {
                i = R.id.description;
                TextView textView = (TextView) ViewBinder.find(inflate, R.id.description);
                if (textView != null) {
                    i = R.id.leadingView;
                    if (((LinearLayout) ViewBinder.find(inflate, R.id.leadingView)) != null) {
                        i = R.id.mainCard;
                        if (((CardView) ViewBinder.find(inflate, R.id.mainCard)) != null) {
                            i = R.id.status;
                            ImageView imageView = (ImageView) ViewBinder.find(inflate, R.id.status);
                            if (imageView != null) {
                                i = R.id.subscribeBTN;
                                Button button = (Button) ViewBinder.find(inflate, R.id.subscribeBTN);
                                if (button != null) {
                                    i = R.id.subtitle;
                                    TextView textView2 = (TextView) ViewBinder.find(inflate, R.id.subtitle);
                                    if (textView2 != null) {
                                        // As used below, primaryView is the card constraint
                                        // layout, secondaryView the description, thumbView the
                                        // status image, labelView the subscribe button and
                                        // switchView the subtitle.
                                        this.bindings = new RowBinding((ViewGroup) ((ConstraintLayout) inflate), (View) constraintLayout, (View) textView, imageView, (TextView) button, (Object) textView2, 5);
                                        // The subscribe button's background must be a
                                        // GradientDrawable; each branch recolors it. The subtitle
                                        // and description fill their text views next, and a null
                                        // or empty description hides its view.
                                        GradientDrawable gradientDrawable = (GradientDrawable) button.getBackground();
                                        ((TextView) this.bindings.switchView).setText(this.packages.getSubtitle());
                                        ((TextView) this.bindings.secondaryView).setText(this.packages.getDescription());
                                        ((TextView) this.bindings.secondaryView).setVisibility((this.packages.getDescription() == null || this.packages.getDescription().isEmpty()) ? View.GONE : View.VISIBLE);
                                        // Picasso loads the icon into the status image in the
                                        // background.
                                        Picasso.get().load(this.packages.getIcon()).into((ImageView) this.bindings.thumbView);
                                        // A null price becomes empty, so the label reads, for
                                        // example, Purchase Subscription for 9.99, or Purchase
                                        // Subscription for with nothing after it.
                                        String price = this.packages.getPrice() != null ? this.packages.getPrice() : "";
                                        // An active package offers cancellation: transparent card,
                                        // false_color button, Cancel Subscription label and
                                        // purchaseType cancel. In both branches a tap on the
                                        // button goes to ClickHandler role 15 with this fragment.
                                        if (this.packages.getActive()) {
                                            ((ConstraintLayout) this.bindings.primaryView).setBackgroundColor(getResources().getColor(android.R.color.transparent));
                                            ((Button) this.bindings.labelView).setText("Cancel Subscription");
                                            gradientDrawable.setColor(getResources().getColor(R.color.false_color));
                                            this.purchaseType = "cancel";
                                        } else {
                                            // An inactive package keeps the card background and
                                            // uses the primary color from AppRoutes.
                                            gradientDrawable.setColor(Color.parseColor(AppRoutes.primaryColor));
                                            this.purchaseType = "purchase";
                                            ((Button) this.bindings.labelView).setText((this.changingSubscription ? "Change Subscription for " : "Purchase Subscription for ") + price);
                                        }
                                        ((Button) this.bindings.labelView).setOnClickListener(new ClickHandler(15, this));
                                        // The root is cast to ConstraintLayout here and for
                                        // RowBinding above, so the layout root must be one.
                                        return (ConstraintLayout) inflate;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required view is missing; the message names the id tried last.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; activityHost must be non-null by now, set either by the
        // constructor or by onCreate's restore.
        this.activityHost.updateToolbar(ScreenState.Pushed, "Review and Pay");
    }

    /**
     * Sends the package id and purchaseType with the current latitude and longitude. The dialog
     * from DialogHelper goes to SubscriptionCallback, which cancels it when the reply or the
     * failure arrives. A call before onCreateView sends an empty purchaseType.
     */
    public final void submitSubscription() {
        Dialog createProgressDialog = DialogHelper.createProgressDialog(getContext());
        TorlarelApi rtService = this.service;
        LocationManager promotionDetailsViewModel = this.paymentInfo;
        rtService.updateCarWashPackage(this.packages.getId(), this.purchaseType, promotionDetailsViewModel.getLatitude(), promotionDetailsViewModel.getLongitude()).enqueue(new SubscriptionCallback(this, createProgressDialog));
    }
}
