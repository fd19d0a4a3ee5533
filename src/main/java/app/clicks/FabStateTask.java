/*
 * Runs one of three actions on a floating button controller, chosen by variant. Variant 0 removes
 * the floating view. Variant 1 restarts it with saved state cleared when the shared state is
 * ENABLED and a current session exists, and otherwise queues a TaskRunner on IoExecutor. Any other
 * value restarts it with onStop then onStart.
 */
package app.clicks;

import app.concurrent2.IoExecutor;

import app.util.ThemeUtils;

import app.wrapper.DelegateHolder;
import app.wrapper.InstabugState;

public final class FabStateTask implements Runnable {
    public final FloatingButtonController presenter;

    public final int it;

    public FabStateTask(FloatingButtonController floatingButtonController, int variant) {
        this.it = variant;
        this.presenter = floatingButtonController;
    }

    @Override
    public final void run() {
        switch (this.it) {
            default: {
                FloatingButtonController presenter = this.presenter;
                presenter.onStop();
                presenter.onStart();
                return;
            }

            case 1: {
                boolean bl = ((InstabugState) DelegateHolder.getBuildingInstance().state) == InstabugState.ENABLED;
                if (bl && ThemeUtils.getCurrentSession() != null) {
                    FloatingButtonController presenter = this.presenter;
                    presenter.onStop();
                    // Cleared between onStop and onStart so the restart begins without the earlier
                    // saved state.
                    presenter.savedState = null;
                    presenter.onStart();
                } else {
                    IoExecutor.execute(new TaskRunner(0, this));
                }
                return;
            }

            case 0: {
                presenter.removeFloatingView();
            }
        }
    }
}
