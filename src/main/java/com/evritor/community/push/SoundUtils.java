/*
 * A lazily created singleton holding one SoundPool with a single loaded alert sound. init must be
 * called before play, since play uses the pool and sound id that init sets.
 */
package com.evritor.community.push;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.ixdatec.community.office.R;

public class SoundUtils {
	private SoundPool mSoundPool;
	private int mSoundId;

	private static class Holder{
		/**
		 * The holder class is loaded on the first getInstance call, so the instance is created
		 * once, lazily, without explicit locking.
		 */
		private static final SoundUtils instance = new SoundUtils();
	}

	public static SoundUtils getInstance(){
		return Holder.instance;
	}

	private SoundUtils(){

	}

	@SuppressWarnings("deprecation")
	public void init(Context context) {
		//SoundPool(int maxStreams,int streamType,int srcQuality)
        //第一个参数：int maxStreams：SoundPool对象的最大并发流数
        //第二个参数：int streamType：AudioManager中描述的音频流类型
        //第三个参数：int srcQuality：采样率转换器的质量。目前还没有效果。使用0作为默认。
		mSoundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 0);
		mSoundId = mSoundPool.load(context, R.raw.new_ticket_male, 1);
	}

	public void play() {
		mSoundPool.play(mSoundId, 1, 1, 0, 0, 1);
	}

	public void playSound(int sound) {
		if (sound == 1) {
			play();
		}
	}
}
