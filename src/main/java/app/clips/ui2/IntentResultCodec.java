/*
 * Contract for building an Intent from an input and turning a returned Intent and result code into
 * an output; getFallbackResult returns null unless overridden.
 */
package app.clips.ui2;

import android.content.Context;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;

public abstract class IntentResultCodec {
    public abstract Intent createIntent(Context context, Object input);

    public SynchronousResult getFallbackResult(Context context, Object object) {
        return null;
    }

    public abstract Object parseResult(Intent intent, int resultCode);
}
