/*
 * Orders SortBean rows by sort letter, with "#" after every other letter, then by initial when the
 * letters match. A null bean or sort letter, or a null initial on an equal-letter pair, gives 0.
 */
package com.evritor.community.sortlistview;

import java.util.Comparator;

public class SortComparator implements Comparator<SortBean> {

    @Override
    public int compare(SortBean lhs, SortBean rhs) {
    	if(lhs == null || rhs == null || lhs.getSortLetter() == null || rhs.getSortLetter() == null) {
    		return 0;
    	}
    	
        if ("#".equals(lhs.getSortLetter()) && !"#".equals(rhs.getSortLetter())) {
            //rhs在lhs前面
            return 1;
        }
        else if (!"#".equals(lhs.getSortLetter()) && "#".equals(rhs.getSortLetter())) {
            //lhs在rhs前面
            return  -1;
        }
        else {
            // "B" against "D" gives a negative value, so "B" rows come before "D" rows.
            int s= lhs.getSortLetter().compareTo(rhs.getSortLetter());
            if (s == 0) {
            	if(lhs.getInitial() != null && rhs.getInitial() != null) {
            		s = lhs.getInitial().compareTo(rhs.getInitial());
            	}
            }
            return s;
        }
    }
}
