/*
 * Takes an activity result as a Uri and returns it from the photo picker activity: the Uri goes in
 * as Intent data, then the activity finishes. Equality and hashing go through a function reference
 * to the activity's onUriReady, so two adapters are equal when their delegates are.
 */
package ui.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.instabug.common.photopicker.PhotoPickerActivity;

import androidx.activity.result.ActivityResultCallback;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PhotoPickerResultCallback implements ActivityResultCallback, FunctionAdapter {

    public final PhotoPickerActivity activity;

    public PhotoPickerResultCallback(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Function getFunctionDelegate() {
        // A new reference of arity 1, bound to this activity, is built on each call; equals and
        // hashCode below compare these references.
        return new FunctionReferenceImpl(1, activity, PhotoPickerActivity.class, "onUriReady", "onUriReady(Landroid/net/Uri;)V", 0);
    }

    @Override
    public final void onActivityResult(Object result) {
        // The result is cast straight to Uri; a null result passes the cast.
        Uri uri = (Uri) result;
        Activity pickerActivity = activity;
        // The Uri is returned with RESULT_OK (RESULT_CANCELED when none was picked) and the activity closes right away.
        pickerActivity.setResult(uri != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent().setData(uri));
        pickerActivity.finish();
    }

    @Override
    public final boolean equals(Object other) {
        // Only an object that is both an ActivityResultCallback and a FunctionAdapter can be
        // equal; any other object gives false.
        return other instanceof ActivityResultCallback && other instanceof FunctionAdapter ? getFunctionDelegate().equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
