package trackselection;

import com.google.common.collect.ImmutableList;

import tracks.TrackGroup;

/**
 * Stand-in for Media3's DefaultTrackSelector.TrackInfo.Factory (Media3 is not served from Maven
 * Central): makes the candidate track infos of one track group for one renderer
 * (com.torlarel.app.fragment.MultiCallback implements it).
 */
public interface TrackInfoFactory {
    ImmutableList create(int rendererIndex, TrackGroup group, int[] formatSupports);
}
