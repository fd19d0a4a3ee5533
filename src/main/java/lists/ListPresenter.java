package lists;

/** A list screen's presenter; after a load it checks the adapter (app.tasks3.DispatchRunnable default kind). */
public final class ListPresenter {
    public ListContract view;

    public ListPresenter(ListContract view) {
        this.view = view;
    }

    public void onLoaded(holders.AdapterHolder holder) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new app.tasks3.DispatchRunnable(this, -1, holder));
    }
}
