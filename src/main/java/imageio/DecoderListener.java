package imageio;

import android.graphics.ImageDecoder;

import imagedecode.ImageSource;
import runtime.DecoderRef;
import runtime.ImageSink;

/**
 * The header callback of a platform image decode (ClipsActionThunk kind 4): records the decoder
 * in ref (so it is closed afterwards) and applies the sink's target size and bitmap kind. Kind 1
 * is the only one used.
 */
public final class DecoderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final DecoderRef ref;
    public final ImageSource source;
    public final ImageSink sink;
    public final int kind;

    public DecoderListener(DecoderRef ref, ImageSource source, ImageSink sink, int kind) {
        this.ref = ref;
        this.source = source;
        this.sink = sink;
        this.kind = kind;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source src) {
        ref.value = decoder;
        if (sink.width > 0 && sink.height > 0) {
            decoder.setTargetSize(sink.width, sink.height);
        }
        decoder.setAllocator(sink.allowHardware ? ImageDecoder.ALLOCATOR_DEFAULT : ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
