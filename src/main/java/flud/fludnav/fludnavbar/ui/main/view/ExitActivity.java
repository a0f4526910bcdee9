/*
 * Confirmation screen for leaving the app. It sets a toolbar title and a fixed message, then wires
 * the two answers through OnSingleClickListener. Yes calls finishAffinity, which finishes this
 * activity and the ones below it in the task that share its affinity. No finishes only this
 * screen.
 */
package flud.fludnav.fludnavbar.ui.main.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import flud.fludnav.fludnavbar.databinding.ActivityExitBinding;
import flud.fludnav.fludnavbar.util.OnSingleClickListener;

/**
 * Asks before leaving: yes closes every screen of the app's task, no returns to the screen below.
 */
public class ExitActivity extends AppCompatActivity {

    Context mContext;
    ActivityExitBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExitBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        initialization();
    }

    private void initialization() {
        mContext = this;
        initToolBar("Exit");
        binding.rateMessage.setText("Do you want to leave the app?");
        clickListeners();
    }

    private void clickListeners() {
        // OnSingleClickListener drops a tap that comes within its time window of the last accepted
        // one, so a double tap on yes or no acts once.
        binding.txtyes.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finishAffinity();
            }
        });
        binding.txtno.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }

    /**
     * Unlike the settings screens, this toolbar enables no up arrow. The screen is left through
     * the two answers or the system back button.
     */
    private void initToolBar(String text) {
        setSupportActionBar(binding.MainToolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolTitleText.setText(text);
    }
}
