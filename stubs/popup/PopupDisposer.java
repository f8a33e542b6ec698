// Stand-in for the DisposableEffectResult of a Compose popup (Compose): plain values, nothing is drawn.
package popup;

public class PopupDisposer {
    public void dispose() {
    }
}
