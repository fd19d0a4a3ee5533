package com.torlarel.app.inbox;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.ViewModel;

import app.remote.ServiceHolder;

/**
 * Holds the inbox screen's state streams; the public read fields are the same objects as their
 * mutable twins.
 */
public final class InboxViewModel extends ViewModel {
   
    public final ServiceHolder networkDataSource;
    
    public final MutableLiveData mutableLoading;
    public final MutableLiveData loading;
   
    public final MutableLiveData mutableMessage;

    public final MutableLiveData mutableError;
    public final MutableLiveData error;

    public final MutableLiveData mutableEvent;
    public final MutableLiveData event;

    public final MutableLiveData mutableResult;
    public final MutableLiveData result;
    
    public InboxViewModel(ServiceHolder networkDataSource) {
        super();
        this.networkDataSource = networkDataSource;

        this.mutableLoading = new MutableLiveData();
        this.loading = this.mutableLoading;
       
        // Unlike the other streams, the message stream has no public read alias.
        this.mutableMessage = new MutableLiveData();
       
        this.mutableError = new MutableLiveData();
        this.error = this.mutableError;

        this.mutableEvent = new MutableLiveData();
        this.event = this.mutableEvent;

        this.mutableResult = new MutableLiveData();
        this.result = this.mutableResult;
    }
}
