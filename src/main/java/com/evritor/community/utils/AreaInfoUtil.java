/*
 * Builds an AreaNode tree from a flat list of RetArea.AreaInfo entries linked by parent id, and
 * collects nodes from such a tree. The entry whose pid is empty sets the level-1 root. Every other
 * entry is attached under the node whose id equals its pid, one level deeper. The list traverse
 * walks the finished tree depth-first and gathers the level 3 and 4 nodes.
 */
package com.evritor.community.utils;

import com.evritor.community.data.AreaNode;
import com.evritor.community.data.RetArea;

import java.util.ArrayList;
import java.util.List;

public class AreaInfoUtil {
    /**
     * 遍历
     *
     */
    public static void traverse(AreaNode root, List<AreaNode> mList) {
        // Does nothing for a null root or a null list. Otherwise it adds nodes in pre-order,
        // parents before their children.
        if (root == null || mList == null) {
            return;
        } else {
            if (root.getLevel() == 3 || root.getLevel() == 4) {
                mList.add(root);
            }
            for (int i = 0; i < root.getChildren().size(); i++) {
                traverse(root.getChildren().get(i), mList);
            }
        }
    }

    /**
     * 转换
     */
    public static AreaNode convertAreaInfoList(List<RetArea.AreaInfo> mList) {
        AreaNode root = null;
        if (mList == null || mList.size() == 0) {
            root = null;
        } else {
            root = new AreaNode();
            // Copying the list lets entries be reordered below without changing the caller's list.
            mList = new ArrayList<>(mList);
            int misses = 0;
            for (int i = 0; i < mList.size(); i++) {
                RetArea.AreaInfo info = mList.get(i);
                if (info.getPid().equals("")) {
                    misses = 0;
                    root.setParent(null);
                    root.setId(info.getId());
                    root.setInfo(info);
                    root.setLevel(1);
                } else {
                    // An entry whose parent is not in the tree yet is moved to the end and
                    // retried, and misses counts consecutive failures. With 3 entries left that
                    // all fail, misses reaches 3 >= 3 and the loop stops, so those entries are
                    // left out of the tree.
                    if (!traverse(root, info)) {
                        if (++misses >= mList.size() - i) {
                            break;
                        }
                        mList.remove(i);
                        mList.add(info);
                        i--;
                    } else {
                        misses = 0;
                    }
                }
            }
            root.print();
        }
        return root;
    }

    /**
     * Searches depth-first and attaches info under the first node whose id equals its pid. It
     * returns true once the entry is attached and false if no node matches.
     */
    public static boolean traverse(AreaNode root, RetArea.AreaInfo info) {
        boolean flag = false;
        if (!info.getPid().equals(root.getId())) {
            for (int i = 0; i < root.getChildren().size(); i++) {
                flag = traverse(root.getChildren().get(i), info);
                if (flag) {
                    return true;
                }
            }
        } else {
            AreaNode node = new AreaNode();
            node.setParent(root);
            node.setId(info.getId());
            node.setInfo(info);
            node.setLevel(root.getLevel() + 1);
            root.getChildren().add(node);
            return true;
        }
        return flag;
    }
}
