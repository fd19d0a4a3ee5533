package imagecodec;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;

/** Tells how a resource is written to the disk cache (Glide's ResourceEncoder.getEncodeStrategy). */
public interface EncodeStrategyProvider {
    EncodeStrategy getEncodeStrategy(Options options);
}
