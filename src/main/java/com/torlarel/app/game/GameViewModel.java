/*
 * View model for the game screen that holds four LiveData streams, each exposed twice: through a
 * mutable field and through a second field that is the same object. load marks loading as true and
 * then starts GameLoaderKt.loadGame in the view-model coroutine scope, passing this instance.
 */
package com.torlarel.app.game;

import androidx.lifecycle.MutableLiveData;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.remote.ServiceHolder;
import storage.AppDataStore;

public final class GameViewModel extends ViewModel {
    
    public final ServiceHolder networkDataSource;
    public final AppDataStore dataStoreManager;
    
    public final MutableLiveData mutableLoading;
    public final MutableLiveData loading;

    public final MutableLiveData mutableMessage;
    public final MutableLiveData message;

    public final MutableLiveData mutableEvent;
    public final MutableLiveData event;

    public final MutableLiveData mutableResult;
    public final MutableLiveData result;
    
    public GameViewModel(ServiceHolder networkDataSource, AppDataStore dataStoreManager) {
        super();
        this.networkDataSource = networkDataSource;
        this.dataStoreManager = dataStoreManager;

        this.mutableLoading = new MutableLiveData();
        // Same object, not a copy, so a value set on mutableLoading is seen through loading.
        this.loading = this.mutableLoading;
        
        this.mutableMessage = new MutableLiveData();
        this.message = this.mutableMessage;

        this.mutableEvent = new MutableLiveData();
        this.event = this.mutableEvent;

        this.mutableResult = new MutableLiveData();
        this.result = this.mutableResult;
    }

    public final void load() {
        // setValue must run on the main thread; loading turns true before the coroutine starts.
        this.mutableLoading.setValue(true);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> GameLoaderKt.loadGame(this, continuation));
    }
}
