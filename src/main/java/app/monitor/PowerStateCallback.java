/*
 * Records power events on one SessionItem: a battery change keeps the lowest level seen, and
 * power-save mode stays true once it has been reported on.
 */
package app.monitor;

import kotlin.jvm.internal.Intrinsics;

import model.SessionItem;

import power.PowerManagementCallback;

public final class PowerStateCallback implements PowerManagementCallback {
    public final SessionItem model;

    public PowerStateCallback(SessionItem sessionItem) {
        Intrinsics.checkNotNullParameter(sessionItem, "model");
        this.model = sessionItem;
    }

    @Override
    public final void onBatteryLevelChanged(int i) {
        SessionItem sessionItem = this.model;
        int i3 = sessionItem.batteryLevel;
        // Keeps the lowest battery level seen; -1 means none recorded yet.
        sessionItem.batteryLevel = i3 != -1 ? Math.min(i, i3) : i;
    }

    @Override
    public final void onPowerSaveModeChanged(boolean z) {
        // Turning power-save off never clears the flag, so the item shows whether the mode was on
        // at any point.
        if (z) {
            this.model.powerSaveMode = true;
        }
    }
}
