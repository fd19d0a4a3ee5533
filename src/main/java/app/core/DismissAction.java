/*
 * Dialog action used by showErrorDialog with mode 0 and showWarningDialog with mode 1; in both
 * overrides every mode just cancels the dialog, so mode2 does not change what happens.
 */
package app.core;

import L4.m_2;
import app.util.Q5;

public final class DismissAction extends Q5 {
    public final int mode2;

    public DismissAction(int i) {
        this.mode2 = i;
    }

    @Override
    public final void b(m_2 dialog) {
        switch (this.mode2) {
            case 0:
                dialog.cancel();
                return;
            default:
                dialog.cancel();
                return;
        }
    }

    @Override
    public final void c(m_2 dialog) {
        switch (this.mode2) {
            case 0:
                dialog.cancel();
                return;
            default:
                dialog.cancel();
                return;
        }
    }
}
