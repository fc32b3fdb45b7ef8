/*
 * Wraps each request in an Observable whose work runs only on subscribe, so every subscriber sends
 * its own HTTP call. The list call builds its request from a fresh NoticeElement and turns the
 * body into notices with NoticeJsonMapper and the given Gson.
 */
package com.evritor.community.net;

import android.content.Context;

import com.evritor.community.data.RetNotice;
import com.evritor.community.data.RetNoticeDetails;
import com.evritor.community.download.NoticeElement;
import com.evritor.community.json.NoticeJsonMapper;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the notice server over HTTP, on the thread that subscribes: the list posts NoticeElement's
 * form to its address (under ConfigUtils.SERVER_NOTICE) and maps the answer with the mapper.
 */
public class CommunityApiImpl implements CommunityAPI {
    /**
     * One client serves every instance, so all notice calls share its connection pool and threads.
     */
    private static final OkHttpClient sClient = new OkHttpClient();

    private final Context mContext;
    private final Gson mGson;
    private final NoticeJsonMapper mNoticeJsonMapper;

    public CommunityApiImpl(Context context, Gson gson, NoticeJsonMapper noticeJsonMapper) {
        mContext = context;
        mGson = gson;
        mNoticeJsonMapper = noticeJsonMapper;
    }

    @Override
    public Observable<List<RetNotice.NoticeInfo>> getNoticeList(final String projectId, final String pageNum) {
        return Observable.create(new ObservableOnSubscribe<List<RetNotice.NoticeInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<RetNotice.NoticeInfo>> emitter) throws Exception {
                NoticeElement element = new NoticeElement();
                // Project id and page go into the element, which then supplies both the address
                // and the posted form.
                element.setParams(projectId, pageNum);
                Request request = new Request.Builder().url(element.getUrl()).post(element.getBody()).build();
                // execute blocks the subscribing thread, and try-with-resources closes the
                // response once the body has been read into a string. An IOException thrown here
                // leaves subscribe and reaches the subscriber as onError.
                try (Response response = sClient.newCall(request).execute()) {
                    emitter.onNext(mNoticeJsonMapper.transformNoticeList(mGson, response.body().string()));
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * The call names no notice, so there is nothing to ask for: completes without an answer. The
     * details screen asks for one notice through NoticeDetailsElement.
     */
    @Override
    public Observable<RetNoticeDetails.NoticeDetailsInfo> getNoticeDetail() {
        return Observable.empty();
    }
}
