package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;

import com.torlarel.app.R;

/**
 * View binding of layout fragment_phone_login (v3 PhoneLoginFragment). The fragment's helpers
 * read the number field as iconView or corner and its input layout as container, the fragment
 * itself as phoneNumberEditText: the same views under the names each caller uses.
 */
public final class FragmentPhoneLoginBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextInputEditText phoneNumberEditText;
    public final Button phoneNumberButton;
    public final TextInputLayout phoneNumberInputLayout;
    public final TextInputEditText iconView;
    public final TextInputEditText corner;
    public final TextInputLayout container;

    private FragmentPhoneLoginBinding(LinearLayout rootView, TextInputEditText phoneNumberEditText,
            Button phoneNumberButton, TextInputLayout phoneNumberInputLayout) {
        this.rootView = rootView;
        this.phoneNumberEditText = phoneNumberEditText;
        this.phoneNumberButton = phoneNumberButton;
        this.phoneNumberInputLayout = phoneNumberInputLayout;
        this.iconView = phoneNumberEditText;
        this.corner = phoneNumberEditText;
        this.container = phoneNumberInputLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPhoneLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_phone_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPhoneLoginBinding bind(View rootView) {
        int id = R.id.phoneNumberEditText;
        TextInputEditText editText = rootView.findViewById(id);
        if (editText != null) {
            id = R.id.phoneNumberButton;
            Button button = rootView.findViewById(id);
            if (button != null) {
                id = R.id.phoneNumberInputLayout;
                TextInputLayout inputLayout = rootView.findViewById(id);
                if (inputLayout != null) {
                    return new FragmentPhoneLoginBinding((LinearLayout) rootView, editText, button,
                            inputLayout);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
