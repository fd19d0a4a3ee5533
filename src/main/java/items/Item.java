package items;

/** One item handed on in pairs by a coordination.Coordinator. */
public class Item {
    public final Object value;

    public Item(Object value) {
        this.value = value;
    }
}
