/*
 * Static helpers that turn Unix timestamps in seconds into display strings, numbers and
 * relative-time text, format durations, and compare or join Joda LocalDate values. Timestamp
 * methods widen the int seconds to a long, multiply by 1000 to build a Date, and format it with a
 * new SimpleDateFormat on each call in the default time zone. The LocalDate checks build on each
 * other: anyBeforeToday calls isBeforeToday, which calls isBefore. isConsecutiveDays turns each
 * date into text and back into seconds through parseDateToSeconds.
 */
package app.util;

import org.joda.time.LocalDate;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Description 日期转换相关的类
 */
public class DateUtil {

    /**
     * 时长格式化
     */
    public static String formatDuration(long duration) {
        // Zero and negative durations fall through to "00:00". The value is treated as seconds,
        // and anything below 3600 gives mm:ss, e.g. 125 → 2 and 5 → "02:05".
        if (duration > 0) {
            String format;
            if (duration < 3600) {
                // 一小时的秒数
                int minute = (int) (duration / 60);
                String minuteString = minute < 10 ? "0" + minute : minute + "";
                int second = (int) (duration % 60);
                String secondString = second < 10 ? "0" + second : second + "";
                format = minuteString + ":" + secondString;
            } else {
                // From one hour up the result is hh:mm:ss, e.g. 3661 → 1 h, 1 min, 1 s →
                // "01:01:01". From 360000 s up, hour reaches 100 or more and the result is capped.
                int hour = (int) (duration / 3600);
                if (hour > 99) {
                    return "99:59:59";
                }
                String hourString = hour < 10 ? "0" + hour : hour + "";

                int minute = (int) ((duration - hour * 3600) / 60);
                String minuteString = minute < 10 ? "0" + minute : minute + "";

                int second = (int) (duration - hour * 3600 - minute * 60);
                String secondString = second < 10 ? "0" + second : second + "";
                format = hourString + ":" + minuteString + ":" + secondString;
            }

            return format;
        }
        return "00:00";
    }

    /**
     * 日期格式 yyyy-MM-dd
     */
    public static String formatDate(int unixtime) {
        // Long.parseLong turns the int into a long, so the multiplication by 1000 is done in long
        // arithmetic and cannot overflow int.
        Date date = new Date(Long.parseLong(String.valueOf(unixtime)) * 1000);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    /**
     * 获取年份 注意：传入0则返回当前的年
     */
    public static int getYear(int unixtime) {
        Date date;
        // Zero is read as "now" rather than as the epoch. The formatted "yyyy" text is then parsed
        // back into an int.
        if (unixtime == 0) {
            date = new Date(System.currentTimeMillis());
        } else {
            date = new Date(Long.parseLong(String.valueOf(unixtime)) * 1000);
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        return Integer.valueOf(dateFormat.format(date));
    }

    /**
     * 获取月份 注意：传入0则返回当前的月
     */
    public static int getMonth(int unixtime) {
        Date date;
        if (unixtime == 0) {
            date = new Date(System.currentTimeMillis());
        } else {
            date = new Date(Long.parseLong(String.valueOf(unixtime)) * 1000);
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM");
        // Two-digit month text such as "03" parses to 3, so the result runs from 1 to 12.
        return Integer.valueOf(dateFormat.format(date));
    }

    /**
     * 获取月份日期 注意：传入0则返回当前的月日
     */
    public static int getDayOfMonth(int unixtime) {
        Date date;
        if (unixtime == 0) {
            date = new Date(System.currentTimeMillis());
        } else {
            date = new Date(Long.parseLong(String.valueOf(unixtime)) * 1000);
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd");
        // Two-digit day text such as "07" parses to 7.
        return Integer.valueOf(dateFormat.format(date));
    }

    /**
     * @param seperator 分隔符，例如可传入 "-","/"（yyyy<seperator>MM<seperator>dd）
     */
    public static String formatDateWithSeparator(int unixtime, String seperator) {
        Date date = new Date(Long.parseLong(String.valueOf(unixtime)) * 1000);
        // The separator is spliced into the pattern, so any letters or quotes in it are read as
        // pattern syntax rather than literal text.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy" + seperator + "MM" + seperator + "dd");
        return dateFormat.format(date);
    }

    /**
     * 日期格式 yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateTime(int unixtime) {
        Date date = new Date(Long.parseLong(String.valueOf(unixtime)) * 1000);
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(date);
    }

    /**
     * @param pattern 格式化方式，根据传入格式进行格式化显示，例如同formatDateTime ，pattern参数为： "yyyy-MM-dd HH:mm:ss"
     */
    public static String formatWithPattern(int unixtime, String pattern) {
        Date date = new Date(Long.parseLong(String.valueOf(unixtime)) * 1000);
        // The pattern is used as given, and SimpleDateFormat throws IllegalArgumentException for
        // an invalid one.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(date);
    }

    /**
     * 相对时间，X小时前等
     */
    public static String formatRelativeTime(int unixtime) {
        // Zero means no time and gives an empty string.
        if (unixtime == 0) {
            return "";
        }

        int now = (int) (System.currentTimeMillis() / 1000);
        // Seconds elapsed. A timestamp in the future gives a negative difference, which lands in
        // the first branch.
        int difference = now - unixtime;

        // Each step uses integer division, e.g. 7200 → "2小时前" and 90000 → 90000/86400 = 1 → "1天前".
        // From seven days (604800 s) on, month and day are shown instead.
        if (difference < 60) {
            return "刚刚";
        } else if (difference < 3600) {
            return (difference / 60) + "分钟前";
        } else if (difference < 3600 * 24) {
            return (difference / 3600) + "小时前";
        } else if (difference < 3600 * 24 * 7) {
            return (difference / (3600 * 24)) + "天前";
        } else {
            Date date = new Date(Long.parseLong(String.valueOf(unixtime)) * 1000);
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
            return dateFormat.format(date);
        }

    }

    public static String formatMonthDayTime(int unixtime) {
        Date date = new Date(Long.parseLong(String.valueOf(unixtime)) * 1000);
        // Uses a 24-hour clock with month and day markers in the text.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
        return dateFormat.format(date);
    }

    public static String padTwoDigits(int number) {
        String numberStr;
        // Only 0 to 9 get a leading zero: 7 → "07", while 12 and -5 stay "12" and "-5".
        if (number >= 0 && number < 10) {
            numberStr = "0" + Integer.toString(number);
        } else {
            numberStr = number + "";
        }
        return numberStr;
    }

    public static String dateToString(LocalDate localDate) {
        // Fields are not zero-padded, so single-digit months and days stay one digit. When
        // parsing, SimpleDateFormat's numeric fields accept fewer digits, so parseDateToSeconds
        // can still read this form.
        return localDate.getYear() + "-" + localDate.getMonthOfYear() + "-" + localDate.getDayOfMonth();
    }

    public static long parseDateToSeconds(String date) {
        String seconds;
        // The text is parsed as midnight in the default time zone, so the result is the epoch
        // seconds at the start of that day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            // The epoch millis are divided by 1000 to give seconds. A parse failure yields 0.
            seconds = String.valueOf(sdf.parse(date).getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
            seconds = "0";
        }
        return Long.valueOf(seconds);
    }

    /*
     * 判断日期集合里是否有早于今天的日期
     * */
    public static boolean anyBeforeToday(List<LocalDate> dates) {
        // Stops at the first earlier date. An empty list gives false.
        for (int i = 0; i < dates.size(); i++) {
            if (isBeforeToday(dates.get(i))) {
                return true;
            }
        }
        return false;
    }

    // 判断日期是否在 today 之前
    public static boolean isBeforeToday(LocalDate localDate) {
        // Joda's LocalDate.now() takes the current day in the default time zone.
        return isBefore(localDate, LocalDate.now());
    }

    /*
     * 判断 localDate 是否在localDate2之前
     * */
    public static boolean isBefore(LocalDate localDate, LocalDate localDate2) {
        // Compares year, then month, then day. Equal dates give false, so today itself is not
        // "before today".
        if (localDate.getYear() < localDate2.getYear()) {
            return true;
        } else if (localDate.getYear() == localDate2.getYear() && localDate.getMonthOfYear() < localDate2.getMonthOfYear()) {
            return true;
        } else return localDate.getYear() == localDate2.getYear() && localDate.getMonthOfYear() == localDate2.getMonthOfYear() && localDate.getDayOfMonth() < localDate2.getDayOfMonth();
    }

    /**
     * 判断日期是否相邻
     */
    public static boolean isConsecutiveDays(List<LocalDate> localDateList) {
        // Null, empty and single-element lists count as consecutive. Otherwise each date must be
        // exactly one day after the one before it, so the list has to be in ascending order, and a
        // repeated date (gap 0) fails.
        if (localDateList != null && localDateList.size() > 1) {
            for (int i = 0; i < localDateList.size(); i++) {
                if (i != localDateList.size() - 1) {
                    LocalDate dateBegin = localDateList.get(i);
                    LocalDate dateEnd = localDateList.get(i + 1);
                    // Each date is rebuilt as unpadded year-month-day text and parsed back to
                    // midnight seconds.
                    String dateinitStr1 = dateBegin.getYear() + "-" + dateBegin.getMonthOfYear() + "-" + dateBegin.getDayOfMonth();
                    String dateinitStr2 = dateEnd.getYear() + "-" + dateEnd.getMonthOfYear() + "-" + dateEnd.getDayOfMonth();
                    long samp1 = parseDateToSeconds(dateinitStr1);
                    long samp2 = parseDateToSeconds(dateinitStr2);
                    long gapSeconds = samp2 - samp1;

                    // The gap must be exactly 86400 s. If both dates of a pair fail to parse, each
                    // gives 0 and the gap of 0 fails.
                    if (gapSeconds != 86400) {
                        return false;
                    } else {
                        Log.e("isLocalDateList", "timeBig = " + gapSeconds);
                    }
                }
            }

        }
        return true;
    }

    /**
     * 拼接日期
     * */
    public static String joinDates(List<LocalDate> dateList) {
        String result = "";
        // A null or empty list gives "".
        if (dateList != null && dateList.size() > 0) {
            for (int i = 0; i < dateList.size(); i++) {
                // A comma goes before every item but the first, so three dates give "a,b,c" with
                // unpadded fields.
                if (i != 0) {
                    result += ",";
                }
                result += DateUtil.dateToString(dateList.get(i));
            }
        }
        return result;
    }

    /**
     * 判断两个时间在时间戳上是否接近
     */
    public static boolean isNear(int time1, int time2) {
        // An absolute difference below 100 counts as near: 1000 and 1099 → true, while 1000 and
        // 1100 → false.
        int distance = time1 - time2;
        if (distance < 0) distance = -distance;

        if (distance < 100) return true;
        return false;
    }
}
