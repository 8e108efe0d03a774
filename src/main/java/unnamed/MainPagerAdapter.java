/*
 * Supplies fragments to a ViewPager: position 0 builds an AllVideosFragment and position 1 a
 * LikedVideosFragment, while the number of pages comes from the caller.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalmevex.nehasongs.videolisting.fragments.AllVideosFragment;
import com.jalmevex.nehasongs.videolisting.fragments.LikedVideosFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {
    int pageCount;

    public MainPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int pos) {
        switch (pos) {
            // A new fragment is built on each call; FragmentPagerAdapter asks for one only when it
            // has no fragment kept for that position.
            case 0: return new AllVideosFragment();
            case 1: return new LikedVideosFragment();
            default: return null;
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
