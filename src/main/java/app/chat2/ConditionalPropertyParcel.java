package app.chat2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.FileUriExposedException;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.instabug.bug.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.chat.ChatGroup;
import app.chat.ChatMessage;
import app.chat.MessageDirection;
import app.concurrent2.IoExecutor;
import app.messaging.MessageListener;
import app.support.InstabugBackgroundTask;
import app.ui.BaseActivity;
import registry.ListenerRegistry;

/**
 * The chat screen's fragment (shrunk name; app.chat3.ChatFragmentPresenter shows it with the chat
 * id in "chat_number"): the chat's messages (from the chats' memory cache, kc.a_2) in a list
 * (MessageAdapter, which hands it attachment taps) and a field to write a message. Sending adds the
 * message to its chat and queues the upload (InstabugBackgroundTask 0x12, nc.a_2.e). While it shows,
 * cache changes refresh the list and new messages go to it (ListenerRegistry), not to the replies
 * notification. Viewing shows the image (file or link) over the chat; opening hands it to any app
 * that opens it.
 */
public class ConditionalPropertyParcel extends Fragment implements ff.CacheManager.Listener, MessageListener {
    public final ArrayList messages = new ArrayList();
    public MessageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.instabug_fragment_chat, container, false);
        ListView list = root.findViewById(R.id.instabug_lst_messages);
        adapter = new MessageAdapter(messages, (BaseActivity) requireActivity(), list, this);
        list.setAdapter(adapter);
        final EditText field = root.findViewById(R.id.instabug_edit_text_new_message);
        root.findViewById(R.id.instabug_btn_send).setOnClickListener(v -> {
            String text = field.getText().toString().trim();
            if (!text.isEmpty()) {
                field.setText("");
                send(text);
            }
        });
        showMessages();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        ff.NamedCache memory = kc.a_2.memory();
        if (!memory.listeners.contains(this)) {
            memory.listeners.add(this);
        }
        if (!ListenerRegistry.getInstance().listeners.contains(this)) {
            ListenerRegistry.getInstance().listeners.add(this);
        }
        showMessages();
    }

    @Override
    public void onStop() {
        super.onStop();
        kc.a_2.memory().listeners.remove(this);
        ListenerRegistry.getInstance().listeners.remove(this);
    }

    public ChatGroup getChat() {
        Object chat = kc.a_2.memory().get(getChatNumber());
        return chat instanceof ChatGroup ? (ChatGroup) chat : null;
    }

    /** The user's message joins its chat at once and waits there for the upload. */
    public void send(String text) {
        ChatGroup chat = getChat();
        if (chat == null) {
            return;
        }
        ChatMessage message = new ChatMessage();
        message.chatId = chat.id;
        message.body = text;
        message.direction = MessageDirection.OUTBOUND;
        message.timestamp = System.currentTimeMillis() / 1000L;
        message.read = true;
        chat.messages.add(message);
        kc.a_2.memory().d(chat.id, chat);
        IoExecutor.execute(new InstabugBackgroundTask(0x12));
    }

    /** The chat's messages into the list, oldest first; the team's ones count as read. */
    public void showMessages() {
        ChatGroup chat = getChat();
        if (chat == null || adapter == null) {
            return;
        }
        messages.clear();
        for (ChatMessage message : chat.getMessages()) {
            message.read = true;
            messages.add(message.toRichMessage());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCachedItemChanged(Object item) {
        View view = getView();
        if (view != null) {
            view.post(this::showMessages);
        }
    }

    @Override
    public List onNewMessagesReceived(List received) {
        return new ArrayList();
    }

    /** The chat id from the arguments, null when none was given. */
    public String getChatNumber() {
        Bundle arguments = getArguments();
        return arguments == null ? null : arguments.getString("chat_number");
    }

    /** Shows the image full size over the chat (ImageAttachmentFragment, back returns to the chat). */
    public void viewAttachment(String url) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        ImageAttachmentFragment viewer = new ImageAttachmentFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ImageAttachmentFragment.IMAGE_URL_EXTRA_KEY, url);
        viewer.setArguments(arguments);
        getParentFragmentManager().beginTransaction()
                .add(R.id.instabug_fragment_container, viewer, "image_attachment")
                .addToBackStack("image_attachment")
                .commitAllowingStateLoss();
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
        } catch (ActivityNotFoundException | FileUriExposedException e) {
            app.util.ErrorLogger.logError("IBG-Chats", "No app can open the attachment " + path);
        }
    }
}
