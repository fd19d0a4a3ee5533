package imagelifecycle;

import com.bumptech.glide.load.engine.Resource;

/** Takes back resources that are no longer used. */
public interface ResourceRecycler {
    void recycleResource(Resource resource);

    void onResourceReleased(Resource resource);
}
