/*
 * ButterKnife binding for VideoListActivity. The constructor looks up the tab layout, the pager
 * and the banner container in the source view and writes them into the activity's fields. unbind
 * clears those fields and may run only once.
 */
package com.jalmevex.nehasongs.videolisting;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevex.nehasongs.R;

public class VideoListActivity_ViewBinding implements Unbinder
{
    private VideoListActivity target;

    public VideoListActivity_ViewBinding(VideoListActivity target, View source)
    {
        this.target = target;

        // Each lookup throws if the id is missing or its view has a different type, and the
        // message names the field.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.bannerAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_view_container, "field 'bannerAdContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind()
    {
        VideoListActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.bannerAdContainer = null;
    }
}
