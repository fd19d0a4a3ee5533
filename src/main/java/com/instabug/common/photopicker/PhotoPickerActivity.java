package com.instabug.common.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;

import ui.photopicker.PhotoPickerResultCallback;

/**
 * As used by its callers: the SDK's gallery picker, started for a result by the bug form's
 * gallery option: it opens the system's image picker (an image's content) at once and hands the picked image's Uri back
 * (PhotoPickerResultCallback, onUriReady; RESULT_CANCELED and a null Uri when nothing was picked).
 */
public class PhotoPickerActivity extends ComponentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.activity.result.ActivityResultLauncher<String> picker =
                registerForActivityResult(new ActivityResultContracts.GetContent(), new PhotoPickerResultCallback(this));
        if (savedInstanceState == null) {
            picker.launch("image/*");
        }
    }

    public void onUriReady(Uri uri) {
        setResult(uri != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent().setData(uri));
        finish();
    }
}
