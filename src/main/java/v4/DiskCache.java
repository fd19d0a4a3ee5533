package v4;

/**
 * A journaled disk cache's state as app.carwash.ActionCallback kind 11 sees it (the journal
 * writer's failure hook, as in OkHttp's DiskLruCache): a failed journal write sets
 * hasJournalErrors, after which the cache rebuilds its journal before trusting it again. Only the
 * flag is used by the code here.
 */
public final class DiskCache {
    public boolean hasJournalErrors;
}
