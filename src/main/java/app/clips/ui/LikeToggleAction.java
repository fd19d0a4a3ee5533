/*
 * Click action for a like button on a clip: it reports the item's id to onLike and flips the local
 * liked state, so the UI changes at once. Kind 0 treats the item as VideoData, and any other kind
 * treats it as ImageData.
 */
package app.clips.ui;

import kotlin.jvm.internal.Intrinsics;
import app.functions.NullaryFunction;
import app.functions.UnaryFunction;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

import com.torlarel.app.clips.models.ImageData;
import com.torlarel.app.clips.models.VideoData;
import com.torlarel.app.model.RouteInfo;

public final class LikeToggleAction implements NullaryFunction {
    public final int kind;
    public final UnaryFunction onLike;
    public final RouteInfo item;
    public final MutableState isLiked;

    public LikeToggleAction(UnaryFunction unaryFunction, RouteInfo routeInfo, MutableState flowSink, int kind) {
        this.kind = kind;
        this.onLike = unaryFunction;
        this.item = routeInfo;
        this.isLiked = flowSink;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                UnaryFunction onLike = this.onLike;
                VideoData videoData = (VideoData) this.item;
                MutableState likedState = this.isLiked;
                Intrinsics.checkNotNullParameter(likedState, "$isLiked$delegate");
                onLike.invoke(videoData.getId());
                // The state must hold a non-null Boolean; for example, true becomes false, but
                // only after onLike has returned, so an exception from onLike leaves the state
                // unchanged.
                likedState.setValue(Boolean.valueOf(!((Boolean) likedState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            default: {
                UnaryFunction onLike = this.onLike;
                ImageData imageData = (ImageData) this.item;
                MutableState likedState = this.isLiked;
                Intrinsics.checkNotNullParameter(likedState, "$isLiked$delegate");
                onLike.invoke(imageData.getId());
                // Same steps as the video case, with the id taken from the image instead.
                likedState.setValue(Boolean.valueOf(!((Boolean) likedState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
        }
    }
}
