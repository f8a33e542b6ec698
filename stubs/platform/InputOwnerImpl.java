// Stand-in for androidx.compose.ui.platform.DelegatingSoftwareKeyboardController (Compose): plain values, nothing is drawn.
package platform;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class InputOwnerImpl extends InputOwner {
    public final Session session = new Session();

    // The text input session: its target view and the controller commands go to.
    public static class Session {
        public final AtomicReference<Object> target = new AtomicReference<>();
        public final Controller controller = new Controller();
    }

    public static class Controller {
        public final List<textinput.InputEvent> sent = new ArrayList<>();

        public void send(textinput.InputEvent event) {
            sent.add(event);
        }
    }
}
