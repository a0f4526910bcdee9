/*
 * Draws an edge-pull gesture handle on the right side of the screen: a filled Bezier bulge plus an
 * arrow icon that grows as the finger drags left from the edge. onTouch turns down, move and up
 * events into view state (pull depth x2Start, finger y, band limits and slot), and invalidate
 * makes onDraw rebuild the path through creatingPath. A touch that starts inside the trigger strip
 * widens the view to full screen width through settingLayoutParams. Release or cancel reports one
 * action code to the StretchViewActions listener and shrinks the view back. Tuning values live in
 * static fields of CornerStretchViewConstants, so every instance shares them.
 */
package flud.fludnav.fludnavbar.ui.main.view.custom;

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

import flud.fludnav.fludnavbar.R;
import flud.fludnav.fludnavbar.util.AppUtil;
import flud.fludnav.fludnavbar.util.CommonUtil;

/**
 * Acts as its own OnTouchListener. Both listeners must be registered before the first touch inside
 * the trigger strip, because onTouch calls them without null checks.
 */
public class RightCornerStretchView extends View implements View.OnTouchListener {
    Bitmap imageBitmap;
    Bitmap imageBitmapSecondary;
    Bitmap bitmap;
    Path path;
    private Paint paint;
    Paint lineIndicatorPaint;
    Canvas mCanvas;
    Context mContext;
    boolean printLog = true;
    /**
     * yTopPos and yBottomPos are the ends of the bulge, 180 px above and below the finger.
     * moveYPos is the finger y used for the bulge apex, the icon position and the slot choice.
     * swipeUpYObserver holds the last y, which is compared with the down y on release.
     */
    float xTopPos, yTopPos, xBottomPos, yBottomPos, bezierWidth = 600, bezierHeight = 100, swipeUpXObserver = 0, swipeUpYObserver, moveYPos;
    /**
     * x2Start is the pull depth in pixels, and zero means no bulge. x1 and y1 keep the down
     * position.
     */
    private float x1, x2Start, y1, displayWidth, displayHeight;
    private Display display;
    private DisplayMetrics displayMetrics;
    private WindowManager windowManager;
    private boolean confirmSingleActionThreshold;
    /**
     * canPerformAction is true only for gestures that began inside the trigger strip, and it gates
     * move, up and cancel handling. Once passedX is set during a gesture, it stays true until the
     * next down.
     */
    boolean canPerformAction, passedX = false;
    ViewGroup.LayoutParams viewLayoutParam;

    private StretchViewActions stretchViewActions;
    private ChangeTouchParams changeTouchParams;


    public RightCornerStretchView(Context context) {
        super(context);
        initView(context);
    }

    public RightCornerStretchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RightCornerStretchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RightCornerStretchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Each frame rebuilds the bulge from the current touch state, fills it with paint, then draws
     * the arrow icon over it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (printLog) {
            Log.i("touchIntercept", "<<<>>>");
        }

        for (int i = 1; i <= CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS; i++) {
            if (i == 1)
                lineIndicatorPaint.setColor(getResources().getColor(R.color.purple_500));
            else if (i == 2)
                lineIndicatorPaint.setColor(getResources().getColor(R.color.teal_200));
            else if (i == 3)
                lineIndicatorPaint.setColor(getResources().getColor(R.color.design_default_color_error));
            else
                lineIndicatorPaint.setColor(getResources().getColor(R.color.purple_200));
        }

        creatingPath();

        canvas.drawPath(path, paint);


        AppUtil.changeBitmapColor(lineIndicatorPaint, (paint.getColor() <= -10000000 ? Color.WHITE : Color.BLACK));

        if (x2Start < CornerStretchViewConstants.WAVE_MAX_THRESHOLD) {
            // (x2Start / 100) * 100 gives back x2Start, so alpha is the pull depth truncated to
            // int: a 40 px pull draws at alpha 40.
            lineIndicatorPaint.setAlpha((int) (((x2Start / 100) * 100)));
            // Below the peak, the icon sits halfway into the pull and 40 px above the finger. The
            // single arrow shows up to CONFIRM_MAIN_ACTION_THRESHOLD and the double arrow past it,
            // matching the main and secondary actions chosen on release.
            if (x2Start <= CornerStretchViewConstants.CONFIRM_MAIN_ACTION_THRESHOLD)
                canvas.drawBitmap(imageBitmap, CornerStretchViewConstants.ViewXPos - (x2Start / 2), (moveYPos - 40), lineIndicatorPaint);
            else
                canvas.drawBitmap(imageBitmapSecondary, CornerStretchViewConstants.ViewXPos - (x2Start / 2), (moveYPos - 40), lineIndicatorPaint);

        } else {
            // At or past the peak, the icon is pinned at half of WAVE_MAX_THRESHOLD from the edge,
            // while alpha keeps following x2Start; with the default 120 it stays 60 px in.
            lineIndicatorPaint.setAlpha((int) (((x2Start / 100) * 100)));
            canvas.drawBitmap(imageBitmapSecondary, CornerStretchViewConstants.ViewXPos - (CornerStretchViewConstants.WAVE_MAX_THRESHOLD / 2), (moveYPos - 40), lineIndicatorPaint);
        }
    }

    /**
     * Both control points sit at (edge - depth, moveYPos), so the apex is about three quarters of
     * the depth in. For x2Start 80 with the finger midway in the band, the midpoint x is 0.25 edge
     * + 0.75 (edge - 80), which is 60 px from the edge.
     */
    private void creatingPath() {
        if (printLog) {
            Log.i("touchIntercept_path", "<<<>>>" + (x2Start < CornerStretchViewConstants.WAVE_MAX_THRESHOLD));
        }
        // The bulge follows the finger until it reaches WAVE_MAX_THRESHOLD
        if (x2Start < CornerStretchViewConstants.WAVE_MAX_THRESHOLD) {
            // The finger must be strictly inside the band. Otherwise, unless x2Start is zero, no
            // branch runs and the previous path stays as drawn.
            if (moveYPos < yBottomPos && moveYPos > yTopPos) {
                path.reset();
                path.moveTo(CornerStretchViewConstants.ViewXPos, yTopPos);
                path.cubicTo(CornerStretchViewConstants.ViewXPos - x2Start, moveYPos, CornerStretchViewConstants.ViewXPos - x2Start, moveYPos, CornerStretchViewConstants.ViewXPos, yBottomPos);
            } else if (x2Start == 0) {
                // With x2Start zero, both control points lie on the edge, giving a flat segment
                // that fills no visible area.
                path.reset();
                path.moveTo(CornerStretchViewConstants.ViewXPos, yTopPos);
                path.cubicTo(CornerStretchViewConstants.ViewXPos - x2Start, moveYPos, CornerStretchViewConstants.ViewXPos - x2Start, moveYPos, CornerStretchViewConstants.ViewXPos, yBottomPos);
            }
        } else if (moveYPos < yBottomPos && moveYPos > yTopPos) {
            path.reset();
            path.moveTo(CornerStretchViewConstants.ViewXPos, yTopPos);

            // Depth is capped at WAVE_MAX_THRESHOLD, so pulling further moves only the apex
            // height, not its depth.
            path.cubicTo(CornerStretchViewConstants.ViewXPos - CornerStretchViewConstants.WAVE_MAX_THRESHOLD, moveYPos, CornerStretchViewConstants.ViewXPos - CornerStretchViewConstants.WAVE_MAX_THRESHOLD, moveYPos, CornerStretchViewConstants.ViewXPos, yBottomPos);

        } else if (x2Start == 0) {
            path.reset();
            path.moveTo(CornerStretchViewConstants.ViewXPos, yTopPos);
            path.cubicTo(CornerStretchViewConstants.ViewXPos - x2Start, moveYPos, CornerStretchViewConstants.ViewXPos - x2Start, moveYPos, CornerStretchViewConstants.ViewXPos, yBottomPos);
        }
    }

    /**
     * Loads the icons, sets up the paints and writes screen-derived values into the shared
     * constants. Constructing another instance therefore overwrites values such as a RESET_WIDTH
     * set earlier by setLeftTriggerSize.
     */
    private void initView(Context mContext) {
        this.mContext = mContext;

        setOnTouchListener(this);
        lineIndicatorPaint = new Paint();
        lineIndicatorPaint.setColor(getResources().getColor(R.color.black));
        lineIndicatorPaint.setStyle(Paint.Style.FILL);
        lineIndicatorPaint.setStrokeWidth(50f);
        lineIndicatorPaint.setAntiAlias(true);

        Matrix matrix = new Matrix();
        // Both arrow bitmaps are turned 180 degrees through this matrix when they are copied.
        matrix.postRotate(180);
        imageBitmap = CommonUtil.BitmapScalingHelper.decodeResource(mContext.getResources(), R.drawable.single_arrow_png, 0, 0);
        imageBitmapSecondary = CommonUtil.BitmapScalingHelper.decodeResource(mContext.getResources(), R.drawable.double_arrow_png, 0, 0);
        imageBitmap = Bitmap.createScaledBitmap(imageBitmap, imageBitmap.getWidth(), imageBitmap.getHeight(), true);
        imageBitmap = Bitmap.createBitmap(imageBitmap, 0, 0, imageBitmap.getWidth(), imageBitmap.getHeight(), matrix, true);
        // The double arrow is scaled to the single arrow's width and height, so both icons draw at
        // the same size and offset.
        imageBitmapSecondary = Bitmap.createScaledBitmap(imageBitmapSecondary, imageBitmap.getWidth(), imageBitmap.getHeight(), true);

        imageBitmapSecondary = Bitmap.createBitmap(imageBitmapSecondary, 0, 0, imageBitmapSecondary.getWidth(), imageBitmapSecondary.getHeight(), matrix, true);

        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.black));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(10f);
        paint.setAntiAlias(true);


        path = new Path();
        windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        displayMetrics = new DisplayMetrics();

        display = windowManager.getDefaultDisplay();

        display.getMetrics(displayMetrics);
        displayHeight = displayMetrics.heightPixels;
        displayWidth = displayMetrics.widthPixels;
        // The bulge base is the full display width, and the slots split the display height evenly:
        // 2000 px over 4 slots gives PER_SLOT_DISTANCE 500.
        CornerStretchViewConstants.ViewXPos = displayWidth;
        CornerStretchViewConstants.PER_SLOT_DISTANCE = (displayHeight / CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS);
        CornerStretchViewConstants.FULL_SCREEN_WIDTH = displayWidth;
        CornerStretchViewConstants.RESET_WIDTH = getResources().getDimension(R.dimen._10sdp);
        // The view starts at full size. After 500 ms on a Handler of the constructing thread,
        // settingLayoutParams(false) shrinks it to the RESET_WIDTH strip and clears the path.
        viewLayoutParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(viewLayoutParam);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                settingLayoutParams(false);
            }
        }, 500);
    }

    /**
     * Changes the slot count for every instance. onTouch computes slot bounds from it on each
     * event, while PER_SLOT_DISTANCE keeps its initView value.
     */
    public void setViewPartitions(int numberOfPartition) {
        CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS = numberOfPartition;
    }

    public void setViewColor(int color) {
        paint.setColor(color);
    }

    /**
     * The trigger area and the collapsed width get the same value, so the resting strip matches
     * the zone where a down starts a gesture; the view is resized at once.
     */
    public void setLeftTriggerSize(int triggerSize) {
        CornerStretchViewConstants.LEFT_TRIGGER_AREA = triggerSize;
        CornerStretchViewConstants.RESET_WIDTH = triggerSize;
        settingLayoutParams(false);
    }

    /**
     * Sets the bulge depth cap and puts the main/secondary boundary at half of it: a peak of 200
     * gives 100.
     */
    public void setStretchViewPeak(float peakFactor) {
        CornerStretchViewConstants.WAVE_MAX_THRESHOLD = peakFactor;
        CornerStretchViewConstants.CONFIRM_MAIN_ACTION_THRESHOLD = CornerStretchViewConstants.WAVE_MAX_THRESHOLD / 2;
    }

    /**
     * Always consumes the event. Except for a move made before the view has widened, it ends with
     * invalidate so onDraw reflects the new state.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // x is in view coordinates. A hit starts a gesture, tells ChangeTouchParams the
                // view is touchable and widens the view to full screen width.
                if (event.getX() < CornerStretchViewConstants.LEFT_TRIGGER_AREA) {
                    canPerformAction = true;

                    xTopPos = 0;
                    xBottomPos = 0;
                    changeTouchParams.isTouchable(true);
                    settingLayoutParams(true);
                    // The bulge band spans 180 px above and below the touch, 360 px in all.
                    yTopPos = event.getY() - 180;
                    yBottomPos = event.getY() + 180;

                    swipeUpXObserver = 0;
                    // Starts at the down y, so a tap without a move compares equal and cancels.
                    swipeUpYObserver = event.getY();
                    passedX = false;

                    Log.i("touchIntercept_down", "" + CornerStretchViewConstants.ViewXPos);
                    x1 = event.getX();
                    y1 = event.getY();
                    // The slot comes from this touch, not from where the last gesture ended.
                    moveYPos = event.getY();
                    confirmSingleActionThreshold = false;
                    // Picks the slot whose band strictly contains the touch. With 2000 px height
                    // and 4 slots, y 1200 falls in 1000 to 1500 and gives slot 3. A y exactly on a
                    // boundary matches no slot, and SELECTED_SLOT keeps its old value.
                    for (int i = 1; i <= CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS; i++) {
                        float top = (displayHeight / CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS) * (i - 1);
                        float bottom = (displayHeight / CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS) * i;
                        if (moveYPos > top && moveYPos < bottom) {
                            CornerStretchViewConstants.SELECTED_SLOT = i;
                            // Skip past the last slot to leave the loop
                            i = (int) (CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS + 1);
                        }
                    }
                } else {
                    // A down outside the strip disables the gesture and keeps the view collapsed,
                    // so later move, up and cancel events skip their handling.
                    changeTouchParams.isTouchable(false);
                    canPerformAction = false;
                    settingLayoutParams(false);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (canPerformAction) {
                    // Moves are ignored until a layout pass has widened the view past RESET_WIDTH;
                    // the early return also skips invalidate.
                    if (getWidth() > CornerStretchViewConstants.RESET_WIDTH) {

                        float x2 = event.getX();
                        if (printLog) {
                            Log.i("touchIntercept_passedX", getWidth() + "<<<<<<>>>>>>>>>" + passedX + "<<<>>>" + event.getRawX() + "<<<" + "CornerStretchViewConstants.RESET_WIDTH>>>" + (CornerStretchViewConstants.ViewXPos - CommonUtil.dpToPx(mContext, (int)(CornerStretchViewConstants.RESET_WIDTH + mContext.getResources().getDimension(R.dimen._5sdp)))));
                        }
                        // Distance pulled in from the right edge, damped by GESTURE_SMOOTHNESS
                        x2Start = ((CornerStretchViewConstants.ViewXPos - event.getRawX()) / CornerStretchViewConstants.GESTURE_SMOOTHNESS);

                        // On a 1080 px wide display, rawX 780 gives x2Start 300 / 5 = 60, equal to
                        // the default CONFIRM_MAIN_ACTION_THRESHOLD, so releasing there gives the
                        // main action. rawX 430 gives 130, past the 120 peak, so the bulge is
                        // capped and release gives the secondary action.
                        moveYPos = event.getY();

                        swipeUpXObserver = CornerStretchViewConstants.ViewXPos - CommonUtil.dpToPx(mContext, (int) CornerStretchViewConstants.RESET_WIDTH);
                        // passedX turns true once the finger goes left of the edge minus
                        // RESET_WIDTH and the _5sdp margin. The trailing || passedX keeps it set
                        // for the rest of the gesture.
                        passedX = event.getRawX() < CornerStretchViewConstants.ViewXPos - ((int) CornerStretchViewConstants.RESET_WIDTH + mContext.getResources().getDimension(R.dimen._5sdp)) || passedX;
                        swipeUpYObserver = event.getY();
                        // Moves the bulge band with the finger, but only while y is between 100
                        // and the display height and not exactly on a slot boundary.
                        for (int i = 1; i <= CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS; i++) {
                            float top = (displayHeight / CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS) * (i - 1);
                            float bottom = (displayHeight / CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS) * i;
                            if (moveYPos > top && moveYPos < bottom && event.getY() > 100 && event.getY() < displayHeight) {
                                yTopPos = event.getY() - 180;
                                yBottomPos = event.getY() + 180;
                            }
                        }

                        if (x1 < x2 && x2 > CornerStretchViewConstants.CONFIRM_MAIN_ACTION_THRESHOLD) {
                            confirmSingleActionThreshold = true;
                        }
                    } else {
                        return true;
                    }
                }
            }

            break;
            case MotionEvent.ACTION_UP:
                if (canPerformAction) {
                    // The slot is recomputed from the last move's y, so the action goes to the
                    // slot where the finger was released, not where it went down.
                    for (int i = 1; i <= CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS; i++) {
                        float top = (displayHeight / CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS) * (i - 1);
                        float bottom = (displayHeight / CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS) * i;
                        if (moveYPos > top && moveYPos < bottom) {
                            CornerStretchViewConstants.SELECTED_SLOT = i;
                            i = (int) (CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS + 1);
                        }
                    }
                    // Depth decides the action. Above the _5sdp margin and up to
                    // CONFIRM_MAIN_ACTION_THRESHOLD gives MAIN_ACTION_VALUE, and above the
                    // threshold gives SECONDARY_ACTION_VALUE. A pull at or below the margin is
                    // read as a vertical swipe or a cancel.
                    if (x2Start > mContext.getResources().getDimension(R.dimen._5sdp) && x2Start <= CornerStretchViewConstants.CONFIRM_MAIN_ACTION_THRESHOLD) {
                        stretchViewActions.singleAction(CornerStretchViewConstants.MAIN_ACTION_VALUE, CornerStretchViewConstants.SELECTED_SLOT);
                    } else if (x2Start > mContext.getResources().getDimension(R.dimen._5sdp) && x2Start > CornerStretchViewConstants.CONFIRM_MAIN_ACTION_THRESHOLD) {
                        stretchViewActions.singleAction(CornerStretchViewConstants.SECONDARY_ACTION_VALUE, CornerStretchViewConstants.SELECTED_SLOT);
                    } else if (x2Start <= (mContext.getResources().getDimension(R.dimen._5sdp))) {
                        if (printLog) {
                            Log.i("Intercept_swipe_right", ">>>>" + (!passedX));
                        }
                        // A finger that crossed the strip boundary and then came back to the edge
                        // cancels rather than counting as a swipe.
                        if (passedX) {
                            stretchViewActions.singleAction(CornerStretchViewConstants.CANCEL_ACTION_VALUE, CornerStretchViewConstants.SELECTED_SLOT);
                        } else if (this.swipeUpYObserver < y1) {
                            // swipeUpYObserver holds the last move's Y. A smaller value than
                            // the down Y means the finger ended higher on screen.
                            stretchViewActions.singleAction(CornerStretchViewConstants.SWIPE_UP_ACTION_VALUE, CornerStretchViewConstants.SELECTED_SLOT_SWIPE_UP_DOWN);
                        } else if (this.swipeUpYObserver > y1) {
                            // A down at y 900 and a last move at 1100 gives a swipe down. Swipes
                            // pass SELECTED_SLOT_SWIPE_UP_DOWN instead of a slot index.
                            stretchViewActions.singleAction(CornerStretchViewConstants.SWIPE_DOWN_ACTION_VALUE, CornerStretchViewConstants.SELECTED_SLOT_SWIPE_UP_DOWN);
                        } else {
                            // Equal y, as in a tap with no move, cancels.
                            stretchViewActions.singleAction(CornerStretchViewConstants.CANCEL_ACTION_VALUE, CornerStretchViewConstants.SELECTED_SLOT);
                        }
                    }
                    // Clearing the pull, so the next touch starts flat and cannot repeat this action.
                    x2Start = 0;
                    // After the callback, the view is told it is no longer touchable, returns to
                    // the strip and has its path cleared.
                    changeTouchParams.isTouchable(false);
                    settingLayoutParams(false);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                // The system took the touch stream: report a cancel and collapse as on release.
                if (canPerformAction) {
                    // Only a cancel is reported here, even if the finger had pulled far enough for
                    // an action.
                    stretchViewActions.singleAction(CornerStretchViewConstants.CANCEL_ACTION_VALUE, CornerStretchViewConstants.SELECTED_SLOT);
                    x2Start = 0;
                    changeTouchParams.isTouchable(false);
                    settingLayoutParams(false);
                }
                break;
        }
        invalidate();

        return true;
    }

    /**
     * false clears the path and redraws before shrinking, so no bulge remains in the narrow strip;
     * true widens the view to FULL_SCREEN_WIDTH. Both widths are cast to int pixels.
     */
    private void settingLayoutParams(boolean enable) {
        if (!enable) {
            path.reset();
            invalidate();
        }
        viewLayoutParam = getLayoutParams();
        viewLayoutParam.width = (int) (enable ? CornerStretchViewConstants.FULL_SCREEN_WIDTH : CornerStretchViewConstants.RESET_WIDTH);
        setLayoutParams(viewLayoutParam);
    }


    /**
     * Must be set before the first gesture, because release and cancel call it without a null
     * check.
     */
    public void setOnViewStretchedListener(StretchViewActions stretchViewActions) {
        this.stretchViewActions = stretchViewActions;
    }

    /**
     * Must be set before the first touch, because every down event calls it.
     */
    public void setOnViewStretchedParamTouchListener(ChangeTouchParams changeTouchParams) {
        this.changeTouchParams = changeTouchParams;
    }

    /**
     * numberOfSlot is a 1-based slot index, or SELECTED_SLOT_SWIPE_UP_DOWN for swipe actions.
     */
    public interface StretchViewActions {
        void singleAction(int actionConst, int numberOfSlot);
    }

    /**
     * Receives true when a gesture starts in the strip, and false on a down outside it, on release
     * and on cancel.
     */
    public interface ChangeTouchParams {
        void isTouchable(boolean isTouchable);
    }

    /**
     * These fields are static and mutable, so every instance reads and writes the same values;
     * initView and the setters update them at run time.
     */
    public static class CornerStretchViewConstants {

        public static float WAVE_MAX_THRESHOLD = 120;
        public static int LEFT_TRIGGER_AREA = 50;
        public static float GESTURE_SMOOTHNESS = 5;
        /**
         * Evaluated once at class load from the default peak, giving 60. setStretchViewPeak keeps
         * it at half the peak afterwards.
         */
        public static float CONFIRM_MAIN_ACTION_THRESHOLD = WAVE_MAX_THRESHOLD / 2;
        /**
         * A float, so the slot height divisions give fractional pixels instead of integer results.
         */
        public static float NUMBER_OF_ACTION_SLOTS = 4;
        /**
         * Distinct codes passed as actionConst to StretchViewActions.
         */
        public static int MAIN_ACTION_VALUE = 777;
        public static int SECONDARY_ACTION_VALUE = 7777;
        public static int CANCEL_ACTION_VALUE = 717;
        public static int SWIPE_UP_ACTION_VALUE = 7171;
        public static int SWIPE_DOWN_ACTION_VALUE = 7170;
        public static int SELECTED_SLOT_SWIPE_UP_DOWN = -780;
        public static float FULL_SCREEN_WIDTH;
        public static float RESET_WIDTH;
        public static float PER_SLOT_DISTANCE;
        /**
         * The right-edge x used as the bulge base, set to the display width in initView.
         */
        public static float ViewXPos;
        /**
         * Written on down and on release from the finger y. It keeps its previous value when y
         * lies on a slot boundary.
         */
        public static int SELECTED_SLOT;

    }
}
