package db.migration;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import app.util.ResultHelper;
import app.util.ErrorLogger;
import app.result.ResultUnwrapper;

public abstract class DatabaseMigration {
    
    public abstract void apply();
    
    public abstract DatabaseMigration getPrevious();
    
    public abstract int getVersion();
    
    // Applies all earlier steps first, then this one, when this step is newer than the target.
    public final void migrateTo(int version) {
        // The target is the version already reached, and steps newer than it run oldest first.
        // Example: from version 18 with target 15, steps 16, 17 and 18 apply, and the recursion
        // stops at 15, the first step that is not newer.
        if (getVersion() > version) {
            DatabaseMigration previous = getPrevious();
            // A null previous step ends the chain.
            if (previous != null) {
                previous.migrateTo(version);
            }
            apply();
        }
    }
    
    /**
     * If m_2.a finds a throwable in the action's outcome, it is logged with this step's version
     * and rethrown unwrapped.
     */
    public final void runAction(Function0 action) {
        Object result = null;
        try {
            result = action.invoke();
        } catch (Throwable e) {
            result = ResultHelper.createFailure(e);
        }
        Throwable e = ResultUnwrapper.exceptionOrNull(result);
        if (e != null) {
            Object[] args = {getVersion()};
            String s = String.format("Error while migrating to DB version: %d}", Arrays.copyOf(args, args.length));
            ErrorLogger.error("IBG-Core", s, e);
            throw rethrow(e);
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
