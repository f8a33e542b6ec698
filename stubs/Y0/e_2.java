// Stand-in for androidx.core.content.ContextCompat + ActivityCompat + AppLocalesStorageHelper (minified Y0.e_2):
// a = checkSelfPermission, h = requestPermissions, g = readLocales (the language tags appcompat stores).
package Y0;

import android.app.Activity;
import android.content.Context;
import android.util.Xml;
import androidx.core.app.ActivityCompat;
import java.io.FileInputStream;
import org.xmlpull.v1.XmlPullParser;

public final class e_2 {
    public static final String LOCALES_FILE = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file";

    public static int a(Context context, String permission) {
        return ActivityCompat.checkSelfPermission(context, permission);
    }

    public static void h(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static String g(Context context) {
        try (FileInputStream in = context.openFileInput(LOCALES_FILE)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.START_TAG && "locales".equals(parser.getName())) {
                    return parser.getAttributeValue(null, "application_locales");
                }
            }
        } catch (Exception e) {
            // No stored record (or an unreadable one) reads as no locales.
        }
        return "";
    }
}
