package T5;

/** A unit of work run under the event store's guard (shrunk name). */
public interface f_2 {
    Object c();
}
