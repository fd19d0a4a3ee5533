/*
 * One-method callback; RewardsAdapter2 installs an ActionCallback as its refresh listener.
 */
package app.list2;

public interface RefreshListener {
    void onRefresh();
}
