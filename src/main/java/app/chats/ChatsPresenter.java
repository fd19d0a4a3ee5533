package app.chats;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.chat.ChatGroup;
import app.chat.ChatMessage;
import app.messaging.MessageListener;
import base.BasePresenter;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * As used by its callers: the chats list's presenter. ChatsFragment.onStart subscribes it to the
 * chats' memory cache (each change goes into updatesSubject, whose stream calls showChats on the
 * main thread; disposable ends it in onStop) and to the open chat screens (ListenerRegistry), then
 * calls refresh: the cached chats show at once and the chats sync asks the server for new ones.
 */
public final class ChatsPresenter extends BasePresenter<ChatsView> implements ff.CacheManager.Listener, MessageListener {
    public PublishSubject<Object> updatesSubject;
    public Disposable disposable;

    public ChatsPresenter(ChatsView view) {
        super(view);
    }

    public void refresh() {
        showChats();
        ChatsFragment fragment = (ChatsFragment) getView();
        if (fragment != null && fragment.getContext() != null) {
            ChatsSync.sync(fragment.getContext().getApplicationContext());
        }
    }

    /** The cached chats, the one with the newest message first, into the list. */
    public void showChats() {
        final ChatsFragment fragment = (ChatsFragment) getView();
        if (fragment == null) {
            return;
        }
        final List<ChatGroup> cached = new ArrayList<>();
        for (Object item : kc.a_2.memory().b()) {
            if (item instanceof ChatGroup && ((ChatGroup) item).lastMessage() != null) {
                cached.add((ChatGroup) item);
            }
        }
        Collections.sort(cached, (a, b) -> Long.compare(b.lastMessage().timestamp, a.lastMessage().timestamp));
        Runnable show = () -> {
            fragment.chats.clear();
            fragment.chats.addAll(cached);
            if (fragment.adapter != null) {
                fragment.adapter.notifyDataSetChanged();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    @Override
    public void onCachedItemChanged(Object item) {
        if (updatesSubject != null) {
            updatesSubject.onNext(item);
        }
    }

    /** New messages while the list shows: the list refreshes through the cache; none is left to notify. */
    @Override
    public List onNewMessagesReceived(List messages) {
        return new ArrayList<ChatMessage>();
    }
}
