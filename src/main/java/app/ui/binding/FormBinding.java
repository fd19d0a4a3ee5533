/*
 * Holds the views of three layouts in one class, told apart by a viewType of 0, 1 or 2 that each
 * constructor fixes. Thirteen fields are shared slots whose contents change with viewType, and two
 * are typed Object so viewType 0 can keep nested CardBinding and DetailBinding2 objects in them.
 * inflate builds viewType 1 and inflateForm builds viewType 2. Each looks up every required child
 * by ID and throws NullPointerException naming the first one absent, and getRoot returns the root
 * from whichever slot that viewType used.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlarel.app.R;

import androidx.viewbinding.ViewBindings;

public final class FormBinding implements androidx.viewbinding.ViewBinding {
    public final Object tabBinding;
    public final View listLayout;
    public final View topLayout;
    public final View firstButton;
    /**
     * Holds the root only for viewTypes 0 and 1. In viewType 2 it holds the AutoCompleteTextView,
     * so getRoot is the dependable way to reach the root.
     */
    public final View rootView;
    public final TextView secondButton;
    public final Object includeBinding;
    public final TextView captionView;
    public final TextView titleView;
    public final View fourthButton;
    public final View refreshLayout;
    public final TextView subtitleView;
    /**
     * Read only by getRoot: 0 and 1 mean the root is a ConstraintLayout in rootView, and 2 means a
     * LinearLayout in topLayout.
     */
    public final int viewType;
    public final View thirdButton;

    /**
     * viewType 1, built by inflate. Besides the root, it stores four ImageViews, three TextViews,
     * two Buttons, an EditText, a FrameLayout and a PlayerView, several in slots named for other
     * kinds of view, such as the PlayerView in refreshLayout.
     */
    public FormBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, Button button, Button button2, ImageView imageView2, EditText editText, ImageView imageView3, ImageView imageView4, FrameLayout frameLayout, TextView textView2, TextView textView3, PlayerView playerView) {
        this.viewType = 1;
        this.rootView = constraintLayout;
        this.thirdButton = imageView;
        this.titleView = textView;
        this.firstButton = button;
        this.secondButton = button2;
        this.fourthButton = imageView2;
        this.topLayout = editText;
        this.listLayout = imageView3;
        this.includeBinding = imageView4;
        this.tabBinding = frameLayout;
        this.subtitleView = textView2;
        this.captionView = textView3;
        this.refreshLayout = playerView;
    }

    public FormBinding(@NonNull LinearLayout rootView, @NonNull AutoCompleteTextView autoFillCV, @NonNull TextInputLayout selectCountryL, @NonNull TextInputEditText phoneNoET, @NonNull TextInputLayout ssnL, @NonNull AppCompatImageView btnKYCSubmit, @NonNull TextView submitLabel, @NonNull LinearLayout placeLL, @NonNull AppCompatImageView checkbox, @NonNull TextView tvTerms, @NonNull TextView tvReturnPolicy, @NonNull LinearLayout linearLayout2, @NonNull SwitchCompat autoGreetings) {
        this.viewType = 2;
        this.topLayout = rootView;
        this.rootView = autoFillCV;
        this.firstButton = selectCountryL;
        this.secondButton = phoneNoET;
        this.thirdButton = ssnL;
        this.fourthButton = btnKYCSubmit;
        this.titleView = submitLabel;
        this.listLayout = placeLL;
        this.includeBinding = checkbox;
        this.subtitleView = tvTerms;
        this.captionView = tvReturnPolicy;
        this.tabBinding = linearLayout2;
        this.refreshLayout = autoGreetings;
    }

    /**
     * viewType 0: the four Buttons fill firstButton through fourthButton in order, the ListView
     * goes into listLayout and the SwipeRefreshLayout into refreshLayout, while includeBinding and
     * tabBinding keep nested bindings.
     */
    public FormBinding(ConstraintLayout constraintLayout, Button button, Button button2, Button button3, Button button4, LinearLayout linearLayout, ListView listView, CardBinding cardBinding, DetailBinding2 detailBinding2, SwipeRefreshLayout swipeRefreshLayout, TextView textView, TextView textView2, TextView textView3) {
        this.viewType = 0;
        this.rootView = constraintLayout;
        this.firstButton = button;
        this.secondButton = button2;
        this.thirdButton = button3;
        this.fourthButton = button4;
        this.topLayout = linearLayout;
        this.listLayout = listView;
        this.includeBinding = cardBinding;
        this.tabBinding = detailBinding2;
        this.refreshLayout = swipeRefreshLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.captionView = textView3;
    }

    /**
     * Only viewType 2 reaches the default branch, since the constructors set just 0, 1 or 2, and
     * each cast matches the type that viewType's constructor stored.
     */
    @Override
    public final View getRoot() {
        switch (this.viewType) {
            case 0:
                return (ConstraintLayout) this.rootView;
            case 1:
                return (ConstraintLayout) this.rootView;
            default:
                return (LinearLayout) this.topLayout;
        }
    }

    @NonNull
    /**
     * Inflates fragment_phone_login_v4 (PhoneLoginV4Fragment) as viewType 1: the number/code field
     * (topLayout), the gradient header (listLayout), its buttons and texts and the background
     * video (refreshLayout).
     */
    public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root the parent's layout params
        // without adding it. Adding is then done by hand, and only when requested and a parent
        // exists.
        View root = inflater.inflate(R.layout.fragment_phone_login_v4, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The order matches the viewType 1 constructor's parameters after the root, because the
        // return line casts views[n] by position. For example, views[5] is phoneV4Input, which is
        // cast to EditText and stored in topLayout.
        int[] ids = {R.id.phoneV4Logo, R.id.phoneV4Title, R.id.phoneV4SubmitButton, R.id.phoneV4SkipButton, R.id.phoneV4ClearButton,
                R.id.phoneV4Input, R.id.phoneV4Header, R.id.phoneV4Icon, R.id.phoneV4Frame, R.id.phoneV4Subtitle, R.id.phoneV4Caption, R.id.phoneV4Video};
        View[] views = new View[ids.length];
        // Fails fast on the first ID, in array order, that has no view under root.
        for (int n = 0; n < ids.length; n++) {
            views[n] = ViewBindings.findChildViewById(root, ids[n]);
            if (views[n] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[n])));
            }
        }
        return new FormBinding((ConstraintLayout) root, (ImageView) views[0], (TextView) views[1], (Button) views[2], (Button) views[3],
                (ImageView) views[4], (EditText) views[5], (ImageView) views[6], (ImageView) views[7], (FrameLayout) views[8],
                (TextView) views[9], (TextView) views[10], (PlayerView) views[11]);
    }

    /**
     * Inflates item_country_code, with the parent used only for layout params and never attached,
     * and builds viewType 2; all twelve children are required.
     */
    public static FormBinding inflateForm(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_country_code, parent, false);
        // id always holds the ID being sought next. When a lookup returns null, the nested ifs
        // fall through and the throw below names that ID.
        int id = R.id.autoFillCV;
        AutoCompleteTextView autoFillCV = (AutoCompleteTextView) ViewBindings.findChildViewById(root, R.id.autoFillCV);
        if (autoFillCV != null) {
            id = R.id.selectCountryL;
            TextInputLayout selectCountryL = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.selectCountryL);
            if (selectCountryL != null) {
                id = R.id.phoneNoET;
                TextInputEditText phoneNoET = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.phoneNoET);
                if (phoneNoET != null) {
                    id = R.id.ssnL;
                    TextInputLayout ssnL = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.ssnL);
                    if (ssnL != null) {
                        // Lookups search only under root, so IDs that other layouts also use, such
                        // as image and requestReqTitle here, resolve to this layout's own views.
                        id = R.id.image;
                        AppCompatImageView btnKYCSubmit = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.image);
                        if (btnKYCSubmit != null) {
                            id = R.id.requestReqTitle;
                            TextView submitLabel = (TextView) ViewBindings.findChildViewById(root, R.id.requestReqTitle);
                            if (submitLabel != null) {
                                id = R.id.placeLL;
                                LinearLayout placeLL = (LinearLayout) ViewBindings.findChildViewById(root, R.id.placeLL);
                                if (placeLL != null) {
                                    id = R.id.checkbox;
                                    AppCompatImageView checkbox = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.checkbox);
                                    if (checkbox != null) {
                                        id = R.id.tvTerms;
                                        TextView tvTerms = (TextView) ViewBindings.findChildViewById(root, R.id.tvTerms);
                                        if (tvTerms != null) {
                                            id = R.id.tvReturnPolicy;
                                            TextView tvReturnPolicy = (TextView) ViewBindings.findChildViewById(root, R.id.tvReturnPolicy);
                                            if (tvReturnPolicy != null) {
                                                id = R.id.toggleLayout;
                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(root, R.id.toggleLayout);
                                                if (linearLayout2 != null) {
                                                    id = R.id.autoGreetings;
                                                    SwitchCompat autoGreetings = (SwitchCompat) ViewBindings.findChildViewById(root, R.id.autoGreetings);
                                                    if (autoGreetings != null) {
                                                        // root must be a LinearLayout, matching the default
                                                        // branch of getRoot for viewType 2.
                                                        return new FormBinding((LinearLayout) root, autoFillCV, selectCountryL, phoneNoET, ssnL, btnKYCSubmit, submitLabel, placeLL, checkbox, tvTerms, tvReturnPolicy, linearLayout2, autoGreetings);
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

}
