/*
 * Holds the suspended state of DiscountFeedViewModel.checkAppDataHashChanged: result, key, value
 * and label keep what that call needs between steps, and invokeSuspend re-enters the method with
 * this object so it continues from the saved state.
 */
package app.discounts.ui;

import com.torlarel.app.feed.DiscountFeedViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeedViewModelContinuation extends ContinuationImpl {
    public Object result;
    public String key;
    public Object value;
    public int label;
    public final DiscountFeedViewModel viewModel;

    public FeedViewModelContinuation(DiscountFeedViewModel discountFeedViewModel, ContinuationImpl coroutineContinuation) {
        super(coroutineContinuation);
        this.viewModel = discountFeedViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= Integer.MIN_VALUE;
        return this.viewModel.checkAppDataHashChanged(this.viewModel, null, this);
    }
}
