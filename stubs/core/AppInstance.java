// Stand-in for com.google.firebase.FirebaseApp under the name the heartbeat component factory casts to.
package core;

import com.google.firebase.FirebaseApp;

public class AppInstance extends FirebaseApp {
    public AppInstance(String name) {
        super(name);
    }
}
