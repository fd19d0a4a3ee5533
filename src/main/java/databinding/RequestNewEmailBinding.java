package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout request_new_email (RecoveryEmailFragment, which looks its views up and
 * builds this itself): the submit button, the two texts and the column the form's fields are
 * added to.
 */
public final class RequestNewEmailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button detailLayout;
    public final TextView titleView;
    public final LinearLayout iconView;
    public final TextView subtitleView;

    public RequestNewEmailBinding(ConstraintLayout root, Button detailLayout, TextView titleView, LinearLayout iconView, TextView subtitleView) {
        this.root = root;
        this.detailLayout = detailLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
