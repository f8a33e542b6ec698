// Stand-in for androidx.compose.ui.text.input.TextInputService (Compose): plain values, nothing is drawn.
package input;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class InputService {
    public final AtomicReference<InputSession> currentSession = new AtomicReference<>();
    public final Platform platformService = new Platform();

    // PlatformTextInputService: keeps the commands it is sent.
    public static class Platform {
        public final List<InputCommand> sent = new ArrayList<>();

        public void send(InputCommand command) {
            sent.add(command);
        }
    }
}
