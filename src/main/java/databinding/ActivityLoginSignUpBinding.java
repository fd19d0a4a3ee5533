/*
 * Inflates or wraps the login and sign-up screen's layout and exposes its root plus four required
 * child views as fields. inflate builds the view tree and hands it to bind, which looks each view
 * up by id and throws if any is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

import com.torlarel.app.R;

/**
 * View binding of layout activity_login_sign_up (LoginSignUpActivity), as the view binding
 * generator writes it.
 */
public final class ActivityLoginSignUpBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageButton btnBack;
    public final Button btnHelp;
    public final FragmentContainerView loginNavHostFragment;
    public final TextView tvTitle;

    private ActivityLoginSignUpBinding(LinearLayout rootView, ImageButton btnBack, Button btnHelp,
            FragmentContainerView loginNavHostFragment, TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnHelp = btnHelp;
        this.loginNavHostFragment = loginNavHostFragment;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLoginSignUpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoginSignUpBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent while not attaching lets the root take layout params from it without
        // being added; the next step adds it only when asked, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_login_sign_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoginSignUpBinding bind(View rootView) {
        // id is updated before each lookup, so when one fails it still names that view: with
        // btnBack found but btnHelp missing, the message ends with btnHelp's full resource name.
        int id = R.id.btnBack;
        ImageButton btnBack = rootView.findViewById(id);
        if (btnBack != null) {
            id = R.id.btnHelp;
            Button btnHelp = rootView.findViewById(id);
            if (btnHelp != null) {
                id = R.id.loginNavHostFragment;
                FragmentContainerView navHost = rootView.findViewById(id);
                if (navHost != null) {
                    id = R.id.tvTitle;
                    TextView tvTitle = rootView.findViewById(id);
                    if (tvTitle != null) {
                        // The root itself must be a LinearLayout, or this cast throws.
                        return new ActivityLoginSignUpBinding((LinearLayout) rootView, btnBack,
                                btnHelp, navHost, tvTitle);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
