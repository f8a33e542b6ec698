// Stand-in for androidx.core.app.NotificationCompat: the Builder collects the fields and builds a platform Notification.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {
    public static final int PRIORITY_HIGH = 1;
    public static final int PRIORITY_MAX = 2;
    public static final int VISIBILITY_PUBLIC = 1;
    public static final String CATEGORY_ALARM = "alarm";
    public static final String CATEGORY_REMINDER = "reminder";

    public static class Builder {
        private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;
        private final Context context;
        private final String channelId;
        public final Notification notification = new Notification();
        public CharSequence contentTitle;
        public CharSequence contentText;
        public int priority;
        public boolean showWhen = true;
        private PendingIntent contentIntent;
        private PendingIntent fullScreenIntent;
        private String category;
        private int visibility;
        private BigTextStyle style;
        private long timeoutAfter;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
            notification.when = System.currentTimeMillis();
        }

        public static CharSequence limitLength(CharSequence text) {
            return text != null && text.length() > MAX_CHARSEQUENCE_LENGTH ? text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) : text;
        }

        public Builder setSmallIcon(int icon) {
            notification.icon = icon;
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            contentTitle = limitLength(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            contentText = limitLength(text);
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder setVisibility(int visibility) {
            this.visibility = visibility;
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            setFlag(Notification.FLAG_ONGOING_EVENT, ongoing);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            setFlag(Notification.FLAG_AUTO_CANCEL, autoCancel);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            contentIntent = intent;
            return this;
        }

        public Builder setFullScreenIntent(PendingIntent intent, boolean highPriority) {
            fullScreenIntent = intent;
            setFlag(Notification.FLAG_HIGH_PRIORITY, highPriority);
            return this;
        }

        /**
         * Takes only this BigTextStyle; AndroidX accepts any NotificationCompat.Style.
         */
        public Builder setStyle(BigTextStyle style) {
            this.style = style;
            return this;
        }

        public Builder setTimeoutAfter(long durationMs) {
            timeoutAfter = durationMs;
            return this;
        }

        public void setFlag(int mask, boolean value) {
            notification.flags = value ? notification.flags | mask : notification.flags & ~mask;
        }

        @SuppressWarnings("deprecation")
        public Notification build() {
            // Always uses the channel constructor, added in API 26; AndroidX falls back to the
            // one-argument constructor on older releases.
            Notification.Builder builder = new Notification.Builder(context, channelId)
                    .setWhen(notification.when)
                    .setShowWhen(showWhen)
                    .setSmallIcon(notification.icon)
                    .setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setContentIntent(contentIntent)
                    .setPriority(priority)
                    .setCategory(category)
                    .setVisibility(visibility)
                    .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                    .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
            if (fullScreenIntent != null) {
                builder.setFullScreenIntent(fullScreenIntent, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0);
            }
            if (style != null) {
                builder.setStyle(new Notification.BigTextStyle().bigText(style.text));
            }
            if (timeoutAfter > 0) {
                builder.setTimeoutAfter(timeoutAfter);
            }
            return builder.build();
        }
    }

    /**
     * Carries only the big text; AndroidX's BigTextStyle also sets a big content title and summary
     * text.
     */
    public static class BigTextStyle {
        private CharSequence text;

        public BigTextStyle bigText(CharSequence text) {
            this.text = Builder.limitLength(text);
            return this;
        }
    }
}
