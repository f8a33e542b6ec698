// Stand-in for androidx.compose.ui.platform.SoftwareKeyboardController (Compose): plain values, nothing is drawn.
package platform;

public class KeyboardController {
}
