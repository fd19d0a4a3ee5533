package app.steps;

/**
 * What a user step was done on: the step type, the view's text, the view's class and the
 * screen's class.
 */
public final class UserStepArgs {
    public final Object type;
    public final String viewText;
    public final String viewClassName;
    public final String screenClassName;

    public UserStepArgs(Object type, String viewText, String viewClassName, String screenClassName) {
        this.type = type;
        this.viewText = viewText;
        this.viewClassName = viewClassName;
        this.screenClassName = screenClassName;
    }
}
