/*
 * Keeps an estimate of server time and formats timestamps for display. syncServerTime records the
 * local clock and asks the server for its time, then onServerTimeSynced stores a server base
 * together with the local moment it was taken. getServerTime adds the local time elapsed since
 * that moment to the base. Writes and reads of that pair both happen under the class lock. The
 * formatting helpers bring timestamps to millisecond scale with normalizeTimestamp and measure
 * their age against the estimated server time.
 */
package cn.talnerex.moment.util;

import android.content.res.Resources;
import android.text.format.DateFormat;

import cn.talnerex.moment.R;
import cn.talnerex.moment.core.component.AppComponent;
import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.Timestamp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public final class TimeUtils {

    /**
     * Raw offset of the default zone in milliseconds, read once when the class loads. It excludes
     * daylight saving, so getDayIndex ignores DST shifts.
     */
    public static final int zoneOffset = TimeZone.getDefault().getRawOffset();

    /**
     * -1 means no sync has succeeded yet, and getServerTime then returns the local time.
     */
    private static long serverTimeBase = -1;
    /**
     * Local clock reading taken when serverTimeBase was set; getServerTime measures elapsed time
     * from it.
     */
    private static long syncLocalTime = -1;

    private TimeUtils() {
        // No instance
    }

    public static void syncServerTime() {
        // Taken before the request so that onServerTimeSynced can halve the round trip. No
        // observeOn is applied, so the handlers run on whatever thread delivers the result.
        final long timestamp = System.currentTimeMillis();
        AppComponent.getInstance().getUserRepository().getTime()
                .subscribeOn(SchedulerUtils.getAppScheduler())
                .subscribe(TimeSyncAction.create(timestamp), TimeSyncErrorAction.getInstance());
    }

    static void onServerTimeSynced(long timestamp, Response<Timestamp> response) {
        if (response.isSuccess()) {
            long serverTimeMillis = normalizeTimestamp(response.getData().time);
            long nowTimeMillis = System.currentTimeMillis();
            // NOTE: thread safe for server time synchronize
            synchronized (TimeUtils.class) {
                syncLocalTime = nowTimeMillis;
                // Adds half the round trip to the server value, on the assumption that the server
                // stamped its time midway. Example: a request sent at local time 1000 and answered
                // at 1200 with server time 5000 gives a base of 5100 and syncLocalTime 1200.
                serverTimeBase = serverTimeMillis + (nowTimeMillis - timestamp) / 2;
            }
        }
    }

    static void onSyncError(Throwable throwable) {
        // No-op
    }

    public synchronized static long getServerTime() {
        long now = System.currentTimeMillis();
        // A negative duration means the local clock moved back since the sync, so the base is not
        // used.
        long duration = now - syncLocalTime;
        if (serverTimeBase != -1 && duration >= 0) {
            now = serverTimeBase + duration;
            // After 10 minutes (600,000 ms) a new sync starts, but the current estimate is still
            // returned; the new base applies only once its response arrives.
            if (duration > 1000 * 60 * 10) {
                // 10min, reset serverTimeBase
                syncServerTime();
            }
        } else {
            // Just sync timestamp now
            syncServerTime();
        }
        return now;
    }

    public static long getServerTimeMillis() {
        return getServerTime();
    }

    /**
     * Scales a positive value until it has 13 digits, between 1e12 and 1e13, so values in seconds
     * or with extra precision become milliseconds. Example: 1,500,000,000 is multiplied by 10
     * three times to give 1,500,000,000,000. Zero or a negative value becomes 0.
     */
    public static long normalizeTimestamp(long value) {
        if (value > 0) {
            while (value / 1.0E12 < 1) {
                value *= 10;
            }
            while (value / 1.0E12 >= 10) {
                value /= 10;
            }
        } else {
            value = 0;
        }
        return value;
    }

    public static int getDayIndex(long msec) {
        // Counts whole local days since the epoch. Example: with an offset of 28,800,000 (UTC+8),
        // 57,600,000 ms plus the offset is 86,400,000, which is day index 1.
        return (int) ((msec + zoneOffset) / (1000 * 60 * 60 * 24));
    }

    public static CharSequence formatTimestamp(long time) {
        time = normalizeTimestamp(time);
        Resources resources = ResourceUtils.getResources();
        long nowMillis = getServerTime();
        // A time more than a minute in the future gives negative minutes, which skip the minute
        // labels and fall through to the day checks.
        long msec = nowMillis - time;
        int minutes = (int) (msec / (60 * 1000));
        if (minutes == 0) {
            return resources.getString(R.string.msg_flag_just_now);
        } else if (minutes == 1) {
            return resources.getString(R.string.msg_flag_1_min_ago);
        } else if (minutes > 1 && minutes < 60){
            return resources.getString(R.string.msg_flag_min_ago, minutes);
        }
        // Day indices compare local calendar days, so a time from late last night that is over 60
        // minutes old counts as yesterday even though less than a day has passed.
        int fromDay = getDayIndex(nowMillis);
        int toDay = getDayIndex(time);
        int difday = fromDay - toDay;
        if (difday == 0) {
            return DateFormat.format("kk:mm", time);
        } else if (difday == 1) {
            return resources.getString(R.string.msg_flag_yesterday, DateFormat.format("kk:mm", time));
        } else {
            // The years are compared in the default calendar so that the year can be left out of
            // the format within the current year.
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.setTimeInMillis(time);
            int year = calendar.get(Calendar.YEAR);
            calendar.setTimeInMillis(nowMillis);
            if (year == calendar.get(Calendar.YEAR)) {
                return DateFormat.format("MM-dd kk:mm", time);
            }
            return DateFormat.format("yy-MM-dd kk:mm", time);
        }
    }

    public static CharSequence formatRelativeTime(long timestamp) {
        Resources resources = ResourceUtils.getResources();
        // Unlike formatTimestamp, this does not normalize its input, so the timestamp must already
        // be in milliseconds. Example: 150 minutes gives the hour label with 2. Anything three
        // days or older, and any time more than a minute in the future, gets the last-year label.
        long msec = getServerTime() - timestamp;
        int minutes = (int) (msec / (60 * 1000));
        return minutes == 0
                ? resources.getString(R.string.msg_flag_just_now)
                : minutes == 1
                    ? resources.getString(R.string.msg_flag_1_min_ago)
                    : minutes > 1 && minutes < 60
                        ? resources.getString(R.string.msg_flag_min_ago, minutes)
                        : minutes >= 60 && minutes < (60 * 24)
                            ? resources.getString(R.string.msg_flag_hour_ago, minutes / 60)
                            : minutes >= (60 * 24) && minutes < (60 * 24 * 2)
                                ? resources.getString(R.string.msg_flag_yesterday_time)
                                : minutes >= (60 * 24 * 2) && minutes < (60 * 24 * 3)
                                    ? resources.getString(R.string.msg_flag_the_day_before_yesterday)
                                    : resources.getString(R.string.msg_flag_last_year);
    }

    public static boolean isValidDate(String str) {
        // Null is rejected here; any other string counts as valid only if the strict yyyy-MM-dd
        // parse below does not throw.
        if (str == null) {
            return false;
        }

        boolean convertSuccess = true;
        // 指定日期格式为四位年-两位月份-两位日期，注意yyyy-MM-dd区分大小写；
        SimpleDateFormat format = new SimpleDateFormat();
        // 设置lenient为false. 
        // 否则SimpleDateFormat会比较宽松地验证日期，比如2007/02/29会被接受，并转换成2007/03/01
        format.applyPattern("yyyy-MM-dd");
        format.setLenient(false);
        try {
            format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            // 如果throw java.text.ParseException，就说明格式不对
            convertSuccess = false;
        }
        return convertSuccess;
    }

    /**
     * 计算时间差值，已天为单位或者小时为单位
     */
    public static String formatElapsedTime(long timestamp) {
        // Normalizing turns zero or negative input into 0, which the check below returns as an
        // empty string.
        timestamp = normalizeTimestamp(timestamp);
        /*
         * 1)不满1个小时(返回空字符串)
         * 2)满1个小时(显示1小时)
         * 3)满2个小时(显示2小时)
         * 4)满24个小时显示(1天)
         * 5)满48个小时显示(2天)
         * 6)满72个小时显示(3天)
         */
        if (timestamp == 0) {
            return "";
        }
        long msec = getServerTime() - timestamp;
        // Splits the age into whole days and the remaining hours. Example: 50 hours gives days 2
        // and hours 2, so the day-and-hour label is used; exactly 48 hours gives the day-only
        // label.
        long days = msec / (1000 * 60 * 60 * 24);
        msec -= days * (1000 * 60 * 60 * 24);
        long hours = msec / (1000 * 60 * 60);
        String str = "";
        if (days == 0) {
            if (hours != 0) {
                str = ResourceUtils.getFormattedString(R.string.label_for_the_last_hour, hours);
            }
        } else if (hours == 0) {
            str = ResourceUtils.getFormattedString(R.string.label_for_the_last_day, days);
        } else {
            str = ResourceUtils.getFormattedString(R.string.label_for_the_last_day_and_hour, days, hours);
        }
        return str;
    }
}
