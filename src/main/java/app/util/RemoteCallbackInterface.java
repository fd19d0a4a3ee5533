/*
 * Declares no members of its own; it only narrows Android's IInterface to a named type.
 */
package app.util;

import android.os.IInterface;

public interface RemoteCallbackInterface extends IInterface {
}
