/*
 * Static helpers that convert between date-time strings, Unix timestamps in seconds and Date
 * values, name weekdays in Chinese, and list the dates of a week. Most methods create a new
 * SimpleDateFormat on each call, so no formatter is shared between calls. Converting from seconds
 * multiplies by 1000L before building a Date, and converting to seconds divides the Date's
 * milliseconds by 1000. Date parse failures are printed and turned into null, false, zero or the
 * current time, depending on the method; getMillis is the only method that throws them. Parsing
 * and formatting use the default time zone, except in isToday, which compares dates in GMT+8.
 */
package com.belsalin.phoneeducition.utils;

import android.text.format.Time;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The class has no fields, yet data, timesOne, division, weeks and weekOne are instance methods,
 * so calling them needs an object even though they keep no state.
 */
public class TimeUtils {
    //获取当前日期时间
    public static String getTodayDateTime() {
        // Uses the default locale, and gives output shaped like yyyy-MM-dd HH:mm:ss.
        SimpleDateFormat simpleDateFormat_New = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return simpleDateFormat_New.format(new Date());
    }

    public String data(String time) {
        // The Chinese unit characters must appear literally in the input. A parse failure leaves
        // times null, so the caller gets null rather than an exception.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒",
                Locale.CHINA);
        Date date;
        String times = null;
        try {
            date = sdf.parse(time);
            long l = date.getTime();
            // Dividing by 1000 turns the millisecond value into seconds, e.g.
            // 1700000000123 becomes "1700000000".
            times = String.valueOf(l / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;//秒

    }
    public static String getTodayDateTimes() {
        // Gives month and day only, each followed by its Chinese unit character.
        SimpleDateFormat simpleDateFormat_New = new SimpleDateFormat("MM月dd日", Locale.getDefault());
        return simpleDateFormat_New.format(new Date());
    }
    public static String getCurrentTime_Today(){
        // Gives the same output shape as getTodayDateTime but uses the implicit default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date();
        String date = format.format(now);
        return date;
    }
    public static String dataOne(String time) {
        // This is the static counterpart of data for the dash pattern, and it also returns null on
        // a parse failure.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.CHINA);
        Date date;
        String times = null;
        try {
            date = sdf.parse(time);
            long l = date.getTime();
            times = String.valueOf(l / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;//秒

    }
    public static String dataFormat(String time) {
        // The input has no seconds field, so the parsed Date has zero seconds before the value is
        // divided into seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm",
                Locale.CHINA);
        Date date;
        String times = null;
        try {
            date = sdf.parse(time);
            long l = date.getTime();
            times = String.valueOf(l / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;//秒

    }

    public static String getTimestamp(String date, String coding) {
        // The caller supplies the pattern. This constructor runs outside the try, so an invalid
        // pattern throws IllegalArgumentException to the caller instead of returning null.
        SimpleDateFormat sdf = new SimpleDateFormat(coding, Locale.CHINA);
        Date d;
        String times = null;
        try {
            d = sdf.parse(date);
            long l = d.getTime();
            times = String.valueOf(l / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;//秒

    }


    public static String times(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The input is seconds and must fit an int, or parseInt throws NumberFormatException. The
        // 1000L literal makes the product a long, so 1700000000 becomes 1700000000000 ms without
        // int overflow.
        int timeInt = Integer.parseInt(time);
        return format.format(new Date(timeInt * 1000L));
    }

    public static String times(String time, String split) {
        // Despite its name, split is the complete output pattern.
        SimpleDateFormat format = new SimpleDateFormat(split);
        int timeInt = Integer.parseInt(time);
        return format.format(new Date(timeInt * 1000L));
    }

    public static String timedate(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int timeInt = Integer.parseInt(time);
        return format.format(new Date(timeInt * 1000L));
    }

    public static String timet(String time) {
        // The two spaces between the date and the time are kept literally in the output.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日  HH:mm");
        int timeInt = Integer.parseInt(time);
        return format.format(new Date(timeInt * 1000L));
    }
    public static String timeslash(String time) {
        // The comma is literal, which gives output shaped like yyyy/MM/dd,HH:mm.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd,HH:mm");
        int timeInt = Integer.parseInt(time);
        return format.format(new Date(timeInt * 1000L));
    }

    public static String timeslashData(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Long.valueOf accepts seconds beyond the int range that the sibling methods accept.
        long timeInt = Long.valueOf(time);
        return format.format(new Date(timeInt * 1000L));
    }

    public static String timeMinute(String time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        int timeInt = Integer.parseInt(time);
        return format.format(new Date(timeInt * 1000L));
    }


    public static String tim(String time) {
        // Year, month and day run together with no separators, followed by a space and then HH:mm.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd HH:mm");
        int timeInt = Integer.parseInt(time);
        return format.format(new Date(timeInt * 1000L));
    }

    public static String time(String time) {
        // Gives the same result as times(String).
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        int timeInt = Integer.parseInt(time);
        return format.format(new Date(timeInt * 1000L));
    }

    public static String timeHour(String time) {
        // Gives the same result as timeMinute.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        int timeInt = Integer.parseInt(time);
        return format.format(new Date(timeInt * 1000L));
    }

    public static String times(long time) {
        // Unlike the other times overloads, time here is in milliseconds. '#' is not a
        // SimpleDateFormat pattern letter, so it is printed literally, and replaceAll then swaps
        // it for the weekday name, giving text shaped like MM月dd日  周X  HH:mm.
        String split = "MM月dd日  #  HH:mm";
        String weeks = getWeek(time);
        SimpleDateFormat format = new SimpleDateFormat(split);
        return format.format(new Date(time)).replaceAll("#", weeks);

    }

    /**
     * 根据日期得到星期
     */
    private static String getWeek(long date) {
        String Week;

        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which the branches map to
        // the short 周 names. The null branch is only a fallback outside that range.
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(date));
        int week = c.get(Calendar.DAY_OF_WEEK);
        if (week == 1) {
            Week = "周日";
        } else if (week == 2) {
            Week = "周一";
        } else if (week == 3) {
            Week = "周二";
        } else if (week == 4) {
            Week = "周三";
        } else if (week == 5) {
            Week = "周四";
        } else if (week == 6) {
            Week = "周五";
        } else if (week == 7) {
            Week = "周六";
        } else {
            Week = null;
        }
        return Week;
    }


    public String timesOne(String time) {
        // The output uses the dash-only pattern that weekOne parses.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

        int timeInt = Integer.parseInt(time);
        return format.format(new Date(timeInt * 1000L));
    }

    public static String timesTwo(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");

        int timeInt = Integer.parseInt(time);
        return format.format(new Date(timeInt * 1000L));
    }

    /**
     * 这个方法可以把Date转化成2013-11-11的格式
     */
    public static String dateFormat(Date date) {

        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 这个方法可以把2011-11-11转CST格式
     */
    public static Date date2TimeStamp(String date_str) {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // On success the Date is midnight of that day in the default zone. On failure the
            // method returns null.
            return format.parse(date_str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String[] timestamp(String time) {
        // Example: text shaped like 2024年01月05日08时30分00秒 splits on the unit characters into six
        // fields, year, month, day, hour, minute and second. The empty string after the final 秒 is
        // dropped by String.split.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        int timeInt = Integer.parseInt(time);
        //此处为返回时间
        String d = format.format(new Date(timeInt * 1000L));
        String[] s = d.split("[年月日时分秒]");
        return s;
    }


    public static String getDateTimeByMillisecond(String fix, String type) {
        // fix is treated as seconds, not milliseconds: it is multiplied by 1000 before the Date is
        // built, and type is the output pattern.
        long temp = Long.valueOf(fix);
        temp = temp * 1000;
        Date date = new Date(temp);
        return new SimpleDateFormat(type).format(date);
    }

    public String[] division(String time) {
        // Works only on text that already uses the Chinese-unit pattern, and splits it the same
        // way timestamp does.
        String[] s = time.split("[年月日时分秒]");
        return s;
    }

    //根据时间戳计算出周几
    public static String changeweek(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        int timeInt = Integer.parseInt(time);
        //此处为返回时间
        String d = format.format(new Date(timeInt * 1000L));
        int dayForWeek = 0;
        String week;
        try {
            Date date = format.parse(d);
     /*get day of week.*/
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            dayForWeek = c.get(Calendar.DAY_OF_WEEK);
        } catch (Exception e) {
            e.printStackTrace();
        }

     if (dayForWeek==1){
         week="星期日";
     }else if (dayForWeek==2){
         week="星期一";
     }else if (dayForWeek==3){
         week="星期二";
     }else if (dayForWeek==4){
         week="星期三";
     }else if (dayForWeek==5){
         week="星期四";
     }else if (dayForWeek==6){
         week="星期五";
     }else if (dayForWeek==7){
         week="星期六";
     }else {
         week=null;
     }


        return week;
    }

    //根据时间戳（秒）获取日期时间和星期几
    public static String getDateAndWeek(String time, String type) {
        // Both calls read time as seconds. The date text and the long 星期 weekday name are joined
        // by two spaces.
        String dateTime = TimeUtils.getDateTimeByMillisecond(time, type);
        String week = TimeUtils.changeweekOne(time);
        return dateTime + "  " + week;
    }


    //根据时间戳计算出周几
    public static String changeweekOne(String time) {
        // This is the same round trip as changeweek, but using the dash-separated pattern.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

        int timeInt = Integer.parseInt(time);
        //此处为返回时间
        String d = format.format(new Date(timeInt * 1000L));
        int dayForWeek = 0;
        String week;
        try {
            Date date = format.parse(d);
     /*get day of week.*/
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            dayForWeek = c.get(Calendar.DAY_OF_WEEK);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (dayForWeek==1){
            week="星期日";
        }else if (dayForWeek==2){
            week="星期一";
        }else if (dayForWeek==3){
            week="星期二";
        }else if (dayForWeek==4){
            week="星期三";
        }else if (dayForWeek==5){
            week="星期四";
        }else if (dayForWeek==6){
            week="星期五";
        }else if (dayForWeek==7){
            week="星期六";
        }else {
            week=null;
        }


        return week;
    }


    /**
     * 得到当前日期
     */
    public static String getCurrentTime() {
        String dateTime;
        // Gives today's date only, in yyyy-MM-dd form.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        dateTime = formatter.format(curDate);
        return dateTime;
    }

    //返回当前日期月
    public static String getCurrentToday() {
        String dateTime;
        // Despite its comment, it returns month and day shaped like MM-dd.
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        dateTime = formatter.format(curDate);
        return dateTime;
    }

    //返回当前日期年
    public static String getCurrentYear() {
        String dateTime;
        // Gives the four-digit current year.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        Date curDate = new Date(System.currentTimeMillis());
        dateTime = formatter.format(curDate);
        return dateTime;
    }

    //根据日期计算出周几
    public String weeks(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        int dayForWeek = 0;
        String week;
        try {
            // The input must match the Chinese-unit pattern exactly. Otherwise dayForWeek stays 0
            // and the method returns null.
            Date date = format.parse(time);
     /*get day of week.*/
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            dayForWeek = c.get(Calendar.DAY_OF_WEEK);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (dayForWeek==1){
            week="星期日";
        }else if (dayForWeek==2){
            week="星期一";
        }else if (dayForWeek==3){
            week="星期二";
        }else if (dayForWeek==4){
            week="星期三";
        }else if (dayForWeek==5){
            week="星期四";
        }else if (dayForWeek==6){
            week="星期五";
        }else if (dayForWeek==7){
            week="星期六";
        }else {
            week=null;
        }


        return week;
    }


    //根据日期计算是不是周日
    public static boolean week(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        int dayForWeek = 0;
        try {
            Date date = format.parse(time);
     /*get day of week.*/
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            dayForWeek = c.get(Calendar.DAY_OF_WEEK);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns true only for Sunday (1). A parse failure leaves dayForWeek at 0, so it returns
        // false.
        if (dayForWeek==1){
            return true;
        }else {
            return false;
        }

    }
    /**
     * 获取本周七天的日期
     */
    public static List<String> getWeekDay() {
        //获取本地时间
        Calendar c = Calendar.getInstance(Locale.CHINA);
        //周日时先减一天到周六
        if (c.get(Calendar.DAY_OF_WEEK) == 1)
            c.add(Calendar.DAY_OF_MONTH, -1);
        // firstDayOfWeek comes from Locale.CHINA. Each pass sets DAY_OF_WEEK to firstDayOfWeek + i
        // for i from 1 to 6, so if the first day were Sunday (1) the six entries would run Monday
        // to Saturday of the current week.
        int firstDayOfWeek = c.getFirstDayOfWeek();
        List<String> LunarDays = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            c.set(Calendar.DAY_OF_WEEK, firstDayOfWeek + i);
            // A new formatter is built on every pass. Each entry is only the yyyy-MM-dd date.
            SimpleDateFormat LunarFormat = new SimpleDateFormat("yyyy-MM-dd");
            String LunarDay = LunarFormat.format(c.getTime());
            LunarDays.add(LunarDay);
        }
        // The seventh entry is the sixth date parsed back to midnight plus 24 * 3600000 =
        // 86,400,000 ms, then formatted again, so it is the next calendar day after the sixth.
        long timelmillis = getStringToDate(LunarDays.get(LunarDays.size() - 1), "yyyy-MM-dd");
        timelmillis = timelmillis + 24 * 3600000;     //增加一天

        SimpleDateFormat LunarFormat = new SimpleDateFormat("yyyy-MM-dd");
        String LunarDay = LunarFormat.format(timelmillis);
        LunarDays.add(LunarDay);

        return LunarDays;
    }

    /**
     * 将字符串转为时间戳
     */
    public  static long getStringToDate(String time, String opt) {
        // If parsing fails, date keeps the new Date() assigned above, so the method returns the
        // current time instead of failing.
        SimpleDateFormat simple = new SimpleDateFormat(opt);
        Date date = new Date();
        try {
            date = simple.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    public String weekOne(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        int dayForWeek = 0;
        String week;

        try {
            // The input must match the dash-only pattern that timesOne produces. Otherwise the
            // method returns null.
            Date date = format.parse(time);
     /*get day of week.*/
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            dayForWeek = c.get(Calendar.DAY_OF_WEEK);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (dayForWeek==1){
            week="星期日";
        }else if (dayForWeek==2){
            week="星期一";
        }else if (dayForWeek==3){
            week="星期二";
        }else if (dayForWeek==4){
            week="星期三";
        }else if (dayForWeek==5){
            week="星期四";
        }else if (dayForWeek==6){
            week="星期五";
        }else if (dayForWeek==7){
            week="星期六";
        }else {
            week=null;
        }


        return week;
    }

    /**
     * 判断某个时间是否是今天
     * @param time 时间戳（秒）
     */
    public static boolean isToday(long time){
        boolean flag = false;
        // today is set from the argument, in seconds times 1000, and targetDate from the system
        // clock. Both are read in GMT+8, so the year, month and monthDay comparison follows that
        // zone rather than the device zone.
        Time today = new Time("GMT+8");
        today.set(time*1000);
        int todayYear = today.year;
        int todayMonth = today.month;
        int todayDate = today.monthDay;
        Time targetDate = new Time("GMT+8");
        targetDate.set(System.currentTimeMillis());
        int targetYear = targetDate.year;
        int targetMonth = targetDate.month;
        int targetDate1 = targetDate.monthDay;
        if(todayYear ==targetYear && todayMonth ==targetMonth && todayDate == targetDate1){
            flag =true;
        }
        return flag;
    }

    /**
     * 获取一周日期
     * @param week_day_time 当天日期
     * @param formatString 格式化
     */
    public static List<Long> getWeekDayList(String week_day_time, String formatString){
        List<Long> longList = new ArrayList<>();
        long currentTime = 0;
        try {
            // If parsing fails, currentTime stays 0 and the week is computed around the epoch.
            currentTime = getMillis(week_day_time,formatString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(currentTime);
        int i = c.get(Calendar.DAY_OF_WEEK);
        Log.e("本周第几天",""+i);
        // This steps back to Monday. DAY_OF_WEEK 2 subtracts 0 days and 4 subtracts 2. Sunday (1)
        // is treated as 8, which subtracts 6 days back to the Monday of the same week.
        if (i == 1) i = 8;
        // The input's time of day is kept. For example, a Wednesday (4) at 10:00 moves back 2 ×
        // 86,400,000 ms to Monday at 10:00. The int products stay below 7 × 86,400,000, which fits
        // in an int.
        long time = currentTime - (i - 2) * 24 * 60 * 60 * 1000;
        for (int j = 0; j < 7; j++) {
            // Adds seven values exactly 86,400,000 ms apart, from Monday through Sunday.
            longList.add(time + 24 * 60 * 60 * 1000 * j);
        }

        return longList;
    }

    /**
     * 将String类型的时间转为毫秒数
     *
     * @throws ParseException
     */
    public static long getMillis(String source, String formatString)
            throws ParseException {
        // Unlike getStringToDate, this method passes ParseException on to the caller.
        SimpleDateFormat format = new SimpleDateFormat(formatString);
        Date date = format.parse(source);
        return date.getTime();
    }

    public static String formatDate(Date date, String formatString) {
        SimpleDateFormat format = new SimpleDateFormat(formatString);
        return format.format(date);
    }
    /**
     * Element 0 is dBegin itself; every later element is the Date one day after the one before.
     */
    public static List<Date> findDates(Date dBegin, Date dEnd) {
        // The raw ArrayList is returned as List<Date>. If dEnd is not after dBegin, the loop never
        // runs and the list holds only dBegin.
        List lDate = new ArrayList();
        lDate.add(dBegin);
        Calendar calBegin = Calendar.getInstance();
        // 使用给定的 Date 设置此 Calendar 的时间
        calBegin.setTime(dBegin);
        Calendar calEnd = Calendar.getInstance();
        // 使用给定的 Date 设置此 Calendar 的时间
        calEnd.setTime(dEnd);
        // 测试此日期是否在指定日期之后
        while (dEnd.after(calBegin.getTime()))  {
            // 根据日历的规则，为给定的日历字段添加或减去指定的时间量
            calBegin.add(Calendar.DAY_OF_MONTH, 1);
            // A day is added while dEnd is still after the current value. If dEnd is exactly two
            // days after dBegin, two dates are added.
            lDate.add(calBegin.getTime());
        }
        return lDate;
    }
}
