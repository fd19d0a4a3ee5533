package G0;

/**
 * A filter holder (shrunk name, from app.chat.sync.LambdaDispatcher kind 1): c is its
 * optional predicate; with none set every value is accepted.
 */
public class j {
    public m_2 c;

    public j() {
    }

    public j(m_2 c) {
        this.c = c;
    }
}
