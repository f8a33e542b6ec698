// Stand-in for androidx.compose.ui.platform.DelegatingSoftwareKeyboardController (Compose): plain values, nothing is drawn.
package platform;

public class DelegatingKeyboardController extends KeyboardController {
    public final input.InputService inputService;

    public DelegatingKeyboardController(input.InputService inputService) {
        this.inputService = inputService;
    }
}
