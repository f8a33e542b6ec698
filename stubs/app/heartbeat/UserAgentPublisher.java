// Stand-in for com.google.firebase.heartbeatinfo.HeartBeatController (the interface).
package app.heartbeat;

import async.AsyncResult;

public interface UserAgentPublisher {
    AsyncResult getHeartBeatsAsync();

    void triggerHeartBeat();
}
