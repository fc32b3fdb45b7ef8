/*
 * Builds a tree of areas. Each node links to its parent, owns a mutable child list, and carries a
 * level, a check flag and a RetArea.AreaInfo payload. setAllCheck pushes check state down the
 * tree, and hasChecked reads it back up from the leaves only. print walks the whole subtree
 * depth-first and delegates to the payload's own print. Nothing here sets level or parent
 * automatically, so callers must keep them consistent with the child links they add.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AreaNode implements Serializable {
    private static final long serialVersionUID = -1105268288484176768L;
    private final String TAG = "AreaNode";
    private AreaNode parent;
    private String id;
    private List<AreaNode> children;
    private int level;
    private boolean check;
    private RetArea.AreaInfo info;

    public AreaNode()
    {
        parent = null;
        // The list starts empty so hasChildren and addChildNode work before any setChildren call;
        // setChildren swaps in the caller's list object.
        children = new ArrayList<>();
        check = false;
    }

    public void setParent(AreaNode parent)
    {
        this.parent = parent;
    }

    public AreaNode getParent()
    {
        return parent;
    }

    public void setChildren(List<AreaNode> children)
    {
        this.children = children;
    }

    public List<AreaNode> getChildren()
    {
        return children;
    }

    public void addChildNode(AreaNode node)
    {
        children.add(node);
    }

    public void setLevel(int level)
    {
        this.level = level;
    }

    public int getLevel()
    {
        return level;
    }

    public void setCheck(boolean check)
    {
        this.check = check;
    }

    public boolean getCheck()
    {
        return check;
    }

    public void setInfo(RetArea.AreaInfo info)
    {
        this.info = info;
    }

    public RetArea.AreaInfo getInfo()
    {
        return info;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getId()
    {
        return id;
    }

    public boolean hasParent()
    {
        if(parent != null)
        {
            return true;
        }

        return false;
    }

    public boolean hasChildren()
    {
        if(children.size() != 0)
        {
            return true;
        }

        return false;
    }

    /**
     * A node with children ignores its own flag and returns true if any descendant leaf is
     * checked. For example, a parent with check=true and two unchecked leaves returns false.
     */
    public boolean hasChecked()
    {
        if(children.size() != 0)
        {
            for(int i = 0; i < children.size(); i ++)
            {
                if(children.get(i).hasChecked())
                {
                    return true;
                }
            }
        }
        else {
            return check;
        }
        return false;
    }

    /**
     * Sets the flag on this node and, recursively, on every descendant.
     */
    public void setAllCheck(boolean checked)
    {
        check = checked;
        for(int i = 0; i < children.size(); i ++)
        {
            children.get(i).setAllCheck(checked);
        }
    }

    /**
     * Logs this node, then its info, then each child in list order, so the output is preorder.
     */
    public void print()
    {
        LogUtils.i(TAG, "----------------level=" + level + ", size=" + children.size() + ", hasParent:" + hasParent() + "------------------");
        LogUtils.d(TAG, "checked=" + check);
        info.print();
        for(int i = 0; i < children.size(); i ++)
        {
            children.get(i).print();
        }
    }

    public void printSelf()
    {
        LogUtils.d(TAG, "level=" + level + ", size=" + children.size() + ", hasParent:" + hasParent());
        LogUtils.d(TAG, "checked=" + check);
        LogUtils.d(TAG, "name=" + info.getBuildName());
    }

}
