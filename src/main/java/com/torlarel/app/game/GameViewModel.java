package com.torlarel.app.game;

import concurrency.CoroutineLauncher;
import live.MutableLiveValue;

import androidx.lifecycle.G_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.remote.ServiceHolder;
import tasks.GameLoadCoroutine;
import storage.AppDataStore;

/**
 * Holds the game screen's loading, message, event and result streams; each public field points to
 * the same object as its mutable twin.
 */
public final class GameViewModel extends ViewModel {
    
    public final ServiceHolder networkDataSource;
    public final AppDataStore dataStoreManager;
    
    public final MutableLiveValue mutableLoading;
    public final MutableLiveValue loading;

    public final MutableLiveValue mutableMessage;
    public final MutableLiveValue message;

    public final G_2 mutableEvent;
    public final G_2 event;

    public final MutableLiveValue mutableResult;
    public final MutableLiveValue result;
    
    public GameViewModel(ServiceHolder networkDataSource, AppDataStore dataStoreManager) {
        super();
        this.networkDataSource = networkDataSource;
        this.dataStoreManager = dataStoreManager;

        this.mutableLoading = new MutableLiveValue();
        this.loading = this.mutableLoading;
        
        this.mutableMessage = new MutableLiveValue();
        this.message = this.mutableMessage;

        this.mutableEvent = new G_2();
        this.event = this.mutableEvent;

        this.mutableResult = new MutableLiveValue();
        this.result = this.mutableResult;
    }

    public final void load() {
        // Loading is set to true before the coroutine starts, so observers see the spinner before
        // any result arrives.
        this.mutableLoading.setValue(true);
        // Runs in the view model scope, so the load is cancelled when the view model is cleared.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new GameLoadCoroutine(this, null), 3);
    }
}
