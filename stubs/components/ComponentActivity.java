// Stand-in for androidx.activity.ComponentActivity under the name components.ComponentActivity.
package components;

public class ComponentActivity extends androidx.activity.ComponentActivity {
}
