// Stand-in for androidx.core.app.NotificationCompat.Builder under the name compat.NotificationCompatBuilder: limitText = limitLength.
package compat;

import android.content.Context;
import androidx.core.app.NotificationCompat;

public class NotificationCompatBuilder extends NotificationCompat.Builder {
    public NotificationCompatBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    public static CharSequence limitText(CharSequence text) {
        return limitLength(text);
    }
}
