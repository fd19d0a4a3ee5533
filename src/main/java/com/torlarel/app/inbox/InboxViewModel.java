package com.torlarel.app.inbox;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.ViewModel;

import app.remote.ApiSuccessResponse;
import app.remote.ServiceHolder;

import com.torlarel.app.inbox.models.Notification;
import com.torlarel.app.inbox.models.NotificationStats;
import com.torlarel.app.inbox.models.NotificationsResponse;
import com.torlarel.app.model.BaseResponse2;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Holds the inbox screen's state streams; the public read fields are the same objects as their
 * mutable twins. The paging state (loaded items, next start, end reached) lives here; the
 * inbox.LoadInboxJob / LoadMoreCoroutine / StoreAdapter suspend bodies fetch through
 * {@link #fetchPage} and hand the answer back to {@link #applyPage} / {@link #applyRead}.
 */
public final class InboxViewModel extends ViewModel {

    /** Page size of users/me/push_notifications; the list pages on only once a full page is shown. */
    public static final int PAGE_SIZE = 10;

    public final ServiceHolder networkDataSource;
    
    /** One stream, three names: the fragment sets loading, the pager reads isLoading / sets loadingState. */
    public final MutableLiveData mutableLoading;
    public final MutableLiveData loading;
    public final MutableLiveData isLoading;
    public final MutableLiveData loadingState;
   
    public final MutableLiveData mutableMessage;

    public final MutableLiveData mutableError;
    public final MutableLiveData error;

    public final MutableLiveData mutableEvent;
    public final MutableLiveData event;

    public final MutableLiveData mutableResult;
    public final MutableLiveData result;

    /** Int pushed by the fragment before the first load (NavigationBaseActivity hands it the unread count). */
    public final MutableLiveData<Integer> filterState = new MutableLiveData<>(0);
    public final MutableLiveData<Boolean> refreshing = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> emptyVisible = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Integer> unreadCount = new MutableLiveData<>(0);
    public final MutableLiveData<List<Notification>> notifications = new MutableLiveData<>();

    /** Everything loaded so far, unfiltered, in server order. */
    public final ArrayList<Notification> items = new ArrayList<>();
    public boolean endReached;
    
    public InboxViewModel(ServiceHolder networkDataSource) {
        super();
        this.networkDataSource = networkDataSource;

        this.mutableLoading = new MutableLiveData(Boolean.FALSE);
        this.loading = this.mutableLoading;
        this.isLoading = this.mutableLoading;
        this.loadingState = this.mutableLoading;
       
        // Unlike the other streams, the message stream has no public read alias.
        this.mutableMessage = new MutableLiveData();
       
        this.mutableError = new MutableLiveData();
        this.error = this.mutableError;

        this.mutableEvent = new MutableLiveData();
        this.event = this.mutableEvent;

        this.mutableResult = new MutableLiveData();
        this.result = this.mutableResult;
    }

    /** Start offset of the next page. */
    public final int nextStart() {
        return items.size();
    }

    /** Suspending fetch of one page (returns the ApiResponse, or COROUTINE_SUSPENDED). */
    public final Object fetchPage(int start, Continuation continuation) {
        return networkDataSource.service.getPushNotifications(PAGE_SIZE, start, continuation);
    }

    /** Suspending read flag update (returns the ApiResponse, or COROUTINE_SUSPENDED). */
    public final Object markRead(String notificationId, Continuation continuation) {
        return networkDataSource.service.updatePushNotification(notificationId, true, continuation);
    }

    /**
     * Applies one page answer; {@code reset} replaces the loaded list (first load / refresh)
     * instead of appending. Failures go to {@link #error} and leave the list as it was.
     */
    public final void applyPage(Object response, boolean reset) {
        if (response instanceof ApiSuccessResponse) {
            Object body = ((ApiSuccessResponse) response).body;
            NotificationsResponse page = body instanceof BaseResponse2
                    ? (NotificationsResponse) ((BaseResponse2) body).getData() : null;
            if (reset) {
                items.clear();
                endReached = false;
            }
            if (page != null) {
                List<Notification> received = page.getNotifications();
                if (received != null) {
                    items.addAll(received);
                }
                endReached = received == null || received.size() < PAGE_SIZE;
                NotificationStats stats = page.getStats();
                if (stats != null) {
                    unreadCount.setValue((int) stats.getUnread());
                }
            } else {
                endReached = true;
            }
            publish();
        } else if (response != null) {
            mutableError.setValue(response);
        }
        refreshing.setValue(Boolean.FALSE);
        mutableLoading.setValue(Boolean.FALSE);
    }

    /** Marks a notification read after the server accepted it. */
    public final void applyRead(String notificationId, Object response) {
        if (!(response instanceof ApiSuccessResponse)) {
            if (response != null) {
                mutableError.setValue(response);
            }
            return;
        }
        for (Notification item : items) {
            if (notificationId.equals(item.getId()) && !Boolean.TRUE.equals(item.getRead())) {
                item.setRead(Boolean.TRUE);
                Integer count = unreadCount.getValue();
                if (count != null && count > 0) {
                    unreadCount.setValue(count - 1);
                }
            }
        }
        publish();
    }

    /** Re-emits the list (a copy, so ListAdapter sees a new list) and the empty flag. */
    public final void publish() {
        ArrayList<Notification> shown = new ArrayList<>(items);
        notifications.setValue(shown);
        emptyVisible.setValue(shown.isEmpty());
    }
}
