// Stand-in for androidx.appcompat.app.AppCompatDelegate under the name appcompat.AppCompatDelegate.
package appcompat;

public abstract class AppCompatDelegate extends androidx.appcompat.app.AppCompatDelegate {
}
