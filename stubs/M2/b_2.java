// Stand-in for R8's merged Executor lambda (Runnable::run) under its minified name.
package M2;

import java.util.concurrent.Executor;

public class b_2 implements Executor {
    /** The int is R8's merged-constructor tag. */
    public b_2(int kind) {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
