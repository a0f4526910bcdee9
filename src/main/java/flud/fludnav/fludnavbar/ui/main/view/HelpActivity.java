/*
 * Five-page help walkthrough shown in a ViewPager2 with a worm dot indicator. HelpScreenViewModel
 * is bound to the layout and holds this activity as its ClickListener, so its Next and Skip
 * actions come back through nextClick and skipClick. Each time a page is selected, the title is
 * taken from the view model's getHeadingText for that position. On the last page the Next button
 * reads "Finish" and the Skip button is hidden.
 */
package flud.fludnav.fludnavbar.ui.main.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import flud.fludnav.fludnavbar.databinding.LayoutGestureInfoBinding;
import flud.fludnav.fludnavbar.ui.main.adapter.ViewPagerAdapter;
import flud.fludnav.fludnavbar.ui.main.view.fragment.FifthFragment;
import flud.fludnav.fludnavbar.ui.main.view.fragment.FirstFragment;
import flud.fludnav.fludnavbar.ui.main.view.fragment.FourthFragment;
import flud.fludnav.fludnavbar.ui.main.view.fragment.SecondFragment;
import flud.fludnav.fludnavbar.ui.main.view.fragment.ThirdFragment;
import flud.fludnav.fludnavbar.ui.main.viewmodel.HelpScreenViewModel;

public class HelpActivity extends AppCompatActivity implements HelpScreenViewModel.ClickListener {

    LayoutGestureInfoBinding binding ;
    HelpScreenViewModel helpScreenViewModel ;
    ViewPagerAdapter viewPagerAdapter ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutGestureInfoBinding.inflate(getLayoutInflater());
        // The activity is passed both as the first argument and as the ClickListener that receives
        // nextClick and skipClick.
        helpScreenViewModel = new HelpScreenViewModel(HelpActivity.this,this);
        binding.setViewModel(helpScreenViewModel);
        setContentView(binding.getRoot());
        initialization();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initialization(){
        initViewPager();
    }

    private void initViewPager(){
        viewPagerAdapter = new ViewPagerAdapter(HelpActivity.this);
        // Adapter order defines page positions, so Third sits at position 1 and Second at 2;
        // getHeadingText receives these positions.
        viewPagerAdapter.addFragment(FirstFragment.newInstance());
        viewPagerAdapter.addFragment(ThirdFragment.newInstance());
        viewPagerAdapter.addFragment(SecondFragment.newInstance());
        viewPagerAdapter.addFragment(FourthFragment.newInstance());
        viewPagerAdapter.addFragment(FifthFragment.newInstance());
        binding.viewPager.setAdapter(viewPagerAdapter);
        // The indicator is bound to the pager so its dots follow the current page.
        binding.wormDotsIndicator.setViewPager2(binding.viewPager);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The heading is looked up by adapter position, not by fragment class, so it
                // follows the order in which the fragments were added.
                binding.permissionTitle.setText(helpScreenViewModel.getHeadingText(position));
                // With five fragments getItemCount() is 5, so only position 4 takes this branch
                // and shows Finish with Skip hidden.
                if (position == viewPagerAdapter.getItemCount()-1){
                    binding.imgNext.setText("Finish");
                    binding.imgPrevious.setVisibility(View.INVISIBLE);
                }else {
                    binding.imgNext.setText("Next");
                    // The Skip label and visibility are set again here, which restores the button
                    // after the user swipes back from the last page.
                    binding.imgPrevious.setText("Skip");
                    binding.imgPrevious.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    public void nextClick() {
        // On the last page, index 4 of 0 to 4, Next ends the walkthrough.
        if (binding.viewPager.getCurrentItem() == viewPagerAdapter.getItemCount()-1){
            finish();
        }
        // Otherwise it moves one page forward with a smooth scroll, for example from 2 to 3, and
        // onPageSelected then updates the title and buttons.
        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem()+1,true);
    }

    @Override
    public void skipClick() {
        // Skip closes the walkthrough from any page without visiting the rest.
        finish();
    }
}
