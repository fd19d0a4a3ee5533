/*
 * Shows a retained dialog fragment that lists prompt options, with an optional chats icon and a
 * cancel button. newInstance puts a title, an override flag and the items into the arguments.
 * onCreate copies the items and moves the first PromptChatsOption out into chatsOption. The host
 * must implement PromptOptionsCallbacks and AnimationProvider, and is also cast to
 * InstabugDialogActivity, both to reach its presenter's fade animations and to report the chosen
 * option. setupViews sizes and fills the dialog and fades it in. onDestroyView fades it out and
 * drops view references, and onItemClick disables further clicks before forwarding the selection.
 */
package ui.prompt;

import core.ErrorLogger;

import app.diagnostics2.BaseSession;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.instabug.bug.R;
import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity;

import androidx.core.view.ViewCompat;

import app.ui.BaseFragment;
import app.wrapper.AppContextProvider;
import app.util.AccessibilityUtils;
import app.util.CollectionUtils;
import app.util.DimensionUtils;
import app.util.RootViewUtils;
import app.util.ViewUtils;
import instabug.util.ThemeAttributes;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

public class PromptOptionsFragment extends BaseFragment<PromptOptionsPresenter> implements PromptOptionsView, AdapterView.OnItemClickListener {

    /**
     * Set in setupViews and cleared in onDestroyView; onStart writes the "dialog_title" argument
     * into it only while it is set.
     */
    public TextView titleView;
    public ListView optionsList;
    /**
     * Copy of the argument items without the first PromptChatsOption; positions passed to
     * onItemClick index into this list.
     */
    public ArrayList<PromptOption> options;
    /**
     * Set only when the items hold a PromptChatsOption, which is then shown as the chats icon with
     * its badge rather than as a list row.
     */
    public PromptChatsOption chatsOption = null;
    public PromptOptionsAdapter adapter;
    /**
     * Both this and animationProvider point at the host context checked in onAttach and are
     * cleared in onDetach.
     */
    public PromptOptionsCallbacks callbacks;
    public AnimationProvider animationProvider;


    /**
     * The keys written here are read back in onCreate, setupViews and onStart, so they must match
     * those reads.
     */
    public static PromptOptionsFragment newInstance(String title, boolean shouldOverrideTitleDesc, ArrayList<PromptOption> items) {
        PromptOptionsFragment fragment = new PromptOptionsFragment();
        Bundle data = new Bundle();
        data.putString("dialog_title", title);
        data.putBoolean("dialog_should_override_title_desc", shouldOverrideTitleDesc);
        data.putSerializable("dialog_items", items);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Any host that lacks either interface makes attach throw at once.
        if (context instanceof PromptOptionsCallbacks && context instanceof AnimationProvider) {
            callbacks = (PromptOptionsCallbacks) context;
            animationProvider = (AnimationProvider) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement InstabugDialogFragment.Callbacks" + " and AnimationProvider");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Retaining is set before the superclass call, so it is in place before base creation
        // logic.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);

        // With setRetainInstance a presenter kept from an earlier creation is reused rather than
        // replaced.
        if (presenter == null) {
            presenter = new PromptOptionsPresenter(this);
        }

        ArrayList<PromptOption> data = null;

        if (getArguments() != null) {
            data = (ArrayList<PromptOption>) getArguments().getSerializable("dialog_items");
        }


        if (data != null) {
            // The copy keeps the caller's list unchanged by the remove below; Collections.copy
            // then writes the same elements over the equal-sized copy.
            options = new ArrayList<>(data);
            Collections.copy(options, data);

            int chatOptionIndex = -1;
            // Only the first PromptChatsOption is taken out, for example items [A, Chats, B] give
            // index 1, options [A, B] and chatsOption Chats.
            for (int i = 0; i < options.size(); i++)
                if (options.get(i) instanceof PromptChatsOption) {
                    chatOptionIndex = i;
                    break;
                }

            if (chatOptionIndex != -1)
                chatsOption = (PromptChatsOption) options.remove(chatOptionIndex);
        }
    }

    @Override
    public final void onDestroyView() {
        Context context = getContext();
        if (context != null && animationProvider != null) {

            // The fade-out animation id comes from the host's presenter; with no presenter the id
            // passed is 0.
            View container = findViewById(R.id.layout_title_container);
            if (container != null) {
                BaseSession session = ((InstabugDialogActivity) animationProvider).presenter;
                Animation fadeOut = AnimationUtils.loadAnimation(context, session != null ? ((InstabugDialogPresenter) session).fadeOutAnimation : 0);
                container.setAnimation(fadeOut);
            }

            if (optionsList != null) {
                BaseSession session = ((InstabugDialogActivity) animationProvider).presenter;
                Animation fadeOut = AnimationUtils.loadAnimation(context, session != null ? ((InstabugDialogPresenter) session).fadeOutAnimation : 0);
                // Mode 1 is used for the list's fade-out, while setupViews uses mode 0 for its
                // fade-in.
                fadeOut.setAnimationListener(new ViewAnimationListener(optionsList, 1));
                optionsList.setAnimation(fadeOut);
            }
        }
        // View references are dropped so the retained fragment keeps no views once its view is
        // destroyed.
        titleView = null;
        optionsList = null;
        adapter = null;

        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        // Cleared so the retained fragment holds no detached host; setupViews and onItemClick
        // check callbacks for null.
        callbacks = null;
        animationProvider = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The presenter's weak view reference is read twice, each cast to PromptOptionsFragment:
        // once to set the title and once to refresh the root view; if the reference or its view is
        // null, nothing runs.
        PromptOptionsPresenter session = presenter;
        if (session != null) {
            Reference viewReference = (WeakReference) session.viewReference;
            if (viewReference != null) {
                PromptOptionsView view = (PromptOptionsView) viewReference.get();
                if (view != null) {
                    Reference titleViewReference = (WeakReference) session.viewReference;
                    if (titleViewReference != null) {
                        PromptOptionsView titleOwner = (PromptOptionsView) titleViewReference.get();
                        if (titleOwner != null) {
                            PromptOptionsFragment fragment = (PromptOptionsFragment) titleOwner;
                            TextView title = fragment.titleView;
                            if (title != null) {
                                Bundle arguments = fragment.getArguments();
                                if (arguments != null && arguments.getString("dialog_title") != null) {
                                    title.setText(fragment.getArguments().getString("dialog_title"));
                                }
                            }
                        }
                    }
                    PromptOptionsFragment promptFragment = (PromptOptionsFragment) view;
                    RootViewUtils.refresh(promptFragment.view);
                    View pbiContainer = promptFragment.findViewById(R.id.instabug_pbi_container);
                    // With accessibility on and the pbi container visible, its descendants are
                    // hidden from accessibility services.
                    if (pbiContainer != null && pbiContainer.getVisibility() == View.VISIBLE && AccessibilityUtils.isAccessibilityEnabled()) {
                        pbiContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                    }
                }
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }


    @Override
    public final void onItemClick(AdapterView<?> parent, View clickedView, int position, long id) {
        // Clicks are switched off after the first one so a second tap cannot select again; a new
        // view gets the listener again in setupViews.
        if (optionsList != null)
            optionsList.setOnItemClickListener(null);

        // The position indexes the same list the adapter shows, and the main and pbi containers
        // are passed with the selected option.
        if (callbacks != null)
            ((InstabugDialogActivity) callbacks).onOptionSelected((PromptOption) CollectionUtils.getItem(position, options), new View[]{findViewById(R.id.instabug_main_prompt_container), findViewById(R.id.instabug_pbi_container)});
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.ib_core_lyt_dialog_fragment;
    }

    @Override
    public final void setupViews(View rootView, Bundle savedInstanceState) {

        View dialog = findViewById(R.id.instabug_main_prompt_container);

        if (dialog != null && getContext() != null) {
            if (getActivity() != null) {
                WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);

                DisplayMetrics metrics = new DisplayMetrics();
                if (windowManager != null) {
                    windowManager.getDefaultDisplay().getMetrics(metrics);
                }

                Context context = AppContextProvider.getApplicationContext();

                // Check if number of elements multiplied by the height of each (56) is bigger than screen that could hold.
                if (options != null && context != null && options.size() * DimensionUtils.convertDpToPx(context, 56.0F) + DimensionUtils.convertDpToPx(context, 200.0F) > metrics.heightPixels) {
                    // The dialog height is fixed to the screen height less 110dp and centred, for
                    // example with conversions of 56, 200 and 110 on a 1000px screen, 15 options
                    // give 1040 > 1000, so the height becomes 890.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, metrics.heightPixels - DimensionUtils.convertDpToPx(context, 110.0F));
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    dialog.setLayoutParams(layoutParams);
                }
            }

            Context context = getContext();
            // The background color is applied whenever the dialog and context exist, even without
            // an activity.
            ViewUtils.applyBackgroundColor(dialog, ThemeAttributes.getThemeAttributeData(R.attr.instabug_background_color, context));
        }

        titleView = (TextView) findViewById(R.id.instabug_fragment_title);
        if (titleView != null) {
            ViewCompat.setTransitionName(titleView, "title");

            // set title description if accessibility is enabled
            if (AccessibilityUtils.isAccessibilityEnabled()) {
                // The content description changes only with accessibility on and the override flag
                // from newInstance set to true.
                if (getArguments() != null && getArguments().getBoolean("dialog_should_override_title_desc")) {
                    titleView.setContentDescription(getStringRes(R.string.ibg_prompt_options_title_content_description));
                }
            }
        }

        if (chatsOption != null) {
            View chatsIconContainer = findViewById(R.id.instabug_chats_list_icon_container);
            if (chatsIconContainer != null) {

                chatsIconContainer.setVisibility(View.VISIBLE);

                // Mode 0 serves the chats icon and mode 1 the cancel button; the icon gets a
                // listener only while callbacks is set.
                if (callbacks != null)
                    chatsIconContainer.setOnClickListener(new PromptOptionsClickListener(this, 0));
            }

            ImageView chatsImage = (ImageView) findViewById(R.id.instabug_chats_list_icon);
            if (chatsImage != null)
                chatsImage.getDrawable().setColorFilter(ErrorLogger.getInstance().primaryColor, PorterDuff.Mode.SRC_IN);

            TextView notificationsCount = (TextView) findViewById(R.id.instabug_notification_count);
            // The badge shows only for a positive count, and zero or less hides it; for example a
            // count of 3 shows "3" on the dot and a description formatted with 3.
            if (chatsOption.notificationCount > 0) {
                if (notificationsCount != null) {
                    notificationsCount.setVisibility(View.VISIBLE);
                    int notificationCount = chatsOption.notificationCount;
                    notificationsCount.setContentDescription(getFormattedString(R.string.ibg_prompt_options_notification_count_content_description, notificationCount));
                }

                int dotColor = getResources().getColor(R.color.ib_core_notification_dot_color);

                if (notificationsCount != null && getContext() != null) {
                    // Any earlier color filter is cleared before tinting; a null drawable leaves
                    // the badge with no background.
                    Drawable dotBackground = getContext().getDrawable(R.drawable.ibg_core_bg_white_oval);
                    if (dotBackground != null) {
                        dotBackground.clearColorFilter();
                        dotBackground.setColorFilter(dotColor, PorterDuff.Mode.SRC_IN);
                    } else {
                        dotBackground = null;
                    }
                    notificationsCount.setBackgroundDrawable(dotBackground);
                }

                if (notificationsCount != null)
                    notificationsCount.setText(String.valueOf(chatsOption.notificationCount));
            } else if (notificationsCount != null) {
                notificationsCount.setVisibility(View.GONE);
            }
        }

        optionsList = (ListView) findViewById(R.id.instabug_prompt_options_list_view);
        if (optionsList != null) {
            optionsList.setOnItemClickListener(this);
            adapter = new PromptOptionsAdapter();
            // The adapter starts empty and gets the options below only when there is at least one.
            adapter.options = new ArrayList<>();
            optionsList.setAdapter(adapter);

            if (AccessibilityUtils.isAccessibilityEnabled()) {
                ViewCompat.setAccessibilityDelegate(optionsList, new PromptOptionsAccessibilityHook(this));
            }
        }

        Button cancelButton = (Button) findViewById(R.id.instabug_prompt_cancel_btn);
        // The button is used without a null check, so the layout must contain it.
        cancelButton.setTextColor(ErrorLogger.getInstance().primaryColor);
        cancelButton.setOnClickListener(new PromptOptionsClickListener(this, 1));

        if (options != null && adapter != null && options.size() > 0) {
            // The adapter shares the fragment's list, not a copy, so clicked positions match the
            // rows.
            adapter.options = options;
            adapter.notifyDataSetChanged();
        }

        Context context = getContext();
        if (context != null && animationProvider != null) {

            View container = findViewById(R.id.layout_title_container);
            if (container != null) {
                BaseSession session = ((InstabugDialogActivity) animationProvider).presenter;
                Animation fadeIn = AnimationUtils.loadAnimation(context, session != null ? ((InstabugDialogPresenter) session).fadeInAnimation : 0);
                // Title and list fade-ins both start 100 ms late.
                fadeIn.setStartOffset(100);
                container.setAnimation(fadeIn);
            }

            if (optionsList != null) {
                BaseSession session = ((InstabugDialogActivity) animationProvider).presenter;
                Animation fadeIn = AnimationUtils.loadAnimation(context, session != null ? ((InstabugDialogPresenter) session).fadeInAnimation : 0);
                fadeIn.setStartOffset(100);
                fadeIn.setAnimationListener(new ViewAnimationListener(optionsList, 0));
                // Scroll bars start to fade with no delay.
                optionsList.setScrollBarDefaultDelayBeforeFade(0);
                optionsList.setAnimation(fadeIn);
            }
        }
    }

}
