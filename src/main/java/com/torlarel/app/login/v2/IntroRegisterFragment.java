/*
 * Builds the intro registration screen: inflates the layout, checks that each required child view
 * exists, then fills the toolbar title, subject, body and button text from the intro section of
 * the app config. The toolbar and button take the primary color, and a click on the button goes to
 * a ClickDispatcher. The header image is sized from the screen width, loaded with Glide, and
 * hidden when the config provides no image.
 */
package com.torlarel.app.login.v2;

import app.core.AppRoutes;
import app.core.SessionStore;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.torlarel.app.R;
import com.torlarel.app.customView.RTToolbar;
import com.torlarel.app.fragment.ClickDispatcher;
import com.torlarel.app.model.AppVersion;

import app.ui.binding.RowBinding;
import bindings.ToolbarBinding;

import app.util.ViewBinder;

import androidx.fragment.app.Fragment;

public class IntroRegisterFragment extends Fragment {
    public RowBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_intro_register, group, false);
        // i tracks the ID being checked, so the final exception names the first view that is
        // missing.
        int i = 2131361955;
        TextView firstText = (TextView) ViewBinder.findChildViewById(view, 2131361955);
        if (firstText != null) {
            i = 2131361982;
            Button button = (Button) ViewBinder.findChildViewById(view, 2131361982);
            if (button != null) {
                i = 2131362039;
                // The card and frame are only required to exist; they are not stored in the
                // binding.
                if ((CardView) ViewBinder.findChildViewById(view, 2131362039) != null) {
                    i = 2131362359;
                    if ((FrameLayout) ViewBinder.findChildViewById(view, 2131362359) != null) {
                        i = 2131362696;
                        ImageView headImage = (ImageView) ViewBinder.findChildViewById(view, 2131362696);
                        if (headImage != null) {
                            i = 2131363235;
                            TextView secondText = (TextView) ViewBinder.findChildViewById(view, 2131363235);
                            if (secondText != null) {
                                i = 2131363346;
                                View toolbarView = ViewBinder.findChildViewById(view, 2131363346);
                                if (toolbarView != null) {
                                    // The toolbar include is bound separately and stored in the
                                    // outer binding's switchView slot.
                                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                    // Slot mapping is primaryView=body text, labelView=subject
                                    // text, secondaryView=button, thumbView=header image,
                                    // switchView=toolbar binding.
                                    binding = new RowBinding((ConstraintLayout) view, firstText, button, headImage, secondText, toolbarBinding, 4);
                                    // The intro section is read with no null checks, so a config
                                    // without one throws NullPointerException here.
                                    AppVersion.AppConfig config = SessionStore.getAppConfig();
                                    ((TextView) ((ToolbarBinding) binding.switchView).title).setText(config.getIntro().getTitle());
                                    ((RTToolbar) ((ToolbarBinding) binding.switchView).toolbar).setBackgroundColor(Color.parseColor(AppRoutes.primaryColor));
                                    ((TextView) binding.labelView).setText(config.getIntro().getSubject());
                                    ((TextView) binding.primaryView).setText(config.getIntro().getBody());
                                    // Both the head and its image source must be present;
                                    // otherwise the header image is hidden and keeps its layout
                                    // size.
                                    if (config.getIntro().getHead() != null
                                            && config.getIntro().getHead().getImgSrc() != null) {
                                        // A zero ratio falls back to 0.4; on a 720 px wide screen
                                        // that gives a header height of 288 px.
                                        float heightRatio = config.getIntro().getHead().getHeightRatio().floatValue() == 0.0F
                                                ? 0.4F : config.getIntro().getHead().getHeightRatio().floatValue();
                                        // The cast requires the header image's parent to be a
                                        // FrameLayout; any other parent throws ClassCastException.
                                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ((ImageView) binding.thumbView)
                                                .getLayoutParams();
                                        // -1 is MATCH_PARENT, so the image spans the full width.
                                        layoutParams.width = -1;
                                        layoutParams.height = Math.round(getResources().getDisplayMetrics().widthPixels * heightRatio);
                                        ((ImageView) binding.thumbView).setLayoutParams(layoutParams);
                                        Glide.with(this).load(config.getIntro().getHead().getImgSrc())
                                                .into((ImageView) binding.thumbView);
                                    } else {
                                        ((ImageView) binding.thumbView).setVisibility(View.GONE);
                                    }
                                    ((GradientDrawable) ((Button) binding.secondaryView).getBackground())
                                            .setColor(Color.parseColor(AppRoutes.primaryColor));
                                    ((Button) binding.secondaryView).setOnClickListener(new ClickDispatcher(11, this));
                                    ((Button) binding.secondaryView).setText(config.getIntro().getButton());
                                    return (ConstraintLayout) binding.root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the ID of the first missing view into its resource name for the exception message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
