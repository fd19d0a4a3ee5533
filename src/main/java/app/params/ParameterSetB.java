/*
 * Holds two separate MapDelegate instances, both created per instance, on a ParameterSetBase.
 */
package app.params;

import util.ParameterSetBase;

public final class ParameterSetB extends ParameterSetBase {
    public final MapDelegate first;
    public final MapDelegate second;

    public ParameterSetB() {
        this.first = new MapDelegate();
        this.second = new MapDelegate();
    }
}
