package pk;

/**
 * Rethrows failures no callback may swallow (Retrofit's throwIfFatal): virtual
 * machine errors, thread death and linkage errors.
 */
public final class FatalErrors {
    private FatalErrors() {
    }

    public static void p(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
