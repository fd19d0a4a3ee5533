package Tg;

/** Project type (shrunk name): an item that can be selected; h() is its id. */
public interface e_2 {
    int h();
}
