package toggles;

import android.widget.CompoundButton;

import com.torlarel.app.fragment.RegistrationFragment;

/**
 * Check-change listener chosen by kind. Kind 1: the profile form's promotions box sets the promo
 * value the form sends ("1" ticked, "0" not; the field is RegistrationFragment.accessToken).
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final RegistrationFragment fragment;

    public CheckedChangeHandler(int kind, RegistrationFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        fragment.accessToken = checked ? "1" : "0";
    }
}
