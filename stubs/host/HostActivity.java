// Stand-in for androidx.appcompat.app.AppCompatActivity under the name host.HostActivity.
package host;

public class HostActivity extends app.host.HostActivity {
}
