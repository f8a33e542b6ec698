// Stand-in for androidx.appcompat.app.AppCompatActivity under the name app.host.HostActivity.
package app.host;

public class HostActivity extends androidx.appcompat.app.AppCompatActivity {
}
