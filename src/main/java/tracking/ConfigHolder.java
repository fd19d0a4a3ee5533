/*
 * Holder whose constructor accepts an SdkPauser and keeps no state.
 */
package tracking;

import app.pause.SdkPauser;

public final class ConfigHolder {
    public ConfigHolder(SdkPauser provider) {
    }
}
