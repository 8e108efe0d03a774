package com.jalmevex.nehasongs.videolisting;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.jalmevex.nehasongs.R;

import unnamed.BindingUtils;

public class VideoListActivity_ViewBinding implements Unbinder
{
    private VideoListActivity target;

    public VideoListActivity_ViewBinding(VideoListActivity target, View source)
    {
        this.target = target;

        target.tabLayout = BindingUtils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = BindingUtils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.bannerAdContainer = BindingUtils.findRequiredViewAsType(source, R.id.ad_view_container, "field 'bannerAdContainer'", RelativeLayout.class);
    }
}
