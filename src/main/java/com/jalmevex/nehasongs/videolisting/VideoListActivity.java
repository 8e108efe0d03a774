/*
 * Main screen: a toolbar, two tabs for all songs and liked songs shown through a ViewPager, and a
 * footer banner ad. The banner first tries a Google ad, and only if that fails does it load a
 * Facebook banner. Whichever loads replaces the contents of the container. The options menu shares
 * the store link or opens the store page for rating. As the rows' VideoActionListener, a click
 * opens the player with the song, and a like or unlike updates LikedVideosStore and SongLibrary,
 * posts a "videoLike" or "videoUnlike" EventBus event and logs analytics.
 */
package com.jalmevex.nehasongs.videolisting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jalmevex.nehasongs.MainApplication;
import com.jalmevex.nehasongs.R;
import com.jalmevex.nehasongs.videolisting.adapter.ListItemViewHolder;
import com.jalmevex.nehasongs.videoplayer.VideoPlayerActivity;

import unnamed.Analytics;
import unnamed.BannerListener;
import unnamed.BannerRequest;
import unnamed.BannerSize;
import unnamed.CrashReporter;
import unnamed.KeyValue;
import unnamed.LikedVideosStore;
import unnamed.MainPagerAdapter;
import unnamed.SongLibrary;
import unnamed.Song;

public class VideoListActivity extends AppCompatActivity implements ListItemViewHolder.VideoActionListener
{
    /**
     * These fields are filled by ButterKnife.bind in onCreate through the generated binding and
     * stay null until then.
     */
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ad_view_container)
    RelativeLayout bannerAdContainer;

    /**
     * Built in initAds but loaded only after the Google banner fails, and destroyed in onDestroy.
     */
    private com.facebook.ads.AdView facebookAdView;
    private AdView googleAdView;
    /**
     * The package name is appended to this prefix to form the link sent by shareApp.
     */
    private String playStoreUrl = "https://play.google.com/store/apps/details?id=";


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The theme is set before super.onCreate and setContentView so that the inflated views use
        // it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);

        // Must follow setContentView, because the bound views are looked up in the layout it
        // inflated.
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.title_text));
        getSupportActionBar().setTitle(R.string.app_name);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);
        initAds();
        setupTabs();
    }

    /**
     * Both test-mode checks return false, so the real Google unit and Facebook placement ids are
     * used. Only the Google banner starts loading here. Any exception is logged and the screen
     * carries on without a banner; an exception thrown before the last step also skips
     * setAdListeners.
     */
    private void initAds()
    {
        try
        {
            String strAdUnitId = getString(R.string.footer_banner_ad_id);
            String strAdUnitIdToUse = MainApplication.isAdTestMode()
                ? getString(R.string.test_ad_id)
                : strAdUnitId;
            googleAdView = new AdView(this);
            googleAdView.setAdSize(BannerSize.DEFAULT);
            googleAdView.setAdUnitId(strAdUnitIdToUse);

            BannerRequest request = new BannerRequest.Builder().build();
            googleAdView.loadAd(request);

            String fbStrId = getString(R.string.fb_placement_id_footer_ad);

            String fbStrIdToUse = MainApplication.isDebugMode()
                ? (getString(R.string.facebook_banner_ad_test_prefix) + fbStrId)
                : fbStrId;

            facebookAdView = new com.facebook.ads.AdView(this, fbStrIdToUse, AdSize.BANNER_HEIGHT_50);

            setAdListeners();
        }
        catch (Exception e)
        {
            CrashReporter.logException(e);
        }
    }

    private void setAdListeners()
    {
        googleAdView.setAdListener(new BannerListener()
        {
            @Override
            public void onLoaded()
            {
                // addView throws if the view already has a parent, so the banner is detached from
                // any earlier parent first.
                if (googleAdView.getParent() != null)
                {
                    ((ViewGroup) googleAdView.getParent()).removeView(googleAdView);
                }

                // Clearing the container first means only one banner, Google or Facebook, is shown
                // at a time.
                bannerAdContainer.removeAllViews();
                bannerAdContainer.addView(googleAdView);
            }

            @Override
            public void onClosed()
            {

            }

            @Override
            public void onFailedToLoad(int errorCode)
            {
                // Fall back to the Facebook banner
                try
                {
                    if (facebookAdView != null)
                    {
                        facebookAdView.loadAd();
                    }
                }
                catch (Exception e)
                {
                    // If the Facebook load throws, the error is logged and the container stays
                    // empty.
                    CrashReporter.logException(e);
                }
            }

            @Override
            public void onOpened()
            {

            }

            @Override
            public void onLeftApplication()
            {

            }
        });

        facebookAdView.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded(Ad ad)
            {
                if (facebookAdView.getParent() != null)
                {
                    ((ViewGroup) facebookAdView.getParent()).removeView(facebookAdView);
                }

                // Replaces a Google banner if one was shown earlier.
                bannerAdContainer.removeAllViews();
                bannerAdContainer.addView(facebookAdView);
            }

            // Facebook errors are ignored, so when both networks fail the container simply stays
            // empty.
            @Override
            public void onError(Ad ad, AdError adError)
            {

            }

            @Override
            public void onAdClicked(Ad ad)
            {

            }

            @Override
            public void onLoggingImpression(Ad ad)
            {

            }
        });
    }

    /**
     * Two tabs are added, and that count of 2 is passed to the pager adapter. Swiping pages
     * updates the selected tab through TabLayoutOnPageChangeListener, and tapping a tab moves the
     * pager, which keeps the two in step both ways.
     */
    private void setupTabs()
    {
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_all_songs));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_liked_songs));
        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.tab_text), ContextCompat.getColor(this, R.color.title_text));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_video_list, menu);
        return true;
    }

    /**
     * Returns true for share and rate and passes every other item to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        switch (id)
        {
            case R.id.action_share:
                shareApp();
                break;

            case R.id.action_rate:
                Analytics.logRateApp();
                // The market: URI opens the store app. NO_HISTORY keeps it off the back stack, and
                // NEW_DOCUMENT with MULTIPLE_TASK opens it as its own task.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                try
                {
                    startActivity(goToMarket);
                }
                catch (ActivityNotFoundException e)
                {
                    // When no app handles market: links, ActivityNotFoundException sends the user
                    // to the web store page instead.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }

                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    private void shareApp()
    {
        Analytics.logShareApp();
        String androidAppUrl = playStoreUrl.concat(getPackageName());

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The subject is just two newlines, and the link goes in the body.
        share.putExtra(Intent.EXTRA_SUBJECT, "\n\n");
        share.putExtra(Intent.EXTRA_TEXT, androidAppUrl);
        startActivity(Intent.createChooser(share, getString(R.string.share_via)));
    }

    @Override
    public void onVideoClick(View view, Song item)
    {
        Analytics.logViewItem(item);
        Intent player = new Intent(this, VideoPlayerActivity.class);
        // The player reads the song back from the "SONG_INFO" extra.
        player.putExtra("SONG_INFO", item);
        startActivity(player);
    }

    /**
     * Acts only when the item's isLiked flag is false. The steps run in order: update the store,
     * then the library, then post the event and log analytics.
     */
    @Override
    public void onVideoLike(View view, Song item)
    {
        if (item.isLiked == false)
        {
            LikedVideosStore.like(item.id);
            SongLibrary.setLiked(item.id, true);
            EventBus.getDefault().post(
                KeyValue.of("videoLike")
                    .withValue(item)
            );
            Analytics.logLikeItem(item);
        }


    }

    /**
     * Acts only when the item's isLiked flag is true, mirroring onVideoLike step for step.
     */
    @Override
    public void onVideoUnlike(View view, Song item)
    {
        if (item.isLiked)
        {
            LikedVideosStore.unlike(item.id);
            SongLibrary.setLiked(item.id, false);
            EventBus.getDefault().post(
                KeyValue.of("videoUnlike")
                    .withValue(item)
            );
            // Unlikes are logged through the same logLikeItem call as likes.
            Analytics.logLikeItem(item);
        }
    }

    @Override
    public void onDestroy()
    {
        // Null when initAds failed before creating the Facebook view.
        if (facebookAdView != null)
        {
            facebookAdView.destroy();
        }
        super.onDestroy();
    }
}
