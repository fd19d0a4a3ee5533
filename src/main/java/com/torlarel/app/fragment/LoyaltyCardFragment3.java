/*
 * Shows the rewards-card management screen: an add-card form with an optional PIN, disable and
 * reset-PIN actions, and a list of the existing cards. Its texts and hints come from
 * SessionStore's LoyaltyConfig, the button tint from AppRoutes.secondaryColor, and the card list
 * from the PaytronixRewardsCardsData given to the constructor. When attached, it wraps its context
 * once and fetches the REST holder from the Hilt singleton component once. reloadCards later
 * requests fresh cards from the static API with a ManagedCardsReloadCallback. Each button or field
 * action is a CardDialogClickListener, distinguished by a kind index from 0 to 4.
 */
package com.torlarel.app.fragment;

import di.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.util.HiltViewModelHelper;
import app.util.ContextHelper;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.torlarel.app.model.FeaturesData;
import com.torlarel.app.model.LoyaltyConfig;
import com.torlarel.app.model.PaytronixRewardsCardsData;

import java.util.ArrayList;

import app.list2.CardSelectAdapter;
import app.core.AppRoutes;
import app.core.SessionStore;
import app.di2.AppComponent;
import app.di2.SingletonComponent;
import app.remote.NotificationRegistrar;
import app.remote.TorlarelApi;

public final class LoyaltyCardFragment3 extends androidx.fragment.app.Fragment implements GeneratedComponentManager<Object> {
   /**
    * Monitor for the double-checked creation of componentManager; final, so all threads lock the
    * same object.
    */
   public final Object injectionLock = new Object();
   public volatile FragmentComponentManager componentManager;
   public FragmentContextWrapper hiltContext;
   /**
    * Result of ContextHelper.isFragmentContextFixBound taken when the context is first wrapped;
    * getContext() consults it when there is no base context.
    */
   public boolean hiltInjected;
   /**
    * Shared by both onAttach overloads, so the REST holder is fetched once per instance even if
    * both run.
    */
   public boolean injectionDone = false;
   public CardSelectAdapter cardAdapter;
   public Button addCardButton;
   public Button disableCardButton;
   public EditText cardNumberInput;
   public LinearLayout cardsContainer;
   public TextInputLayout cardNumberLayout;
   public NotificationRegistrar rtServiceHolder;
   /**
    * Rebuilt in onCreateView from cardsData and handed to cardAdapter, so the adapter works on
    * this list rather than the data object's own collection.
    */
   public ArrayList cards;
   public final PaytronixRewardsCardsData cardsData;
   public EditText pinInput;
   public TextInputLayout pinLayout;
   public Button resetPinButton;
   public TextView disableCardText;

   public LoyaltyCardFragment3(PaytronixRewardsCardsData cardsData) {
      this.cardsData = cardsData;
   }

   @Override
   public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      FragmentContextWrapper contextWrapper = this.hiltContext;
      // Reattaching after the context was wrapped must use the same activity, or this check fails.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureInjected();
      // Runs after ensureInjected, so the context wrapper already exists when the component is
      // requested.
      if (!this.injectionDone) {
         this.injectionDone = true;
         // The component from generatedComponent() must be the AppComponent.
         SingletonComponent component = ((AppComponent) this.generatedComponent()).singleton;
         this.rtServiceHolder = (NotificationRegistrar) component.restProvider.get();
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureInjected();
      if (!this.injectionDone) {
         this.injectionDone = true;
         SingletonComponent component = ((AppComponent) this.generatedComponent()).singleton;
         this.rtServiceHolder = (NotificationRegistrar) component.restProvider.get();
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The layout must contain every ID looked up below; findViewById returns null for a missing
      // one, and the calls that follow would then throw.
      View view = inflater.inflate(2131558511, container, false);
      // Must be non-null, since its getters are called unguarded below.
      LoyaltyConfig mRewardsBannerResponse = SessionStore.getLoyaltyConfig();
      this.cardNumberInput = view.findViewById(2131362188);
      this.pinInput = view.findViewById(2131362185);
      this.addCardButton = view.findViewById(2131361990);
      this.disableCardText = view.findViewById(2131362218);
      this.disableCardButton = view.findViewById(2131362004);
      this.cardsContainer = view.findViewById(2131362042);
      this.resetPinButton = view.findViewById(2131362005);
      this.cards = new ArrayList();
      TextView tvAddCardHeader = view.findViewById(2131363414);
      TextView tvAddCardBody = view.findViewById(2131363413);
      this.cardNumberLayout = view.findViewById(2131363476);
      this.pinLayout = view.findViewById(2131362989);
      TextView disableCardHeader = view.findViewById(2131362813);
      TextView disableCardBody = view.findViewById(2131362812);
      TextView resetPinHeader = view.findViewById(2131362814);
      tvAddCardHeader.setText(mRewardsBannerResponse.getManageAddSubject());
      tvAddCardBody.setText(mRewardsBannerResponse.getManageAddBody());
      this.cardNumberLayout.setHint(mRewardsBannerResponse.getManageAddCardInput());
      this.pinLayout.setHint(mRewardsBannerResponse.getManageAddPinInput());
      disableCardHeader.setText(mRewardsBannerResponse.getManageDisableSubject());
      disableCardBody.setText(mRewardsBannerResponse.getManageDisableBody());
      resetPinHeader.setText(mRewardsBannerResponse.getManageResetTitle());
      ((GradientDrawable)this.addCardButton.getBackground()).setColor(Color.parseColor(AppRoutes.secondaryColor));
      ((GradientDrawable)this.disableCardButton.getBackground()).setColor(Color.parseColor(AppRoutes.secondaryColor));
      this.addCardButton.setText(mRewardsBannerResponse.getManageAddButtonCopy());
      this.disableCardButton.setText(mRewardsBannerResponse.getManageDisableButtonCopy());
      this.resetPinButton.setText(mRewardsBannerResponse.getManageResetButtonCopy());
      FeaturesData featuresData = SessionStore.getAppVersion().getFeaturesData();
      // The comparison ignores case, so "Excentus" or "EXCENTUS" hides the PIN field and any other
      // value shows it; getLoyaltyType() must not return null.
      this.pinLayout.setVisibility(featuresData.getLoyaltyType().equalsIgnoreCase("excentus") ? View.GONE : View.VISIBLE);
      // Each listener gets this fragment and a kind: 0 for the card-number field, 1 for the PIN
      // field, 2 add, 3 disable, 4 reset PIN.
      this.cardNumberInput.setOnClickListener(new CardDialogClickListener(this, 0));
      this.pinInput.setOnClickListener(new CardDialogClickListener(this, 1));
      this.pinInput.setText("");
      this.addCardButton.setOnClickListener(new CardDialogClickListener(this, 2));
      this.disableCardButton.setOnClickListener(new CardDialogClickListener(this, 3));
      this.resetPinButton.setOnClickListener(new CardDialogClickListener(this, 4));
      RecyclerView cardsRecyclerView = view.findViewById(2131363054);
      this.cards = new ArrayList();
      // addAll copies the element references into a new list, so adding to or removing from
      // this.cards leaves cardsData's own collection unchanged.
      this.cards.addAll(this.cardsData.getCards());
      this.getContext();
      mRewardsBannerResponse.getManageDisableCardImg();
      this.cardAdapter = new CardSelectAdapter(this.cards);
      this.getContext();
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(cardsRecyclerView.getContext());
      cardsRecyclerView.setLayoutManager(linearLayoutManager);
      cardsRecyclerView.setAdapter(this.cardAdapter);
      // With zero cards the whole container is GONE; one or more cards shows it.
      if (this.cards.size() == 0) {
         this.cardsContainer.setVisibility(View.GONE);
      } else {
         this.cardsContainer.setVisibility(View.VISIBLE);
      }

      return view;
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
   }

   @Override
   public final void onResume() {
      super.onResume();
   }

   @Override
   public final Object generatedComponent() {
      // The outer check skips locking once the manager exists; the inner check stops two threads
      // from each creating one.
      if (this.componentManager == null) {
         Object lock = this.injectionLock;
         synchronized(lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   public final void ensureInjected() {
      // Only the first call builds the wrapper; later calls keep it even if the base context has
      // changed.
      if (this.hiltContext == null) {
         Context context = super.getContext();
         this.hiltContext = new FragmentContextWrapper(context, this);
         this.hiltInjected = ContextHelper.isFragmentContextFixBound(super.getContext());
      }

   }

   @Override
   public final Context getContext() {
      // Null only when there is no base context and the flag is false; in every other case the
      // wrapper is returned.
      if (super.getContext() == null && !this.hiltInjected) {
         return null;
      } else {
         this.ensureInjected();
         return this.hiltContext;
      }
   }

   // Reloads the managed rewards cards; fails when the service has not been set up yet.
   public static void reloadCards(LoyaltyCardFragment3 fragment) {
      // Read from the static NotificationRegistrar.rtService, not from the instance stored in this
      // fragment's rtServiceHolder.
      TorlarelApi rtService = NotificationRegistrar.rtService;
      if (rtService == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rtService");
         throw null;
      }
      // Nothing is returned here; the request goes to enqueue with a ManagedCardsReloadCallback
      // built around the given fragment.
      rtService.getManagedRewardsCards().enqueue(new ManagedCardsReloadCallback(fragment));
   }
}
