package app.discounts.action;

import com.torlarel.app.activity.NavigationActionHandler;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.SpecialContentData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Taps on a special content card (SpecialViewHolder): kind 0, the card image, hands the special
 * content to the navigation handler; kind 1, the card footer, opens the footer's route.
 */
public final class SpecialClickAction implements Function0<Unit> {
    public final NavigationActionHandler handler;
    public final SpecialContentData content;
    public final DiscountsFeedResponse.FeedItem item;
    public final int kind;

    public SpecialClickAction(NavigationActionHandler handler, SpecialContentData content, DiscountsFeedResponse.FeedItem item, int kind) {
        this.handler = handler;
        this.content = content;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (this.handler == null || this.content == null) {
            return Unit.INSTANCE;
        }
        if (this.kind == 1) {
            if (this.content.getFooter() != null) {
                this.handler.handleFooter(this.content.getFooter());
            }
        } else {
            this.handler.handleSpecialContent(this.content);
        }
        return Unit.INSTANCE;
    }
}
