/*
 * Holds one shared SdkPauser, created once when the class loads, for default use.
 */
package app.gesture;

import app.pause.SdkPauser;

public abstract class GestureDefaults {

    public static final SdkPauser defaultTransformer = new SdkPauser(19);
}
