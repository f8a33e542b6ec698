// Stand-in for kotlin.Result under another name: the same members as core.Result.
package outcome;

public class Result extends core.Result {
}
