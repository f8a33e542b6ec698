// Stand-in for a pending link of a Compose item node (Compose): plain values, nothing is drawn.
package items;

public class ItemLink {
}
