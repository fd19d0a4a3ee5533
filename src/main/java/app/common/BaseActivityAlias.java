package app.common;

/** An activity's injector: fills the activity's fields once its context is available. */
public interface BaseActivityAlias {
    void inject(Object activity);
}
