// Stand-in for Crashlytics' merged Callable whose call() gives the next Task, under its minified name.
package app.ui.callbacks;

import java.util.concurrent.Callable;

public interface k extends Callable<Object> {
}
