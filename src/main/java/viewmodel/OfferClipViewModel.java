package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Shared clip state of offers: NavigationBaseActivity publishes each clip or unclip as an
 * OfferClipStatus, and the offer screens observe it.
 */
public final class OfferClipViewModel extends ViewModel {
    public final MutableLiveData clipStatus = new MutableLiveData();
}
