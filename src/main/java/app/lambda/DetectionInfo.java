package app.lambda;

import java.io.Serializable;

/** The detection data saved for a session in its "-bl" file (Java serialized). */
public final class DetectionInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public final Object detection;

    public DetectionInfo(Object detection) {
        this.detection = detection;
    }
}
