package id;

import app.functions.NullaryFunction;

/**
 * Implementations decide whether a task runs inline or on another thread.
 */
public interface ExecMode {
	/** The shared holder of the executor instances. */
	ExecModeProvider DEFAULT = ExecModeProvider.INSTANCE;

	/** Runs a void task. */
	void runVoid(NullaryFunction task);

	/** Runs a task that produces a result. */
	Object runForResult(NullaryFunction task);
}
