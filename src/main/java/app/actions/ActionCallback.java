package app.actions;

/** Maps one value to another (SessionMapper2: the user-attributes filter). */
public interface ActionCallback {
    Object apply(Object input);
}
