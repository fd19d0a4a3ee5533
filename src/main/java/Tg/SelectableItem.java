package Tg;

/** Project type: an item that can be selected; h() is its id. */
public interface SelectableItem {
    int h();
}
