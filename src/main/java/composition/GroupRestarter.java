/*
 * Serves as the restart callback Compose runs when imageBox's group must recompose: it keeps the
 * original arguments and replays them with the composer it is given. The runtime's changedArg is
 * ignored in favour of the stored flags.
 */
package composition;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.login2.Alignment;
import app.util.ImageComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import selection.DensityProvider;

/** Restarts ImageComposablesKt.imageBox (a selection handle's popup) with the same arguments; kind 10 is the only one used. */
public final class GroupRestarter implements Function2 {
    public final DensityProvider provider;
    public final Alignment alignment;
    public final ContentBuilder content;
    public final int changed;
    public final int kind;

    public GroupRestarter(DensityProvider provider, Alignment alignment, ContentBuilder content, int changed, int kind) {
        this.provider = provider;
        this.alignment = alignment;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // changed | 1 sets the lowest flag bit, as Compose restart lambdas do, before
        // updateChangedFlags rewrites the flags for this pass.
        ImageComposablesKt.imageBox(provider, alignment, content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
