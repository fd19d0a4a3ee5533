/*
 * Shows one image attachment whose URL or path comes from the fragment arguments or the saved
 * state, and is saved back in onSaveInstanceState. onCreateView binds the image and progress
 * views, and onDestroyView drops them. onViewCreated caps the image size at the screen size less a
 * margin, then loads valid URLs through a RunnableTask on IoExecutor and hands any other string to
 * ImageLoader scaled to those caps.
 */
package app.chat2;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ProgressBar;

import com.instabug.bug.R;
import com.instabug.library.view.ScaleImageView;

import app.concurrent2.IoExecutor;
import instabug.util.ImageLoader;
import app.ui4.RunnableTask;

import androidx.fragment.app.Fragment;

/**
 * A fragment that shows an image attachment.
 */
public class ImageAttachmentFragment extends Fragment {

    /**
     * Key of the image URL in the arguments and the saved state.
     */
    public static final String IMAGE_URL_EXTRA_KEY = "img_url";

    public String imageUrl;
    public ScaleImageView imageView;
    public float maxWidth;
    public float maxHeight;
    public ProgressBar progressBar;

    public ImageAttachmentFragment() {
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments win: when they exist, a saved URL is ignored.
        if (getArguments() != null) {
            imageUrl = getArguments().getString(IMAGE_URL_EXTRA_KEY);
        } else if (savedInstanceState != null) {
            imageUrl = savedInstanceState.getString(IMAGE_URL_EXTRA_KEY);
        }

    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.instabug_fragment_image_attachment_viewer, container, false);
        progressBar = view.findViewById(R.id.instabug_attachment_progress_bar);
        imageView = view.findViewById(R.id.instabug_img_attachment);
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Releasing the views here means code that runs after the view is destroyed finds these
        // fields null.
        imageView = null;
        progressBar = null;
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        outState.putString(IMAGE_URL_EXTRA_KEY, imageUrl);
    }

    /**
     * Called when the fragment view is created.
     * load the image to the image view in the background thread
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Without an activity there are no screen metrics, so nothing is loaded.
        if (getActivity() == null) {
            return;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // 24dp margin around the image
        int padding = (int) ((getActivity().getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT) * 24);
        // The margin is subtracted once per dimension: at densityDpi 480 it is 480 / 160 * 24 = 72
        // px, so a 1080 px wide screen gives maxWidth 1008.
        maxWidth = displayMetrics.widthPixels - padding;
        maxHeight = displayMetrics.heightPixels - padding;

        // URLUtil.isValidUrl returns false for null or empty strings, so those take the
        // ImageLoader branch.
        if (URLUtil.isValidUrl(imageUrl)) {
            IoExecutor.execute(new RunnableTask(8, this));
        } else {
            // ImageLoader gets the same caps, and scaleToSize makes it fit the image to them.
            ImageLoader imageLoader = new ImageLoader(imageView);
            imageLoader.maxWidth = maxWidth;
            imageLoader.maxHeight = maxHeight;
            imageLoader.scaleToSize = true;
            imageLoader.execute(imageUrl);
        }
    }

}
