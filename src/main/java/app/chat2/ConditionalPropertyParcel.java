package app.chat2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * The chat screen's fragment (shrunk name; app.chat3.ChatFragmentPresenter shows it with the chat
 * id in "chat_number"): the message list adapter (MessageAdapter) hands it attachment taps. Viewing
 * hands the image (file or link) to an image viewer app; opening hands it to any app that opens it.
 */
public class ConditionalPropertyParcel extends Fragment {

    /** The chat id from the arguments, null when none was given. */
    public String getChatNumber() {
        Bundle arguments = getArguments();
        return arguments == null ? null : arguments.getString("chat_number");
    }

    public void viewAttachment(String url) {
        startView(url, "image/*");
    }

    public void openAttachment(String path) {
        startView(path, null);
    }

    private void startView(String path, String type) {
        if (getContext() == null || path == null) {
            return;
        }
        File file = new File(path);
        Uri uri = file.exists() ? Uri.fromFile(file) : Uri.parse(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (type != null) {
            intent.setDataAndType(uri, type);
        } else {
            intent.setData(uri);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            app.util.ErrorLogger.logError("IBG-Chats", "No app can open the attachment " + path);
        }
    }
}
