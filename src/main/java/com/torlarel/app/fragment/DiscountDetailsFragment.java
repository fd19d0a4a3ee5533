/*
 * Shows the details of one discount: redeem header, action buttons, a paged comment list,
 * participating-store info, a countdown caption, the store bar and collapsible fine print, plus a
 * dialog for store messages. discount, tutorialEnabled, stateTracker and services must be set
 * before the view is created, because onViewCreated reads them without null checks. onCreateView
 * validates the layout and keeps the needed views in a FormBinding, and onViewCreated fills and
 * wires them. The lifecycle methods cancel the countdown and drop the binding. Most colors come
 * from AppRoutes.primaryColor, so an unparseable value there makes Color.parseColor throw.
 */
package com.torlarel.app.fragment;

import androidx.fragment.app.FragmentActivity;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.clicks.ClickHandler2;
import app.core.AppRoutes;
import app.core.DismissDialogListener;
import app.core.ScreenState;
import app.core.SessionStore;
import app.list2.CommentAdapter;
import app.remote.NotificationRegistrar;
import app.ui.binding.CardBinding;
import app.ui.binding.DetailBinding2;
import app.ui.binding.FormBinding;
import location.LocationManager;

import com.torlarel.app.activity.DiscountNavigator;
import com.torlarel.app.activity.ToolbarUpdater;
import com.torlarel.app.customView.RedeemHeaderView;
import com.torlarel.app.customView.TagsView;
import com.torlarel.app.model.CommentData;
import com.torlarel.app.model.CommentUser;
import com.torlarel.app.model.DiscountData;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.StatisticsData;

import java.util.Objects;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import androidx.viewbinding.ViewBindings;
import androidx.core.widget.TextViewCompat;

public class DiscountDetailsFragment extends ScreenFragment
{
    public LocationManager stateTracker;
    public NotificationRegistrar services;
    public DiscountNavigator navigator;
    public ToolbarUpdater analyticsTracker;
    public DiscountData discount;
    public DiscountsFeedResponse.FeedItem feedItem;
    public FormBinding binding;
    public int pendingMode;
    public TextView finePrintView;
    /**
     * Kept so onDestroy can cancel the countdown started in onViewCreated.
     */
    public CountDownTimer countdownTimer;
    public CommentAdapter commentsAdapter;
    /**
     * A Boolean, so it must be non-null when onViewCreated unboxes it.
     */
    public Boolean tutorialEnabled;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(2131558493, container, false);
        // id is advanced before each lookup, so when a view is missing the exception names the ID
        // that failed.
        int id = 2131362000;
        Button first = (Button) ViewBindings.findChildViewById(root, 2131362000);
        if (first != null) {
            id = 2131362003;
            Button second = (Button) ViewBindings.findChildViewById(root, 2131362003);
            if (second != null) {
                id = 2131362009;
                Button third = (Button) ViewBindings.findChildViewById(root, 2131362009);
                if (third != null) {
                    id = 2131362010;
                    Button fourth = (Button) ViewBindings.findChildViewById(root, 2131362010);
                    if (fourth != null) {
                        id = 2131362078;
                        // Several views found in this chain, such as these layouts, are only
                        // required to exist and are not passed to FormBinding.
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131362078);
                        if (linearLayout != null) {
                            id = 2131362329;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(root, 2131362329);
                            if (relativeLayout != null) {
                                id = 2131362357;
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(root, 2131362357);
                                if (frameLayout != null) {
                                    id = 2131362531;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(root, 2131362531);
                                    if (linearLayout2 != null) {
                                        id = 2131362756;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(root, 2131362756);
                                        if (linearLayout3 != null) {
                                            id = 2131362761;
                                            ListView listView = (ListView) ViewBindings.findChildViewById(root, 2131362761);
                                            if (listView != null) {
                                                id = 2131362984;
                                                View categoryView = ViewBindings.findChildViewById(root, 2131362984);
                                                if (categoryView != null) {
                                                    CardBinding cardBinding = CardBinding.bind(categoryView);
                                                    id = 2131362986;
                                                    LinearLayout discountsLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131362986);
                                                    if (discountsLayout != null) {
                                                        id = 2131363153;
                                                        AppCompatTextView allDiscountsText = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131363153);
                                                        if (allDiscountsText != null) {
                                                            id = 2131363223;
                                                            View footerView = ViewBindings.findChildViewById(root, 2131363223);
                                                            if (footerView != null) {
                                                                DetailBinding2 detailBinding = DetailBinding2.bindDetail(footerView);
                                                                id = 2131363251;
                                                                SwipeRefreshLayout contentLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, 2131363251);
                                                                if (contentLayout != null) {
                                                                    id = 2131363374;
                                                                    TextView limitView = (TextView) ViewBindings.findChildViewById(root, 2131363374);
                                                                    if (limitView != null) {
                                                                        id = 2131363402;
                                                                        TextView finePrintTitleView = (TextView) ViewBindings.findChildViewById(root, 2131363402);
                                                                        if (finePrintTitleView != null) {
                                                                            id = 2131363403;
                                                                            TextView finePrintText = (TextView) ViewBindings.findChildViewById(root, 2131363403);
                                                                            if (finePrintText != null) {
                                                                                id = 2131363407;
                                                                                TextView finePrintHintText = (TextView) ViewBindings.findChildViewById(root, 2131363407);
                                                                                if (finePrintHintText != null) {
                                                                                    id = 2131363425;
                                                                                    TextView titleView = (TextView) ViewBindings.findChildViewById(root, 2131363425);
                                                                                    if (titleView != null) {
                                                                                        id = 2131363428;
                                                                                        TextView subtitleView = (TextView) ViewBindings.findChildViewById(root, 2131363428);
                                                                                        if (subtitleView != null) {
                                                                                            // The root is cast to ConstraintLayout, so the
                                                                                            // layout's root must be one.
                                                                                            binding = new FormBinding((ConstraintLayout) root, first, second, third, fourth, linearLayout, listView, cardBinding, detailBinding, contentLayout, finePrintHintText, titleView, subtitleView);
                                                                                            return root;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        CountDownTimer countDownTimer = this.countdownTimer;
        if (countDownTimer != null) {
            // Stops the timer so it does not keep ticking after the fragment is destroyed.
            countDownTimer.cancel();
        }
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // Dropping the binding releases the destroyed views; code that runs after this point must
        // not use binding.
        this.binding = null;
    }

    @Override
    public final void onPause()
    {
        super.onPause();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        ToolbarUpdater toolbarUpdater = this.analyticsTracker;
        // Updates the toolbar only when a tracker has been supplied.
        if (toolbarUpdater != null) {
            toolbarUpdater.updateToolbar(ScreenState.Pushed, "Coupon Details");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        // The top layout stays visible only when tutorialEnabled is true and the discount's
        // settings enable comments.
        if (!this.tutorialEnabled || !this.discount.settings.commentsEnabled) {
            ((LinearLayout) this.binding.topLayout).setVisibility(View.GONE);
        }
        ((RedeemHeaderView) view.findViewById(2131363092)).setUpView(this.discount);
        FragmentActivity activity = getActivity();
        LocationManager stateTracker = this.stateTracker;
        DiscountData discount = this.discount;
        NotificationRegistrar services = this.services;
        CommentAdapter commentAdapter = new CommentAdapter();
        commentAdapter.endReached = false;
        commentAdapter.location = stateTracker;
        commentAdapter.context = activity;
        commentAdapter.discount = discount;
        stateTracker.getLatitude();
        stateTracker.getLongitude();
        commentAdapter.service = services;
        commentAdapter.comments = new ArrayList<>();
        commentAdapter.inflater = LayoutInflater.from(activity);
        // A tutorial mock gets four fixed sample comments with id -1 and no server load; the
        // non-mock path loads comments further down.
        if (discount.isTutorialMock()) {
            ArrayList arrayList = new ArrayList();
            CommentUser commentUser = new CommentUser(-1, "Alex R.", 1);
            arrayList.add(new CommentData(-1, commentUser, 12, "If looks could kale...", "", false, -1L));
            CommentUser commentUser1 = new CommentUser(-1, "Sam T.", 1);
            arrayList.add(new CommentData(-1, commentUser1, 3, "That's a kale-er deal man", "", false, -1L));
            CommentUser commentUser2 = new CommentUser(-1, "Lee K.", -1);
            arrayList.add(new CommentData(-1, commentUser2, -2, "I like to put kale in my PBR", "", false, -1L));
            CommentUser commentUser3 = new CommentUser(-1, "Max D. ", -1);
            arrayList.add(new CommentData(-1, commentUser3, -3, "Just had an idea: PBK. Pabst Blue Kale", "", false, -1L));
            commentAdapter.comments = arrayList;
            commentAdapter.notifyDataSetChanged();
        }
        this.commentsAdapter = commentAdapter;
        ((ListView) this.binding.listLayout).setAdapter(commentAdapter);
        long currentTimeMillis = System.currentTimeMillis();
        StatisticsData statisticsData = this.discount.getStatisticsData();
        // Out of range means the discount can't be redeemed at the current coordinates and isn't
        // online-only, so an online-only discount is never out of range.
        boolean outOfRange = !this.discount.isRedeemableGeo((float) this.stateTracker.getLatitude(), (float) this.stateTracker.getLongitude()) && !this.discount.isOnlineOnly();
        boolean lockVisible = statisticsData.isLockedOutFromUse();
        // Any time state other than 2 counts as paused here.
        boolean paused = statisticsData.getLockedOutFromTimeState(currentTimeMillis) != 2;
        // locked is true if any of the three checks holds. For example, a discount in range, not
        // locked out and in time state 2 gives false.
        boolean locked = lockVisible || paused || outOfRange;
        // New users get the first button shown; other users get the third button shown and the
        // subtitle hidden.
        if (SessionStore.isNewUser()) {
            ((Button) this.binding.firstButton).setVisibility(View.VISIBLE);
        } else {
            this.binding.subtitleView.setVisibility(View.GONE);
            ((Button) this.binding.thirdButton).setVisibility(View.VISIBLE);
        }
        ((Button) this.binding.thirdButton).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor)));
        // Hides the subtitle after both branches, so it ends up hidden for every user.
        this.binding.subtitleView.setVisibility(View.GONE);
        ((Button) this.binding.firstButton).setOnClickListener(new DetailActionClickListener(this, 4));
        ((Button) this.binding.secondButton).setOnClickListener(new DetailActionClickListener(this, 0));
        ((Button) this.binding.thirdButton).setOnClickListener(new RedeemClickListener(this, locked));
        ((Button) this.binding.secondButton).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor)));
        ((Button) this.binding.firstButton).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor)));
        ((GradientDrawable) ((Button) this.binding.fourthButton).getBackground()).setStroke(2, Color.parseColor(AppRoutes.primaryColor));
        ((Button) this.binding.fourthButton).setTextColor(Color.parseColor(AppRoutes.primaryColor));
        this.binding.subtitleView.setTextColor(Color.parseColor(AppRoutes.primaryColor));
        ((SwipeRefreshLayout) this.binding.refreshLayout).setColorSchemeColors(Color.parseColor(AppRoutes.primaryColor));
        ((SwipeRefreshLayout) this.binding.refreshLayout).setOnRefreshListener(new RefreshCallback(this));
        if (!this.discount.isTutorialMock())
        {
            // Resets the adapter to page 0 with no comments and endReached false, then
            // loadComments(true, null) starts the first fetch.
            CommentAdapter adapter = this.commentsAdapter;
            adapter.getClass();
            adapter.comments = new ArrayList<>();
            adapter.removeLoadingItem();
            adapter.page = 0;
            adapter.endReached = false;
            LocationManager stateTrackerr = adapter.location;
            stateTrackerr.getLatitude();
            stateTrackerr.getLongitude();
            adapter.loadComments(true, null);
        }
        // The participating-stores card is shown only when the discount's settings ask for it.
        if (this.discount.settings.showParticipating) {
            ((LinearLayout) ((CardBinding) this.binding.includeBinding).detailLayout).setVisibility(View.VISIBLE);
            ((TextView) ((CardBinding) this.binding.includeBinding).titleView).setText(this.discount.settings.participatingCopy);
            ((TextView) ((CardBinding) this.binding.includeBinding).subtitleView).setText(SessionStore.getAppConfig().getParticipatingStoresCopy());
            ((TextView) ((CardBinding) this.binding.includeBinding).subtitleView).setTextColor(Color.parseColor(AppRoutes.primaryColor));
            ((TextView) ((CardBinding) this.binding.includeBinding).subtitleView).setOnClickListener(new DetailActionClickListener(this, 1));
        }
        this.binding.titleView.setOnClickListener(new DetailActionClickListener(this, 2));
        this.binding.captionView.setTextColor(Color.parseColor(AppRoutes.primaryColor));
        long currentTimeMillis2 = System.currentTimeMillis();
        StatisticsData statisticsData2 = this.discount.getStatisticsData();
        int interval = statisticsData2.getLockedOutFromTimeState(currentTimeMillis2);
        boolean unlocked = (interval == 2);
        long nextEvent = statisticsData2.getNextEventTime(currentTimeMillis2);
        long delta = (nextEvent - currentTimeMillis2);
        // The caption is hidden when the next event is now or past, and also when the state is 2
        // and the event is more than 7 whole days away. toDays truncates, so with state 2 a delta
        // of 7 days 23 hours gives 7 and the caption still shows, while 8 days hides it. With any
        // other state the 7-day limit does not apply.
        if (nextEvent <= currentTimeMillis2 || (unlocked && TimeUnit.MILLISECONDS.toDays(delta) > 7L)) {
            this.binding.captionView.setVisibility(View.GONE);
        } else {
            this.binding.captionView.setVisibility(View.VISIBLE);
            // State 1 is passed as the pending flag to both the formatted text and the timer.
            boolean isPending = (interval == 1);
            TextView textView = this.binding.captionView;
            String formatted = TagsView.formatTimeLeft(isPending, delta);
            textView.setText(formatted);
            CouponCountdownTimer timer = new CouponCountdownTimer(this, delta, isPending);
            // start returns the timer itself, which is kept for onDestroy.
            this.countdownTimer = (timer.start());
        }
        // A "white" top bar theme gives a white background with a color resource for text and
        // icons; any other value gives a primary-colored background with white text.
        boolean white = Objects.equals(SessionStore.getAppConfig().getTopBarTheme(), "white");
        int backgroundColor = white ? getResources().getColor(android.R.color.white) : Color.parseColor(AppRoutes.primaryColor);
        int textColor1 = white ? getResources().getColor(2131099655) : getResources().getColor(android.R.color.white);
        ((ImageView) ((DetailBinding2) this.binding.tabBinding).rootView).setColorFilter(textColor1);
        ((TextView) ((DetailBinding2) this.binding.tabBinding).firstView).setTextColor(textColor1);
        TextViewCompat.setCompoundDrawableTintList((TextView) ((DetailBinding2) this.binding.tabBinding).firstView, ColorStateList.valueOf(textColor1));
        ((TextView) ((DetailBinding2) this.binding.tabBinding).bodyView).setTextColor(textColor1);
        ((LinearLayout) ((DetailBinding2) this.binding.tabBinding).secondView).setBackgroundColor(backgroundColor);
        // The default store gets a different icon image.
        if (AppRoutes.currentStore.defaultStore) {
            ((ImageView) ((DetailBinding2) this.binding.tabBinding).rootView).setImageResource(2131231248);
        }
        ((TextView) ((DetailBinding2) this.binding.tabBinding).firstView).setText(AppRoutes.currentStore.getLocationData().getAddress());
        ((TextView) ((DetailBinding2) this.binding.tabBinding).firstView).setOnClickListener(new DetailActionClickListener(this, 3));
        TextView finePrintTitle = (TextView) view.findViewById(2131363402);
        this.finePrintView = (TextView) view.findViewById(2131363403);
        AppCompatTextView expandSection = (AppCompatTextView) view.findViewById(2131363153);
        expandSection.setTextColor(Color.parseColor(AppRoutes.primaryColor));
        expandSection.setSupportCompoundDrawablesTintList(ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor)));
        // Missing or empty fine print hides the title and makes the text INVISIBLE, so the text
        // still takes up layout space.
        if (this.discount.getFinePrintText() == null || this.discount.getFinePrintText().isEmpty())
        {
            finePrintTitle.setVisibility(View.GONE);
            this.finePrintView.setVisibility(View.INVISIBLE);
        } else {
            this.finePrintView.setText(this.discount.getFinePrintText());
            finePrintTitle.setVisibility(View.VISIBLE);
        }
        // Posting defers the ellipsizing work to a later run of the UI thread's queue, after
        // onViewCreated has returned.
        this.finePrintView.post(new FinePrintEllipsizer(this, 0));
        ViewGroup magnifier = (ViewGroup) view.findViewById(2131362329);
        // The text and the expand control share one toggle class over the same two views; the last
        // argument selects the variant.
        this.finePrintView.setOnClickListener(new FinePrintToggleListener(this, expandSection, magnifier, 0));
        expandSection.setOnClickListener(new FinePrintToggleListener(this, expandSection, magnifier, 1));
    }

    /**
     * Shows a themed dialog with the current store address and the given message, animates it in,
     * and wires the confirm and dismiss buttons.
     */
    public final void showStoreDialog(String message)
    {
        Dialog dialog = new Dialog(getContext(), 2132083028);
        dialog.setContentView(2131558465);
        // The dialog is shown before its views are filled; those views already exist once
        // setContentView has run.
        dialog.show();
        String address = AppRoutes.currentStore.getLocationData().getAddress();
        ((TextView) dialog.findViewById(2131363222).findViewById(2131363221)).setText(address);
        CardView card = (CardView) dialog.findViewById(2131362040);
        // The card passes through vertical offsets of 100, -50, 25 and 0 over 800 ms, overshooting
        // before it settles, while the alpha animator fades it in over 300 ms; play().with()
        // starts both together.
        ObjectAnimator translateY = ObjectAnimator.ofFloat(card, "translationY", new float[]{100.0f, -50.0f, 25.0f, 0.0f});
        translateY.setDuration(800L);
        translateY.setInterpolator(new DecelerateInterpolator());
        AnimatorSet set = new AnimatorSet();
        ValueAnimator alpha = ObjectAnimator.ofFloat(card, "alpha", new float[]{0.0f, 1.0f});
        alpha.setDuration(300L);
        set.play(translateY).with(alpha);
        set.start();
        // Content and header share one Animation instance, so both slide with the same 300 ms
        // timing.
        LinearLayout content = dialog.findViewById(2131362766);
        Animation animation = AnimationUtils.loadAnimation(getContext(), com.torlarel.app.R.anim.slide_up_out);
        animation.setDuration(300L);
        content.startAnimation(animation);
        View header = dialog.findViewById(2131363222);
        header.startAnimation(animation);
        ((TextView) dialog.findViewById(2131363409)).setText(message);
        ((ImageView) dialog.findViewById(2131362501)).setColorFilter(android.graphics.Color.parseColor(AppRoutes.primaryColor));
        Button confirmButton = (Button) dialog.findViewById(2131362000);
        confirmButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor)));
        Button dismissButton = dialog.findViewById(2131362149);
        // The layout's other cancel button serves the car wash dialog; this one closes with
        // dismissButton.
        dialog.findViewById(com.torlarel.app.R.id.btn_dialog_cancel).setVisibility(View.GONE);
        confirmButton.setOnClickListener(new ClickHandler2(this, 19, dialog));
        dismissButton.setOnClickListener(new DismissDialogListener(dialog, 5));
    }
}
