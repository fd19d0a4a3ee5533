package holders;

/** Holds a list's adapter (an adapters.ItemAdapter). */
public final class AdapterHolder {
    public final Object adapter;

    public AdapterHolder(adapters.ItemAdapter adapter) {
        this.adapter = adapter;
    }
}
