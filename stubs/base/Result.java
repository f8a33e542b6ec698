// Stand-in for kotlin.Result under another name: the same members as core.Result.
package base;

public class Result extends core.Result {
}
