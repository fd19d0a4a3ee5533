/*
 * Suspension frame that lets IncidentRepository.loadData resume after it suspends.
 */
package app.anr2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import coroutines.DataLoadCoroutine;

import repository.IncidentRepository;

public final class MigrationContinuation extends ContinuationImpl {

    public IncidentRepository migrator;

    public int stateBits;

    public Object result;

    public final IncidentRepository repository;

    public MigrationContinuation(IncidentRepository migrator, DataLoadCoroutine continuation) {
        super(continuation);
        this.repository = migrator;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets the highest bit of stateBits, then calls loadData
        // again with the stored repository and this frame.
        this.stateBits |= Integer.MIN_VALUE;
        return IncidentRepository.loadData(this.repository, null, null, this);
    }
}
