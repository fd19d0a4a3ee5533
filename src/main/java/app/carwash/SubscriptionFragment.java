/*
 * Subscription screen: onCreateView inflates the layout, checks every required view, keeps the
 * used ones in a SpecialItemBinding, tints and wires three click targets, then shows the first
 * active package's image and subtitle. The presentation, subscriptionData, toolbarUpdater and
 * navigationHelper fields are assigned from outside; subscriptionData must be set before the view
 * is created, and navigationHelper before click targets 1 or 2 are used. Click handling lives in
 * SubscriptionClickListener, which reads binding and navigationHelper back from this fragment.
 * onResume sets the toolbar title, and onDestroyView drops the binding.
 */
package app.carwash;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.bridge.BaseInjectFragment;
import app.core.AppRoutes;
import app.core.ScreenState;
import app.core.Priority;
import app.navigation.ActionBarController;
import app.ui.binding.SpecialItemBinding;
import app.util.ViewBinder;
import com.torlarel.app.activity.ToolbarUpdater;
import com.torlarel.app.model.SubscriptionData;
import com.squareup.picasso.Picasso;

import java.util.Iterator;

public class SubscriptionFragment extends BaseInjectFragment {
    /**
     * PRIMARY gives the default toolbar state on resume; any other value, including null, gives
     * the pushed state.
     */
    public Priority presentation;
    /**
     * Its packages list is iterated in onCreateView, so a null value there throws.
     */
    public SubscriptionData subscriptionData;
    /**
     * When null, onResume leaves the toolbar unchanged.
     */
    public ToolbarUpdater toolbarUpdater;
    /**
     * Supplies the host activity and toolbar for SubscriptionClickListener kinds 1 and 2.
     */
    public ActionBarController navigationHelper;
    /**
     * Non-null only between onCreateView and onDestroyView; the click listeners read the container
     * through it.
     */
    public SpecialItemBinding binding;

    public SubscriptionFragment() {
        // Passes 1 to the base fragment, whereas the int constructor passes its own value.
        super(1);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131558492, viewGroup, false);
        // i follows the id being checked, so the exception at the end names the first view that is
        // missing.
        int i = 2131362073;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBinder.findChildViewById(inflate, 2131362073);
        if (constraintLayout != null) {
            i = 2131362074;
            if (((TextView) ViewBinder.findChildViewById(inflate, 2131362074)) != null) {
                i = 2131362085;
                if (((ConstraintLayout) ViewBinder.findChildViewById(inflate, 2131362085)) != null) {
                    i = 2131362091;
                    if (((FrameLayout) ViewBinder.findChildViewById(inflate, 2131362091)) != null) {
                        i = 2131362204;
                        if (((ConstraintLayout) ViewBinder.findChildViewById(inflate, 2131362204)) != null) {
                            i = 2131362283;
                            if (((TextView) ViewBinder.findChildViewById(inflate, 2131362283)) != null) {
                                i = 2131362378;
                                if (((TextView) ViewBinder.findChildViewById(inflate, 2131362378)) != null) {
                                    i = 2131362379;
                                    ImageView imageView = (ImageView) ViewBinder.findChildViewById(inflate, 2131362379);
                                    if (imageView != null) {
                                        i = 2131362419;
                                        TextView textView2 = (TextView) ViewBinder.findChildViewById(inflate, 2131362419);
                                        if (textView2 != null) {
                                            i = 2131362515;
                                            if (((TextView) ViewBinder.findChildViewById(inflate, 2131362515)) != null) {
                                                i = 2131362511;
                                                if (((CardView) ViewBinder.findChildViewById(inflate, 2131362511)) != null) {
                                                    i = 2131362512;
                                                    if (((CardView) ViewBinder.findChildViewById(inflate, 2131362512)) != null) {
                                                        i = 2131362517;
                                                        ImageView imageView2 = (ImageView) ViewBinder.findChildViewById(inflate, 2131362517);
                                                        if (imageView2 != null) {
                                                            i = 2131362773;
                                                            if (((ProgressBar) ViewBinder.findChildViewById(inflate, 2131362773)) != null) {
                                                                i = 2131362811;
                                                                Button button = (Button) ViewBinder.findChildViewById(inflate, 2131362811);
                                                                if (button != null) {
                                                                    i = 2131363238;
                                                                    TextView textView3 = (TextView) ViewBinder.findChildViewById(inflate, 2131363238);
                                                                    if (textView3 != null) {
                                                                        i = 2131363289;
                                                                        if (((TextView) ViewBinder.findChildViewById(inflate, 2131363289)) != null) {
                                                                            i = 2131363310;
                                                                            if (((TextView) ViewBinder.findChildViewById(inflate, 2131363310)) != null) {
                                                                                i = 2131363408;
                                                                                if (((TextView) ViewBinder.findChildViewById(inflate, 2131363408)) != null) {
                                                                                    // Only the seven views held in locals go into the
                                                                                    // binding; the others were checked for presence
                                                                                    // only.
                                                                                    this.binding = new SpecialItemBinding((FrameLayout) inflate, constraintLayout, imageView, textView2, imageView2, button, textView3);
                                                                                    ((GradientDrawable) imageView.getBackground()).setColor(Color.parseColor(AppRoutes.primaryColor));
                                                                                    ((ImageView) this.binding.imageView).setClipToOutline(true);
                                                                                    ((ImageView) this.binding.imageView).setOnClickListener(new SubscriptionClickListener(this, 0));
                                                                                    ((Button) this.binding.badgeImage).setOnClickListener(new SubscriptionClickListener(this, 1));
                                                                                    // The title text is tinted and wired as click target
                                                                                    // kind 2, after the image (kind 0) and the button
                                                                                    // (kind 1) above.
                                                                                    this.binding.titleText.setTextColor(Color.parseColor(AppRoutes.primaryColor));
                                                                                    this.binding.titleText.setOnClickListener(new SubscriptionClickListener(this, 2));
                                                                                    // The first package whose getActive() is true wins;
                                                                                    // if none is active or the list is empty, a newly
                                                                                    // constructed Packages is used, so the image and
                                                                                    // subtitle below come from that default object.
                                                                                    Iterator<SubscriptionData.Packages> it = this.subscriptionData.packages.iterator();
                                                                                    SubscriptionData.Packages packages = new SubscriptionData.Packages();
                                                                                    while (true) {
                                                                                        if (!it.hasNext()) {
                                                                                            break;
                                                                                        }
                                                                                        SubscriptionData.Packages next = it.next();
                                                                                        if (next.getActive()) {
                                                                                            packages = next;
                                                                                            break;
                                                                                        }
                                                                                    }
                                                                                    // Picasso loads the image asynchronously into the
                                                                                    // binding's root view, which is cast to ImageView.
                                                                                    Picasso.get().load(packages.getImage()).into((ImageView) this.binding.root);
                                                                                    ((TextView) this.binding.subtitleText).setText(packages.getSubtitle());
                                                                                    // The view handed back to the fragment comes from
                                                                                    // the binding's cardView field.
                                                                                    return (FrameLayout) this.binding.cardView;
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
        // Reached only when a lookup returned null; i then holds the id that failed.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // The binding is released with the view.
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.toolbarUpdater != null) {
            // For example, a fragment presented as PRIMARY gets ScreenState.Default and one
            // presented as SECONDARY gets Pushed; the title is AppRoutes.successMessage either
            // way.
            this.toolbarUpdater.updateToolbar(this.presentation == Priority.PRIMARY ? ScreenState.Default : ScreenState.Pushed, AppRoutes.successMessage);
        }
    }

    /**
     * Lets callers choose the value passed to the base fragment.
     */
    public SubscriptionFragment(int i) {
        super(i);
    }
}
