package com.torlarel.app.fragment;

// Implemented by the generated component that injects StoreListFragment
public interface LoyaltyCallbackMarker {
}
