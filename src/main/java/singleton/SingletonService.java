/*
 * Lazily creates one shared SingletonService using double-checked locking on the class object. The
 * volatile field makes a fully built instance visible to readers that take no lock.
 */
package singleton;

import I6.SingletonServiceBase;

public final class SingletonService extends SingletonServiceBase {
    public static volatile SingletonService instance;
    public static SingletonService testInstance;

    public static SingletonService getInstance() {
        if (instance == null) {
            synchronized (SingletonService.class) {
                if (instance == null) {
                    SingletonService newInstance = new SingletonService(2);
                    // If building the service somehow set instance, the method throws and does not
                    // replace that instance.
                    if (instance != null) {
                        throw new RuntimeException("Use getInstance() method to get the single instance of this class");
                    }
                    instance = newInstance;
                }
            }
        }
        return instance;
    }

    public SingletonService(int mode) {
        super(mode);
    }
}
