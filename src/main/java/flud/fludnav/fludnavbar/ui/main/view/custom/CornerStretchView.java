/*
 * Draws a bulge on the left screen edge that follows a finger, and turns the finished gesture into
 * an action code for a listener. The view idles as a narrow strip. A down touch inside the trigger
 * area widens it to full screen width and calls ChangeTouchParams. Moves reshape a cubic path and
 * an arrow icon that onDraw paints. Release or cancel reports a code and a slot to
 * StretchViewActions, then shrinks the view again. Screen height is split into equal slots, and
 * sizes and thresholds live in static fields of CornerStretchViewConstants, so the setters change
 * them for every instance.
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
 * The view listens to its own touches and returns true for every event, so it consumes whatever
 * reaches it. A triggered down calls changeTouchParams and a release calls stretchViewActions with
 * no null check, so both listeners must be set before the first touch.
 */
public class CornerStretchView extends View implements View.OnTouchListener {
    boolean canPerformAction;
    Paint lineIndicatorPaint;
    Bitmap bitmap;
    Canvas mCanvas;
    private Paint paint;
    /**
     * x1 and y1 hold the down point. x2Start is the scaled stretch: the move x divided by
     * GESTURE_SMOOTHNESS, reset to 0 when the gesture ends.
     */
    private float x1,x2Start, y1;
    Path path;
    Context mContext;
    /**
     * yTopPos and yBottomPos are where the bulge meets the left edge, 180 px either side of the
     * finger.
     */
    float yTopPos, yBottomPos, xTopPos, xBottomPos;
    /**
     * The latest touch y, used as the apex height of the bulge and the arrow.
     */
    float moveYPos;
    private ChangeTouchParams changeTouchParams;
    private StretchViewActions stretchViewActions;
    private boolean confirmSingleActionThreshold;
    private WindowManager windowManager;
    private Display display;
    private DisplayMetrics displayMetrics;
    private float displayHeight, displayWidth;
    ViewGroup.LayoutParams viewLayoutParam;
    boolean printLog = true;
    float bezierWidth = 600;
    float bezierHeight = 100;
    Bitmap imageBitmap, imageBitmapSecondary;

    /**
     * swipeUpXObserver accumulates horizontal movement during the gesture. swipeUpYObserver holds
     * the last touch y.
     */
    float swipeUpXObserver = 0, swipeUpYObserver;
    public CornerStretchView(Context context) {
        super(context);
        initView(context);
    }

    public CornerStretchView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public CornerStretchView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initView(context);
    }

    public CornerStretchView(Context context, AttributeSet attributeSet, int defStyle, int defStyleRes) {
        super(context, attributeSet, defStyle, defStyleRes);
        initView(context);
    }

    @Override
    public boolean onTouch(View view, final MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // make sure the touch started in the left area
                if (event.getX() < CornerStretchViewConstants.LEFT_TRIGGER_AREA){
                    // only set when a touch was started in the trigger area
                    canPerformAction = true;

                    xTopPos = 0f;
                    xBottomPos = 0f;
                    // The listener is told the view is touchable, and the view widens to full
                    // width so the drag across the screen keeps arriving here.
                    changeTouchParams.isTouchable(true);
                    settingLayoutParams(true);

                    // The bulge spans 360 px centred on the finger, so a down at y 900 gives edge
                    // points at 720 and 1080.
                    yTopPos = event.getY()-180;
                    yBottomPos = event.getY()+180;

                    swipeUpXObserver = 0f;
                    // Starts at the down y, so a tap without a move compares equal and cancels.
                    swipeUpYObserver = event.getY();

                    x1 = event.getX();
                    y1 = event.getY();
                    // The slot comes from this touch, not from where the last gesture ended.
                    moveYPos = event.getY();

                    confirmSingleActionThreshold = false;
                    // Slot i covers heights strictly between (i-1) and i times displayHeight
                    // divided by the slot count. With 2000 px and 4 slots, y 1200 falls in
                    // 1000..1500 and selects slot 3. A y of exactly 1000 matches no slot and keeps
                    // the previous SELECTED_SLOT.
                    for (int i = 1; i <= CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS; i++){
                        float topPoint = ((displayHeight/ CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS) * (i - 1));
                        float bottomPoint = ((displayHeight/CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS) * (i));
                        if ((moveYPos > topPoint) && (moveYPos < bottomPoint)) {
                            CornerStretchViewConstants.SELECTED_SLOT = i;
                            break;
                        }
                    }
                } else {
                    // A down outside the trigger area collapses the view, and canPerformAction
                    // stays false, so the rest of that gesture is ignored.
                    changeTouchParams.isTouchable(false);
                    canPerformAction = false;
                    settingLayoutParams(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (canPerformAction) {
                    // The slot is recomputed from the last moved y. Setting i past the bound ends
                    // the loop as a break would.
                    for (int i = 1; i <= CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS; i++){
                        float topPoint = ((displayHeight/ CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS) * (i - 1));
                        float bottomPoint = ((displayHeight/CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS) * (i));
                        if ((moveYPos > topPoint) && (moveYPos < bottomPoint)) {
                            CornerStretchViewConstants.SELECTED_SLOT = i;
                            i = (int) (CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS + 1);
                        }
                    }

                    // If the stretch is past the _5sdp size and at most
                    // CONFIRM_MAIN_ACTION_THRESHOLD, the main action is reported; beyond that, the
                    // secondary. With smoothness 5 and threshold 60, a release at raw x 250 gives
                    // 50 (main) and at 400 gives 80 (secondary), provided _5sdp resolves smaller.
                    if ((x2Start > mContext.getResources().getDimension(R.dimen._5sdp)) && (x2Start <= CornerStretchViewConstants.CONFIRM_MAIN_ACTION_THRESHOLD)){
                        stretchViewActions.singleAction(CornerStretchViewConstants.MAIN_ACTION_VALUE, CornerStretchViewConstants.SELECTED_SLOT);
                    } else if ((x2Start > mContext.getResources().getDimension(R.dimen._5sdp)) && (x2Start > CornerStretchViewConstants.CONFIRM_MAIN_ACTION_THRESHOLD)) {
                        stretchViewActions.singleAction(CornerStretchViewConstants.SECONDARY_ACTION_VALUE, CornerStretchViewConstants.SELECTED_SLOT);
                    } else if ((x2Start <= mContext.getResources().getDimension(R.dimen._5sdp))) {
                        if (printLog) {
                            Log.i("touchIntercept_swipe", (swipeUpXObserver < mContext.getResources().getDimension(R.dimen._10sdp)) + "<<<>>>" + (swipeUpYObserver > y1));
                        }

                        if (swipeUpXObserver < CornerStretchViewConstants.RESET_WIDTH){
                            // A smaller y is higher on screen, so ending above the down point
                            // counts as a swipe up. Swipes report SELECTED_SLOT_SWIPE_UP_DOWN
                            // instead of a height slot.
                            if (swipeUpYObserver < y1){
                                //case swipe up
                                stretchViewActions.singleAction(CornerStretchViewConstants.SWIPE_UP_ACTION_VALUE, CornerStretchViewConstants.SELECTED_SLOT_SWIPE_UP_DOWN);
                            } else if (swipeUpYObserver > y1){
                                //case swipe down
                                stretchViewActions.singleAction(CornerStretchViewConstants.SWIPE_DOWN_ACTION_VALUE, CornerStretchViewConstants.SELECTED_SLOT_SWIPE_UP_DOWN);
                            } else {
                                stretchViewActions.singleAction(CornerStretchViewConstants.CANCEL_ACTION_VALUE, CornerStretchViewConstants.SELECTED_SLOT);
                            }
                        } else {
                            //case no swipe
                            stretchViewActions.singleAction(CornerStretchViewConstants.CANCEL_ACTION_VALUE, CornerStretchViewConstants.SELECTED_SLOT);
                        }
                    }

                    // With zero stretch, the next onDraw draws the arrow with alpha 0.
                    x2Start = 0;

                    changeTouchParams.isTouchable(false);
                    settingLayoutParams(false);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                // The system took the touch stream: report a cancel and collapse as on release.
                if (canPerformAction) {
                    stretchViewActions.singleAction(CornerStretchViewConstants.CANCEL_ACTION_VALUE, CornerStretchViewConstants.SELECTED_SLOT);
                    x2Start = 0;
                    changeTouchParams.isTouchable(false);
                    settingLayoutParams(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (canPerformAction) {
                    float x2Temp = event.getX();
                    // show a trace of where the touch moved to
                    if (printLog) {
                        Log.i("touchIntercept", (x2Temp) + "<<<>>>");
                    }
                    // Scaling damps the bulge: a finger at x 300 with smoothness 5 gives a stretch
                    // of 60.
                    x2Start = event.getX() / CornerStretchViewConstants.GESTURE_SMOOTHNESS;
                    moveYPos = event.getY();

                    // The total grows by the current x only while it is below that x. Moves at x
                    // 20, 30 and 35 give 20, then 50, then it stays at 50.
                    swipeUpXObserver = swipeUpXObserver < event.getX() ? swipeUpXObserver + event.getX() : swipeUpXObserver;
                    swipeUpYObserver = event.getY();

                    for (int i = 1; i <= CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS; i++){
                        float topPoint = ((displayHeight/ CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS) * (i - 1));
                        float bottomPoint = ((displayHeight/CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS) * (i));
                        // Every slot runs the same assignment, so the window follows the finger
                        // whenever y lies inside any slot and between 100 and displayHeight. On a
                        // slot boundary or near the top edge, the window stays where it was.
                        if ((moveYPos > topPoint) && (moveYPos < bottomPoint) && (event.getY() > 100) && (event.getY() < displayHeight)) {
                            yTopPos = event.getY()-180;
                            yBottomPos = event.getY()+180;
                        }
                    }

                    // This compares the raw x, not the scaled stretch, against the threshold.
                    if ((x1 < x2Temp) && (x2Temp > CornerStretchViewConstants.CONFIRM_MAIN_ACTION_THRESHOLD)){
                        confirmSingleActionThreshold = true;
                    }
                }
                break;
        }
        // Every event, handled or not, triggers a redraw.
        invalidate();

        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (printLog) {
            Log.i("touchIntercept", "<<<>>>");
        }
        for (int i = 1; i <= CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS; i++) {
            // Each pass overwrites the color, so after the loop the paint holds the color for the
            // index equal to the slot count: purple_200 with the default 4.
            lineIndicatorPaint.setColor((i == 1) ? getResources().getColor(R.color.purple_500) : (i == 2) ? getResources().getColor(R.color.teal_200) : (i == 3) ? getResources().getColor(R.color.design_default_color_error) : getResources().getColor(R.color.purple_200));

        }

        creatingPath();
        canvas.drawPath(path, paint);
        // The signed ARGB int of the fill color is compared against a fixed value to pick white or
        // black, which is handed to AppUtil.changeBitmapColor with the arrow paint.
        AppUtil.changeBitmapColor(lineIndicatorPaint, ((paint.getColor() <= -10000000) ? Color.WHITE : Color.BLACK));

        // Alpha equals the stretch truncated, since (x/100)*100 is x, so a stretch of 60 draws at
        // alpha 60. The arrow sits at a sixth of the stretch, 40 px above the finger. It is single
        // up to the main threshold and double after it, and past WAVE_MAX_THRESHOLD it stays at
        // WAVE_MAX_THRESHOLD/6 (20 for 120).
        if (x2Start < CornerStretchViewConstants.WAVE_MAX_THRESHOLD) {
            lineIndicatorPaint.setAlpha((int) ((x2Start / 100f) * 100));
            if (x2Start <= CornerStretchViewConstants.CONFIRM_MAIN_ACTION_THRESHOLD){
                canvas.drawBitmap(imageBitmap, x2Start/6, moveYPos - 40, lineIndicatorPaint);
            } else {
                canvas.drawBitmap(imageBitmapSecondary, x2Start/6, moveYPos - 40, lineIndicatorPaint);
            }
        } else {
            lineIndicatorPaint.setAlpha((int) ((x2Start / 100f) * 100));
            canvas.drawBitmap(imageBitmapSecondary, CornerStretchViewConstants.WAVE_MAX_THRESHOLD /6, moveYPos - 40, lineIndicatorPaint);
        }
    }

    /**
     * The curve runs from (0, yTopPos) to (0, yBottomPos), with both control points at (stretch,
     * moveYPos). With both controls at horizontal c, the curve reaches 0.75c, so the 120 cap gives
     * a 90 px bulge. The path is replaced only when moveYPos lies strictly inside the window or
     * the stretch is zero; otherwise the previous shape stays. Filling closes it along the left
     * edge.
     */
    private void creatingPath() {
        if (x2Start <  CornerStretchViewConstants.WAVE_MAX_THRESHOLD) {
            if ((moveYPos < yBottomPos) && (moveYPos > yTopPos)) {
                path.reset();
                path.moveTo(0, yTopPos);
                path.cubicTo(x2Start, moveYPos, x2Start, moveYPos, 0, yBottomPos);
            } else if (x2Start == 0) {
                path.reset();
                path.moveTo(0, yTopPos);
                path.cubicTo(x2Start, moveYPos, x2Start, moveYPos, 0, yBottomPos);
            }
        } else {
            if ((moveYPos < yBottomPos) && (moveYPos > yTopPos)) {
                path.reset();
                path.moveTo(0, yTopPos);
                path.cubicTo( CornerStretchViewConstants.WAVE_MAX_THRESHOLD, moveYPos, CornerStretchViewConstants.WAVE_MAX_THRESHOLD, moveYPos, 0, yBottomPos);
            } else if (x2Start == 0) {
                path.reset();
                path.moveTo(0, yTopPos);
                path.cubicTo(x2Start, moveYPos, x2Start, moveYPos, 0, yBottomPos);
            }
        }
    }

    /**
     * Both paints start black with fill style. The matrix rotates by 0 degrees, and the secondary
     * arrow is scaled to the primary arrow's width and height so the two icons match in size.
     */
    private void initView(Context context){
        mContext = context;

        setOnTouchListener(this);

        lineIndicatorPaint = new Paint();
        lineIndicatorPaint.setColor(getResources().getColor(R.color.black));
        lineIndicatorPaint.setStyle(Paint.Style.FILL);
        lineIndicatorPaint.setStrokeWidth(50f);
        lineIndicatorPaint.setAntiAlias(true);

        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.black));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(10f);
        paint.setAntiAlias(true);

        Matrix matrix = new Matrix();
        matrix.postRotate(0);

        imageBitmap = CommonUtil.BitmapScalingHelper.decodeResource(mContext.getResources(), R.drawable.single_arrow_png, 0, 0);
        imageBitmapSecondary = CommonUtil.BitmapScalingHelper.decodeResource(mContext.getResources(), R.drawable.double_arrow_png, 0, 0);

        imageBitmap = Bitmap.createScaledBitmap(imageBitmap, imageBitmap.getWidth(), imageBitmap.getHeight(), true);
        imageBitmap = Bitmap.createBitmap(imageBitmap, 0, 0, imageBitmap.getWidth(), imageBitmap.getHeight(), matrix, true);

        imageBitmapSecondary = Bitmap.createScaledBitmap(imageBitmapSecondary, imageBitmap.getWidth(), imageBitmap.getHeight(), true);
        imageBitmapSecondary = Bitmap.createBitmap(imageBitmapSecondary, 0, 0, imageBitmapSecondary.getWidth(), imageBitmapSecondary.getHeight(), matrix, true);

        path = new Path();

        windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        displayMetrics = new DisplayMetrics();

        display = windowManager.getDefaultDisplay();
        display.getMetrics(displayMetrics);

        displayHeight = displayMetrics.heightPixels;
        displayWidth = displayMetrics.widthPixels;

        // PER_SLOT_DISTANCE uses the slot count in effect at construction.
        CornerStretchViewConstants.PER_SLOT_DISTANCE = displayHeight / CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS;
        CornerStretchViewConstants.FULL_SCREEN_WIDTH = displayWidth;
        // The idle width starts at the _10sdp size until setLeftTriggerSize replaces it.
        CornerStretchViewConstants.RESET_WIDTH = getResources().getDimension(R.dimen._10sdp);

        // The view starts at full size, so getLayoutParams in settingLayoutParams is non-null. The
        // delayed call 500 ms later shrinks it to the idle strip.
        viewLayoutParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.setLayoutParams(viewLayoutParam);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                settingLayoutParams(false);
            }
        }, 500);
    }

    /**
     * This sets the bulge fill, and with it the white or black arrow choice. It does not
     * invalidate, so the change shows at the next draw.
     */
    public void setViewColor(int color){
        paint.setColor(color);
    }

    /**
     * The trigger zone and the idle width get the same value, then the view collapses to it.
     */
    public void setLeftTriggerSize(int touchAreaSize){
        CornerStretchViewConstants.LEFT_TRIGGER_AREA = touchAreaSize;
        CornerStretchViewConstants.RESET_WIDTH = touchAreaSize;
        settingLayoutParams(false);
    }

    /**
     * The main-action threshold is always half the peak, so a peak of 200 makes stretches above
     * 100 secondary.
     */
    public void setStretchViewPeak(float stretchProperty){
        CornerStretchViewConstants.WAVE_MAX_THRESHOLD = stretchProperty;
        CornerStretchViewConstants.CONFIRM_MAIN_ACTION_THRESHOLD = CornerStretchViewConstants.WAVE_MAX_THRESHOLD/2;
    }

    public void setViewPartitions(int numberOfViewSlots){
        CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS = numberOfViewSlots;
    }

    /**
     * Collapsing clears the path and redraws at once. The narrow width is written into the current
     * params object immediately but handed to setLayoutParams only after 200 ms. Expanding applies
     * the full width at once.
     */
    private void settingLayoutParams(boolean isFullScreenTouch){
        if (!isFullScreenTouch) {
            path.reset();
            invalidate();
        }
        viewLayoutParam = this.getLayoutParams();
        viewLayoutParam.width = (int) (isFullScreenTouch ? CornerStretchViewConstants.FULL_SCREEN_WIDTH : CornerStretchViewConstants.RESET_WIDTH);
        if (!isFullScreenTouch){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setLayoutParams(viewLayoutParam);
                }
            }, 200);
        } else {
            setLayoutParams(viewLayoutParam);
        }
    }

    public void setOnViewStretchedListener(StretchViewActions stretchViewActions){
        this.stretchViewActions = stretchViewActions;
    }

    public void setOnViewStretchedParamTouchListener(ChangeTouchParams changeTouchParams){
        this.changeTouchParams = changeTouchParams;
    }

    /**
     * mainAction is one of the action codes in CornerStretchViewConstants. selectedSlot is a
     * 1-based slot or SELECTED_SLOT_SWIPE_UP_DOWN.
     */
    public  interface StretchViewActions{
        void singleAction(int mainAction, int selectedSlot);
    }

    /**
     * Called with true when a triggered gesture starts, and with false when the view collapses.
     */
    public interface ChangeTouchParams{
        void isTouchable(boolean bool);
    }

    /**
     * These are mutable static fields shared by all instances. They are written by initView and
     * the setters and read by the touch and draw code.
     */
    public static class CornerStretchViewConstants{
        public static int LEFT_TRIGGER_AREA = 50;
        public static int SELECTED_SLOT;
        public static int SELECTED_SLOT_SWIPE_UP_DOWN = -780;
        public static float RESET_WIDTH;
        public static int CANCEL_ACTION_VALUE = 717;
        public static int SWIPE_UP_ACTION_VALUE = 7171;
        public static int SWIPE_DOWN_ACTION_VALUE = 7170;
        public static int MAIN_ACTION_VALUE = 777;
        public static int SECONDARY_ACTION_VALUE = 7777;

        public static float PER_SLOT_DISTANCE;
        public static float FULL_SCREEN_WIDTH;
        public static float WAVE_MAX_THRESHOLD = 120;
        /**
         * The initial value comes from WAVE_MAX_THRESHOLD when the class loads. Assigning
         * WAVE_MAX_THRESHOLD directly does not update it; setStretchViewPeak updates both.
         */
        public static float CONFIRM_MAIN_ACTION_THRESHOLD = WAVE_MAX_THRESHOLD/2;

        /**
         * Because this is a float, the slot arithmetic divides without truncation: 2000 px over 3
         * slots gives 666.67.
         */
        public static float NUMBER_OF_ACTION_SLOTS = 4;
        public static float GESTURE_SMOOTHNESS = 5;
    }
}
