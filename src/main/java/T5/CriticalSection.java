package T5;

/** A unit of work run under the event store's guard. */
public interface CriticalSection {
    Object c();
}
