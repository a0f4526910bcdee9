/*
 * Feeds ViewPager2 a list of fragments kept in insertion order. addFragment appends to the list,
 * getItemCount reports its size, and createFragment returns the stored instance at a position.
 */
package flud.fludnav.fludnavbar.ui.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the help tutorial; a page's position is the order in which it was added.
 */
public class ViewPagerAdapter extends FragmentStateAdapter {

    /**
     * addFragment does not notify the pager, so pages are expected to be added before the adapter
     * is set on it.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    public ViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void addFragment(Fragment fragment) {
        fragmentList.add(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance itself, and a position outside the list throws
        // IndexOutOfBoundsException.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
