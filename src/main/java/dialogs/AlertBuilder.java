package dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * As used by its caller (app.survey3.RatingSurveyFragment): a two-button alert on the given
 * screen, with its title, message, whether back may cancel it, and each button's text and click
 * listener; show builds and shows it.
 */
public final class AlertBuilder {
    public final Activity activity;
    public String title;
    public String message;
    public boolean cancelable = true;
    public String positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public String negativeText;
    public DialogInterface.OnClickListener negativeListener;

    public AlertBuilder(Activity activity) {
        this.activity = activity;
    }

    public AlertDialog show() {
        return new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener).show();
    }
}
