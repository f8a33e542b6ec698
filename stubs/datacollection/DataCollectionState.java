// Stand-in for com.google.firebase.internal.DataCollectionConfigStorage: whether data collection is on.
package datacollection;

public class DataCollectionState {
    public boolean enabled;
}
