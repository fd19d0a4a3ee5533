/*
 * Resolves a directory from the application context through a ContextServiceFactory entry. Kind 0
 * gives the crashes directory and any other kind gives the session directory. The owning
 * CrashWatcher supplies no data and is only null-checked before the lookup.
 */
package diagnostics;

import app.di.ContextServiceFactory;
import app.di.ServiceLocator;
import app.wrapper.AppContextProvider;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DirectoryProvider extends Lambda implements Function0 {

  public final int kind;
  public final CrashWatcher owner;

  @Override
  public final Object invoke() {
    CrashWatcher currentSessions = this.owner;
    switch (this.kind) {
      case 0:
        {
          // getClass() throws NullPointerException for a null owner, so a missing watcher fails
          // before the directory is resolved.
          currentSessions.getClass();
          ContextServiceFactory crashesDirectory = ContextServiceFactory.CRASHES_DIRECTORY;
          ServiceLocator serviceLocator = ServiceLocator.instance;
          return (File) crashesDirectory.invoke(AppContextProvider.getContext());
        }
      default:
        {
          currentSessions.getClass();
          ContextServiceFactory sessionDirectory = ContextServiceFactory.SESSION_DIRECTORY;
          ServiceLocator serviceLocator = ServiceLocator.instance;
          // The result is cast to File, so the factory entry must return a File or null.
          return (File) sessionDirectory.invoke(AppContextProvider.getContext());
        }
    }
  }

  public DirectoryProvider(CrashWatcher crashWatcher, int kind) {
    // Arity 0 matches Function0, since invoke takes no arguments.
    super(0);
    this.kind = kind;
    this.owner = crashWatcher;
  }
}
