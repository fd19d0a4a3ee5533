/*
 * Holds one SQL selection argument, along with a flag that marks it as plain. It also turns a list
 * of these arguments into the String[] form that query APIs take. The codec feature state is read
 * once, in each object's constructor. Because of this, later state changes do not affect arguments
 * that were already built.
 */
package app.data;

import app.crypto.TextCodec;
import app.wrapper.FeatureManager;
import app.wrapper.FeatureState;

import java.util.List;

public final class SqlQueryArg {
    public final boolean codecEnabled;
    public final boolean plain;
    public final String text;

    public SqlQueryArg(String str, boolean z) {
        this.text = str;
        this.plain = z;
        FeatureManager.getInstance().getClass();
        this.codecEnabled = FeatureManager.getState() == FeatureState.ENABLED;
    }

    // Non-plain arguments are encoded when the codec feature is enabled; null entries stay null.
    public static String[] toStrings(List list) {
        if (list != null) {
            String[] strArr = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    String str = ((SqlQueryArg) list.get(i)).text;
                    SqlQueryArg sqlQueryArg = (SqlQueryArg) list.get(i);
                    if (!sqlQueryArg.plain && sqlQueryArg.codecEnabled) {
                        str = TextCodec.encode(2, str);
                    }
                    strArr[i] = str;
                }
            }
            return strArr;
        }
        // A null list gives an empty array, not null.
        return new String[0];
    }
}
