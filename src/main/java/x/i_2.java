package x;

import android.view.Surface;

/**
 * A camera output configuration (shrunk name): a holds its surface (e()) and the physical camera
 * it targets (d(), null for the logical camera).
 */
public final class i_2 {
    /** The configuration's values. */
    public static final class Impl {
        private final Surface surface;
        private final String physicalCameraId;

        public Impl(Surface surface, String physicalCameraId) {
            this.surface = surface;
            this.physicalCameraId = physicalCameraId;
        }

        public Object e() {
            return this.surface;
        }

        public String d() {
            return this.physicalCameraId;
        }

        /** The stream use case of this output (-1 when unset). */
        public long streamUseCase = -1L;

        public void j(long useCase) {
            this.streamUseCase = useCase;
        }
    }

    public final Impl a;

    public i_2(Surface surface) {
        this.a = new Impl(surface, null);
    }

    public i_2(Surface surface, String physicalCameraId) {
        this.a = new Impl(surface, physicalCameraId);
    }
}
