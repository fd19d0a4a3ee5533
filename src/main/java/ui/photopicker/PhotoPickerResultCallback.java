package ui.photopicker;

import Cj.h_2;
import Cj.j;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.instabug.common.photopicker.PhotoPickerActivity;

import f.b_2;

import kotlin.Function;

/**
 * Receives the picked image Uri and returns it to the caller as the activity result.
 */
public final class PhotoPickerResultCallback implements b_2, h_2 {

    public final PhotoPickerActivity activity;

    public PhotoPickerResultCallback(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Function a() {
        // Identity descriptor pointing at onUriReady; equals and hashCode are built on it, so two
        // instances wrapping the same activity compare equal.
        return new j(1, 0, PhotoPickerActivity.class, activity, "onUriReady", "onUriReady(Landroid/net/Uri;)V");
    }

    @Override
    public final void b(Object result) {
        Uri uri = (Uri) result;
        Activity pickerActivity = activity;
        // The Uri is returned with RESULT_OK and the activity closes right away.
        pickerActivity.setResult(Activity.RESULT_OK, new Intent().setData(uri));
        pickerActivity.finish();
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof b_2 && other instanceof h_2 ? a().equals(((h_2) other).a()) : false;
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}
