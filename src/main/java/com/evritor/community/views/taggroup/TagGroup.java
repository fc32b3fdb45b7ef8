/*
 * Lays out tag views left to right and starts a new row when the next tag would pass the right
 * edge, with the same spacing between tags and between rows. onMeasure and onLayout run the same
 * walk, so the measured height matches the layout. TagView.setChecked unchecks every other tag, so
 * only one stays checked, and a tap both checks a tag and reports its position to the listener.
 */
package com.evritor.community.views.taggroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.ixdatec.community.office.R;

import java.util.List;

/**
 * Tags laid out in rows that wrap; one tag at a time is checked, and a tap on a tag checks it
 * and tells the {@link CheckListener} its position.
 */
public class TagGroup extends ViewGroup {

    public interface CheckListener {
        void check(int position);
    }

    private final int mSpacing;
    private CheckListener mCheckListener;

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp, used as the gap between tags and rows and as the base of each tag's padding.
        mSpacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setCheckListener(CheckListener checkListener) {
        mCheckListener = checkListener;
    }

    public void setTags(List<String> tags) {
        // Old tags are removed, so positions count from 0 again.
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            addView(new TagView(getContext(), tags.get(i), i));
        }
    }

    public TagView getTagAt(int position) {
        // The cast holds because setTags adds only TagViews.
        return (TagView) getChildAt(position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 guard keeps the first tag on its row even when it is wider than the group,
            // so no row is ever left empty.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                // With width 200, spacing 8 and tags 120 and 90 wide, the first ends at x 128; 128
                // + 90 = 218 > 200, so the second starts a row at y = first height + 8.
                y += rowHeight + mSpacing;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + mSpacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The height is the rows above plus the last row's height, with no spacing after it.
        setMeasuredDimension(width, resolveSize(y + rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // This wrap test must match onMeasure's, or tags would land outside the measured
            // height.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += rowHeight + mSpacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + mSpacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    /** One tag; checking it unchecks the others in its group. */
    public class TagView extends CheckedTextView {

        private final int position;

        TagView(Context context, String text, int position) {
            super(context);
            this.position = position;
            int pad = mSpacing;
            // Padding is 16 dp on each side and 8 dp top and bottom.
            setPadding(pad * 2, pad, pad * 2, pad);
            setGravity(Gravity.CENTER);
            setText(text);
            setBackgroundResource(R.drawable.selector_tag_food_spec);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is told after checking, when every other tag is already
                    // unchecked.
                    setChecked(true);
                    if (mCheckListener != null) {
                        mCheckListener.check(TagView.this.position);
                    }
                }
            });
        }

        @Override
        public void setChecked(boolean checked) {
            super.setChecked(checked);
            // Only checking reaches the others; a tag set to false skips this loop, so the calls
            // go one level deep.
            if (checked) {
                for (int i = 0; i < TagGroup.this.getChildCount(); i++) {
                    View other = TagGroup.this.getChildAt(i);
                    if (other != this && other instanceof TagView) {
                        ((TagView) other).setChecked(false);
                    }
                }
            }
        }
    }
}
