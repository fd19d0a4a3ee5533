package diagnostics4;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch4.ReplayConfigProvider;

public final class DiagnosticsCallTracker {
	public static final DiagnosticsCallTracker INSTANCE = new DiagnosticsCallTracker();
	/**
	 * Counts matching calls for the process lifetime; nothing here resets it.
	 */
	public static int callCount = 0;

	/** Sets the config flag once "DiagnosticsDbManager.kt" has been reported five or more times. */
	public static final void countDiagnosticsCall(String fileName) {
		if (Intrinsics.areEqual(fileName, "DiagnosticsDbManager.kt")) {
			// The flag is set again on every matching call from the fifth onward.
			if (++callCount >= 5) {
				Object shouldEnable = INSTANCE;  // INSTANCE is never null
				if (shouldEnable != null) {
					ReplayConfigProvider.getInstance().diagnosticsLimitReached = true;
				}
			}
		}
	}
}
