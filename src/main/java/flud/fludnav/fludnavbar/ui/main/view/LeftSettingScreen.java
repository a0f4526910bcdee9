/*
 * Edits the settings of a single edge view, chosen by the ViewType extra, which falls back to left
 * when the extra is missing. The getters and setters branch on viewType to pick the bottom, right
 * or left Prefs entry, so all controls share one per-edge store. initialization sets viewType, the
 * toolbar, the indicator and every control from Prefs before any listener is attached. Each user
 * change then writes Prefs, updates the on-screen indicator, and calls postViewChanges, which
 * re-reads the stored values and posts them through Constants.viewChangesLiveData.
 */
package flud.fludnav.fludnavbar.ui.main.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.xw.repo.BubbleSeekBar;

import flud.fludnav.fludnavbar.R;
import flud.fludnav.fludnavbar.data.model.TaskAssignDialogModel;
import flud.fludnav.fludnavbar.data.model.ViewChangeModel;
import flud.fludnav.fludnavbar.databinding.ActivityLeftSettingScreenBinding;
import flud.fludnav.fludnavbar.ui.main.view.custom.BottomViewPartitionIndicator;
import flud.fludnav.fludnavbar.ui.main.view.custom.LeftViewPartitionIndicator;
import flud.fludnav.fludnavbar.ui.main.view.custom.RightViewPartitionIndicator;
import flud.fludnav.fludnavbar.ui.main.view.dialog.TaskAssignDialog;
import flud.fludnav.fludnavbar.util.Constants;
import flud.fludnav.fludnavbar.util.OnSingleClickListener;
import flud.fludnav.fludnavbar.util.Prefs;

/**
 * Settings of one edge view (the "ViewType" extra: left, right or bottom): trigger area, view
 * size, slot count, colour, swipe actions, and per-slot actions through TaskAssignDialog.
 */
public class LeftSettingScreen extends AppCompatActivity {

    Context mContext;
    ActivityLeftSettingScreenBinding binding;
    /**
     * Holds one of the Constants view types. Most branches treat any value other than bottom or
     * right as left, but the indicator visibility tests each type exactly, so an unknown value
     * hides all three indicators.
     */
    int viewType;
    /**
     * Kept in a field so the button callbacks can dismiss it. Each slot tap replaces it with a new
     * dialog.
     */
    TaskAssignDialog taskAssignDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLeftSettingScreenBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // initialization sets the bound variables (screen type, flag, progress texts) that the
        // following executePendingBindings applies.
        initialization();
        // Applies the bound texts and visibilities now instead of on the next frame.
        binding.executePendingBindings();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Bound from the layout (bottom divider): sets the bottom margin in px.
     */
    public static void setLayoutMarginBottom(View view, float margin) {
        // Only margin-capable params are changed; any other kind leaves the view as it was. The
        // float is truncated, so 12.7 becomes 12 px.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).bottomMargin = (int) margin;
            // Passing the params back through setLayoutParams makes the new margin take effect in
            // the next layout.
            view.setLayoutParams(params);
        }
    }

    private void initialization() {
        mContext = this;
        // An intent without the extra opens the left view's settings.
        viewType = getIntent().getIntExtra("ViewType", Constants.VIEW_TYPE_LEFT);

        if (viewType == Constants.VIEW_TYPE_BOTTOM) {
            initToolBar(getString(R.string.left_setting_title_bottom));
            binding.setScreenType("Bottom");
        } else if (viewType == Constants.VIEW_TYPE_RIGHT) {
            initToolBar(getString(R.string.left_setting_title_right));
            binding.setScreenType("Right");
        } else {
            initToolBar(getString(R.string.left_setting_title_left));
            binding.setScreenType("Left");
        }
        // The bottom view reports no swipe up or down, so its swipe sections hide.
        binding.setYash(viewType == Constants.VIEW_TYPE_BOTTOM);

        initIndicator();
        initTriggerSeekBar();
        initViewSizeSeekBar();
        initPartitionSeekBar();
        binding.colorIndicator.setCardBackgroundColor(getViewColor());
        // The bottom view is skipped because getSwipeUpKey and getSwipeDownKey map every type but
        // right to the left keys. Filling these spinners for the bottom view would read and write
        // the left view's swipe actions.
        if (viewType != Constants.VIEW_TYPE_BOTTOM) {
            initSwipeSpinner(binding.leftMainAction, getSwipeUpKey());
            initSwipeSpinner(binding.leftSecondaryAction, getSwipeDownKey());
        }
        clickListeners();
    }

    private void initToolBar(String text) {
        setSupportActionBar(binding.MainToolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolTitleText.setText(text);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_activity_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void clickListeners() {
        binding.colorpickerLeftView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showColorPicker();
            }
        });
    }

    /**
     * Shows only this edge's indicator, with the stored values, and opens the action dialog when
     * one of its slot icons is tapped.
     */
    private void initIndicator() {
        // Exactly one indicator is shown for a known view type, and the listener and sizing calls
        // below target that same one.
        binding.leftPartitionIndicatorView.setVisibility(viewType == Constants.VIEW_TYPE_LEFT ? View.VISIBLE : View.GONE);
        binding.rightPartitionIndicatorView.setVisibility(viewType == Constants.VIEW_TYPE_RIGHT ? View.VISIBLE : View.GONE);
        binding.bottomPartitionIndicatorView.setVisibility(viewType == Constants.VIEW_TYPE_BOTTOM ? View.VISIBLE : View.GONE);

        if (viewType == Constants.VIEW_TYPE_BOTTOM) {
            binding.bottomPartitionIndicatorView.setSettingViewClickListener(new BottomViewPartitionIndicator.settingViewClickListener() {
                @Override
                public void onClickSettingView(int position, View bottomView) {
                    openTaskAssignDialog(position, bottomView);
                }
            });
        } else if (viewType == Constants.VIEW_TYPE_RIGHT) {
            binding.rightPartitionIndicatorView.setSettingViewClickListener(new RightViewPartitionIndicator.settingViewClickListener() {
                @Override
                public void onClickSettingView(int y, View view) {
                    openTaskAssignDialog(y, view);
                }
            });
        } else {
            binding.leftPartitionIndicatorView.setSettingViewClickListener(new LeftViewPartitionIndicator.settingViewClickListener() {
                @Override
                public void onClickSettingView(int y, View view) {
                    openTaskAssignDialog(y, view);
                }
            });
        }

        // Stored values are applied with preview false, so opening the screen does not call
        // refreshView. Only a later drag of the size bar does.
        indicatorTriggerSize(getTriggerSize());
        indicatorViewSize(getViewSize(), false);
        indicatorPartitions(getPartitions());
    }

    private void openTaskAssignDialog(int id, View view) {
        // A new dialog is built on each tap with the slot position and the tapped view. Both
        // buttons only dismiss it, and this screen writes nothing on save or cancel.
        taskAssignDialog = new TaskAssignDialog(mContext,
                new TaskAssignDialogModel(R.layout.dialog_action_assign, true, R.style.DialogAnimation, id, view),
                new TaskAssignDialog.DialogListener() {
                    @Override
                    public void saveButtonListener() {
                        taskAssignDialog.dismiss();
                    }

                    @Override
                    public void cancelButtonListener() {
                        taskAssignDialog.dismiss();
                    }
                });
        // The dialog is told the slot id, whether this is the left view, and the view type before
        // it is shown.
        taskAssignDialog.updateSpinnerItem(id, viewType == Constants.VIEW_TYPE_LEFT, viewType);
        taskAssignDialog.show();
    }

    private void initTriggerSeekBar() {
        int triggerSize = getTriggerSize();
        // The bar and label are set before the listener is attached, so the restore is not saved
        // back or posted.
        binding.leftViewTriggerArea.setProgress(triggerSize);
        binding.setProgressTriggerSize(String.valueOf(triggerSize));
        binding.leftViewTriggerArea.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This runs on every step of a drag, so each step writes Prefs and posts a full
                // model.
                if (viewType == Constants.VIEW_TYPE_BOTTOM) {
                    Prefs.setBottomViewTriggerSize(progress);
                } else if (viewType == Constants.VIEW_TYPE_RIGHT) {
                    Prefs.setRightViewTriggerSize(progress);
                } else {
                    Prefs.setLeftViewTriggerSize(progress);
                }
                binding.setProgressTriggerSize(String.valueOf(progress));
                // The new size updates the indicator's trigger size and width at the same time.
                indicatorTriggerSize(progress);
                postViewChanges();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });
    }

    private void initViewSizeSeekBar() {
        // The bar shows the stored size clamped to 0..100. A stored 150 shows as 100, while Prefs,
        // the indicator set in initIndicator and postViewChanges still see 150 until the bar
        // moves.
        int viewSize = Math.max(0, Math.min(100, getViewSize()));
        binding.leftViewSize.setProgress(viewSize);
        binding.setProgressViewSize(String.valueOf(viewSize));
        binding.leftViewSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The size is saved as integer text such as "50", which getViewSize reads back
                // through Float.parseFloat.
                setViewDefaults(getPeakSizeKey(), String.valueOf(progress));
                binding.setProgressViewSize(String.valueOf(progress));
                // preview is true, so the indicator is redrawn while the user drags.
                indicatorViewSize(progress, true);
                postViewChanges();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });
    }

    private void initPartitionSeekBar() {
        // The bottom indicator holds three slot icons, the side ones four.
        binding.sectionSeekPartition.getConfigBuilder()
                .min(1)
                .max(viewType == Constants.VIEW_TYPE_BOTTOM ? 3 : 4)
                .progress(getPartitions())
                .build();
        // The range is built before the listener is attached, so the stored count is shown without
        // being written back.
        binding.sectionSeekPartition.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // A report equal to the stored count returns early, so a repeated callback for the
                // same step writes and posts nothing. A move from 2 to 3 saves 3, redraws the
                // indicator and posts the change.
                if (progress == getPartitions()) {
                    return;
                }
                if (viewType == Constants.VIEW_TYPE_BOTTOM) {
                    Prefs.setBottomViewPartitions(progress);
                } else if (viewType == Constants.VIEW_TYPE_RIGHT) {
                    Prefs.setRightViewPartitions(progress);
                } else {
                    Prefs.setLeftViewPartitions(progress);
                }
                indicatorPartitions(progress);
                postViewChanges();
            }
        });
    }

    private void showColorPicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.left_setting_pick_color);
        // The tapped item's index picks the colour at the same index in left_setting_color_values,
        // so the names and values arrays must keep the same order. An index that has no colour
        // there yields Color.BLACK.
        builder.setItems(R.array.left_setting_color_names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                TypedArray colors = getResources().obtainTypedArray(R.array.left_setting_color_values);
                int color = colors.getColor(which, Color.BLACK);
                // The TypedArray is recycled right after its single read and is not used again.
                colors.recycle();
                if (viewType == Constants.VIEW_TYPE_BOTTOM) {
                    Prefs.setBottomViewColor(color);
                } else if (viewType == Constants.VIEW_TYPE_RIGHT) {
                    Prefs.setRightViewColor(color);
                } else {
                    Prefs.setLeftViewColor(color);
                }
                // The colour card is updated from the picked value directly, without a second
                // Prefs read.
                binding.colorIndicator.setCardBackgroundColor(color);
                postViewChanges();
            }
        });
        builder.show();
    }

    /**
     * Swipe up / down spinner: same items as TaskAssignDialog, the position stored as text.
     */
    private void initSwipeSpinner(Spinner spinner, final String key) {
        // Android P and later use action_array_pie, and earlier versions use action_array. The
        // stored index is a position in whichever array is active.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(mContext, Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? R.array.action_array_pie : R.array.action_array, R.layout.btnanywhere_spinner_text);
        adapter.setDropDownViewResource(R.layout.btnanywhere_simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // The stored text must be a whole number: Integer.parseInt throws on anything else,
        // including a float text such as "1.0".
        spinner.setSelection(Integer.parseInt(getViewDefaults(key)));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first layout reports the restored position again: nothing changed then.
                if (String.valueOf(position).equals(getViewDefaults(key))) {
                    return;
                }
                // The position is saved as text, matching the parseInt read above and the string
                // comparison in the early return.
                setViewDefaults(key, String.valueOf(position));
                postViewChanges();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }

    /**
     * One slider value drives two indicator values: the trigger size and the width, as with 30
     * giving both trigger size 30 and width 30.
     */
    private void indicatorTriggerSize(int size) {
        if (viewType == Constants.VIEW_TYPE_BOTTOM) {
            binding.bottomPartitionIndicatorView.setViewTriggerSize(size);
            binding.bottomPartitionIndicatorView.setViewWidth(size);
        } else if (viewType == Constants.VIEW_TYPE_RIGHT) {
            binding.rightPartitionIndicatorView.setViewTriggerSize(size);
            binding.rightPartitionIndicatorView.setViewWidth(size);
        } else {
            binding.leftPartitionIndicatorView.setViewTriggerSize(size);
            binding.leftPartitionIndicatorView.setViewWidth(size);
        }
    }

    /**
     * preview is false only for the initial fill from Prefs. The seek bar listener passes true to
     * get an immediate refresh.
     */
    private void indicatorViewSize(int size, boolean preview) {
        if (viewType == Constants.VIEW_TYPE_BOTTOM) {
            binding.bottomPartitionIndicatorView.setStretchViewSize(size);
            if (preview) binding.bottomPartitionIndicatorView.refreshView(true);
        } else if (viewType == Constants.VIEW_TYPE_RIGHT) {
            binding.rightPartitionIndicatorView.setStretchViewSize(size);
            if (preview) binding.rightPartitionIndicatorView.refreshView(true);
        } else {
            binding.leftPartitionIndicatorView.setStretchViewSize(size);
            if (preview) binding.leftPartitionIndicatorView.refreshView(true);
        }
    }

    /**
     * The count also sets how many slot icons the indicator shows, and a tap on those icons opens
     * the action dialog.
     */
    private void indicatorPartitions(int partitions) {
        if (viewType == Constants.VIEW_TYPE_BOTTOM) {
            binding.bottomPartitionIndicatorView.setViewPartitions(partitions);
            binding.bottomPartitionIndicatorView.setSettingIcon(partitions);
        } else if (viewType == Constants.VIEW_TYPE_RIGHT) {
            binding.rightPartitionIndicatorView.setViewPartitions(partitions);
            binding.rightPartitionIndicatorView.setSettingIcon(partitions);
        } else {
            binding.leftPartitionIndicatorView.setViewPartitions(partitions);
            binding.leftPartitionIndicatorView.setSettingIcon(partitions);
        }
    }

    /**
     * Tells a running service about this edge's current settings.
     */
    private void postViewChanges() {
        // The model is built from Prefs and not from the control that changed, so each caller must
        // write Prefs first. postValue can be called from any thread, and LiveData delivers only
        // the latest value still pending on the main thread.
        ViewChangeModel model = new ViewChangeModel();
        model.setViewType(viewType);
        model.setViewTriggerSize(getTriggerSize());
        model.setViewColor(getViewColor());
        model.setPartitions(getPartitions());
        // The size is sent as parsed from Prefs, without the 0..100 clamp the seek bar applies.
        model.setLeftStretchViewSize(getViewSize());
        Constants.viewChangesLiveData.postValue(model);
    }

    private int getTriggerSize() {
        if (viewType == Constants.VIEW_TYPE_BOTTOM) return Prefs.getBottomViewTriggerSize();
        if (viewType == Constants.VIEW_TYPE_RIGHT) return Prefs.getRightViewTriggerSize();
        return Prefs.getLeftViewTriggerSize();
    }

    private int getViewColor() {
        if (viewType == Constants.VIEW_TYPE_BOTTOM) return Prefs.getBottomViewColor();
        if (viewType == Constants.VIEW_TYPE_RIGHT) return Prefs.getRightViewColor();
        return Prefs.getLeftViewColor();
    }

    private int getPartitions() {
        if (viewType == Constants.VIEW_TYPE_BOTTOM) return Prefs.getBottomViewPartitions();
        if (viewType == Constants.VIEW_TYPE_RIGHT) return Prefs.getRightViewPartitions();
        return Prefs.getLeftViewPartitions();
    }

    /**
     * Stored peak size: "50" once set here, a px float text such as "20.0" by default.
     */
    private int getViewSize() {
        // The cast truncates the parsed float, so a stored "20.7" yields 20 and "50" yields 50.
        return (int) Float.parseFloat(getViewDefaults(getPeakSizeKey()));
    }

    private String getPeakSizeKey() {
        if (viewType == Constants.VIEW_TYPE_BOTTOM) return Prefs.BOTTOM_VIEW_PEAK_SIZE;
        if (viewType == Constants.VIEW_TYPE_RIGHT) return Prefs.RIGHT_VIEW_PEAK_SIZE;
        return Prefs.LEFT_VIEW_PEAK_SIZE;
    }

    private String getSwipeUpKey() {
        // Every type but right maps to the left key. This is why initialization fills the swipe
        // spinners only for side views.
        return viewType == Constants.VIEW_TYPE_RIGHT ? Prefs.RIGHT_SWIPE_UP_ACTION : Prefs.LEFT_SWIPE_UP_ACTION;
    }

    private String getSwipeDownKey() {
        return viewType == Constants.VIEW_TYPE_RIGHT ? Prefs.RIGHT_SWIPE_DOWN_ACTION : Prefs.LEFT_SWIPE_DOWN_ACTION;
    }

    private String getViewDefaults(String key) {
        // Unlike the typed getters above, the string-keyed Prefs helpers also take the Context.
        if (viewType == Constants.VIEW_TYPE_BOTTOM) return Prefs.getBottomViewDefaults(key, mContext);
        if (viewType == Constants.VIEW_TYPE_RIGHT) return Prefs.getRightViewDefaults(key, mContext);
        return Prefs.getLeftViewDefaults(key, mContext);
    }

    private void setViewDefaults(String key, String value) {
        // The write goes to the same per-edge store that getViewDefaults reads, so a value saved
        // here is what the next read returns.
        if (viewType == Constants.VIEW_TYPE_BOTTOM) {
            Prefs.setBottomViewDefaults(key, value, mContext);
        } else if (viewType == Constants.VIEW_TYPE_RIGHT) {
            Prefs.setRightViewDefaults(key, value, mContext);
        } else {
            Prefs.setLeftViewDefaults(key, value, mContext);
        }
    }
}
