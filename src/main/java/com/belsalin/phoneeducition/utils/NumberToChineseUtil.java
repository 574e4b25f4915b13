/*
 * Writes an int as Chinese numeral text. intToChinese puts out the leading digit with its unit (千,
 * 百 or 十) and then spells the remainder. It uses getChinese(num, pos) for digits and
 * getUnitChinese for units, and pos chooses how 1 and 0 are written. The digit branches cover
 * numbers one to four characters long.
 */
package com.belsalin.phoneeducition.utils;

import android.text.SpannableStringBuilder;

public class NumberToChineseUtil {

    /*** 阿拉伯数字转换成汉字
     */

    public static String intToChinese(int num)
    {
        // num整数位长度
        int numLen = String.valueOf(num).length();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // 最高位及其单位
        if (numLen > 1)
        {
            int disPart = num / (int) Math.pow(10d, numLen - 1);
            // The leading digit gets pos equal to the length. Example: 305 has numLen 3 and
            // disPart 3, which gives "三百".
            ssb.append(getChinese(disPart, numLen))
                    .append(getUnitChinese(numLen));
            // 如果是10位倍数直接中止
            if (num % (int) Math.pow(10d, numLen - 1) == 0)
            {
                // Round numbers end here: 300 gives "三百" and 20 gives "二十".
                return ssb.toString();
            }
        }

        // 如果是个位 十位 百位 千位直接转
        if (numLen == 1)
        {
            ssb.append(getChinese(num, 1));
        }
        if (numLen == 2)
        {
            // Example: 15 gives getChinese(1,2)="" plus "十" plus "五", so "十五", while 25 gives
            // "二十五".
            ssb.append(getChinese(num % 10, 0));
        }
        if (numLen == 3)
        {
            if (num % 100 < 10)
            {
                // Example: 305 leaves 5, which gives "三百零五". 345 takes the else branch: 4 plus "十"
                // plus "五" gives "三百四十五".
                ssb.append("零").append(getChinese(num % 100, 3));
            } else
            {
                ssb.append(getChinese(num % 100 / 10, 3)).append("十")
                        .append(getChinese(num % 10, 0));
            }
        }
        if (numLen == 4)
        {
            // Examples: 2005 gives "二千零五". 2050 gives "二千零五十", since getChinese(0,0) is empty.
            // 2345 recurses on 345 and gives "二千三百四十五".
            if (num % 1000 < 10)
            {
                ssb.append("零").append(getChinese(num % 1000, 3));
            } else
            {
                if (num % 1000 < 100)
                {
                    ssb.append("零")
                            .append(getChinese(num % 1000 / 10, 3))
                            .append("十").append(getChinese(num % 10, 0));
                } else
                {
                    ssb.append(intToChinese(num % 1000));
                }
            }
        }

        return ssb.toString();
    }

    /**
     * Returns 一 to 六 for 1 to 6, 日 for 7, and "" otherwise. intToChinese does not call it.
     */
    public static String getChinese(int num)
    {
        switch (num)
        {
            case 1:
                return "一";
            case 2:
                return "二";
            case 3:
                return "三";
            case 4:
                return "四";
            case 5:
                return "五";
            case 6:
                return "六";
            case 7:
                return "日";
            default:
                return "";
        }
    }

    public static String getChinese(int num, int pos)
    {
        switch (num)
        {
            case 1:
                // pos 2 is the leading digit of a two-digit number, so 10 to 19 read 十… instead of
                // 一十….
                if (pos == 2)
                {
                    return "";
                } else
                {
                    return "一";
                }
            case 2:
                return "二";
            case 3:
                return "三";
            case 4:
                return "四";
            case 5:
                return "五";
            case 6:
                return "六";
            case 7:
                return "七";
            case 8:
                return "八";
            case 9:
                return "九";
            case 0:
                // Zero is spelled out only as a lone digit (pos 1). In other positions it is
                // empty, so 20 does not end in 零.
                if (pos == 1)
                {
                    return "零";
                } else
                {
                    return "";
                }
            default:
                return "";
        }
    }

    public static String getUnitChinese(int num)
    {
        switch (num)
        {
            case 4:
                return "千";
            case 3:
                return "百";
            case 2:
                return "十";
            default:
                return "";
        }
    }

}
