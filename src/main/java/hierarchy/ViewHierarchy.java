package hierarchy;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** One node of a captured view hierarchy: its view, its screenshot and where that was saved. */
public class ViewHierarchy {
    public String id;
    public String name;
    public View view;
    public Bitmap bitmap;
    public Uri imageUri;
    public final List<ViewHierarchy> children = new ArrayList<>();

    public ViewHierarchy() {
    }

    public ViewHierarchy(String id, View view) {
        this.id = id;
        this.view = view;
    }
}
