package power;

/** As seen from its implementer (app.monitor.PowerStateCallback): hears battery and power-save changes. */
public interface PowerManagementCallback {
    void onBatteryLevelChanged(int level);

    void onPowerSaveModeChanged(boolean on);
}
