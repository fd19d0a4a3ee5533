package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torlarel.app.R;

/**
 * View binding of layout fragment_verification_otp (v3 OtpVerificationFragment).
 */
public final class FragmentVerificationOtpBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView titleView;
    public final LinearLayout detailLayout;
    public final EditText pinEntry;
    public final TextView errorText;
    public final TextView linkText;

    private FragmentVerificationOtpBinding(LinearLayout rootView, TextView titleView,
            LinearLayout detailLayout, EditText pinEntry, TextView errorText, TextView linkText) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.detailLayout = detailLayout;
        this.pinEntry = pinEntry;
        this.errorText = errorText;
        this.linkText = linkText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentVerificationOtpBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_verification_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVerificationOtpBinding bind(View rootView) {
        int id = R.id.titleView;
        TextView titleView = rootView.findViewById(id);
        if (titleView != null) {
            id = R.id.detailLayout;
            LinearLayout detailLayout = rootView.findViewById(id);
            if (detailLayout != null) {
                id = R.id.pinEntry;
                EditText pinEntry = rootView.findViewById(id);
                if (pinEntry != null) {
                    id = R.id.errorText;
                    TextView errorText = rootView.findViewById(id);
                    if (errorText != null) {
                        id = R.id.linkText;
                        TextView linkText = rootView.findViewById(id);
                        if (linkText != null) {
                            return new FragmentVerificationOtpBinding((LinearLayout) rootView,
                                    titleView, detailLayout, pinEntry, errorText, linkText);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
