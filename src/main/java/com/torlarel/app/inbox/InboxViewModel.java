package com.torlarel.app.inbox;

import live.MutableLiveValue;

import androidx.lifecycle.G_2;
import androidx.lifecycle.ViewModel;

import app.remote.ServiceHolder;

/**
 * Holds the inbox screen's state streams; the public read fields are the same objects as their
 * mutable twins.
 */
public final class InboxViewModel extends ViewModel {
   
    public final ServiceHolder networkDataSource;
    
    public final MutableLiveValue mutableLoading;
    public final MutableLiveValue loading;
   
    public final MutableLiveValue mutableMessage;

    public final MutableLiveValue mutableError;
    public final MutableLiveValue error;

    public final G_2 mutableEvent;
    public final G_2 event;

    public final MutableLiveValue mutableResult;
    public final MutableLiveValue result;
    
    public InboxViewModel(ServiceHolder networkDataSource) {
        super();
        this.networkDataSource = networkDataSource;

        this.mutableLoading = new MutableLiveValue();
        this.loading = this.mutableLoading;
       
        // Unlike the other streams, the message stream has no public read alias.
        this.mutableMessage = new MutableLiveValue();
       
        this.mutableError = new MutableLiveValue();
        this.error = this.mutableError;

        this.mutableEvent = new G_2();
        this.event = this.mutableEvent;

        this.mutableResult = new MutableLiveValue();
        this.result = this.mutableResult;
    }
}
