/*
 * Abstract base that implements ServiceContract and adds no members of its own.
 */
package app.clips.ui2;

import services.ServiceContract;

public abstract class BaseService implements ServiceContract {
}
