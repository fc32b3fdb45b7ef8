/*
 * Bottom-anchored panel that shows up to six platform tiles taken from
 * ConfigUtils.initShareBoard() and reports the tapped platform to a ShareBoardlistener. Views are
 * looked up in onCreate, which runs when the dialog is first shown, so the platform list fixes
 * which tiles appear. The callback should be set before the user can tap, since a tap with no
 * callback only closes the panel.
 */
package com.evritor.community.share;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evritor.community.utils.ConfigUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.ixdatec.community.office.R;

public class ShareBoardDialog extends Dialog {
	private View v_line_1;
	private View v_line_2;
	private View v_cutline;
	/**
	 * Three parallel arrays in which slot i holds the tile, its icon and its label for the same
	 * platform.
	 */
	private View[] mShareItems;
	private ImageView[] mShareItemImgs;
	private TextView[] mShareItemNames;
	/**
	 * Slot i on screen shows mShareMedias[i]; the click listener uses the same index to report the
	 * platform.
	 */
	private final SHARE_MEDIA[] mShareMedias = ConfigUtils.initShareBoard();
	private ShareBoardlistener mListener;

	public ShareBoardDialog(Context context) {
		super(context, R.style.shareDialogStyle);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_share_board);
		// Pins the panel to the bottom of the screen; the adapter then stretches it to full width
		// after show().
		getWindow().setGravity(Gravity.BOTTOM);
		v_line_1 = findViewById(R.id.id_share_line_1);
		v_line_2 = findViewById(R.id.id_share_line_2);
		v_cutline = findViewById(R.id.id_share_cutline);
		mShareItems = new View[6];
		mShareItems[0] = findViewById(R.id.id_share_item_0);
		mShareItems[1] = findViewById(R.id.id_share_item_1);
		mShareItems[2] = findViewById(R.id.id_share_item_2);
		mShareItems[3] = findViewById(R.id.id_share_item_3);
		mShareItems[4] = findViewById(R.id.id_share_item_4);
		mShareItems[5] = findViewById(R.id.id_share_item_5);
		mShareItemImgs = new ImageView[6];
		mShareItemImgs[0] = (ImageView) findViewById(R.id.iv_share_item_0);
		mShareItemImgs[1] = (ImageView) findViewById(R.id.iv_share_item_1);
		mShareItemImgs[2] = (ImageView) findViewById(R.id.iv_share_item_2);
		mShareItemImgs[3] = (ImageView) findViewById(R.id.iv_share_item_3);
		mShareItemImgs[4] = (ImageView) findViewById(R.id.iv_share_item_4);
		mShareItemImgs[5] = (ImageView) findViewById(R.id.iv_share_item_5);
		mShareItemNames = new TextView[6];
		mShareItemNames[0] = (TextView) findViewById(R.id.tv_share_item_0);
		mShareItemNames[1] = (TextView) findViewById(R.id.tv_share_item_1);
		mShareItemNames[2] = (TextView) findViewById(R.id.tv_share_item_2);
		mShareItemNames[3] = (TextView) findViewById(R.id.tv_share_item_3);
		mShareItemNames[4] = (TextView) findViewById(R.id.tv_share_item_4);
		mShareItemNames[5] = (TextView) findViewById(R.id.tv_share_item_5);

		v_line_1.setVisibility(View.VISIBLE);
		// The cut line and the second line view are shown only when there are more than four
		// platforms; with four or fewer both are GONE.
		if (mShareMedias.length > 4) {
			v_cutline.setVisibility(View.VISIBLE);
			v_line_2.setVisibility(View.VISIBLE);
		} else {
			v_cutline.setVisibility(View.GONE);
			v_line_2.setVisibility(View.GONE);
		}

		// Only the first six platforms can appear; unused slots are INVISIBLE rather than GONE, so
		// they keep their layout space. For example, three platforms fill slots 0 to 2 and leave
		// slots 3 to 5 blank.
		for (int i = 0, size = mShareItems.length; i < size; i++) {
			if (i < mShareMedias.length) {
				mShareItems[i].setVisibility(View.VISIBLE);
				mShareItems[i].setOnClickListener(new IClickListener(i));
				setItemView(mShareItemImgs[i], mShareItemNames[i], mShareMedias[i]);
			} else {
				mShareItems[i].setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * A platform not matched here leaves the tile's icon and label as the layout defines them.
	 */
	private void setItemView(ImageView iv, TextView tv, SHARE_MEDIA shareMedia) {
		if (shareMedia == SHARE_MEDIA.WEIXIN) {
			iv.setImageResource(R.drawable.umeng_socialize_wechat);
			tv.setText("微信");
		} else if (shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
			iv.setImageResource(R.drawable.umeng_socialize_wxcircle);
			tv.setText("微信朋友圈");
		} else if (shareMedia == SHARE_MEDIA.SINA) {
			iv.setImageResource(R.drawable.umeng_socialize_sina_on);
			tv.setText("新浪");
		} else if (shareMedia == SHARE_MEDIA.QQ) {
			iv.setImageResource(R.drawable.umeng_socialize_qq_on);
			tv.setText("QQ");
		} else if (shareMedia == SHARE_MEDIA.QZONE) {
			iv.setImageResource(R.drawable.umeng_socialize_qzone_on);
			tv.setText("QQ空间");
		} else if (shareMedia == SHARE_MEDIA.TENCENT) {
			iv.setImageResource(R.drawable.umeng_socialize_tx_on);
			tv.setText("腾讯微博");
		}
	}

	public void setShareboardclickCallback(ShareBoardlistener listener) {
		mListener = listener;
	}

	private class IClickListener implements View.OnClickListener {
		private int mIndex;

		public IClickListener(int index) {
			mIndex = index;
		}

		@Override
		public void onClick(View v) {
			// The panel closes before the callback, so a listener that opens further UI does so
			// after it is gone.
			dismiss();
			if (mListener != null) {
				// The SnsPlatform argument is always null; the adapter's listener reads only the
				// media value.
				mListener.onclick(null, mShareMedias[mIndex]);
			}
		}
	}
}
