/*
 * Shows full-screen pictures in a ViewPager. The intent gives one string of paths, which
 * UploadAdapter.splitImage turns into the array that every page and the title read. Each page is a
 * fresh ImageView that Glide fills, and the title follows the selected page as its position plus
 * one over the count.
 */
package com.evritor.community.personal;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.utils.ViewUtil;
import com.evritor.upload.UploadAdapter;
import com.ixdatec.community.office.R;

/**
 * Pages through the pictures "key_image_path_comment" names (one string, split as uploads are),
 * starting at "key_image_index_comment"; the title counts "n/total".
 */
public class LookCommentPicActivity extends BaseSwipBackAppCompatActivity {

    private TextView mTvTitle;
    private String[] mPaths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Swipe-back is turned off, leaving horizontal drags to the pager.
        setSwipeBackEnable(false);
        setContentView(R.layout.activity_look_comment_pic);
        ImageView imgBack = (ImageView) findViewById(R.id.img_back_action_bar_top);
        mTvTitle = (TextView) findViewById(R.id.tv_title_action_bar_top);
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_look_comment_pic);
        ViewUtil.visiable(imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPaths = UploadAdapter.splitImage(getIntent().getStringExtra("key_image_path_comment"));
        // A null split becomes an empty array, so getCount and the title can read its length
        // without a null check.
        if (mPaths == null) {
            mPaths = new String[0];
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPaths.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // test is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Glide is bound to the activity, so its loads follow the activity's lifecycle.
                Glide.with(LookCommentPicActivity.this).load(mPaths[position]).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int index = getIntent().getIntExtra("key_image_index_comment", 0);
        // The title is also set by hand, because onPageSelected does not fire when the start index
        // is the page the pager is already on, 0. Index 2 of five paths reads "3/5".
        viewPager.setCurrentItem(index);
        showIndex(index);
    }

    private void showIndex(int position) {
        mTvTitle.setText((position + 1) + "/" + mPaths.length);
    }
}
