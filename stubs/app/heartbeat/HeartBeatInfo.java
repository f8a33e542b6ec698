// Stand-in for com.google.firebase.heartbeatinfo.HeartBeatInfo: the marker the heartbeat controller is registered under.
package app.heartbeat;

public interface HeartBeatInfo {
}
