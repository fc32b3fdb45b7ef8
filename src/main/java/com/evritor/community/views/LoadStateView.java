/*
 * Inflates a spinner and a text line into itself and switches between two looks: loading, with the
 * spinner shown, and a message, with the spinner hidden. Every failure and empty method goes
 * through show with its own string resource, so they differ only in text. isLoading is true only
 * between loading() and the next message call. The view only ever makes itself visible; hiding it
 * is left to the caller.
 */
package com.evritor.community.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixdatec.community.office.R;

/**
 * Stands in a list's place while it loads, failed or came back empty: a spinner while loading,
 * otherwise a line saying why there is nothing (the screens make it clickable to retry).
 */
public class LoadStateView extends LinearLayout {
    private ProgressBar mProgress;
    private TextView mText;
    private boolean mLoading;

    public LoadStateView(Context context) {
        this(context, null);
    }

    public LoadStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // attachToRoot set to true puts the layout's views inside this view, which is why
        // findViewById on this view finds them.
        LayoutInflater.from(context).inflate(R.layout.view_load_state, this, true);
        mProgress = (ProgressBar) findViewById(R.id.pb_load_state);
        mText = (TextView) findViewById(R.id.tv_load_state);
    }

    public void loading() {
        mLoading = true;
        setVisibility(VISIBLE);
        // The spinner is made visible again here because every message call hides it.
        mProgress.setVisibility(VISIBLE);
        mText.setText(R.string.load_state_loading);
    }

    public boolean isLoading() {
        return mLoading;
    }

    public void loadDataFail() {
        show(R.string.load_state_data_fail);
    }

    public void loadNetWorkFail() {
        show(R.string.load_state_network_fail);
    }

    /**
     * For lists with no dedicated method, the caller passes the string resource to show.
     */
    public void loadEmpty(int textId) {
        show(textId);
    }

    public void loadEmptyBuilding() {
        show(R.string.load_state_empty_building);
    }

    public void loadEmptyCoupon() {
        show(R.string.load_state_empty_coupon);
    }

    public void loadEmptyDesk() {
        show(R.string.load_state_empty_desk);
    }

    public void loadEmptyHouseBook() {
        show(R.string.load_state_empty_house_book);
    }

    public void loadEmptyNotice() {
        show(R.string.load_state_empty_notice);
    }

    public void loadEmptyPayment() {
        show(R.string.load_state_empty_payment);
    }

    public void loadEmptyRedFlowerNewList() {
        show(R.string.load_state_empty_red_flower);
    }

    public void loadEmptyStation() {
        show(R.string.load_state_empty_station);
    }

    public void loadEmptySteward() {
        show(R.string.load_state_empty_steward);
    }

    private void show(int textId) {
        // Cleared here so isLoading reads false once any message is up.
        mLoading = false;
        setVisibility(VISIBLE);
        mProgress.setVisibility(View.GONE);
        mText.setText(textId);
    }
}
