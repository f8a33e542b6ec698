// Stand-in for a listener kept by a Compose event owner (Compose): plain values, nothing is drawn.
package events;

public class EventListener {
}
