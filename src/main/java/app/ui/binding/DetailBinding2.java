/*
 * Wraps the views of seven layout shapes in one binding class, chosen by the viewType (0 to 6)
 * that each constructor fixes. Every constructor fills the same eight generic slots, so what a
 * slot holds depends on viewType. Some slots hold nested bindings rather than views, which is why
 * several are typed Object. The static factories look each child up by ID and throw
 * NullPointerException naming the first missing ID. They then pass the views to the constructor
 * whose parameter types fit that layout, and getRoot casts whichever slot that viewType put the
 * root into.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.torlarel.app.R;

import androidx.viewbinding.ViewBindings;

public final class DetailBinding2 implements androidx.viewbinding.ViewBinding {
    /**
     * Holds the root RelativeLayout for viewType 3 and a nested DetailBinding2 for viewType 2, so
     * callers must cast it according to viewType.
     */
    public final Object bodyView;
    public final TextView titleView;
    public final Object iconView;
    public final View firstView;
    public final Object headerView;
    public final Object secondView;
    public final Object footerText;
    /**
     * Despite its name, this slot holds the root only for viewTypes 0, 1, 2 and 5. It holds a
     * ProgressBar in 3, an ImageView in 6 and a child ConstraintLayout in 4, so use getRoot() to
     * reach the root.
     */
    public final View rootView;

    /**
     * viewType 5: the FrameLayout root goes into rootView, and the ListBinding and CardBinding
     * arguments are nested bindings kept in secondView and headerView, not views.
     */
    public DetailBinding2(FrameLayout frameLayout, TextView textView, AppCompatImageView appCompatImageView, ListBinding listBinding, CardBinding cardBinding, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, TextView textView2) {
        this.viewType = 5;
        this.rootView = frameLayout;
        this.titleView = textView;
        this.firstView = appCompatImageView;
        this.secondView = listBinding;
        this.headerView = cardBinding;
        this.iconView = appCompatImageView2;
        this.bodyView = appCompatImageView3;
        this.footerText = textView2;
    }

    /**
     * Fixed by each constructor and read only by getRoot to pick the slot and type of the root.
     * Being final, it is assigned once in every constructor even though it is declared after the
     * first one.
     */
    public final int viewType;

    /**
     * viewType 6, built by bindDetail: the root LinearLayout goes into headerView, which getRoot
     * returns through its default branch.
     */
    public DetailBinding2(LinearLayout linearLayout, ImageView imageView, TextView textView, ImageView imageView2, TextView textView2, TextView textView3, LinearLayout linearLayout2, TextView textView4) {
        this.viewType = 6;
        this.headerView = linearLayout;
        this.iconView = imageView;
        this.titleView = textView;
        this.rootView = imageView2;
        this.footerText = textView2;
        this.firstView = textView3;
        this.secondView = linearLayout2;
        this.bodyView = textView4;
    }

    /**
     * viewType 0, built by inflateDetail: the ConstraintLayout root goes into rootView and the two
     * Buttons into firstView and secondView.
     */
    public DetailBinding2(ConstraintLayout constraintLayout, TextView textView, Button button, LinearLayout linearLayout, Button button2, TextView textView2, ImageView imageView, RelativeLayout relativeLayout) {
        this.viewType = 0;
        this.rootView = constraintLayout;
        this.titleView = textView;
        this.firstView = button;
        this.headerView = linearLayout;
        this.secondView = button2;
        this.footerText = textView2;
        this.iconView = imageView;
        this.bodyView = relativeLayout;
    }

    /**
     * viewType 4, built by inflateDetailInGroup: the FrameLayout root goes into firstView, while
     * rootView receives a child ConstraintLayout, so rootView is not the root here.
     */
    public DetailBinding2(FrameLayout frameLayout, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, ConstraintLayout constraintLayout3, ImageView imageView2, TextView textView, TextView textView2) {
        this.viewType = 4;
        this.firstView = frameLayout;
        this.rootView = constraintLayout;
        this.secondView = constraintLayout2;
        this.iconView = imageView;
        this.headerView = constraintLayout3;
        this.bodyView = imageView2;
        this.titleView = textView;
        this.footerText = textView2;
    }

    /**
     * Binds fragment_login_signup_main (viewType 1): the login and sign-up buttons, the e-mail
     * field and its four texts.
     */
    public static DetailBinding2 bind(View view) {
        // The IDs follow the order of the viewType 1 constructor's parameters after the root, and
        // the return line casts views[n] by position. Reordering this array without reordering
        // those casts would mismatch them.
        int[] ids = {R.id.loginButton, R.id.signUpButton, R.id.emailInput, R.id.signUpText, R.id.forgotPasswordText, R.id.signinCopyText, R.id.signinTitleText};
        View[] views = new View[ids.length];
        // Stops at the first ID not found under view. For example, if emailInput (n = 2) and
        // signinTitleText are both absent, the message names only emailInput.
        for (int n = 0; n < ids.length; n++) {
            views[n] = ViewBindings.findChildViewById(view, ids[n]);
            if (views[n] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[n])));
            }
        }
        // view itself must be a ConstraintLayout, and each found view must have the type its cast
        // expects, or a ClassCastException is thrown here.
        return new DetailBinding2((ConstraintLayout) view, (Button) views[0], (Button) views[1], (EditText) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6]);
    }

    /**
     * Checks six children in a fixed order and keeps in i the ID currently sought, so the single
     * throw at the end reports the first one missing. All six are required.
     */
    public static DetailBinding2 bindDetail(View view) {
        int i = R.id.alertIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.alertIcon);
        if (imageView != null) {
            i = R.id.alertInfo;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.alertInfo);
            if (textView != null) {
                i = R.id.requestImage;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.requestImage);
                if (imageView2 != null) {
                    i = R.id.requestInfo;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.requestInfo);
                    if (textView2 != null) {
                        i = R.id.requestTitle;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.requestTitle);
                        if (textView3 != null) {
                            i = R.id.viewRequest;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.viewRequest);
                            if (textView4 != null) {
                                // view is passed twice, as the root and as the seventh argument,
                                // so the result's headerView and secondView are the same
                                // LinearLayout.
                                return new DetailBinding2((LinearLayout) view, imageView, textView, imageView2, textView2, textView3, (LinearLayout) view, textView4);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, and i still holds that lookup's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates activity_carousel with no parent, so the root stays unattached and gets no layout
     * params from a parent; builds a viewType 0 binding.
     */
    public static DetailBinding2 inflateDetail(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.activity_carousel, (ViewGroup) null, false);
        int i = R.id.flashMsg;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.flashMsg);
        if (textView != null) {
            i = R.id.grayBtnLayout;
            Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.grayBtnLayout);
            if (button != null) {
                i = R.id.container;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.container);
                if (linearLayout != null) {
                    i = R.id.listData;
                    Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.listData);
                    if (button2 != null) {
                        i = R.id.loginTxt;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.loginTxt);
                        if (textView2 != null) {
                            i = R.id.rlProgress;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.rlProgress);
                            if (imageView != null) {
                                i = R.id.viewPager;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.viewPager);
                                if (relativeLayout != null) {
                                    // grayBtnLayout and listData are Buttons stored in firstView
                                    // and secondView. container goes into headerView, and
                                    // viewPager, a RelativeLayout, into bodyView.
                                    return new DetailBinding2((ConstraintLayout) inflate, textView, button, linearLayout, button2, textView2, imageView, relativeLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Inflates item_coupon, using viewGroup only to build the root's layout params because
     * attachToRoot is false, so the caller adds the view itself; builds viewType 4.
     */
    public static DetailBinding2 inflateDetailInGroup(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_coupon, viewGroup, false);
        int i = R.id.layoutReqBtn;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layoutReqBtn);
        if (constraintLayout != null) {
            i = R.id.layoutReqView;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layoutReqView);
            if (constraintLayout2 != null) {
                i = R.id.image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image);
                if (imageView != null) {
                    i = R.id.requestLayout;
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.requestLayout);
                    if (constraintLayout3 != null) {
                        i = R.id.requestReqImage;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.requestReqImage);
                        if (imageView2 != null) {
                            i = R.id.requestReqInfo;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.requestReqInfo);
                            if (textView != null) {
                                i = R.id.requestReqTitle;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.requestReqTitle);
                                if (textView2 != null) {
                                    // inflate is the FrameLayout root and goes first, landing in
                                    // firstView, where getRoot looks for viewType 4.
                                    return new DetailBinding2((FrameLayout) inflate, constraintLayout, constraintLayout2, imageView, constraintLayout3, imageView2, textView, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Each case casts the slot that its viewType's constructor filled with the root: 0, 1, 2 and 5
     * use rootView, 3 uses bodyView, 4 uses firstView, and 6 falls to default and uses headerView.
     * Since viewType only takes these seven values, every cast matches the stored type.
     */
    @Override
    public final View getRoot() {
        int i = this.viewType;
        switch (i) {
            case 0:
                return (ConstraintLayout) this.rootView;
            case 1:
                return (ConstraintLayout) this.rootView;
            case 2:
                return (ConstraintLayout) this.rootView;
            case 3:
                return (RelativeLayout) this.bodyView;
            case 4:
                return (FrameLayout) this.firstView;
            case 5:
                return (FrameLayout) this.rootView;
            default:
                return (LinearLayout) this.headerView;
        }
    }

    /**
     * viewType 3: the RelativeLayout root is kept in bodyView, while rootView holds a ProgressBar
     * and headerView a WebView.
     */
    public DetailBinding2(RelativeLayout relativeLayout, ProgressBar progressBar, TextView textView, ImageView imageView, ImageView imageView2, RelativeLayout relativeLayout2, ImageView imageView3, WebView webView) {
        this.viewType = 3;
        this.bodyView = relativeLayout;
        this.rootView = progressBar;
        this.titleView = textView;
        this.iconView = imageView;
        this.footerText = imageView2;
        this.firstView = relativeLayout2;
        this.secondView = imageView3;
        this.headerView = webView;
    }

    /**
     * viewType 2: footerText, iconView and bodyView hold nested DiscountItemBinding2, CardBinding
     * and DetailBinding2 objects rather than views.
     */
    public DetailBinding2(ConstraintLayout constraintLayout, Button button, DiscountItemBinding2 discountItemBinding2, LottieAnimationView lottieAnimationView, ProgressBar progressBar, CardBinding cardBinding, DetailBinding2 detailBinding, TextView textView) {
        this.viewType = 2;
        this.rootView = constraintLayout;
        this.firstView = button;
        this.footerText = discountItemBinding2;
        this.secondView = lottieAnimationView;
        this.headerView = progressBar;
        this.iconView = cardBinding;
        this.bodyView = detailBinding;
        this.titleView = textView;
    }

    /**
     * viewType 1, built by bind: the EditText is stored in headerView and the four texts in
     * titleView, footerText, iconView and bodyView.
     */
    public DetailBinding2(ConstraintLayout constraintLayout, Button button, Button button2, EditText editText, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.viewType = 1;
        this.rootView = constraintLayout;
        this.firstView = button;
        this.secondView = button2;
        this.headerView = editText;
        this.titleView = textView;
        this.footerText = textView2;
        this.iconView = textView3;
        this.bodyView = textView4;
    }
}
