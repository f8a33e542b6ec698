// Stand-in for com.google.firebase.events.Publisher: the component data-collection changes are published to.
package components;

public interface ComponentHandle {
}
