/*
 * Packs several zero-argument actions into one class: the kind chosen at construction picks a
 * branch in invoke, and target and arg are cast to the types that branch needs. Branches forward a
 * clicked image or video to a route callback, hand a redeemable reward to an adapter's handler,
 * wrap a component in a one-pair list, decode an image into a drawable, run a footer button or
 * option callback, check an order item's required inputs, or test whether an option is selected.
 * Every exception, checked or not, leaves invoke unchanged through rethrowUnchecked.
 */
package app.clips.ui;

import android.graphics.ImageDecoder;

import com.torlarel.app.clips.models.ImageData;
import com.torlarel.app.clips.models.VideoData;
import com.torlarel.app.model.RedeemPointsRewardData;
import com.torlarel.app.ordering.models.Comments;
import com.torlarel.app.ordering.models.Configuration;
import com.torlarel.app.ordering.models.FooterButton;
import com.torlarel.app.ordering.models.Option;
import com.torlarel.app.ordering.models.OrderItemData;
import com.torlarel.app.ordering.models.Section;

import java.util.List;
import java.util.Map;

import app.list2.OptionAdapter;
import collections.CollectionUtils;
import app.carwash.ActionCallback;
import app.functions.NullaryFunction;
import app.functions.UnaryFunction;
import imagedecode.ImageSource;
import imageio.DecoderListener;
import imageio.ImageStream;
import imageload.ImageComponent;
import imageutil.Streams;
import lang.Pair2;
import kotlin.Unit;
import app.ordering.ui.OptionSelectAction;
import app.ordering.ui.OrderItemUiState;
import app.ui2.RedeemPointsHandler;
import rewards.RewardsListener;
import runtime.DecoderRef;
import runtime.ImageSink;
import kotlin.jvm.internal.Intrinsics;
import runtime.TypeReference;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.input.TextFieldValue;

public final class ClipsActionThunk implements NullaryFunction {
    /**
     * Selects the branch of invoke; values 0 to 7 have their own case and any other value runs the
     * option-select default.
     */
    public final int kind;
    /**
     * Untyped so one field can carry each branch's input; a kind paired with a target or arg of
     * the wrong type fails with ClassCastException when invoke runs, not at construction.
     */
    public final Object target;
    public final Object arg;

    /**
     * Fixes kind to 2, so invoke hands arg to the handler of this OptionAdapter.
     */
    public ClipsActionThunk(OptionAdapter target, RewardsListener listener, RedeemPointsRewardData arg) {
        this.kind = 2;
        this.target = target;
        this.arg = arg;
    }

    /**
     * General constructor; the kind given must match the types that target and arg carry for that
     * branch.
     */
    public ClipsActionThunk(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        Object arg = this.arg;
        int kind = this.kind;
        Object target = this.target;
        try {
            switch (kind) {
                case 0:
                    UnaryFunction onRouteClick = (UnaryFunction) target;
                    // The null checks run before the callback, so a null callback or image throws
                    // instead of being forwarded.
                    Intrinsics.checkNotNullParameter(onRouteClick, "$onRouteClick");
                    ImageData image = (ImageData) arg;
                    Intrinsics.checkNotNullParameter(image, "$image");
                    onRouteClick.invoke(image);
                    return Unit.INSTANCE;
                case 1:
                    UnaryFunction onRouteClick2 = (UnaryFunction) target;
                    Intrinsics.checkNotNullParameter(onRouteClick2, "$onRouteClick");
                    VideoData video = (VideoData) arg;
                    Intrinsics.checkNotNullParameter(video, "$video");
                    onRouteClick2.invoke(video);
                    return Unit.INSTANCE;
                case 2:
                    OptionAdapter optionAdapter = (OptionAdapter) target;
                    Intrinsics.checkNotNullParameter(optionAdapter, "this$0");
                    RedeemPointsRewardData redeemPointsRewardData = (RedeemPointsRewardData) arg;
                    Intrinsics.checkNotNullParameter(redeemPointsRewardData, "$item");
                    ((RedeemPointsHandler) optionAdapter.handler).onResult(redeemPointsRewardData);
                    return Unit.INSTANCE;
                case 3:
                    // Builds a new one-element list on each call, pairing the component with the
                    // type reference; nothing is cached between calls.
                    return CollectionUtils.listOf(new Pair2((ImageComponent) target, (TypeReference) arg));
                case 4:
                    ImageSink imageSink = (ImageSink) arg;
                    // Starts empty; the finally block closes whatever ImageDecoder is stored in it
                    // by the time decoding ends, and skips the close if it is still null.
                    DecoderRef decoderRef = new DecoderRef();
                    ImageSource imageSource = (ImageSource) target;
                    // The stream is opened before the try, so a failure in Streams.open leaves
                    // nothing to close; once open, it is closed after the decoder on both success
                    // and failure.
                    ImageStream stream = Streams.open(imageSource.input, imageSource.options);
                    try {
                        return ImageDecoder.decodeDrawable(imageSource.decoderSource(stream), new DecoderListener(decoderRef, imageSource, imageSink, 1));
                    } finally {
                        ImageDecoder decoder = (ImageDecoder) decoderRef.value;
                        if (decoder != null) {
                            decoder.close();
                        }
                        stream.close();
                    }
                case 5:
                    ((ActionCallback) target).invoke((FooterButton) arg);
                    return Unit.INSTANCE;
                case 6:
                    // Valid when no required configuration is left without a selection
                    // and no required comment is left empty.
                    OrderItemUiState orderItemUiState = (OrderItemUiState) target;
                    Intrinsics.checkNotNullParameter(orderItemUiState, "$uiState");
                    // Holds the comment field's TextFieldValue; only its text length is read, and
                    // only for required comment sections.
                    State commentsTextState = (MutableState) arg;
                    OrderItemData orderItemData = orderItemUiState.data;
                    // No order data or no sections gives size 0, so the loop is skipped and the
                    // result is true.
                    List<Section> sections = orderItemData != null ? orderItemData.getSections() : null;
                    int size = sections != null ? sections.size() : 0;
                    boolean z = true;
                    for (int i = 0; i < size; i++) {
                        // The sections are fetched again on each pass rather than reusing the list
                        // read above.
                        List<Section> sections1 = orderItemData != null ? orderItemData.getSections() : null;
                        Section section = sections1 != null ? sections1.get(i) : null;
                        // A configuration section that is not visible is skipped even when
                        // required.
                        if (Intrinsics.areEqual(section != null ? section.getType() : null, "configuration") && section.isVisible()) {
                            Configuration configuration = section.getConfiguration();
                            if (configuration != null ? Intrinsics.areEqual(configuration.getRequired(), Boolean.TRUE) : false) {
                                Map map = orderItemUiState.configIdSelectionsMap;
                                // A required configuration fails only when the map holds an empty
                                // list for its id; a missing map, a missing entry or a non-empty
                                // list all pass.
                                List list = map != null ? (List) map.get(section.getId()) : null;
                                if (list != null && list.isEmpty()) {
                                    z = false;
                                    break;
                                }
                            }
                        }
                        // Example: sections [required visible configuration with selections [a],
                        // required comments] and empty comment text: the first pass leaves z true,
                        // the second sets z false and breaks, so the result is false.
                        if (Intrinsics.areEqual(section != null ? section.getType() : null, "comments")) {
                            Comments comments = section.getComments();
                            if ((comments != null ? Intrinsics.areEqual(comments.getRequired(), Boolean.TRUE) : false)
                                    && ((TextFieldValue) commentsTextState.getValue()).getText().length() == 0) {
                                z = false;
                            } else {
                                z = true;
                            }
                        } else {
                            z = true;
                        }
                        if (!z) {
                            break;
                        }
                    }
                    return Boolean.valueOf(z);
                case 7:
                    List list2 = (List) target;
                    Intrinsics.checkNotNullParameter(list2, "$selections");
                    Option option = (Option) arg;
                    Intrinsics.checkNotNullParameter(option, "$option");
                    // Membership uses the list's contains, so the answer depends on how Option
                    // defines equals.
                    return Boolean.valueOf(list2.contains(option));
                // Any kind outside 0 to 7, including negative values, lands here and passes arg to
                // the option-select action.
                default:
                    ((OptionSelectAction) target).invoke((Option) arg);
                    return Unit.INSTANCE;
            }
        } catch (Throwable th) {
            // rethrowUnchecked never returns normally, so this throw is never reached; it only
            // gives the catch block an ending the language accepts.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Generics are erased, so the cast to T checks nothing at run time and the original
        // throwable is thrown as is.
        throw (T) thrown;
    }
}
