/*
 * Orders AreaNode items for a letter-indexed list by the sort letter in each node's info. "#" goes
 * after all other letters, and equal letters are ordered by the initial.
 */
package com.evritor.community.sortlistview;

import com.evritor.community.data.AreaNode;

import java.util.Comparator;

public class AreaNodeSortComparator implements Comparator<AreaNode> {

    @Override
    public int compare(AreaNode lhs, AreaNode rhs) {
        // Any null node, info or sort letter makes the pair compare as equal.
        if(lhs == null || rhs == null || lhs.getInfo() == null || rhs.getInfo() == null
        		|| lhs.getInfo().getSortLetter() == null || rhs.getInfo().getSortLetter() == null) {
        	return 0;
        }
        
        if ("#".equals(lhs.getInfo().getSortLetter()) && !"#".equals(rhs.getInfo().getSortLetter())) {
            //rhs在lhs前面
            return 1;
        }
        else if (!"#".equals(lhs.getInfo().getSortLetter()) && "#".equals(rhs.getInfo().getSortLetter())) {
            //lhs在rhs前面
            return  -1;
        }
        else {
            // Reached when both letters are "#" or neither is; "A" against "C" gives a negative
            // value, so "A" sorts first.
            int s= lhs.getInfo().getSortLetter().compareTo(rhs.getInfo().getSortLetter());
            if (s == 0) {
            	if(lhs.getInfo().getInitial() != null && rhs.getInfo().getInitial() != null) {
            		s = lhs.getInfo().getInitial().compareTo(rhs.getInfo().getInitial());
            	}
            }

            return s;
        }
    }
}
