package feature.requests;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.instabug.bug.R;
import com.instabug.chat.annotation.AnnotationView;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * As used by its callers: the screenshot's annotation screen a tap on an image attachment opens
 * over the bug form (bugreport.ui.AttachmentClickRunnable; arguments title, image_uri, name). The
 * screenshot is the canvas's background; the tool buttons pick what a drag makes on it (see
 * AnnotationView); save writes the annotated picture over the attachment's file and goes back to the form.
 */
public final class AnnotationFragment extends androidx.fragment.app.Fragment {
    public AnnotationView annotationView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ibg_bug_fragment_annotation, container, false);
        Uri imageUri = requireArguments().getParcelable("image_uri");
        annotationView = view.findViewById(R.id.instabug_annotation_image);
        annotationView.setBackground(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(imageUri.getPath())));
        view.findViewById(R.id.instabug_annotation_save).setOnClickListener(v -> save(imageUri));
        int[] tools = {R.id.instabug_annotation_draw, R.id.instabug_annotation_arrow, R.id.instabug_annotation_rectangle,
                R.id.instabug_annotation_oval, R.id.instabug_annotation_magnifier, R.id.instabug_annotation_blur};
        for (int i = 0; i < tools.length; i++) {
            int tool = i;
            view.findViewById(tools[i]).setOnClickListener(v -> annotationView.tool = tool);
        }
        return view;
    }

    private void save(Uri imageUri) {
        Bitmap picture = ((BitmapDrawable) annotationView.getBackground()).getBitmap();
        Bitmap annotated = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(annotated);
        canvas.scale(picture.getWidth() / (float) Math.max(1, annotationView.getWidth()),
                picture.getHeight() / (float) Math.max(1, annotationView.getHeight()));
        annotationView.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(imageUri.getPath())) {
            annotated.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            app.util.ErrorLogger.logError("IBG-BR", "Saving the annotated screenshot failed", e);
        }
        getParentFragmentManager().popBackStack();
    }
}
