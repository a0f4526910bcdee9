/*
 * A RelativeLayout that draws, over its children, a band along its bottom edge cut into
 * NUMBER_OF_ACTION_SLOTS segments, each with a centre tick, plus a filled bezier bump whose height
 * follows setStretchViewSize. Callers set the bump with setStretchViewSize and then call
 * refreshView to rebuild the path; with autoHide, a handler clears the path after 3000 ms.
 * addViews builds settings icons that setSettingIcon shows over the slot centres, and clicks are
 * passed to settingViewListener along with the icon's id. The static fields are shared by every
 * instance, so a setter called on one indicator changes how all of them draw.
 */
package flud.fludnav.fludnavbar.ui.main.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import flud.fludnav.fludnavbar.R;
import flud.fludnav.fludnavbar.util.OnSingleClickListener;
import flud.fludnav.fludnavbar.util.Prefs;

import java.util.ArrayList;

// Bottom indicator that draws a partition line for each action slot and a bezier bump when stretched.
// The curve uses a start point, an end point and one shared control point for both cubic controls.
public class BottomViewPartitionIndicator extends RelativeLayout {
    /**
     * Gates the Log calls in dispatchDraw and setSettingIcon.
     */
    private boolean printLog = true;
    private DisplayMetrics displayMetrics;
    /**
     * Created in initView and replaced by refreshView, which sets it to null after cancelling, so
     * readers must check for null.
     */
    Handler refreshHandler;
    /*
 To Change any Properties of View Like Color, Size,etc
    */
    private Paint lineIndicatorPaint;
    /*
 Number of actions you want to represent on View
    */
    public static float VIEW_TRIGGER_SIZE = 1, NUMBER_OF_ACTION_SLOTS = 1, VIEW_WIDTH, ViewYPos, LEFT_STRETCH_VIEW_PEAK;
    /**
     * Baseline y for the band, the ticks and both curve endpoints; stays at getHeight() from the
     * constructor until onSizeChanged gives the real height.
     */
    private float displayHeight;//Display height to represent
    /**
     * Screen width from the display metrics until onSizeChanged replaces it with the view's own
     * width.
     */
    private float displayWidth;//width of  view
    private WindowManager windowManager;
    private Display display;
    /**
     * Kept so that a pending auto-hide can be removed by refreshView or cancelHandler.
     */
    Runnable refreshRunnable;

    /**
     * imagesList and the layout hold view1 to view3; view4 gets a listener and a layout box but is
     * neither a child nor in the list.
     */
    ImageView view1, view2, view3, view4, view123;
    TextView textView;

    //Initial Configuration for Entire View
    ViewGroup.LayoutParams viewLayoutParam;
    /*
    Bezier curve points: start point (MOVE_TO_X, MOVE_TO_Y), end point (X3_Bezier, Y3_Bezier)
    and the shared control point (X1_X2_HEIGHT, Y1_Y2), which is the top of the view
     */
    private float MOVE_TO_Y = 700;
    private float MOVE_TO_X = 700;
    private float Y3_Bezier = 1070;
    private float X3_Bezier = 1070;
    private float Y1_Y2 = 80;
    /**
     * Midpoint of the start and end x, so the bump peaks centred: the defaults 700 and 1070 give
     * 885.
     */
    private float X1_X2_HEIGHT = (MOVE_TO_X + X3_Bezier) / 2;
    /*
    This path are use to draw a line or path on view
     */
    Path path = new Path();
    /**
     * Index i - 1 is the icon for slot i; setSettingIcon depends on that order.
     */
    ArrayList<ImageView> imagesList = new ArrayList<>();
    Context mContext;

    /**
     * All four constructors end in initView, so the paint, the icons and textView exist before the
     * first layout or draw.
     */
    public BottomViewPartitionIndicator(Context context) {
        super(context);
        initView(context);
    }

    public BottomViewPartitionIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomViewPartitionIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public BottomViewPartitionIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Log.i("touchIntercept_layout", changed + "");
        textView.layout(100, 500, 100 + textView.getMeasuredWidth(), 500 + textView.getMeasuredHeight());


        view1.layout(0, 0, 80, 80);
        view2.layout(0, 0, 80, 80);
        view3.layout(0, 0, 80, 80);
        view4.layout(0, 0, 80, 80);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the band, ticks and curve appear on top of the icons.
        super.dispatchDraw(canvas);

        /*
        This loop draws a line and a center mark for each action slot
         */
        for (int i = 1; i <= NUMBER_OF_ACTION_SLOTS; i++) {
            if (printLog)
                Log.i("touchIntercept", imagesList.size() + "<<<VISIBILITY>>>");
            // Slot i covers the width divided by the slot count; with width 1080 and 3 slots, slot
            // 2 runs 360 to 720 and its tick is at 540.
            float startPoint = (displayWidth / NUMBER_OF_ACTION_SLOTS) * (i - 1);
            float endPoint = (displayWidth / NUMBER_OF_ACTION_SLOTS) * i;
            lineIndicatorPaint.setColor(getResources().getColor(R.color.transColorIndicator));
            // The line lies on the bottom edge and the stroke is centred on it, so only the upper
            // half of this width shows.
            lineIndicatorPaint.setStrokeWidth(VIEW_WIDTH);

            float linePoint = (startPoint + endPoint) / 2;
            canvas.drawLine(startPoint, displayHeight, endPoint, displayHeight, lineIndicatorPaint);
            // Canvas draws lines stroked whatever the paint style, so the FILL style set in
            // initView does not hide them.
            canvas.drawLine(linePoint, displayHeight, linePoint, displayHeight - 80, lineIndicatorPaint);
        }


        // The path is drawn with FILL, so the region between the start-to-end chord and the curve
        // is filled as a solid bump; after path.reset nothing is drawn.
        lineIndicatorPaint.setColor(Prefs.getBottomViewColor());
        lineIndicatorPaint.setStrokeWidth(50);
        canvas.drawPath(path, lineIndicatorPaint);

    }

    /**
     * listPosition must be below imagesList.size(), three after addViews, or ArrayList.get throws.
     */
    private void setImageMargin(int xPos, int listPosition) {
        imagesList.get(listPosition).setVisibility(VISIBLE);
        imagesList.get(listPosition).setX(xPos);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void addViews(int y, int left) {


        // The icons are rebuilt on every call, and this runs again on each size change, so the
        // old ones are removed first.
        if (imagesList != null && imagesList.size() > 0) {
            // Removing the children as well as clearing the list keeps stale icons from staying on
            // screen.
            for (ImageView oldIcon : imagesList) removeView(oldIcon);
            imagesList.clear();
        }

        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        view1 = new ImageView(mContext);
        view1.setImageResource(R.drawable.settings_icon);
        // Two 80-pixel steps above y; with height 300 the icons sit at y 140.
        view1.setY(y - 80 - 80);
        // These ids, 1 to 3 for the listed icons, reach the listener as the position argument.
        view1.setId(1);
        view1.setLayoutParams(layoutParams);
        view1.setOnClickListener(view1ClickListener());
        imagesList.add(view1);


        view2 = new ImageView(mContext);
        view2.setImageResource(R.drawable.settings_icon);
        view2.setY(y - 80 - 80);
        view2.setOnClickListener(view2ClickListener());

        view2.setId(2);
        view2.setLayoutParams(layoutParams);
        imagesList.add(view2);

        view3 = new ImageView(mContext);
        view3.setImageResource(R.drawable.settings_icon);
        view3.setY(y - 80 - 80);
        view3.setOnClickListener(view3ClickListener());
        view3.setId(3);
        view3.setLayoutParams(layoutParams);
        imagesList.add(view3);

        view4 = new ImageView(mContext);
        view4.setImageResource(R.drawable.settings_icon);
        view4.setY(y - 80 - 80);
        view4.setOnClickListener(view4ClickListener());
        view4.setId(4);
        view4.setLayoutParams(layoutParams);

        textView = new TextView(mContext);
        textView.setText("view here");
        textView.setTextSize(getResources().getDimension(R.dimen._22ssp));
        textView.setGravity(Gravity.START);
        textView.setBackgroundColor(getResources().getColor(R.color.trans_black));
        textView.setTextColor(Color.BLACK);
        // Each icon is sized to the _22ssp dimension in pixels, but onLayout then forces it into
        // an 80 by 80 box.
        addView(view1, (int) getResources().getDimension(R.dimen._22ssp), (int) getResources().getDimension(R.dimen._22ssp));
        addView(view2, (int) getResources().getDimension(R.dimen._22ssp), (int) getResources().getDimension(R.dimen._22ssp));
        addView(view3, (int) getResources().getDimension(R.dimen._22ssp), (int) getResources().getDimension(R.dimen._22ssp));
        // Initial positions split the width into three equal parts
        for (int i = 1; i <= imagesList.size(); i++) {
            float startPoint = (displayWidth / 3) * (i - 1);
            float endPoint = (displayWidth / 3) * i;
            // Subtracting 40 centres an 80-wide icon; width 1080 gives x 140, 500 and 860.
            imagesList.get(i - 1).setX((int) ((startPoint + endPoint) / 2 - 40));

        }
        // setSettingIcon hides all the icons and shows only the first NUMBER_OF_ACTION_SLOTS at
        // their slot centres, so the three-way positions above stand only when that count is
        // three.
        setSettingIcon(Prefs.getBottomViewPartitions());
        invalidate();
    }

    private OnClickListener view1ClickListener() {
        return (new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // settingViewListener is used without a null check, so setSettingViewClickListener
                // must have been called before the first click.
                settingViewListener.onClickSettingView(v.getId(), v);
            }
        });
    }

    private OnClickListener view2ClickListener() {
        return (new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                settingViewListener.onClickSettingView(v.getId(), v);

            }
        });
    }

    private OnClickListener view3ClickListener() {
        return (new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                settingViewListener.onClickSettingView(v.getId(), v);
            }
        });
    }

    private OnClickListener view4ClickListener() {
        return (new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                settingViewListener.onClickSettingView(v.getId(), v);
            }
        });
    }

    /*
    Initialization of variables
     */
    private void initView(Context context) {
        this.mContext = context;
        this.refreshHandler = new Handler();
        // Replaces the list built by the field initializer.
        this.imagesList = new ArrayList<>();
        this.lineIndicatorPaint = new Paint();
        this.lineIndicatorPaint.setColor(getResources().getColor(R.color.black));
        this.lineIndicatorPaint.setStyle(Paint.Style.FILL);
        this.lineIndicatorPaint.setStrokeWidth(VIEW_WIDTH);
        this.lineIndicatorPaint.setAntiAlias(true);
        this.windowManager = (WindowManager) this.mContext.getSystemService(Context.WINDOW_SERVICE);
        this.displayMetrics = new DisplayMetrics();
        this.display = this.windowManager.getDefaultDisplay();
        this.display.getMetrics(displayMetrics);

        /*
        Display Height And Width of view need to compute height And Width initial this both variable represent to that use
         */
        this.displayHeight = getHeight();
        // getHeight() on the line before is 0, since the view is not laid out in the constructor.
        this.displayWidth = this.displayMetrics.widthPixels;

        /*
        This.Stretched Configuration
         */

        VIEW_WIDTH = displayWidth;
        ViewYPos = this.displayHeight;
        // With displayHeight still 0, this peak is negative until onSizeChanged resets it.
        Y1_Y2 =
                LEFT_STRETCH_VIEW_PEAK =
                        this.displayHeight - getResources().getDimension(R.dimen._20sdp);

        viewLayoutParam = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(viewLayoutParam);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 500);

        // Icons built here sit at y of minus 160; onSizeChanged rebuilds them at the real height.
        addViews((int) displayHeight, 0);
    }

    /*
    this is used to change the values according to changes in the values
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        this.displayHeight = h;
        this.displayWidth = w;
        // Rebuilds and repositions the icons for the new size before the curve fields are updated.
        addViews((int) displayHeight, 0);
        // The bump spans 400 pixels around the centre; width 1080 gives start 340, end 740 and
        // control x 540.
        this.MOVE_TO_X = (displayWidth / 2) - 200;
        this.X3_Bezier = (displayWidth / 2) + 200;

        // Both endpoints rest on the bottom edge, so only the control point lifts the curve.
        this.MOVE_TO_Y =
                this.Y3_Bezier = displayHeight;


        X1_X2_HEIGHT = (MOVE_TO_X + X3_Bezier) / 2;
        ViewYPos = displayHeight;
        // The resting peak sits _20sdp above the bottom, and ViewYPos becomes the base for
        // setStretchViewSize; the path itself keeps its old points until refreshView runs.
        Y1_Y2 =
                LEFT_STRETCH_VIEW_PEAK =
                        displayHeight - getResources().getDimension(R.dimen._20sdp);

        invalidate();
    }

    private void settingViews() {

        // New images replace the view2 to view4 fields here without being added as children or put
        // in imagesList.
        view123 = new ImageView(mContext);
        view123.setImageResource(R.drawable.settings_icon);
        view2 = new ImageView(mContext);
        view2.setImageResource(R.drawable.settings_icon);
        view3 = new ImageView(mContext);
        view3.setImageResource(R.drawable.settings_icon);
        view4 = new ImageView(mContext);
        view4.setImageResource(R.drawable.settings_icon);

    }

    private void settingLayoutParams(boolean addView) {
        // Reads the current params, which initView set, and changes only their width.
        this.viewLayoutParam = getLayoutParams();
        viewLayoutParam.width = (int) VIEW_WIDTH;
        setLayoutParams(viewLayoutParam);
    }

    public interface settingViewClickListener {
        /**
         * position is the clicked icon's id.
         */
        void onClickSettingView(int position, View bottomView);
    }

    settingViewClickListener settingViewListener;

    public void setViewWidth(int viewWidth) {
        // VIEW_WIDTH is the stroke width of the partition band in dispatchDraw, and it is static,
        // so every instance draws with it.
        VIEW_WIDTH = viewWidth + mContext.getResources().getDimension(R.dimen._10sdp);
        invalidate();
    }

    public void setStretchViewSize(int stretchSize) {
        /*
        To Stretch the View Height
         */
        this.Y1_Y2 =
                LEFT_STRETCH_VIEW_PEAK = (ViewYPos - stretchSize);
        // The old curve is cleared from the screen here. The new one shows only after refreshView
        // rebuilds the path.
        path.reset();
        // A larger stretchSize lifts the control point: with ViewYPos 300 and stretch 120, the
        // control y is 180.
        invalidate();
    }

    /*
  Number of slots representation like Number of action you want to print
     */
    public void setViewPartitions(int partitions) {
        // Changes the band only; icons move to the new slot centres only when setSettingIcon runs.
        NUMBER_OF_ACTION_SLOTS = partitions;
        invalidate();
    }

    /*
    To calculate the no of pixel need to move to trigger event
     */
    public void setViewTriggerSize(int triggerSizeFactor) {
        // Static, so the factor is shared by every instance.
        VIEW_TRIGGER_SIZE = triggerSizeFactor;
        invalidate();
    }

    /*
    To Refresh the Bezier Curve
     */
    public void refreshView(boolean autoHide) {
        path.reset();
        path.moveTo(MOVE_TO_X, MOVE_TO_Y);
        // With both controls at one point, the curve's middle is a quarter of the way from the
        // ends toward the control point and three quarters toward it: bottom 300 and control 180
        // give a peak at y 210.
        path.cubicTo(X1_X2_HEIGHT,
                Y1_Y2, X1_X2_HEIGHT, Y1_Y2, X3_Bezier, Y3_Bezier);
        invalidate();
        // Removing the pending hide first means a new call within 3 seconds restarts the timer and
        // does not clear the new curve early.
        if (refreshHandler != null && refreshRunnable != null) {
            refreshHandler.removeCallbacks(refreshRunnable);
            refreshHandler = null;
        }
        // Without autoHide, the curve stays until the next reset.
        if (autoHide) {
            refreshHandler = new Handler();
            refreshRunnable = new Runnable() {
                @Override
                public void run() {
                    path.reset();
                    invalidate();
                }
            };
            refreshHandler.postDelayed(refreshRunnable, 3000);
        }
    }

    public void cancelHandler() {
        // refreshView can leave the handler null, hence the check.
        if (refreshHandler != null)
            refreshHandler.removeCallbacks(refreshRunnable);
    }

    public void setSettingViewClickListener(settingViewClickListener settingViewClickListener) {
        this.settingViewListener = settingViewClickListener;
    }

    public void setSettingIcon(int iconId) {
        // Hiding every icon first leaves any icon beyond the slot count invisible.
        for (int i = 1; i <= imagesList.size(); i++) {
            imagesList.get(i - 1).setVisibility(INVISIBLE);
        }

        for (int i = 1; i <= NUMBER_OF_ACTION_SLOTS; i++) {
            if (printLog)
                Log.i("touchIntercept", imagesList.size() + "<<<VISIBILITY>>>");
            // Width 1080 with two slots gives centres 270 and 810, so icons at x 230 and 770 and
            // the third stays hidden; a slot count above imagesList.size() makes setImageMargin
            // throw.
            float startPoint = (displayWidth / NUMBER_OF_ACTION_SLOTS) * (i - 1);
            float endPoint = (displayWidth / NUMBER_OF_ACTION_SLOTS) * i;
            setImageMargin((int) ((startPoint + endPoint) / 2 - 40), i - 1);
        }
    }
}
