// Stand-in for Play services' Task implementation under the name ReminderUtils creates it by.
package tasks;

import async.AsyncResult;

public class PendingTask<T> extends AsyncResult<T> {
}
