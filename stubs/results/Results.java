// Stand-in for kotlin.Result under another name: the same members as core.Result.
package results;

public class Results extends core.Result {
}
