package G0;

/**
 * A filter holder (shrunk name, from app.chat.sync.LambdaDispatcher kind 1): c is its
 * optional predicate; with none set every value is accepted.
 */
public class j {
    public ValuePredicate c;

    public j() {
    }

    public j(ValuePredicate c) {
        this.c = c;
    }
}
