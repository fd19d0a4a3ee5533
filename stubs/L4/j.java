package L4;

import android.content.Context;
import android.content.res.ColorStateList;

import app.util.Q5;

/**
 * Stands for material-dialogs 0.9's MaterialDialog.Builder (shrunk name L4.j). The one build of
 * that library on Maven Central (0.9.6.0) is written against the old android.support libraries,
 * which are not served, so this small builder keeps just the settings DialogHelper writes; m_2
 * shows them.
 */
public class j {
    /** The context the dialog is built in. */
    public final Context a;
    /** Title. */
    public CharSequence b;
    /** Message. */
    public CharSequence k;
    /** Positive button text. */
    public CharSequence l;
    /** Negative button text; no negative button when null. */
    public CharSequence m;
    /** Background color (0: the theme's). */
    public int E;
    /** Title color, used when L is set. */
    public int i;
    /** Message color, used when M is set. */
    public int j;
    /** Positive button colors, used when N is set. */
    public ColorStateList o;
    /** Negative button colors, used when O is set. */
    public ColorStateList p;
    public boolean L;
    public boolean M;
    public boolean N;
    public boolean O;
    /** Whether back cancels the dialog. */
    public boolean u = true;
    /** Whether a touch outside cancels the dialog. */
    public boolean v = true;
    /** Button callback. */
    public Q5 s;

    public j(Context context) {
        this.a = context;
    }

    /** Sets the positive button text from a string resource. */
    public j a(int positiveTextRes) {
        this.l = this.a.getText(positiveTextRes);
        return this;
    }
}
