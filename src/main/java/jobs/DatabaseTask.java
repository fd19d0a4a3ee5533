package jobs;

import app.task2.ResultTask;

/** A step run against the SDK's database, giving back its result (a row count, a record). */
public interface DatabaseTask extends ResultTask {
}
