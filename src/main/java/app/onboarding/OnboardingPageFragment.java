/*
 * One onboarding page. newInstance packs a title, subtitle and image resource into fragment
 * arguments, onCreate copies them into fields, and setupViews writes them into the inflated
 * layout. In right-to-left locales the page container is rotated 180 degrees, and an optional flag
 * adds fixed padding. Only the image setup is guarded, so a failure there is logged while the
 * texts stay set.
 */
package app.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.BaseFragment;

import app.settings.SettingsManager;
import core.ErrorLogger;

import com.instabug.bug.R;

import errors.ErrorLog;

import app.util.DimensionUtils;
import app.util.LocaleUtils;
import app.util.ThemeUtils;

/**
 * Onboarding Page Fragment
 * view class that responsible of creating and updating ui.
 */
public class OnboardingPageFragment extends BaseFragment {

    public int imageResId;
    public String title;
    public String subtitle;
    /**
     * Set only from a "setLivePadding" argument, which newInstance never writes, so it stays false
     * unless a caller adds that key to the arguments.
     */
    public boolean livePadding = false;

    public static OnboardingPageFragment newInstance(String title,
                                                     int imageResId,
                                                     String subTitle) {
        Bundle args = new Bundle();
        args.putInt("img", imageResId);
        args.putString("title", title);
        args.putString("subtitle", subTitle);

        OnboardingPageFragment fragment = new OnboardingPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments bundle, the fields keep their defaults: null texts, image id 0 and no
        // extra padding.
        if (arguments != null) {
            title = arguments.getString("title");
            subtitle = arguments.getString("subtitle");
            imageResId = arguments.getInt("img");
            // getBoolean yields false when the key is absent.
            livePadding = arguments.getBoolean("setLivePadding");
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.ib_bug_reporting_lyt_onboarding_pager_fragment;
    }

    @Override
    public final void setupViews(View view, Bundle savedInstanceState) {
        TextView title = (TextView) findViewById(R.id.ib_bg_tv_title);
        TextView subtitle = (TextView) findViewById(R.id.ib_bg_tv_subtitle);
        ImageView image = (ImageView) findViewById(R.id.ib_bg_img_onboarding);
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.ib_bg_lyt_onboarding_pager_fragment);
        Context context = getContext();

        // Both the container and a context are needed, because the locale check and the
        // dp-to-pixel conversions read the context.
        if (layout != null && context != null) {
            if (LocaleUtils.isRtl(ThemeUtils.getLocale(context))) {
                layout.setRotation(180.0F);
            }
            if (livePadding) {
                // Padding for left, top, right and bottom is 16, 24, 16 and 16 dp, each converted
                // to pixels for the screen density.
                layout.setPadding(DimensionUtils.dpToPx(context, 16.0F), DimensionUtils.dpToPx(context, 24.0F),
                        DimensionUtils.dpToPx(context, 16.0F), DimensionUtils.dpToPx(context, 16.0F));
            }
        }

        if (title != null) {
            // The local TextView named title shadows the field, so this.title is needed to reach
            // the stored text.
            title.setText(this.title);
        }

        if (subtitle != null) {
            subtitle.setText(this.subtitle);
        }

        // Any exception from the image block is logged under the "IBG-BR" tag, and the page is
        // left without its image styling.
        try {
            if (image != null) {
                image.setImageResource(imageResId);
                SettingsManager.getInstance();
                image.setBackgroundColor(ErrorLogger.getInstance().primaryColor);

                // Extend the image 1dp past the view bounds on each side
                int padding = -DimensionUtils.dpToPx(context, 1.0F);
                image.setPadding(padding, padding, padding, padding);
            }
        } catch (Exception e) {
            ErrorLog.append(e, new StringBuilder("something went wrong"), "IBG-BR");
        }
    }
}
