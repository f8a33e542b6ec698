// Stand-in for androidx.work.Operation: SUCCESS is the first commit's RunStatus(1).
package app.magic.util;

public class WorkOperation {
    public static final RunStatus SUCCESS = new RunStatus(1);
}
