/*
 * True only if the string holds at least one ASCII letter and at least one digit. Because '.' does
 * not match line breaks, multi-line input returns false.
 */
package com.belsalin.phoneeducition.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * 判断字符串是否包含大小写字母 以及数字
     */
    public static boolean isContainsLetter(String str){
        Pattern p = Pattern.compile(".*[a-zA-Z]+.*");
        Pattern p1 = Pattern.compile(".*[0-9]+.*");

        Matcher m = p.matcher(str);
        Matcher m1 = p1.matcher(str);
        return m1.matches() && m.matches();
    }

}
