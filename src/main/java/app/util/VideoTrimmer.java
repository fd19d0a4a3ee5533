/*
 * Copies the last part of an MP4 into a new file sample by sample, without re-encoding: it takes
 * the longest track duration, derives the cut point, seeks to the sync frame at or before it, and
 * rebases timestamps to zero. Extractor and muxer are released in the finally block whatever
 * happens.
 */
package app.util;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Video file helpers (from app.login2.ScheduledTask kind 13): b(file,
 * keepMs) keeps only the last keepMs of an MP4 screen recording (from the sync frame at or before
 * the cut), writing it next to the original; a recording no longer than keepMs is returned as is.
 */
public final class VideoTrimmer {
    private VideoTrimmer() {
    }

    public static File b(File video, long keepMs) throws IOException {
        if (keepMs <= 0) {
            throw new IllegalArgumentException("keepMs must be positive: " + keepMs);
        }
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(video.getAbsolutePath());
            long durationUs = 0;
            int trackCount = extractor.getTrackCount();
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    durationUs = Math.max(durationUs, format.getLong(MediaFormat.KEY_DURATION));
                }
            }
            // The cut point in microseconds: a 90 s recording (90,000,000) kept for 30 s (keepMs
            // 30000) starts at 60,000,000; a 20 s recording gives a negative value and is returned
            // unchanged.
            long startUs = durationUs - keepMs * 1000L;
            if (startUs <= 0) {
                return video;
            }
            File trimmed = new File(video.getParentFile(), "trimmed_" + video.getName());
            muxer = new MediaMuxer(trimmed.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] outTracks = new int[trackCount];
            // One read buffer serves all tracks; it starts at 1 MiB and grows to the largest max
            // input size any track declares.
            int bufferSize = 1 << 20;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                // Selecting every track makes the extractor hand out samples of all of them;
                // outTracks maps each extractor track index to its muxer track.
                extractor.selectTrack(i);
                outTracks[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            long firstUs = -1;
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            muxer.start();
            while (true) {
                info.size = extractor.readSampleData(buffer, 0);
                if (info.size < 0) {
                    break;
                }
                long timeUs = extractor.getSampleTime();
                // The first sample read after the seek defines time zero, so output timestamps
                // count from the sync frame, not the original start.
                if (firstUs < 0) {
                    firstUs = timeUs;
                }
                info.offset = 0;
                info.presentationTimeUs = timeUs - firstUs;
                // Only the sync flag is carried over, translated into the muxer's key-frame flag.
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                muxer.writeSampleData(outTracks[extractor.getSampleTrackIndex()], buffer, info);
                extractor.advance();
            }
            muxer.stop();
            return trimmed;
        } finally {
            extractor.release();
            if (muxer != null) {
                muxer.release();
            }
        }
    }
}
