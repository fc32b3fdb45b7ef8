/*
 * Supplies notice screen objects to the dependency graph: parameters for loading the notice list,
 * parameters for loading one notice's details, and an adapter bound to the activity. The list
 * parameters read the project id from CacheUtils at the moment they are provided. The detail
 * parameters use the notice held by the module.
 */
package com.evritor.community.di.modules;

import android.app.Activity;

import com.evritor.community.adapter.NoticeMVPRecyclerViewAdapter;
import com.evritor.community.data.RetNotice;
import com.evritor.community.di.PerActivity;
import com.evritor.community.interactor.GetNoticeDetail;
import com.evritor.community.interactor.GetNoticeList;
import com.evritor.community.utils.CacheUtils;

import dagger.Provides;

@dagger.Module
public class NoticeModule {
    private RetNotice.NoticeInfo noticeInfo;

    public NoticeModule() {
    }

    public NoticeModule(RetNotice.NoticeInfo noticeInfo) {
        this.noticeInfo=noticeInfo;
    }

    @PerActivity
    @Provides
    GetNoticeList.Params provideNoticeElment() {
        return GetNoticeList.Params.forNoticeList(CacheUtils.getProjectId(),"1");
    }

    @PerActivity
    @Provides
    GetNoticeDetail.Params provideNoticeDetailsElement() {
        // Requires the module to be built with the one-argument constructor, because the
        // no-argument one leaves noticeInfo unset.
        return GetNoticeDetail.Params.forNoticeDetail(noticeInfo.getId());
    }

    @PerActivity
    @Provides
    NoticeMVPRecyclerViewAdapter provideNoticeMVPRecyclerViewAdapter(Activity activity) {
        return new NoticeMVPRecyclerViewAdapter(activity);
    }

}
