/*
 * Hosts the red flower list screen: a title bar with a back button and a ViewPager with two tabs,
 * the newest list and the top ten list. onCreate binds the views and sets the title. It then
 * builds the tab pages on a new thread and attaches them on the main thread, where the adapter is
 * set and the tab strip is tied to the pager. The back image finishes the activity, and onDestroy
 * disposes the page-building subscription.
 */
package com.evritor.community.redflower;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.interactor.DefaultObserver;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.tablayout.SmartTabLayout;
import com.evritor.community.views.tablayout.v4.FragmentPagerItem;
import com.evritor.community.views.tablayout.v4.FragmentPagerItems;
import com.evritor.community.views.tablayout.v4.FragmentStatePagerItemAdapter;
import com.ixdatec.community.office.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RedFlowerListActivity extends BaseSwipBackAppCompatActivity {
    
    private final String TAG = RedFlowerListActivity.class.getSimpleName();

    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;

    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;

    @BindView(R.id.smart_tab_layout)
    SmartTabLayout mSmartTabLayout;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Handle to the page-building subscription, kept so onDestroy can dispose it.
     */
    private Disposable mSubscriber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_flower_list);
        // Views must be bound before the init methods below, because each of them uses those
        // views.
        ButterKnife.bind(this);

        initTitleBar();
        initTabLayoutView();
        initImgBackEvent();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        // The back image is made visible here; its click handler is set in initImgBackEvent.
        ViewUtil.visiable(imgBack);
        tvTitle.setText(Utils.getString(R.string.title_red_flower_list));
    }

    /**
     * 获取并设置TabLayout导航栏视图
     */
    private void initTabLayoutView() {
        // The pages are built on a fresh thread and observed on the main thread, where the
        // ViewPager and the tab strip can be updated.
        mSubscriber = Observable.create(new ObservableOnSubscribe<FragmentPagerItems>() {
            @Override
            public void subscribe(ObservableEmitter<FragmentPagerItems> e) throws Exception {
                Bundle bundle = new Bundle();
                // Each page receives a bundle under key_type_subscribe: "ALL" for the newest tab
                // and "2" for the top ten tab.
                bundle.putString("key_type_subscribe", "ALL");

                FragmentPagerItems pages = new FragmentPagerItems(RedFlowerListActivity.this);
                // Tab titles come from string resources; the order pages are added here is the tab
                // order, so index 0 is the newest list.
                pages.add(FragmentPagerItem.of(RedFlowerListActivity.this.getString(R.string.title_red_flower_list_new), NewRedFlowerListFragment.class, bundle));

                Bundle bundle2 = new Bundle();
                bundle2.putString("key_type_subscribe", "2");
                pages.add(FragmentPagerItem.of(RedFlowerListActivity.this.getString(R.string.title_red_flower_list_top_ten), TopTenRedFlowerListFragment.class, bundle2));

                // Exactly one item is emitted, followed by completion.
                e.onNext(pages);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DefaultObserver<FragmentPagerItems>() {
                    @Override
                    public void onNext(FragmentPagerItems fragmentPagerItems) {
                        super.onNext(fragmentPagerItems);
                        // The adapter uses the support fragment manager to host the page
                        // fragments.
                        FragmentStatePagerItemAdapter adapter = new FragmentStatePagerItemAdapter(
                                getSupportFragmentManager(), fragmentPagerItems);

                        mViewPager.setAdapter(adapter);
                        // Set after the adapter so the tab strip is bound to a pager that already
                        // has its pages.
                        mSmartTabLayout.setViewPager(mViewPager);

                        // Opens on the newest list tab.
                        mViewPager.setCurrentItem(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * 返回键事件监听
     */
    private void initImgBackEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSubscriber != null) {
            // Disposing stops delivery to onNext if the pages have not arrived yet, so the pager
            // is not touched after destruction.
            mSubscriber.dispose();
        }
    }

}
