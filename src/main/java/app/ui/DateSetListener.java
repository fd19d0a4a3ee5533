package app.ui;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageProxy;

/** CameraX's ImageProxy under its shrunk name: hands every call, close included, on to the camera's image. */
public class DateSetListener extends ForwardingImageProxy implements ClosableComponent {
    public DateSetListener(ImageProxy image) {
        super(image);
    }
}
