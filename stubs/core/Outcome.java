// Stand-in for kotlin.Result under another name: the same members as core.Result.
package core;

public class Outcome extends core.Result {
}
