package adapters;

/** A list's adapter as its presenter sees it: how many items it shows. */
public interface ItemAdapter {
    int getItemCount();
}
