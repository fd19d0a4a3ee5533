/*
 * Holds one MapDelegate, made per instance, on a ParameterSetBase.
 */
package app.params;

import util.ParameterSetBase;

public final class ParameterSetA extends ParameterSetBase {
    public final MapDelegate values;

    public ParameterSetA() {
        values = new MapDelegate();
    }
}
