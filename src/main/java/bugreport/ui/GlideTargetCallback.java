package bugreport.ui;

import android.widget.CompoundButton;

import com.instabug.bug.userConsent.ConsentItem;

import listeners.MandatoryCheckListener;

/** A consent row's checkbox (ConsentListAdapter): keeps the consent's checked state; a mandatory one tells the form. */
public final class GlideTargetCallback implements CompoundButton.OnCheckedChangeListener {
    public final ConsentItem consentItem;
    public final MandatoryCheckListener listener;

    public GlideTargetCallback(ConsentItem consentItem, MandatoryCheckListener listener) {
        this.consentItem = consentItem;
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        consentItem.checked = checked;
        if (consentItem.mandatory && listener != null) {
            listener.onMandatoryCheckStateChanged();
        }
    }
}
