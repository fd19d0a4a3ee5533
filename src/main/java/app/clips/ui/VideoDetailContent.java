/*
 * Restart block for ClipsScreens.VideoClipItem: it captures every argument of one call together
 * with its changed flags and repeats that call when invoked with a composer. likeMap must not be
 * null. The captured flags get bit 1 set and pass through updateChangedFlags before use, while the
 * changed value given at invoke time is only checked to be a non-null Integer.
 */
package app.clips.ui;

import kotlin.jvm.internal.Intrinsics;
import app.clips.ui2.ClipsScreens;
import app.functions.BinaryFunction;
import app.functions.NullaryFunction;
import app.functions.UnaryFunction;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.torlarel.app.clips.models.VideoData;

import java.util.Map;

public final class VideoDetailContent implements BinaryFunction {

    public final VideoData video;
    public final float offset;
    public final boolean selected;
    public final Map likeMap;
    public final boolean enabled;
    public final Modifier modifier;
    public final UnaryFunction onLike;
    public final NullaryFunction onClick;
    public final UnaryFunction onShare;
    public final UnaryFunction onOpen;
    public final int changed;

    public VideoDetailContent(VideoData videoData, float offset, boolean selected, Map likeMap, boolean enabled, Modifier modifier, UnaryFunction onLike, NullaryFunction onClick, UnaryFunction onShare, UnaryFunction onOpen, int changed) {
        this.video = videoData;
        this.offset = offset;
        this.selected = selected;
        this.likeMap = likeMap;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onLike = onLike;
        this.onClick = onClick;
        this.onShare = onShare;
        this.onOpen = onOpen;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        Map likeMap = this.likeMap;
        Intrinsics.checkNotNullParameter(likeMap, "$likeMap");
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // The four callbacks are handed through unchanged, so the re-run uses the ones captured
        // when this block was built.
        ClipsScreens.VideoClipItem(video, offset, selected, likeMap, enabled, modifier, onLike, onClick, onShare, onOpen, composer, flags);
        return Unit.INSTANCE;
    }
}
