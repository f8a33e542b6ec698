// Stand-in for kotlinx.coroutines.BuildersKt under another name: the same as app.coroutines.CoroutineLauncher.
package coroutines;

public class Launcher extends app.coroutines.CoroutineLauncher {
}
