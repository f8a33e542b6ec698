// Stand-in for com.google.android.gms.tasks.OnCanceledListener, as the Tasks helpers in ReminderUtils cast to it.
package tasks;

public interface TaskListener {
    void onCanceled();
}
