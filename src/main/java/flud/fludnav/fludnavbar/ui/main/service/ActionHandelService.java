/*
 * Accessibility service that, once connected, builds the three edge strip views, adds them as
 * overlay windows and performs the global action each one reports. onServiceConnected first reads
 * each strip's color, partitions, peak and size from Prefs. It then starts observing two shared
 * LiveData objects: one switches the strips on and off, the other restyles and resizes a single
 * strip. When a strip reports a touch, a posted update copies the strip's current layout params to
 * its window. Unbinding or destruction removes the observers, any pending posts and the three
 * windows, and the viewsAdded flag keeps the window removal to a single time.
 */
package flud.fludnav.fludnavbar.ui.main.service;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import androidx.lifecycle.Observer;

import flud.fludnav.fludnavbar.R;
import flud.fludnav.fludnavbar.data.model.ViewChangeModel;
import flud.fludnav.fludnavbar.ui.main.view.custom.BottomCornerStretchView;
import flud.fludnav.fludnavbar.ui.main.view.custom.CornerStretchView;
import flud.fludnav.fludnavbar.ui.main.view.custom.RightCornerStretchView;
import flud.fludnav.fludnavbar.util.AppUtil;
import flud.fludnav.fludnavbar.util.Constants;
import flud.fludnav.fludnavbar.util.Prefs;

/**
 * Lays the left, right and bottom edge strips over the screen as accessibility overlays and
 * performs the global action stored for each gesture they report.
 */
public class ActionHandelService extends AccessibilityService {
    /**
     * Set to the service itself on connection and passed to the views, Prefs and the tap sound.
     */
    Context mContext;
    private WindowManager windowManager;
    /**
     * Bound to the main looper, so posted window updates run on the thread that owns the overlay
     * views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True from just after the three addView calls until removeEdgeViews; updateWindow and
     * removeEdgeViews check it so they never act on windows that are not there.
     */
    private boolean viewsAdded;

    CornerStretchView leftStretchView;
    RightCornerStretchView rightStretchView;
    BottomCornerStretchView bottomStretchView;

    // Order of the array is left, right, bottom.
    private final Observer<Boolean[]> visibilityObserver = new Observer<Boolean[]>() {
        @Override
        public void onChanged(Boolean[] visibility) {
            // Boolean.TRUE.equals treats a null entry as false; the array must hold at least three
            // entries.
            setEdgeVisibility(leftStretchView, Boolean.TRUE.equals(visibility[0]));
            setEdgeVisibility(rightStretchView, Boolean.TRUE.equals(visibility[1]));
            setEdgeVisibility(bottomStretchView, Boolean.TRUE.equals(visibility[2]));
        }
    };

    private final Observer<ViewChangeModel> viewChangeObserver = new Observer<ViewChangeModel>() {
        @Override
        public void onChanged(ViewChangeModel model) {
            applyViewChange(model);
        }
    };

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        mContext = this;
        Prefs.getSharedPreferences(mContext);
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        initLeftView();
        initRightView();
        initBottomView();
        // Set only after all three windows exist, so a window update before then is skipped.
        viewsAdded = true;
        // observeForever has no lifecycle owner, so both observers stay registered until
        // removeEdgeViews. LiveData delivers any current value at once, which can reapply settings
        // to the views just added.
        Constants.viewVisibilityChange.observeForever(visibilityObserver);
        Constants.viewChangesLiveData.observeForever(viewChangeObserver);
    }

    private void initLeftView() {
        // The same stripSize value becomes both the window width and the size the view is told
        // about, so the two agree.
        int stripSize = stripSize(Prefs.getLeftViewTriggerSize());
        leftStretchView = new CornerStretchView(mContext);
        // Added before the setters run: they resize getLayoutParams() (the left view even later,
        // from a Handler), which must by then be the window's params, not the constructor's.
        setEdgeVisibility(leftStretchView, Prefs.getLeftViewEnableorNot());
        windowManager.addView(leftStretchView, edgeLayoutParams(stripSize, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT | Gravity.TOP));
        leftStretchView.setViewColor(Prefs.getLeftViewColor());
        leftStretchView.setViewPartitions(Prefs.getLeftViewPartitions());
        // The peak is stored as a string and parsed here; a value that is not a number throws
        // NumberFormatException during setup.
        leftStretchView.setStretchViewPeak(Float.parseFloat(Prefs.getLeftViewDefaults(Prefs.LEFT_VIEW_PEAK_SIZE, mContext)));
        leftStretchView.setLeftTriggerSize(stripSize);
        // The boolean from the view is not used: any report schedules a window update with
        // whatever params the view holds by then.
        leftStretchView.setOnViewStretchedParamTouchListener(new CornerStretchView.ChangeTouchParams() {
            @Override
            public void isTouchable(boolean bool) {
                postWindowUpdate(leftStretchView);
            }
        });
        leftStretchView.setOnViewStretchedListener(new CornerStretchView.StretchViewActions() {
            @Override
            public void singleAction(int mainAction, int selectedSlot) {
                // mainAction chooses which stored setting to read: the main or secondary action
                // for the touched slot, or the single swipe up or swipe down action. Any other
                // value does nothing.
                if (mainAction == CornerStretchView.CornerStretchViewConstants.MAIN_ACTION_VALUE) {
                    performAction(Prefs.getMainActionSelection(selectedSlot));
                } else if (mainAction == CornerStretchView.CornerStretchViewConstants.SECONDARY_ACTION_VALUE) {
                    performAction(Prefs.getSecondaryActionSelection(selectedSlot));
                } else if (mainAction == CornerStretchView.CornerStretchViewConstants.SWIPE_UP_ACTION_VALUE) {
                    // Swipe actions are stored as strings and parsed into the action number passed
                    // to performAction.
                    performAction(Integer.parseInt(Prefs.getLeftViewDefaults(Prefs.LEFT_SWIPE_UP_ACTION, mContext)));
                } else if (mainAction == CornerStretchView.CornerStretchViewConstants.SWIPE_DOWN_ACTION_VALUE) {
                    performAction(Integer.parseInt(Prefs.getLeftViewDefaults(Prefs.LEFT_SWIPE_DOWN_ACTION, mContext)));
                }
            }
        });
    }

    private void initRightView() {
        int stripSize = stripSize(Prefs.getRightViewTriggerSize());
        rightStretchView = new RightCornerStretchView(mContext);
        setEdgeVisibility(rightStretchView, Prefs.getRightViewEnableorNot());
        // Same width as the left strip, anchored to the right edge at the top.
        windowManager.addView(rightStretchView, edgeLayoutParams(stripSize, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.TOP));
        rightStretchView.setViewColor(Prefs.getRightViewColor());
        rightStretchView.setViewPartitions(Prefs.getRightViewPartitions());
        rightStretchView.setStretchViewPeak(Float.parseFloat(Prefs.getRightViewDefaults(Prefs.RIGHT_VIEW_PEAK_SIZE, mContext)));
        // The right and bottom views also take their strip size through a setter named
        // setLeftTriggerSize.
        rightStretchView.setLeftTriggerSize(stripSize);
        rightStretchView.setOnViewStretchedParamTouchListener(new RightCornerStretchView.ChangeTouchParams() {
            @Override
            public void isTouchable(boolean isTouchable) {
                postWindowUpdate(rightStretchView);
            }
        });
        rightStretchView.setOnViewStretchedListener(new RightCornerStretchView.StretchViewActions() {
            @Override
            public void singleAction(int actionConst, int numberOfSlot) {
                if (actionConst == RightCornerStretchView.CornerStretchViewConstants.MAIN_ACTION_VALUE) {
                    performAction(Prefs.getRightMainActionSelection(numberOfSlot));
                } else if (actionConst == RightCornerStretchView.CornerStretchViewConstants.SECONDARY_ACTION_VALUE) {
                    performAction(Prefs.getRightSecondaryActionSelection(numberOfSlot));
                } else if (actionConst == RightCornerStretchView.CornerStretchViewConstants.SWIPE_UP_ACTION_VALUE) {
                    performAction(Integer.parseInt(Prefs.getRightViewDefaults(Prefs.RIGHT_SWIPE_UP_ACTION, mContext)));
                } else if (actionConst == RightCornerStretchView.CornerStretchViewConstants.SWIPE_DOWN_ACTION_VALUE) {
                    performAction(Integer.parseInt(Prefs.getRightViewDefaults(Prefs.RIGHT_SWIPE_DOWN_ACTION, mContext)));
                }
            }
        });
    }

    private void initBottomView() {
        int stripSize = stripSize(Prefs.getBottomViewTriggerSize());
        bottomStretchView = new BottomCornerStretchView(mContext);
        setEdgeVisibility(bottomStretchView, Prefs.getBottomViewEnableorNot());
        // The bottom strip swaps the two dimensions: full width, and stripSize tall.
        windowManager.addView(bottomStretchView, edgeLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, stripSize, Gravity.BOTTOM | Gravity.LEFT));
        bottomStretchView.setViewColor(Prefs.getBottomViewColor());
        bottomStretchView.setViewPartitions(Prefs.getBottomViewPartitions());
        bottomStretchView.setStretchViewPeak(Float.parseFloat(Prefs.getBottomViewDefaults(Prefs.BOTTOM_VIEW_PEAK_SIZE, mContext)));
        bottomStretchView.setLeftTriggerSize(stripSize);
        bottomStretchView.setOnViewStretchedParamTouchListener(new BottomCornerStretchView.ChangeTouchParams() {
            @Override
            public void isTouchable(boolean event) {
                postWindowUpdate(bottomStretchView);
            }
        });
        bottomStretchView.setOnViewStretchedListener(new BottomCornerStretchView.StretchViewActions() {
            @Override
            public void singleAction(int actionMode, int selectedSlot) {
                if (actionMode == BottomCornerStretchView.CornerStretchViewConstants.MAIN_ACTION_VALUE) {
                    performAction(Prefs.getBottomMainActionSelection(selectedSlot));
                } else if (actionMode == BottomCornerStretchView.CornerStretchViewConstants.SECONDARY_ACTION_VALUE) {
                    performAction(Prefs.getBottomSecondaryActionSelection(selectedSlot));
                } else if (actionMode == BottomCornerStretchView.CornerStretchViewConstants.SWIPE_UP_ACTION_VALUE) {
                    performAction(Integer.parseInt(Prefs.getBottomViewDefaults(Prefs.BOTTOM_SWIPE_UP_ACTION, mContext)));
                } else if (actionMode == BottomCornerStretchView.CornerStretchViewConstants.SWIPE_DOWN_ACTION_VALUE) {
                    performAction(Integer.parseInt(Prefs.getBottomViewDefaults(Prefs.BOTTOM_SWIPE_DOWN_ACTION, mContext)));
                }
            }
        });
    }

    /**
     * The stored trigger size plus _10sdp, the same sum the settings preview draws, so 0 still
     * leaves a strip.
     */
    private int stripSize(int triggerSize) {
        // For example, a stored 20 with _10sdp resolving to 15.6 px gives 20 + 15 = 35.
        // getDimension returns pixels as a float, and the cast drops the fraction.
        return triggerSize + (int) getResources().getDimension(R.dimen._10sdp);
    }

    private WindowManager.LayoutParams edgeLayoutParams(int width, int height, int gravity) {
        // TYPE_ACCESSIBILITY_OVERLAY lets an accessibility service place a window over other apps.
        // FLAG_NOT_FOCUSABLE leaves key input with the app underneath, and FLAG_LAYOUT_IN_SCREEN
        // lets the gravity place the strip against the whole screen.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height,
                WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        params.gravity = gravity;
        return params;
    }

    private void setEdgeVisibility(View view, boolean edgeEnabled) {
        // The master switch and the edge's own switch must both be on. For example, master on and
        // left off hides only the left strip.
        view.setVisibility((Prefs.getMainViewEnableorNot() && edgeEnabled) ? View.VISIBLE : View.GONE);
    }

    private void applyViewChange(ViewChangeModel model) {
        // The size is computed once and applied to whichever strip the model names; an unknown
        // view type changes nothing.
        int stripSize = stripSize(model.getViewTriggerSize());
        if (model.getViewType() == Constants.VIEW_TYPE_LEFT) {
            leftStretchView.setViewColor(model.getViewColor());
            leftStretchView.setViewPartitions(model.getPartitions());
            // All three branches take the peak from getLeftStretchViewSize.
            leftStretchView.setStretchViewPeak(model.getLeftStretchViewSize());
            leftStretchView.setLeftTriggerSize(stripSize);
            leftStretchView.invalidate();
            // No post is needed here, because the setters have already resized the params before
            // the window update runs.
            updateWindow(leftStretchView);
        } else if (model.getViewType() == Constants.VIEW_TYPE_RIGHT) {
            rightStretchView.setViewColor(model.getViewColor());
            rightStretchView.setViewPartitions(model.getPartitions());
            rightStretchView.setStretchViewPeak(model.getLeftStretchViewSize());
            rightStretchView.setLeftTriggerSize(stripSize);
            rightStretchView.invalidate();
            updateWindow(rightStretchView);
        } else if (model.getViewType() == Constants.VIEW_TYPE_BOTTOM) {
            bottomStretchView.setViewColor(model.getViewColor());
            bottomStretchView.setViewPartitions(model.getPartitions());
            bottomStretchView.setStretchViewPeak(model.getLeftStretchViewSize());
            bottomStretchView.setLeftTriggerSize(stripSize);
            bottomStretchView.invalidate();
            updateWindow(bottomStretchView);
        }
    }

    /**
     * The views report a touch before they resize themselves, so the new size is pushed to the
     * window on the next turn of the main loop.
     */
    private void postWindowUpdate(final View view) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                updateWindow(view);
            }
        });
    }

    // Once added, the view's layout params are the WindowManager.LayoutParams it was added with.
    private void updateWindow(View view) {
        // Skipped before the windows are added and after they are removed; the instanceof check
        // also skips a view whose params are not window params.
        if (viewsAdded && view.getLayoutParams() instanceof WindowManager.LayoutParams) {
            windowManager.updateViewLayout(view, view.getLayoutParams());
        }
    }

    /**
     * Action values are positions in the action arrays, equal to the GLOBAL_ACTION_* values; 0 is
     * none.
     */
    private void performAction(int action) {
        // Returning early also means that choosing no action plays no sound and gives no
        // vibration.
        if (action == 0) {
            return;
        }
        // The boolean result is not checked, so sound and vibration follow even if the system does
        // not perform the action.
        performGlobalAction(action);
        if (Prefs.getSound()) {
            AppUtil.playTapAudio(mContext);
        }
        // The vibration setting is a duration in milliseconds, and 0 or less turns vibration off.
        if (Prefs.getVibration() > 0) {
            vibrate((long) Prefs.getVibration());
        }
    }

    private void vibrate(long milliseconds) {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (vibrator == null) {
            return;
        }
        // From Android O a one-shot VibrationEffect at the default amplitude is used; older
        // versions take the duration directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(milliseconds);
        }
    }

    private void removeEdgeViews() {
        // Observers and posted updates are removed first, so nothing updates a strip after its
        // window has been removed.
        Constants.viewVisibilityChange.removeObserver(visibilityObserver);
        Constants.viewChangesLiveData.removeObserver(viewChangeObserver);
        handler.removeCallbacksAndMessages(null);
        // onUnbind and onDestroy can both run; clearing the flag makes the second call skip
        // removing windows that are already gone.
        if (viewsAdded) {
            viewsAdded = false;
            windowManager.removeViewImmediate(leftStretchView);
            windowManager.removeViewImmediate(rightStretchView);
            windowManager.removeViewImmediate(bottomStretchView);
        }
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public boolean onUnbind(Intent intent) {
        removeEdgeViews();
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        removeEdgeViews();
        super.onDestroy();
    }
}
