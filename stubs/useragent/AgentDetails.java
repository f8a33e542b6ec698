// Stand-in for com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar: the registered "name/version" entries.
package useragent;

import java.util.HashSet;

public class AgentDetails {
    public final HashSet<String> entries = new HashSet<>();
}
