package tracks;

/**
 * Stand-in for Media3's TrackGroup (androidx.media3.common.TrackGroup; Media3 is not served from
 * Maven Central), as com.torlarel.app.fragment.MultiCallback reads it: the group's formats and
 * their count.
 */
public class TrackGroup {
    public final int length;
    public final TrackFormat[] formats;

    public TrackGroup(TrackFormat... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
