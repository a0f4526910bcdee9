/*
 * Shows and edits two app-wide preferences kept in Prefs: a vibration length set on a seek bar and
 * an on/off tap sound set on a switch. onCreate inflates the binding, then initialization sets the
 * toolbar and fills each control from Prefs before attaching its listener, so restoring a stored
 * value never writes it back. Every later change goes to Prefs at once, and the screen saves
 * nothing when it is left.
 */
package flud.fludnav.fludnavbar.ui.main.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.rm.rmswitch.RMSwitch;

import flud.fludnav.fludnavbar.R;
import flud.fludnav.fludnavbar.databinding.ActivityCommonSettingBinding;
import flud.fludnav.fludnavbar.util.Prefs;

/**
 * Settings shared by all edges: vibration length in ms and the tap sound.
 */
public class CommonSettingActivity extends AppCompatActivity {

    Context mContext;
    ActivityCommonSettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCommonSettingBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        initialization();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }

    private void initialization() {
        mContext = this;
        initToolBar("Settings");
        initVibrationSeek();
        initSoundSwitch();
    }

    private void initVibrationSeek() {
        // The bar stops at 500, and setProgress clamps a larger stored value to 500 on screen.
        // Prefs keeps the larger value until the user moves the bar.
        binding.vibrationSeek.setMax(500);
        // The stored vibration is narrowed to int for the bar, which drops any fraction.
        int progress = (int) Prefs.getVibration();
        binding.vibrationSeek.setProgress(progress);
        setVibrationLabel(progress);
        binding.vibrationSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The stop-tracking callback is empty, so the value is saved on every step of a
                // drag and not only on release.
                Prefs.setVibration(progress);
                setVibrationLabel(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void setVibrationLabel(int progress) {
        // The binding writes "N ms" into the label; executing now shows it without waiting a frame.
        binding.setDataHolder(progress);
        // Without this call the label would keep its old text until the next frame.
        binding.executePendingBindings();
    }

    private void initSoundSwitch() {
        binding.playSound.setChecked(Prefs.getSound());
        // setChecked above runs before this observer is added, so the restore does not fire it and
        // only user toggles reach Prefs.
        binding.playSound.addSwitchObserver(new RMSwitch.RMSwitchObserver() {
            @Override
            public void onCheckStateChange(RMSwitch switchView, boolean isChecked) {
                Prefs.setSound(isChecked);
            }
        });
    }

    private void initToolBar(String text) {
        setSupportActionBar(binding.MainToolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolTitleText.setText(text);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_activity_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
