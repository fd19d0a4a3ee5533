package cards;

/** Holds the card that is currently shown (null before it is bound). */
public class Holder {
    public Card card;

    public Holder() {
    }

    public Holder(Card card) {
        this.card = card;
    }
}
