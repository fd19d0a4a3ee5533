package layout;

import geometry.TimeStamp;

/** A laid-out item with its size (width and height packed as floats). */
public interface SizedItem {
    TimeStamp getConstraints();
}
