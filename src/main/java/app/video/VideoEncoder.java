/*
 * Builds the H.264 output format for an encoder fed from a surface, and keeps the input surface
 * the codec creates. config must be assigned before createMediaFormat is called. onCodecCreated
 * stores the surface that frames are drawn into.
 */
package app.video;

import recording.EncoderConfig;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import java.util.Objects;

import app.callbacks.DisclaimerHolder;
import core.BaseEncoder;
import app.util.ErrorLogger;

/**
 * A video encoder whose codec takes its input from a surface.
 */
public final class VideoEncoder extends BaseEncoder {
    public EncoderConfig config;
    public Surface inputSurface;

    public VideoEncoder(final String mimeType) {
        super(mimeType);
    }

    @Override
    public final MediaFormat createMediaFormat() {
        // This throws NullPointerException if config was never set.
        EncoderConfig config = Objects.requireNonNull(this.config);

        // create a media format and set its params
        DisclaimerHolder.get().getClass();
        ErrorLogger.log("IBG-Core", "Custom Video Encoder Config: " + null);
        // For example, a height of 1080 gives 1080 % 16 = 8, so the format is 1072 pixels tall.
        // The width is used unchanged.
        int height = alignHeightBy16(config.height);
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", config.width, height);
        // The surface color format makes the codec read frames from a Surface instead of from byte
        // buffers.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        // The bit rate is fixed at 8,000,000 bits per second, whatever the config says.
        format.setInteger(MediaFormat.KEY_BIT_RATE, 8000000);
        final int fps = 30;
        format.setInteger(MediaFormat.KEY_FRAME_RATE, fps);
        final int iFrameInterval = 5;
        // At 30 fps, a 5-second key-frame interval gives a key frame about every 150 frames.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);
        return format;
    }

    @Override
    public final void onCodecCreated(final MediaCodec codec) {
        // MediaCodec allows createInputSurface only after configure and before start.
        inputSurface = codec.createInputSurface();
    }

    //region Utils
    private int alignHeightBy16(final int height) {
        // Round the height down to a multiple of 16.
        return height - (height % 16);
    }
    //endregion
}
