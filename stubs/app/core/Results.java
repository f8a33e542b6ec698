// Stand-in for kotlin.Result under another name: the same members as core.Result.
package app.core;

public class Results extends core.Result {
}
