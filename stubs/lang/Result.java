// Stand-in for kotlin.Result under another name: the same members as core.Result.
package lang;

public class Result extends core.Result {
}
