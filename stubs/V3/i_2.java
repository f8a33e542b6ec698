// Stand-in for an unidentified library class (Play services or datatransport internal) that takes an int posted to it.
package V3;

public abstract class i_2 {
    public abstract void f(int value);
}
