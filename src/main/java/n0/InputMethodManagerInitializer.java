package n0;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * A lazy initializer; kind 3: the input method manager of the owner's view (the
 * owner is an app.common.TaggedWorker holding the view as first).
 */
public final class InputMethodManagerInitializer implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public InputMethodManagerInitializer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        View view = (View) ((app.common.TaggedWorker) owner).first;
        return view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
