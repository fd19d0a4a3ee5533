package app.hubevents;

/** An event delivered to the hub's data stores. */
public class HubEvent {
    public final String name;

    public HubEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "HubEvent(" + name + ")";
    }
}
