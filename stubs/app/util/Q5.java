package app.util;

import L4.m_2;

/**
 * Stands for material-dialogs 0.9's MaterialDialog.ButtonCallback (shrunk name app.util.Q5), see
 * L4.j: b is called for the negative button, c for the positive one. Both do nothing unless
 * overridden.
 */
public abstract class Q5 {
    public void b(m_2 dialog) {
    }

    public void c(m_2 dialog) {
    }
}
