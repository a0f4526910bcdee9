/*
 * Turns a thin strip along the bottom of the screen into a swipe-up gesture surface. A touch that
 * starts in the trigger band enlarges the view to full-screen height, and the finger's lift above
 * the display bottom raises a Bézier bump with an arrow icon under it. On release the view reports
 * a main, secondary or cancel action for the horizontal slot under the finger. onTouch updates the
 * gesture fields and calls invalidate, and onDraw and creatingPath render from those fields.
 * Tuning values are static fields of CornerStretchViewConstants, so every instance shares them,
 * and both listeners must be set before the first touch because onTouch calls them without checks.
 */
package flud.fludnav.fludnavbar.ui.main.view.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import flud.fludnav.fludnavbar.R;
import flud.fludnav.fludnavbar.util.AppUtil;
import flud.fludnav.fludnavbar.util.CommonUtil;

public class BottomCornerStretchView extends View implements View.OnTouchListener {
    /**
     * x1 and y1 hold where the current gesture went down. y2Start is the finger's height above the
     * display bottom divided by GESTURE_SMOOTHNESS, and it drives both the bump height and the
     * action chosen on release.
     */
    private float x1, y1, y2Start;
    private Paint paint;
    private DisplayMetrics displayMetrics;
    private WindowManager windowManager;
    private float displayHeight, displayWidth;
    private Display display;
    private ChangeTouchParams changeTouchParams;

    /**
     * Changes the bump's fill. onDraw also reads this colour to pick a white or black arrow tint,
     * so the change shows from the next redraw.
     */
    public void setViewColor(int color) {
        paint.setColor(color);
    }

    /**
     * These fields are static and mutable, so every instance reads the same values and the setters
     * below write them directly. ViewYPos is the baseline the bump rises from and the reference
     * that rawY is measured against.
     */
    public static class CornerStretchViewConstants {
        public static int SWIPE_UP_ACTION_VALUE = 7171, SWIPE_DOWN_ACTION_VALUE = 7170;
        public static int SELECTED_SLOT_SWIPE_UP_DOWN = -780;
        public static int CANCEL_ACTION_VALUE = 717;
        public static int SECONDARY_ACTION_VALUE = 7777;
        public static int MAIN_ACTION_VALUE = 777;
        public static int SELECTED_SLOT = 0;
        public static int BOTTOM_TRIGGER_AREA = 50;
        public static float NUMBER_OF_ACTION_SLOTS = 4;
        public static float RESET_HEIGHT, FULL_SCREEN_HEIGHT, PER_SLOT_DISTANCE;
        public static float WAVE_MAX_THRESHOLD = 120;
        public static float GESTURE_SMOOTHNESS = 5;
        public static float ViewYPos;
        /**
         * Starts at half the default peak, 120 / 2 = 60. setStretchViewPeak recomputes it whenever
         * the peak changes.
         */
        public static float CONFIRM_MAIN_ACTION_THRESHOLD = WAVE_MAX_THRESHOLD / 2;
    }

    public void setOnViewStretchedListener(StretchViewActions stretchViewActions) {
        this.stretchViewActions = stretchViewActions;
    }

    public void setOnViewStretchedParamTouchListener(ChangeTouchParams changeTouchParams) {
        this.changeTouchParams = changeTouchParams;
    }


    /**
     * One value sets both the touch band and the collapsed height, so a touch anywhere in the
     * collapsed strip starts a gesture. The view then collapses so the new height applies at once.
     */
    public void setLeftTriggerSize(int triggerSize) {
        CornerStretchViewConstants.BOTTOM_TRIGGER_AREA = triggerSize;
        CornerStretchViewConstants.RESET_HEIGHT = triggerSize;
        settingLayoutParams(false);
    }

    /**
     * The slot loops in onTouch read this count from the next touch onward.
     */
    public void setViewPartitions(int viewPartitions) {
        CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS = viewPartitions;
    }

    /**
     * Example: a peak of 200 makes 100 the line between the main and secondary actions.
     */
    public void setStretchViewPeak(float stretchViewPeak) {
        CornerStretchViewConstants.WAVE_MAX_THRESHOLD = stretchViewPeak;
        CornerStretchViewConstants.CONFIRM_MAIN_ACTION_THRESHOLD = CornerStretchViewConstants.WAVE_MAX_THRESHOLD / 2;
        settingLayoutParams(false);
    }

    /**
     * Set on ACTION_DOWN only. It gates the MOVE, UP and CANCEL branches for the rest of that
     * gesture.
     */
    boolean canPerformAction;
    private StretchViewActions stretchViewActions;

    /**
     * Called with true when a gesture starts inside the trigger band. Called with false when a
     * gesture ends, is cancelled, or starts outside the band.
     */
    public interface ChangeTouchParams {
        void isTouchable(boolean event);
    }


    public BottomCornerStretchView(Context context) {
        super(context);
        initView(context);
    }

    public BottomCornerStretchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomCornerStretchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public BottomCornerStretchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    Context mContext;
    Paint lineIndicatorPaint;
    Canvas mCanvas;
    boolean printLog = true;


    /**
     * Every constructor runs this. It loads both arrow images rotated by 270 degrees, sets up the
     * two paints, reads the display size into the shared constants, and schedules a collapse 500
     * ms later.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView(Context context) {
        mContext = context;

        setOnTouchListener(this);

        lineIndicatorPaint = new Paint();
        lineIndicatorPaint.setColor(getResources().getColor(R.color.black));
        lineIndicatorPaint.setStyle(Paint.Style.FILL);
        lineIndicatorPaint.setStrokeWidth(50);
        lineIndicatorPaint.setAntiAlias(true);


        Matrix matrix = new Matrix();
        matrix.postRotate(270);

        imageBitmap = CommonUtil.BitmapScalingHelper.decodeResource(context.getResources(),
                R.drawable.single_arrow_png, 0, 0);
        imageBitmapSecondary = CommonUtil.BitmapScalingHelper.decodeResource(context.getResources(),
                R.drawable.double_arrow_png, 0, 0);

        // recreating the bitmap
        imageBitmap = Bitmap.createScaledBitmap(imageBitmap, imageBitmap.getWidth(),
                imageBitmap.getHeight(), true);
        // The rotation matrix is applied while copying, so the arrow is drawn turned a quarter
        // turn.
        imageBitmap = Bitmap.createBitmap(imageBitmap, 0, 0, imageBitmap.getWidth(),
                imageBitmap.getHeight(), matrix, true);
        // The secondary arrow is scaled to the rotated primary's size before it is given its own
        // rotation.
        imageBitmapSecondary = Bitmap.createScaledBitmap(imageBitmapSecondary, imageBitmap.getWidth(),
                imageBitmap.getHeight(), true);
        imageBitmapSecondary = Bitmap.createBitmap(imageBitmapSecondary, 0, 0,
                imageBitmapSecondary.getWidth(), imageBitmapSecondary.getHeight(), matrix, true);


        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.black));
        paint.setStyle(Paint.Style.FILL); // Styled as FILL
        paint.setStrokeWidth(10);
        paint.setAntiAlias(true);
        path = new Path();


        // display size
        windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        displayMetrics = new DisplayMetrics();
        display = windowManager.getDefaultDisplay();

        display.getMetrics(displayMetrics);

        displayHeight = displayMetrics.heightPixels;
        displayWidth = displayMetrics.widthPixels;

        // The baseline starts at the full display height. onSizeChanged sets it to this same value
        // again.
        CornerStretchViewConstants.ViewYPos = displayHeight;
        if (printLog) Log.i("touchIntercept_params", "Size init call" + displayHeight + "<<<>>>" + displayHeight);

        // Example: a 1080 px wide display with 4 slots gives 270 px per slot.
        CornerStretchViewConstants.PER_SLOT_DISTANCE = (displayWidth / CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS);
        CornerStretchViewConstants.FULL_SCREEN_HEIGHT = displayHeight;
        CornerStretchViewConstants.RESET_HEIGHT = getResources().getDimension(R.dimen._10sdp);

        // settingLayoutParams only edits the height of getLayoutParams, so a params object has to
        // be set here first for it to change.
        viewLayoutParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.setLayoutParams(viewLayoutParam);
        // After 500 ms this clears the path and collapses the view to RESET_HEIGHT.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (printLog) Log.i("touchIntercept_params", "init<<<>>>");
                settingLayoutParams(false);
            }
        }, 500);
    }

    Bitmap imageBitmap, imageBitmapSecondary;
    float moveXPos;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // getting Trigger ply section
                if (getHeight() - motionEvent.getY() < CornerStretchViewConstants.BOTTOM_TRIGGER_AREA) {
                    canPerformAction = true;
                } else {
                    // Outside the band, canPerformAction is false, so the rest of this gesture is
                    // ignored and the view collapses.
                    changeTouchParams.isTouchable(false);
                    canPerformAction = false;
                    settingLayoutParams(false);
                    if (printLog) Log.i("touchIntercept_params", "touch down false<<<>>>");
                    break;
                }
                yTopPos = 0;
                yBottomPos = 0;

                changeTouchParams.isTouchable(true);
                // Expands to FULL_SCREEN_HEIGHT so the bump has room to rise above the strip.
                settingLayoutParams(true);
                if (printLog) Log.i("touchIntercept_params", "touch down true<<<>>>");


                // getting the current position
                xTopPos = motionEvent.getX() - 180;
                xBottomPos = motionEvent.getX() + 180;
                swipeUpXObserver = 0;
                swipeUpYObserver = 0;

                x1 = motionEvent.getX();
                y1 = motionEvent.getY();
                // The slot comes from this touch, not from where the last gesture ended.
                moveXPos = motionEvent.getX();

                confirmSingleActionThreshold = false;

                stayInBound = false;
                // Maps x to a 1-based slot using strict comparisons. With width 1080 and 4 slots,
                // x = 400 lies between 270 and 540, so slot 2. An x exactly on a boundary matches
                // no slot, and SELECTED_SLOT keeps its previous value.
                for (int i = 1; i <= CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS; i++) {
                    if (moveXPos > (displayWidth / CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS) * (i - 1)
                            && moveXPos < (displayWidth / CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS) * i) {
                        CornerStretchViewConstants.SELECTED_SLOT = i;
                        break;
                    }
                }


                break;


            case MotionEvent.ACTION_UP:
                if (canPerformAction) {
                    stayInBound = false;

                    // The slot is picked again from the last move position, so the reported slot
                    // is where the finger ended, not where it went down.
                    for (int i = 1; i <= CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS; i++) {
                        if (moveXPos > (displayWidth / CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS) * (i - 1)
                                && moveXPos < (displayWidth / CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS) * i) {
                            CornerStretchViewConstants.SELECTED_SLOT = i;
                            break;
                        }
                    }

                    // Calling action based on single action type
                    // Detecting swipe up
                    if (y2Start > mContext.getResources().getDimension(R.dimen._5sdp) && y2Start <= CornerStretchViewConstants.CONFIRM_MAIN_ACTION_THRESHOLD) {
                        // Main Action
                        stretchViewActions.singleAction(CornerStretchViewConstants.MAIN_ACTION_VALUE, CornerStretchViewConstants.SELECTED_SLOT);
                        if (printLog) Log.i("touchIntercept_swipe", y2Start + "<<<>>>Main Action");
                    } else if (y2Start > mContext.getResources().getDimension(R.dimen._5sdp) && y2Start > CornerStretchViewConstants.CONFIRM_MAIN_ACTION_THRESHOLD) {
                        // Secondary Action
                        if (printLog) Log.i("touchIntercept_swipe", "<<<>>>Secondary Action");
                        stretchViewActions.singleAction(CornerStretchViewConstants.SECONDARY_ACTION_VALUE, CornerStretchViewConstants.SELECTED_SLOT);
                    } else if (y2Start <= mContext.getResources().getDimension(R.dimen._5sdp)) {
                        // Cancel Action
                        if (printLog) Log.i("touchIntercept_swipe", (swipeUpXObserver < mContext.getResources().getDimension(R.dimen._10sdp)) + "<<<>>>" + (swipeUpYObserver > y1));
                        stretchViewActions.singleAction(CornerStretchViewConstants.CANCEL_ACTION_VALUE, CornerStretchViewConstants.SELECTED_SLOT);
                    }

                    // Cleared so the next draw has no lift. creatingPath's y2Start == 0 branch
                    // then redraws a flat path.
                    y2Start = 0;
                    changeTouchParams.isTouchable(false);
                    settingLayoutParams(false);
                    if (printLog) Log.i("touchIntercept_params", "touch up<<<>>>");
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                // The system took the touch stream: report a cancel and collapse as on release.
                if (canPerformAction) {
                    stretchViewActions.singleAction(CornerStretchViewConstants.CANCEL_ACTION_VALUE, CornerStretchViewConstants.SELECTED_SLOT);
                    y2Start = 0;
                    changeTouchParams.isTouchable(false);
                    settingLayoutParams(false);
                }
                break;


            case MotionEvent.ACTION_MOVE:
                if (canPerformAction) {
                    float currentX = motionEvent.getX();
                    if (printLog) Log.i("touchIntercept", currentX + "<<<>>>");
                    if (printLog) Log.i("touchIntercept_swipe", y2Start + "<<<>>>");

                    // rawY is in screen coordinates, so the lift is measured from the display
                    // bottom. With ViewYPos 2340 and rawY 2040, (2340 - 2040) / 5 = 60.
                    y2Start = (CornerStretchViewConstants.ViewYPos - motionEvent.getRawY()) / CornerStretchViewConstants.GESTURE_SMOOTHNESS;

                    moveXPos = motionEvent.getX();
                    swipeUpXObserver = swipeUpXObserver < motionEvent.getX() ? swipeUpXObserver + motionEvent.getX() : swipeUpXObserver;
                    swipeUpYObserver = motionEvent.getY();
                    for (int i = 1; i <= CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS; i++) {
                        if (moveXPos > (displayWidth / CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS) * (i - 1)
                                && moveXPos < (displayWidth / CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS) * i) {

                            // setting the center view bezier x position
                            if (motionEvent.getX() > 180 && motionEvent.getX() < displayWidth - 180) {
                                xTopPos = motionEvent.getX() - 180;
                                xBottomPos = motionEvent.getX() + 180;
                                stayInBound = true;
                            } else stayInBound = false;
                        }
                    }


                    if (x1 < currentX && currentX > CornerStretchViewConstants.CONFIRM_MAIN_ACTION_THRESHOLD)
                        confirmSingleActionThreshold = true;
                }
                break;
        }
        invalidate();
        return true;
    }


    boolean confirmSingleActionThreshold;


    float xTopPos, yTopPos, xBottomPos, yBottomPos;

    /*  touch coordinates */
    float swipeUpXObserver, swipeUpYObserver;
    ViewGroup.LayoutParams viewLayoutParam;
    boolean stayInBound;
    float bezierWidth = 600, bezierHeight = 100;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (printLog)
            Log.i("touchIntercept", "<<<>>>");

        // changing the color
        for (int i = 1; i <= CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS; i++) {
            lineIndicatorPaint.setColor(i == 1 ? getResources().getColor(R.color.purple_500) : i == 2 ?
                    getResources().getColor(R.color.teal_200) : i == 3 ?
                    getResources().getColor(R.color.design_default_color_error) :
                    getResources().getColor(R.color.purple_200));
        }

        creatingPath();
        canvas.drawPath(path, paint);

        // Picks a white or black tint by comparing the fill colour's signed int value with a fixed
        // value.
        AppUtil.changeBitmapColor(lineIndicatorPaint,
                paint.getColor() <= -10000000 ? Color.WHITE : Color.BLACK);

        // The bound simplifies to WAVE_MAX_THRESHOLD, so this branch runs while the lift is below
        // the peak. At or past the peak, the arrow is pinned at half the peak height.
        if (y2Start < CornerStretchViewConstants.ViewYPos - (CornerStretchViewConstants.ViewYPos - CornerStretchViewConstants.WAVE_MAX_THRESHOLD)) {
            // The alpha equals the lift truncated to an int, so the arrow fades in as the finger
            // rises.
            lineIndicatorPaint.setAlpha((int) (y2Start / 100 * 100));
            // The single arrow shows while a release would give the main action, and the double
            // arrow once it would give the secondary. Either is drawn halfway up the lift.
            if (y2Start <= CornerStretchViewConstants.CONFIRM_MAIN_ACTION_THRESHOLD)
                canvas.drawBitmap(imageBitmap, moveXPos - 40, CornerStretchViewConstants.ViewYPos - y2Start / 2, lineIndicatorPaint);
            else
                canvas.drawBitmap(imageBitmapSecondary, moveXPos - 20, CornerStretchViewConstants.ViewYPos - y2Start / 2, lineIndicatorPaint);
        } else {
            lineIndicatorPaint.setAlpha((int) (y2Start / 100 * 100));
            canvas.drawBitmap(imageBitmapSecondary, moveXPos - 20, CornerStretchViewConstants.ViewYPos - (CornerStretchViewConstants.ViewYPos - (CornerStretchViewConstants.ViewYPos - CornerStretchViewConstants.WAVE_MAX_THRESHOLD)) / 2, lineIndicatorPaint);
        }
    }

    Bitmap bitmap;
    Path path;

    /**
     * Both control points sit at the finger's x and the lifted height, so the curve's apex reaches
     * 3/4 of the lift; a lift of 80 gives a bump 60 px high. The path is rebuilt only when the
     * finger is between the bump's ends or the lift is zero, otherwise the previous path is drawn
     * again.
     */
    private void creatingPath() {
        // Touch effect
        if (y2Start < CornerStretchViewConstants.ViewYPos - (CornerStretchViewConstants.ViewYPos - CornerStretchViewConstants.WAVE_MAX_THRESHOLD)) {
            if (moveXPos < xBottomPos && moveXPos > xTopPos) {
                path.reset();
                path.moveTo(xTopPos, CornerStretchViewConstants.ViewYPos);
                path.cubicTo(moveXPos, CornerStretchViewConstants.ViewYPos - y2Start, moveXPos, CornerStretchViewConstants.ViewYPos - y2Start, xBottomPos, CornerStretchViewConstants.ViewYPos);
            } else if (y2Start == 0) {
                path.reset();
                path.moveTo(xTopPos, CornerStretchViewConstants.ViewYPos);
                path.cubicTo(moveXPos, CornerStretchViewConstants.ViewYPos - y2Start, moveXPos, CornerStretchViewConstants.ViewYPos - y2Start, xBottomPos, CornerStretchViewConstants.ViewYPos);
            }
        } else {
            // At or past the peak, the control points are clamped to WAVE_MAX_THRESHOLD, so the
            // bump stops growing.
            if (moveXPos < xBottomPos && moveXPos > xTopPos) {
                path.reset();
                path.moveTo(xTopPos, CornerStretchViewConstants.ViewYPos);
                path.cubicTo(moveXPos, CornerStretchViewConstants.ViewYPos - CornerStretchViewConstants.WAVE_MAX_THRESHOLD, moveXPos, CornerStretchViewConstants.ViewYPos - CornerStretchViewConstants.WAVE_MAX_THRESHOLD, xBottomPos, CornerStretchViewConstants.ViewYPos);
            } else if (y2Start == 0) {
                path.reset();
                path.moveTo(xTopPos, CornerStretchViewConstants.ViewYPos);
                path.cubicTo(moveXPos, CornerStretchViewConstants.ViewYPos - y2Start, moveXPos, CornerStretchViewConstants.ViewYPos - y2Start, xBottomPos, CornerStretchViewConstants.ViewYPos);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (printLog) Log.i("touchIntercept_params", "Size changed call" + oldh + "<<<>>>" + h);
        if (printLog)
            Log.i("touchIntercept_params", "Size changed call" + oldh + "<<<" + displayHeight + ">>>" + h);
        displayWidth = w;
        CornerStretchViewConstants.ViewYPos = displayHeight;

    }

    /**
     * Passing true expands the view to FULL_SCREEN_HEIGHT. Passing false clears the bump, requests
     * a redraw and collapses the view to RESET_HEIGHT. The existing layout params are edited in
     * place, so they must already be set, as initView does.
     */
    private void settingLayoutParams(boolean requiredSize) {
        if (printLog) Log.i("touchIntercept_params", "triggerSize<<<>>>" + CornerStretchViewConstants.FULL_SCREEN_HEIGHT);
        if (!requiredSize) {
            path.reset();
            invalidate();
        }
        viewLayoutParam = this.getLayoutParams();
        viewLayoutParam.height = (int) (requiredSize ? CornerStretchViewConstants.FULL_SCREEN_HEIGHT : CornerStretchViewConstants.RESET_HEIGHT);
        this.setLayoutParams(viewLayoutParam);
    }


    /**
     * actionMode is MAIN_ACTION_VALUE, SECONDARY_ACTION_VALUE or CANCEL_ACTION_VALUE as sent by
     * onTouch. selectedSlot is the 1-based slot.
     */
    public interface StretchViewActions {
        void singleAction(int actionMode, int selectedSlot);
    }
}
