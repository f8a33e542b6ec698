// Stand-in for an unidentified library result type handed to a merged callback's onResult.
package m3;

public class i_2 {
}
