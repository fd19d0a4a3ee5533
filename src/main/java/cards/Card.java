package cards;

/** A card-like header whose views are filled by app.runner.DispatchTask kind 28. */
public class Card {
    public Card() {
    }
}
