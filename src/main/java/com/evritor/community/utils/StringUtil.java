/*
 * Joins a list of strings with "_" and splits such a string back into a list.
 */
package com.evritor.community.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StringUtil {
    public static String listToString(List<String> list) {
        if (list == null) {
            return null;
        }
        if (list.size() == 0) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (String string : list) {
            if (first) {
                first = false;
            } else {
                result.append("_");
            }
            result.append(string);
        }
        return result.toString();
    }

    /**
     * Not an exact inverse of listToString: "" comes back as one empty element, elements
     * containing "_" split apart, and trailing empties drop, so "a__" gives ["a"]. The
     * Arrays.asList result is fixed-size.
     */
    public static List<String> stringToList(String strings) {
        if (strings == null) {
            return null;
        }
        String[] str = strings.split("_");
        List<String> list;
        if (str.length == 0)
            list = new ArrayList<>();
        else
            list = Arrays.asList(str);
        return list;
    }
}
