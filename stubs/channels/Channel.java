// Stand-in for kotlinx.coroutines.channels.SendChannel as the app calls it from Java: send is the non-suspending trySend.
package channels;

public interface Channel {
    void send(Object element);
}
