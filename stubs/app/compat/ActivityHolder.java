// Stand-in for androidx.appcompat.app.AppCompatActivity under the name app.compat.ActivityHolder.
package app.compat;

public class ActivityHolder extends host.HostActivity {
}
