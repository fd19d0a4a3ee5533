package Hd;

/**
 * A unit of work that returns a value (the SDK's "executable": database inserts, guarded calls);
 * DispatchTask2 kind 1 runs one behind its checks.
 */
public interface SdkExecutable {
    Object run_2();
}
