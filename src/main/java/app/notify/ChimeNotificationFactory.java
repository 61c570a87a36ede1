/*
 * Builds and formats the app's status notifications. buildNotification creates a builder on a
 * fixed channel and passes it through updateBuilder, which sets the shared icon, title, color,
 * text, optional chronometer time and tap action. It then raises the priority and builds the
 * notification. formatSummary turns a count and an epoch-millisecond deadline into one text line,
 * using a formatter created once per instance.
 */
package app.notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zalvira.chimetime.R;
import com.zalvira.chimetime.ui.main.MainActivity;

import androidx.core.app.NotificationCompat;

import h.k.b.i;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

public final class ChimeNotificationFactory {
    public final Context context;

    /**
     * Created once in the constructor and reused by every formatSummary call; DateTimeFormatter is
     * immutable, so sharing it is allowed. Pattern HH:mm gives 24-hour time, so 9:05 PM prints as
     * 21:05.
     */
    public final DateTimeFormatter timeFormatter;

    public ChimeNotificationFactory(Context context) {
        i.d(context, "context");
        this.context = context;
        DateTimeFormatter of_pattern = DateTimeFormatter.ofPattern("HH:mm");
        this.timeFormatter = of_pattern;
    }

    public final NotificationCompat.Builder updateBuilder(NotificationCompat.Builder notificationBuilder, String str, Long l) {
        notificationBuilder.setSmallIcon(R.drawable.ic_house_bell);
        notificationBuilder.setContentTitle(this.context.getString(R.string.app_name));
        notificationBuilder.setColor(this.context.getResources().getColor(R.color.primary));
        if (str != null) {
            notificationBuilder.setContentText(str);
        }
        // Null and -1 both mean no time. Any other value becomes the notification's when, and the
        // system then shows a running chronometer from it instead of a fixed timestamp.
        if (!(l == null || l.longValue() == -1)) {
            notificationBuilder.setWhen(l);
            notificationBuilder.setUsesChronometer(true);
        }
        Intent intent = new Intent(this.context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent.
        // SINGLE_TOP reuses a MainActivity already on top of the stack instead of stacking a new
        // one.
        notificationBuilder.setContentIntent(PendingIntent.getActivity(this.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        return notificationBuilder;
    }

    public final Notification buildNotification(String message, Long num) {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this.context, "ChimeImportantChannelId");
        updateBuilder(notificationBuilder, message, num);
        // 2 is NotificationCompat.PRIORITY_MAX. It applies on devices before Android 8; from
        // Android 8 the channel's importance decides instead.
        notificationBuilder.setPriority(2);
        Notification notification = notificationBuilder.build();
        i.c(notification, "builder.build()");
        return notification;
    }

    public final String formatSummary(long counter, long deadline) {
        Instant of_epoch = Instant.ofEpochMilli(deadline);
        // The deadline is shown in the device's current zone, so a deadline of epoch 0 prints
        // 00:00 on a UTC device and 01:00 in UTC+1.
        ZoneId system_default = ZoneId.systemDefault();
        DateTimeFormatter time_formatter = this.timeFormatter;
        ZonedDateTime datetime =
                ZonedDateTime.ofInstant(of_epoch, system_default);
        String formatted = time_formatter.format(datetime);
        return
                this.context.getString(R.string.notification_chime_count, counter)
                    + ". " +
                        this.context.getString(R.string.notification_next_at, formatted);
    }
}
