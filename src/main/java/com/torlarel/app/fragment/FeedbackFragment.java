/*
 * Shows a feedback form whose hints come from a FeedbackCategory, with an optional issue dropdown
 * built from issueOptions; FormSubmitClickListener handles its clicks. When the fragment is
 * attached, it wraps its context once and then, also once, takes the service holder from the Hilt
 * singleton component. onCreateView finds every required child view and builds a MapBinding from
 * them. onViewCreated then sets that binding's hints, dropdown adapter and click listeners. The
 * binding exists only between onCreateView and onDestroyView, and the listeners read it through
 * this fragment on every click.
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
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlarel.app.activity.NavigationCallbacks2;
import com.torlarel.app.model.FeedbackCategory;

import java.util.List;

import app.ui.binding.MapBinding;
import app.core.AppRoutes;
import app.di2.AppComponent;
import app.di2.SingletonComponent;
import location.LocationManager;
import app.remote.NotificationRegistrar;
import androidx.viewbinding.ViewBindings;

public class FeedbackFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManager<Object> {
   /**
    * Monitor for the double-checked creation of componentManager in generatedComponent(); it is
    * final, so every thread locks the same object.
    */
   public final Object injectionLock = new Object();
   /**
    * volatile, so a thread that reads a non-null manager outside the lock also sees it fully
    * constructed.
    */
   public volatile FragmentComponentManager componentManager;
   public FragmentContextWrapper hiltContext;
   /**
    * Records ContextHelper.isFragmentContextFixBound for the base context at wrapping time;
    * getContext() uses it to decide whether a missing base context yields null.
    */
   public boolean hiltInjected;
   public boolean injectionDone = false;
   /**
    * Set in onCreateView and cleared in onDestroyView; FormSubmitClickListener reads it on every
    * click, so it is only usable while the view exists.
    */
   public MapBinding binding;
   public FeedbackCategory feedbackCategory;
   public NavigationCallbacks2 hostActivity;
   /**
    * When null or empty, onViewCreated hides the issue-option field, and submit validation then no
    * longer requires a choice.
    */
   public List issueOptions;
   public NotificationRegistrar serviceHolder;
   public String pendingValue;

   @Override
   public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      FragmentContextWrapper contextWrapper = this.hiltContext;
      // A fragment whose context was already wrapped must be reattached to the same activity; a
      // different activity fails this check.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureHiltInit();
      this.ensureComponentInjected();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureHiltInit();
      this.ensureComponentInjected();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(2131558539, container, false);
      // missingId always holds the ID looked up most recently, so the error below names the view
      // that was absent; e.g. if the button is found but the next lookup returns null, missingId
      // holds that second ID.
      int missingId = 2131361982;
      Button button = (Button) ViewBindings.findChildViewById(view, 2131361982);
      if (button != null) {
         missingId = 2131362190;
         TextInputEditText secondaryContent = (TextInputEditText) ViewBindings.findChildViewById(view, 2131362190);
         if (secondaryContent != null) {
            missingId = 2131362191;
            TextInputLayout optionLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131362191);
            if (optionLayout != null) {
               missingId = 2131362192;
               TextInputLayout titleText = (TextInputLayout) ViewBindings.findChildViewById(view, 2131362192);
               if (titleText != null) {
                  missingId = 2131362193;
                  AutoCompleteTextView footerText = (AutoCompleteTextView) ViewBindings.findChildViewById(view, 2131362193);
                  if (footerText != null) {
                     missingId = 2131362194;
                     TextInputEditText footerLayout = (TextInputEditText) ViewBindings.findChildViewById(view, 2131362194);
                     if (footerLayout != null) {
                        missingId = 2131362195;
                        TextInputLayout footerButton = (TextInputLayout) ViewBindings.findChildViewById(view, 2131362195);
                        if (footerButton != null) {
                           missingId = 2131363116;
                           ScrollView contentScroll = (ScrollView) ViewBindings.findChildViewById(view, 2131363116);
                           if (contentScroll != null) {
                              missingId = 2131363210;
                              TextInputEditText previewView = (TextInputEditText) ViewBindings.findChildViewById(view, 2131363210);
                              if (previewView != null) {
                                 missingId = 2131363211;
                                 TextInputLayout primaryImage = (TextInputLayout) ViewBindings.findChildViewById(view, 2131363211);
                                 if (primaryImage != null) {
                                    ConstraintLayout rootLayout = (ConstraintLayout)view;
                                    this.binding = new MapBinding(rootLayout, button, secondaryContent, optionLayout, titleText, footerText, footerLayout, footerButton, previewView, primaryImage, 4);
                                    return rootLayout;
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

      // Reached only when some lookup returned null; getResourceName turns the recorded ID into a
      // readable name for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Releasing the binding lets the old views be collected while the fragment instance itself
      // stays alive, for example on the back stack.
      this.binding = null;
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through this inflater get a FragmentContextWrapper around the inflater's
      // context and this fragment.
      return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
   }

   @Override
   public final void onResume() {
      super.onResume();
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      List options = this.issueOptions;
      if (options != null && !options.isEmpty()) {
         ArrayAdapter adapter = new ArrayAdapter(this.getContext(), android.R.layout.simple_dropdown_item_1line, this.issueOptions);
         ((AutoCompleteTextView)this.binding.footerText).setAdapter(adapter);
      } else {
         ((TextInputLayout)this.binding.titleText).setVisibility(View.GONE);
      }

      // feedbackCategory must be set before the view is created, because each getter below is
      // called on it without a null check; a null placeholder leaves that field's existing hint
      // untouched.
      if (this.feedbackCategory.getEmail_placeholder() != null) {
         ((TextInputLayout)this.binding.optionLayout).setHint((CharSequence)this.feedbackCategory.getEmail_placeholder());
      }

      if (this.feedbackCategory.getStore_address_placeholder() != null) {
         ((TextInputLayout)this.binding.previewView).setHint((CharSequence)this.feedbackCategory.getStore_address_placeholder());
      }

      if (this.feedbackCategory.getIssue_option_placeholder() != null) {
         ((TextInputLayout)this.binding.titleText).setHint((CharSequence)this.feedbackCategory.getIssue_option_placeholder());
      }

      // After the hints are set, the three input fields get listeners of kinds 0 to 2, which clear
      // errors. The submit button is tinted with AppRoutes.primaryColor and gets kind 3, which
      // validates and sends. Its background must be a GradientDrawable and the color string must
      // parse, or the cast or Color.parseColor throws.
      if (this.feedbackCategory.getIssue_body_placeholder() != null) {
         ((TextInputEditText)this.binding.footerLayout).setHint((CharSequence)this.feedbackCategory.getIssue_body_placeholder());
      }

      ((TextInputEditText)this.binding.secondaryContent).setOnClickListener(new FormSubmitClickListener(this, 0));
      ((TextInputEditText)this.binding.footerLayout).setOnClickListener(new FormSubmitClickListener(this, 1));
      ((AutoCompleteTextView)this.binding.footerText).setOnClickListener(new FormSubmitClickListener(this, 2));
      ((GradientDrawable)((Button)this.binding.primaryImage).getBackground()).setColor(Color.parseColor(AppRoutes.primaryColor));
      ((Button)this.binding.primaryImage).setOnClickListener(new FormSubmitClickListener(this, 3));
   }

   @Override
   public final Object generatedComponent() {
      // The unsynchronized read skips the lock once the manager exists. The second read inside the
      // lock stops two threads from each creating one.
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

   public final void ensureHiltInit() {
      if (this.hiltContext == null) {
         Context context = super.getContext();
         this.hiltContext = new FragmentContextWrapper(context, this);
         this.hiltInjected = ContextHelper.isFragmentContextFixBound(super.getContext());
      }

   }

   public final void ensureComponentInjected() {
      // The flag is set before fetching, so a later call never repeats injection, even one made
      // after the fetch threw.
      if (!this.injectionDone) {
         this.injectionDone = true;
         SingletonComponent component = ((AppComponent) this.generatedComponent()).singleton;
         LocationManager locationManager = (LocationManager)component.contextHelperProvider.get();
         this.serviceHolder = (NotificationRegistrar)component.restProvider.get();
      }

   }

   @Override
   public final Context getContext() {
      // Returns null only when there is no base context and the flag is false. Otherwise it lazily
      // wraps and returns the wrapper, never the raw base context.
      if (super.getContext() == null && !this.hiltInjected) {
         return null;
      } else {
         this.ensureHiltInit();
         return this.hiltContext;
      }
   }
}
