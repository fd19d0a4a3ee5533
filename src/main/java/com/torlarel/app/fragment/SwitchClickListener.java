/*
 * One View.OnClickListener serves many screens. The constructor stores an owner, a payload and a
 * kind code, and onClick casts the owner and payload to the types that kind expects and acts on
 * them. Most feed kinds pass the payload to a FeedActionListener held by the owner, and do nothing
 * when that listener is null. Kind 0 routes feedback-category rows back into
 * FeedbackCategoryFragment. Passing objects that do not match the kind fails with
 * ClassCastException only when the click happens.
 */
package com.torlarel.app.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RowBinding;
import app.ui.binding.ToolbarScreenBinding;
import app.chat.sync.ChatActionHandler;
import app.core.ReportType;
import app.core.RouteType;
import app.discounts.ui.DiscountFeedFragment;
import app.discounts.ui.PayAtPumpViewHolder;
import app.discounts.feed.CarouselViewHolder;
import app.discounts.feed.CompactContentViewHolder;
import app.discounts.feed.CompactLinkViewHolder;
import app.discounts.feed.ElementViewHolder2;
import app.discounts.feed.FooterViewHolder;
import app.discounts.feed.PriceBoxViewHolder;
import app.discounts.feed.RedeemRewardViewHolder;
import app.discounts.feed.ScratchCardViewHolder;
import app.discounts.feed.SingleItemCardViewHolder;
import app.discounts.feed.StatusCardBinder;
import app.discounts.feed.TextViewHolder;
import app.handler.MultiTypeHandler;
import app.ui2.LeaderBoardAdapter;
import app.ui2.LeaderBoardFragment;
import app.discounts.listener.FeedActionListener;
import rewards.RewardStatsCallback;

import com.google.android.gms.internal.measurement.N2_2;
import com.instabug.library.Instabug;
import com.torlarel.app.activity.NavigationCallbacks2;
import com.torlarel.app.dialog.ViewImageDialog;
import com.torlarel.app.feed.model.CompactLink;
import com.torlarel.app.feed.model.Footer;
import com.torlarel.app.feed.model.PayAtPump;
import com.torlarel.app.feed.model.PostModalResponse;
import com.torlarel.app.feed.model.ScratchCard;
import com.torlarel.app.feed.model.SingleItemData;
import com.torlarel.app.feed.model.StatusActionCardData;
import com.torlarel.app.listItem.CommentItem;
import com.torlarel.app.listItem.DiscountItem2;
import com.torlarel.app.listItem.RewardStatsItem;
import com.torlarel.app.model.CommentData;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.FeedbackCategory;
import com.torlarel.app.model.PageFloatingButton;
import com.torlarel.app.model.SubHeaderData;

/**
 * Shared click listener; kind selects which owner and payload types are used.
 */
public final class SwitchClickListener implements View.OnClickListener {
	/**
	 * Kinds 0 to 23 have their own cases. Any other value falls through to the default URL-opening
	 * branch.
	 */
	public final int kind;
	public final Object owner;
	public final Object payload;

	/**
	 * Argument order matters. The first argument becomes the owner and the third the payload, and
	 * kind 4 relies on the two being stored the other way round.
	 */
	public SwitchClickListener(Object data, int value, Object data2) {
		this.kind = value;
		this.owner = data;
		this.payload = data2;
	}

	@Override
	public final void onClick(View view) {
		Object data = this.payload;
		Object data2 = this.owner;
		switch (this.kind) {
			case 0:
				FeedbackCategoryFragment categoryFragment = (FeedbackCategoryFragment) data2;
				categoryFragment.getClass();
				final FeedbackCategory feedbackCategory = (FeedbackCategory) data;
				// The title is checked before the type, so any category titled "App Crash or
				// Glitch" opens the Instabug report UI whatever its type. This includes the row
				// that FeedbackCategoryFragment appends.
				if (feedbackCategory.getTitle().equalsIgnoreCase("App Crash or Glitch")) {
					Instabug.show();
				} else if (feedbackCategory.getType().equalsIgnoreCase(ReportType.URL.toString())) {
					// A URL category opens a web view under the tag "webview_fragment", which
					// makes openFragment use the vertical slide animations.
					categoryFragment.openFragment(RTWebViewFragment.newInstance(feedbackCategory.getUrl(), categoryFragment.navigationListener, ""), "webview_fragment");
				} else if (feedbackCategory.getType().equalsIgnoreCase("Logout")) {
					String string = categoryFragment.getString(2132017823);

					// The confirm dialog is given this handler as its action and is shown on the
					// category fragment's child manager.
					ChatActionHandler action = new ChatActionHandler(11, categoryFragment);
					ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment("Sign out of the app?", string, "Sign Out", "", action);
					dialogFragment.show(categoryFragment.getChildFragmentManager(), dialogFragment.getTag());
				} else {
					// Any other type opens a FeedbackFragment set up with the host, the category's
					// options, the category itself and its title. Because its class name is the
					// tag, openFragment uses the horizontal slides.
					NavigationCallbacks2 provider = categoryFragment.hostActivity;
					FeedbackFragment feedbackFragment = new FeedbackFragment();
					feedbackFragment.hostActivity = provider;
					feedbackFragment.issueOptions = feedbackCategory.getOptions();
					feedbackFragment.feedbackCategory = feedbackCategory;
					feedbackFragment.pendingValue = feedbackCategory.getTitle();
					categoryFragment.openFragment(feedbackFragment, FeedbackFragment.class.getName());
				}
				return;
			case 1:
				dg.b_2 prompt = (dg.b_2) data2;
				prompt.d();
				// The payload must be an Activity for this kind.
				C4.g_2 task = new C4.g_2(1, (Activity) data, new MultiTypeHandler(prompt, 13, prompt.e));
				dg.MainThreadCaptureRunner.a.a(N2_2.m(task));
				return;
			case 2:
				PayAtPumpViewHolder viewHolder = (PayAtPumpViewHolder) data2;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "this$0");
				FeedActionListener listener = viewHolder.listener;
				if (listener != null) {
					// Kinds 2, 3, 5, 8, 9, 13, 15 and 16 all pass the payload unchanged to
					// onRouteClick. They differ only in the owner type and payload type.
					listener.onRouteClick((PayAtPump) data);
				}
				return;
			case 3:
				DiscountFeedFragment discountFeedFragment = (DiscountFeedFragment) data2;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discountFeedFragment, "this$0");
				discountFeedFragment.self.onRouteClick((PageFloatingButton) data);
				return;

			case 4:
				// Kind 4 is the only case where the payload is the fragment and the owner is the
				// Footer.
				DiscountFeedFragment fragment = (DiscountFeedFragment) data;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
				Footer footer2 = (Footer) data2;
				// The form check comes first. A footer with form TRUE and an action route takes
				// this branch even if its route type is payment. A null form counts as false
				// because areEqual compares against Boolean.TRUE.
				if (kotlin.jvm.internal.Intrinsics.areEqual(footer2.getForm(), Boolean.TRUE) && footer2.getActionRoute() != null) {
					ToolbarScreenBinding toolbarScreenBinding = fragment.binding;
					// A null binding means the view has not been created, and throws
					// UninitializedPropertyAccessException.
					if (toolbarScreenBinding == null) {
						kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					((Button) toolbarScreenBinding.avatarView).setEnabled(false);
					// The button is disabled before the action route opens, which blocks a second
					// submit while the route is handled.
					fragment.getViewModel().openActionRoute(footer2.getActionRoute());
				} else if (kotlin.jvm.internal.Intrinsics.areEqual(footer2.getRouteType(), RouteType.PAYMENT.getRouteType()) && footer2.getPayment() != null) {
					fragment.requestPayment(footer2.getPayment());
				} else {
					fragment.self.onRouteClick(footer2);
				}
				return;
			case 5:
				DiscountFeedFragment discountFeedFragment2 = (DiscountFeedFragment) data2;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discountFeedFragment2, "this$0");
				discountFeedFragment2.self.onRouteClick((PostModalResponse) data);
				return;
			case 6:
				CarouselViewHolder carouselViewHolder = (CarouselViewHolder) data2;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(carouselViewHolder, "this$0");
				DiscountsFeedResponse.FeedItem item = (DiscountsFeedResponse.FeedItem) data;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
				FeedActionListener feedActionListener = carouselViewHolder.actionHandler;
				if (feedActionListener != null) {
					// Carousel clicks forward the item's carouselInfo rather than the item itself.
					feedActionListener.onCarouselClick(item.carouselInfo);
				}
				return;
			case 7:
				CompactContentViewHolder compactContentViewHolder = (CompactContentViewHolder) data2;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(compactContentViewHolder, "this$0");
				DiscountsFeedResponse.FeedItem item2 = (DiscountsFeedResponse.FeedItem) data;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item2, "$item");
				FeedActionListener feedActionListener2 = compactContentViewHolder.featureListener;
				if (feedActionListener2 != null) {
					// Kinds 7, 10 and 14 forward the item's element. Kind 11 forwards that
					// element's action button instead.
					feedActionListener2.onRouteClick(item2.element);
				}
				return;
			case 8:
				CompactLinkViewHolder compactLinkViewHolder = (CompactLinkViewHolder) data2;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(compactLinkViewHolder, "this$0");
				FeedActionListener feedActionListener3 = compactLinkViewHolder.actionHandler;
				if (feedActionListener3 != null) {
					feedActionListener3.onRouteClick((CompactLink) data);
				}
				return;

			case 9:
				FooterViewHolder footerViewHolder = (FooterViewHolder) data2;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(footerViewHolder, "this$0");
				FeedActionListener feedActionListener4 = footerViewHolder.listener;
				if (feedActionListener4 != null) {
					feedActionListener4.onRouteClick((Footer) data);
				}
				return;
			case 10:
				ElementViewHolder2 elementViewHolder2 = (ElementViewHolder2) data2;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(elementViewHolder2, "this$0");
				DiscountsFeedResponse.FeedItem item3 = (DiscountsFeedResponse.FeedItem) data;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item3, "$item");
				FeedActionListener feedActionListener5 = elementViewHolder2.listener;
				if (feedActionListener5 != null) {
					feedActionListener5.onRouteClick(item3.element);
				}
				return;
			case 11:
				PriceBoxViewHolder priceBoxViewHolder = (PriceBoxViewHolder) data2;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(priceBoxViewHolder, "this$0");
				DiscountsFeedResponse.FeedItem item4 = (DiscountsFeedResponse.FeedItem) data;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item4, "$item");
				FeedActionListener feedActionListener6 = priceBoxViewHolder.listener;
				if (feedActionListener6 != null) {
					feedActionListener6.onRouteClick(item4.element.getActionButton());
				}
				return;
			case 12:
				RedeemRewardViewHolder redeemRewardViewHolder = (RedeemRewardViewHolder) data2;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(redeemRewardViewHolder, "this$0");
				DiscountsFeedResponse.FeedItem item5 = (DiscountsFeedResponse.FeedItem) data;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item5, "$item");
				FeedActionListener feedActionListener7 = redeemRewardViewHolder.listener;
				if (feedActionListener7 != null) {
					// Kind 12 sends the whole feed item to onFeedItemAction with a null action.
					// Kind 20 uses the same call with "swipe_redeem".
					feedActionListener7.onFeedItemAction(item5, null);
				}
				return;
			case 13:
				ScratchCardViewHolder scratchCardViewHolder = (ScratchCardViewHolder) data2;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scratchCardViewHolder, "this$0");
				FeedActionListener feedActionListener8 = scratchCardViewHolder.listener;
				if (feedActionListener8 != null) {
					feedActionListener8.onRouteClick((ScratchCard) data);
				}
				return;
			case 14:
				TextViewHolder textViewHolder = (TextViewHolder) data2;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textViewHolder, "this$0");
				DiscountsFeedResponse.FeedItem item6 = (DiscountsFeedResponse.FeedItem) data;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item6, "$item");
				FeedActionListener feedActionListener9 = textViewHolder.listener;
				if (feedActionListener9 != null) {
					feedActionListener9.onRouteClick(item6.element);
				}
				return;
			case 15:
				SingleItemCardViewHolder singleItemCardViewHolder = (SingleItemCardViewHolder) data2;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(singleItemCardViewHolder, "this$0");
				FeedActionListener feedActionListener10 = singleItemCardViewHolder.listener;
				if (feedActionListener10 != null) {
					feedActionListener10.onRouteClick((SingleItemData) data);
				}
				return;
			case 16:
				StatusCardBinder statusActionCardViewHolder = (StatusCardBinder) data2;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statusActionCardViewHolder, "this$0");
				FeedActionListener feedActionListener11 = statusActionCardViewHolder.actionListener;
				if (feedActionListener11 != null) {
					feedActionListener11.onRouteClick((StatusActionCardData) data);
				}
				return;
			case 17:
				LeaderBoardFragment leaderboardFragment = (LeaderBoardFragment) data2;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(leaderboardFragment, "this$0");
				LeaderBoardAdapter lAdapter = leaderboardFragment.lAdapter;
				// The payload is a position counted from 1. num stays null unless the position is
				// positive, and a null num stops any load.
				Integer num = null;
				if (lAdapter == null) {
					kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("lAdapter");
					throw null;
				}
				// An empty adapter ignores the click completely, so nothing is scrolled or loaded.
				if (lAdapter.items.size() != 0) {
					LeaderBoardAdapter adapter = leaderboardFragment.lAdapter;
					if (adapter == null) {
						kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("lAdapter");
						throw null;
					}
					int size = adapter.items.size();
					Integer num2 = (Integer) data;
					// A null payload throws NullPointerException here.
					kotlin.jvm.internal.Intrinsics.checkNotNull(num2);
					// A position already in the list scrolls to its index. With 50 items and
					// position 10, it scrolls to index 9. Position 60 falls outside the list, so
					// the else branch loads it with loadLeaderBoard(60, true). Position 0 or a
					// negative value does nothing.
					if (size >= num2.intValue() && num2.intValue() > 0) {
						RowBinding rowBinding = leaderboardFragment.binding;
						if (rowBinding == null) {
							kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
						int intValue = num2.intValue() - 1;
						((RecyclerView) rowBinding.labelView).scrollToPosition(intValue);
					} else {
						if (num2.intValue() > 0) {
							num = num2;
						}
						if (num != null) {
							leaderboardFragment.loadLeaderBoard(num, true);
						}
					}
				}
				return;
			case 18:
				CommentItem commentItem = (CommentItem) data2;
				commentItem.getClass();
				// The dialog takes its theme and window animations from style resources and shows
				// the comment's image and text in a ViewImageDialog.
				Dialog dialog = new Dialog(commentItem.getContext(), 2132083028);
				dialog.getWindow().setWindowAnimations(2132083025);
				ViewImageDialog dialogView = (ViewImageDialog) LayoutInflater.from(commentItem.getContext()).inflate(2131558476, null);
				CommentData commentData = (CommentData) data;
				dialogView.setUpView(commentData.getImage(), commentData.getComment(), new com.instabug.bug.h_2(26, dialog));
				dialog.setContentView(dialogView);
				dialog.show();
				return;
			case 19:
				FeedActionListener feedActionListener12 = (FeedActionListener) data2;
				DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) data;
				feedActionListener12.onFeedItemShare(feedItem);
				return;
			case 20:
				DiscountItem2 discountItem = (DiscountItem2) data2;
				// The swipe layout is closed with animation before the redeem action is sent, so
				// the row is back in place when the listener handles it.
				discountItem.swipeLayout.close(true);
				DiscountsFeedResponse.FeedItem feedItem2 = (DiscountsFeedResponse.FeedItem) data;
				discountItem.switchView.onFeedItemAction(feedItem2, "swipe_redeem");
				return;
			case 21:
				((RewardStatsCallback) data2).onItemClicked((SubHeaderData) data);
				return;
			case 22:
				RewardStatsCallback rewardCallback = (RewardStatsCallback) data2;
				RewardStatsItem item7 = (RewardStatsItem) data;
				// The null check is made on the item, and the owner is used without one.
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item7, "this$0");
				rewardCallback.onItemClicked(item7);
				return;
			case 23:
				// The wrapped listener runs first; the snackbar is dismissed afterwards, with the view
				// that was clicked.
				com.google.android.material.snackbar.Snackbar snackbar = (com.google.android.material.snackbar.Snackbar) data2;
				snackbar.getClass();
				((View.OnClickListener) data).onClick(view);
				snackbar.dismiss();
				return;
			default:
				// Kind 24: a chat message's action button (MessageAdapter); the page opens from the
				// clicked button's context.
				String url = ((app.chat.ButtonAction) data).url;
				// Any exception from parsing or starting the VIEW activity, such as no app
				// handling the URL, is logged instead of reaching the click dispatcher.
				try {
					Intent intent = new Intent("android.intent.action.VIEW");
					intent.setData(Uri.parse(url));
					view.getContext().startActivity(intent);
				} catch (Exception e) {
					app.util.ErrorLogger.error("IBG-BR", N2_2.C("Unable to view this url ", url, "\nError message: ") + e.getMessage(), e);
				}
				return;
		}
	}
}
