package files;

/**
 * Resolves or works on a file given an input (a directory, a session id ...).
 */
public interface FileFunction {
    Object execute(Object input);
}
