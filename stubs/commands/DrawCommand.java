// Stand-in for a recorded Compose draw command (Compose): plain values, nothing is drawn.
package commands;

public class DrawCommand {
    private final Runnable block;

    public DrawCommand(Runnable block) {
        this.block = block;
    }

    public void execute() {
        block.run();
    }
}
