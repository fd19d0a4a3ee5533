package frustration;

/** The screen a frustration signal was seen on. */
public interface TrackingTarget {
}
