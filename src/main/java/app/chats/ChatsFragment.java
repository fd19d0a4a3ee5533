/*
 * Shows the list of chat conversations inside a toolbar screen and ties a ChatsPresenter to the
 * fragment's start and stop lifecycle. onCreate creates the presenter and the backing list.
 * setupContent later hands that same list object to a ChatsAdapter, so onCreate must run first.
 * onStart builds an update stream that redraws the chats on the main thread, registers the
 * presenter with the cache and the listener registry, and then refreshes. onStop reverses those
 * steps. Tapping a row asks the hosting ChatActivity's presenter to open that conversation.
 */
package app.chats;

import app.wrapper.StringKey;

import base.BasePresenter;

import app.ui.ToolbarFragment;
import app.chat3.ChatFragmentPresenter;
import ff.NamedCache;
import ff.CacheManager;
import report.ErrorReporter;
import app.chat.ChatGroup;
import registry.ListenerRegistry;
import app.util.AccessibilityUtils;
import app.util.ErrorLogger;
import app.util.LocalizedStrings;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.instabug.bug.R;
import com.instabug.chat.ui.ChatActivity;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * <p>A fragment showing the list of chat conversations.
 */
public class ChatsFragment extends ToolbarFragment
        implements ChatsView, AdapterView.OnItemClickListener {

    /**
     * This is set only when the hosting activity is a ChatActivity. Otherwise it stays null and
     * row taps do nothing.
     */
    public ChatsListener listener;

    /**
     * The adapter holds this same list by reference, so the fragment and the adapter see the same
     * contents.
     */
    public ArrayList<ChatGroup> chats;

    public ChatsAdapter adapter;

    /**
     * Creates a new Fragment.
     */
    public ChatsFragment() {
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            if (getActivity() instanceof ChatActivity) {
                listener = (ChatsListener) getActivity();
            }
        }
        // The presenter field is inherited. onStart and onStop cast it back to ChatsPresenter.
        this.presenter = new ChatsPresenter(this);
        chats = new ArrayList<>();
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (presenter != null) {
            ChatsPresenter chatsPresenter = (ChatsPresenter) presenter;
            // Subscribe the presenter to chat updates and the chats cache
            io.reactivex.subjects.PublishSubject<Object> updates = chatsPresenter.updatesSubject = io.reactivex.subjects.PublishSubject.create();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
            // A zero-length debounce on the computation scheduler still drops an update that is
            // superseded before its scheduled emission runs. observeOn then makes sure showChats
            // touches views only on the main thread.
            io.reactivex.Observable<Object> stream = updates.debounce(0, unit, scheduler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            // The subscription is kept so that onStop can dispose the stream.
            chatsPresenter.disposable = stream.subscribe(update -> chatsPresenter.showChats());
            try {
                // If cache subscription fails with IllegalArgumentException, the failure is logged
                // and reported, and start carries on with registry registration and the refresh.
                CacheManager.e().subscribe(chatsPresenter);
            } catch (IllegalArgumentException e) {
                ErrorLogger.error("ChatsPresenter", "Couldn't subscribe to cache", e);
                ErrorReporter.report(0, "Couldn't subscribe to cache", e);
            }
            ArrayList listeners = ListenerRegistry.getInstance().listeners;
            // The contains check keeps the presenter from being registered twice if onStart runs
            // again.
            if (!listeners.contains(chatsPresenter)) {
                listeners.add(chatsPresenter);
            }
            // The refresh runs after every registration, so updates it triggers reach a subscribed
            // stream.
            chatsPresenter.refresh();
        }
        if (AccessibilityUtils.isAccessibilityEnabled()) {
            // The focus event fires 300 ms later. The view is checked again because it may be gone
            // by then.
            new Handler(Looper.getMainLooper()).postDelayed(() -> { if (getView() != null) getView().sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED); }, 300);
        }
    }

    /**
     * Undoes onStart's registrations: the cache listener, the registry entry and the update stream.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (presenter != null) {
            ChatsPresenter chatsPresenter = (ChatsPresenter) presenter;
            CacheManager serviceLocator = CacheManager.e();
            // The presenter is taken off the cache's listener list only when that cache exists.
            if (serviceLocator.d("chats_memory_cache") != null) {
                NamedCache cache = serviceLocator.d("chats_memory_cache");
                if (cache != null) {
                    cache.listeners.remove(chatsPresenter);
                }
            }
            // ArrayList.remove does nothing if the presenter was never added, for example after an
            // earlier failure.
            ListenerRegistry.getInstance().listeners.remove(chatsPresenter);
            io.reactivex.disposables.Disposable disposable = chatsPresenter.disposable;
            // The disposable is null if onStart never subscribed, and an already disposed stream is
            // left alone.
            if (disposable != null && !disposable.isDisposed()) {
                chatsPresenter.disposable.dispose();
            }
        }
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        if (this.listener != null) {
            // The tapped row's item comes from the adapter at the clicked position.
            final ChatGroup chat = (ChatGroup) parent.getItemAtPosition(position);
            // This cast holds because listener is assigned only when the activity is a
            // ChatActivity.
            BasePresenter chatPresenter = ((ChatActivity) listener).presenter;
            if (chatPresenter != null) {
                ((ChatFragmentPresenter) chatPresenter).showChatFragment(chat.id);
            }
        }
    }

    /**
     * This is intentionally empty, because setupContent hides the right toolbar button.
     */
    @Override
    public final void onRightButtonClicked() {
    }

    @Override
    public final int getContentLayoutResId() {
        return R.layout.instabug_fragment_chats;
    }

    @Override
    public final String getTitleText() {
        // A localized override for the title wins. Otherwise the title falls back to the bundled
        // string resource.
        return LocalizedStrings.getStringOrDefault(StringKey.CONVERSATIONS_LIST_TITLE,
                getStringRes(R.string.instabug_str_conversations));
    }

    @Override
    public final void setupContent(final View root) {
        final ImageButton addNewChatBtn = root.findViewById(R.id.instabug_btn_toolbar_right);
        if (addNewChatBtn != null) {
            // The add-new-chat button is hidden, which is why onRightButtonClicked does nothing.
            addNewChatBtn.setVisibility(View.GONE);
        }
        final ListView chatsListView = root.findViewById(R.id.instabug_lst_chats);
        if (chatsListView != null) {
            chatsListView.setOnItemClickListener(this);
            adapter = new ChatsAdapter();
            // The adapter gets the fragment's list itself, not a copy.
            adapter.chats = chats;
            chatsListView.setAdapter(adapter);
        }
        final ImageButton closeBtn = root.findViewById(R.id.instabug_btn_toolbar_left);
        if (closeBtn != null) {
            // The tag marks this left toolbar button as the close button.
            closeBtn.setTag(R.id.TAG_BTN_CLOSE, "instabug_btn_close");
            closeBtn.setContentDescription(getStringRes(R.string.ibg_chats_conversations_close_content_description));
        }
    }
}
