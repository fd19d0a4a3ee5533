/*
 * Shows the chat fragment for a given chat ID inside the chat activity's fragment container.
 * showChatFragment gets the screen from the presenter's weak view reference and calls
 * onChatsAvailable when SdkConfig has items. If the activity is not finishing, it then adds a new
 * fragment carrying the ID under the "chat_number" argument in a single transaction.
 */
package app.chat3;

import app.chat2.ConditionalPropertyParcel;
import app.config.SdkConfig;
import app.diagnostics2.BaseSession;
import app.ui.SurveyView;
import app.util.ErrorLogger;

import android.os.Bundle;

import com.instabug.bug.R;
import com.instabug.chat.ui.ChatActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class ChatFragmentPresenter extends base.BasePresenter {

    public ChatFragmentPresenter(SurveyView view) {
        super(view);
    }

    public final void showChatFragment(String chatID) {
        Reference reference = (WeakReference) this.viewReference;
        ChatScreen chatScreen;
        if (reference != null) {
            chatScreen = (ChatScreen) reference.get();
        } else {
            chatScreen = null;
        }
        // This call runs before the finishing check below, so a finishing activity still gets
        // onChatsAvailable.
        if (SdkConfig.getItems().size() > 0 && chatScreen != null) {
            ((ChatActivity) chatScreen).onChatsAvailable();
        }
        if (chatScreen == null || ((ChatActivity) chatScreen).isFinishing()) {
            return;
        }

        try {
            FragmentManager fragmentManager = ((ChatActivity) chatScreen).getSupportFragmentManager();
            // Queued transactions run first, so the container lookup below also sees fragments
            // from earlier commits that were still pending.
            fragmentManager.executePendingTransactions();

            FragmentManager fragmentManager2 = ((ChatActivity) chatScreen).getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager2.beginTransaction();

            int containerResId = R.id.instabug_fragment_container;
            Fragment chatFragment = new ConditionalPropertyParcel();
            Bundle arguments = new Bundle();
            arguments.putString("chat_number", chatID);
            chatFragment.setArguments(arguments);
            // The fragment tag "chat_fragment" is the same string passed to addToBackStack below.
            fragmentTransaction.add(containerResId, chatFragment, "chat_fragment");
            // Only add to the back stack when another fragment is already shown
            if (((ChatActivity) chatScreen).getSupportFragmentManager().findFragmentById(containerResId) != null) {
                // On the first show the container is empty, so the chat fragment gets no back
                // stack entry and back does not pop to an empty container.
                fragmentTransaction.addToBackStack("chat_fragment");
            }
            // Allowing state loss keeps a commit after the activity saved its state from throwing;
            // other IllegalStateExceptions, such as from executePendingTransactions, are logged
            // and the fragment is not shown.
            fragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            ErrorLogger.logError("IBG-BR", "Couldn't show Chat fragment due to " + e.getMessage());
        }
    }
}
