/*
 * Full-screen overlay that splits the display height into equal action slots along the left edge,
 * tints each slot, and shows settings icons that report taps to a registered listener. initView
 * reads the display size, prepares the shared Paint, and calls addViews, which builds four icons
 * and a text label and spreads the icons over four quarters of the height. The slot count, view
 * width and bulge size live in static fields, so every instance shares them; the setters change
 * them and invalidate so dispatchDraw repaints. refreshView builds a curved bulge path that
 * dispatchDraw fills, and can schedule its removal after three seconds.
 */
package flud.fludnav.fludnavbar.ui.main.view.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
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

public class LeftViewPartitionIndicator extends RelativeLayout {



    Path path = new Path();
    private Paint lineIndicatorPaint;
    /**
     * Static, so shared by every instance; initView sets it to the display width and setViewWidth
     * overrides it. dispatchDraw uses it as the stroke width of the slot lines.
     */
    public static float VIEW_WIDTH;
    public static float LEFT_STRETCH_VIEW_PEAK;
    /**
     * Number of equal slots the display height is split into; dispatchDraw and setSettingIcon both
     * loop from 1 to this value.
     */
    public static float NUMBER_OF_ACTION_SLOTS= 1;
    public static float VIEW_TRIGGER_SIZE = 1;


    private boolean printLog = true;


    /**
     * Absolute pixel y-coordinates of the bulge path: it starts at MOVE_TO_Y, both control points
     * sit at Y1_Y2, and it ends at Y3_Bezier.
     */
    private final float MOVE_TO_Y = 700;
    private final float Y3_Bezier = 1070;
    private final float Y1_Y2 = 885;
    /**
     * x of both Bézier control points; the curve's peak reaches three quarters of this, e.g. 80
     * gives a peak 60 px from the edge at y 885.
     */
    private float X1_X2_HEIGHT = 80;


    /**
     * Icons in creation order; index i-1 belongs to slot i in setSettingIcon.
     */
    ArrayList<ImageView> imagesList = new ArrayList<>();

    Context mContext;

    ViewGroup.LayoutParams viewLayoutParam;
    private Display display;
    private float displayHeight;
    private DisplayMetrics displayMetrics;
    private float displayWidth;
    private WindowManager windowManager;


    settingViewClickListener settingViewListener;

    ImageView view1, view2, view3, view4, view123;

    /**
     * Callback for icon taps; the first argument receives the tapped view's id, 1 to 4 for the
     * icons built in addViews.
     */
    public interface settingViewClickListener {
        void onClickSettingView(int y, View view);
    }

    public LeftViewPartitionIndicator(Context context) {
        super(context);
        initView(context);
    }

    public LeftViewPartitionIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LeftViewPartitionIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LeftViewPartitionIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Children are placed only through these calls because super.onLayout is not invoked, so
     * RelativeLayout rules such as CENTER_IN_PARENT do not take effect. Each icon's final place
     * comes from the translation set by setX and setY, e.g. setX(80) on a child laid out at left 0
     * draws it at x 80.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        Log.i("touchIntercept_layout", changed + "");

        textView.layout(100, 500, textView.getMeasuredWidth() + 100, textView.getMeasuredHeight() + 500);

        view1.layout(0, 0,
                80, 80);
        view2.layout(0, 0,
                80, 80);

        view3.layout(0, 0,
                80, 80);

        view4.layout(0, 0,
                80, 80);
    }

    /**
     * Children draw first via super, so the slot bands and the bulge are painted over the icons.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (int i = 1; i <= NUMBER_OF_ACTION_SLOTS; i++) {
            if (printLog)
                Log.i("touchIntercept", "" + imagesList.size() + "<<<VISIBILITY>>>");

            // For example, with displayHeight 1920 and 3 slots, slot 2 spans 640 to 1280 with its
            // mid at 960.
            float start = displayHeight / NUMBER_OF_ACTION_SLOTS * (i -  1);
            float end = displayHeight / NUMBER_OF_ACTION_SLOTS * (i);

            float mid = (start + end) / 2;

            lineIndicatorPaint.setColor(getResources().getColor(R.color.transColorIndicator));
            lineIndicatorPaint.setStrokeWidth(VIEW_WIDTH);
            // The stroke is centred on x 0, so only its right half lies on the canvas and the
            // visible band is VIEW_WIDTH/2 wide. The short line at mid uses the same width, so it
            // shows as a thick horizontal mark.
            canvas.drawLine(0, start, 0, end, lineIndicatorPaint);
            canvas.drawLine(0, mid, 80, mid, lineIndicatorPaint);

        }

        // The Paint style is FILL from initView, so the path is filled as a closed shape between
        // the curve and the left edge; after a reset the path is empty and nothing is drawn.
        lineIndicatorPaint.setColor(Prefs.getLeftViewColor());
        lineIndicatorPaint.setStrokeWidth(50);
        canvas.drawPath(path, lineIndicatorPaint);

    }

    /**
     * Shows the icon at position and moves it vertically; position must be below imagesList's
     * size.
     */
    private void setImageMargin(int topMargin, int position) {

        imagesList.get(position).setVisibility(VISIBLE);
        imagesList.get(position).setY(topMargin);


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Builds the four icons and the text label, adds each icon as an 18ssp-square child, and
     * spreads the icons over the four quarters of the screen height.
     */
    private void addViews(int imageviewSize, int position) {

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);


        // All four icons share one LayoutParams object and get ids 1 to 4, which their click
        // listeners pass on.
        view1 = new ImageView(mContext);
        view1.setImageResource(R.drawable.settings_icon);
        view1.setX(80);
        view1.setId(1);
        view1.setLayoutParams(layoutParams);
        view1.setOnClickListener(view1ClickListener());
        imagesList.add(view1);


        view2 = new ImageView(mContext);
        view2.setImageResource(R.drawable.settings_icon);
        view2.setX(80);
        view2.setOnClickListener(view2ClickListener());
        view2.setId(2);
        view2.setLayoutParams(layoutParams);
        imagesList.add(view2);

        view3 = new ImageView(mContext);
        view3.setImageResource(R.drawable.settings_icon);
        view3.setX(80);
        view3.setOnClickListener(view3ClickListener());
        view3.setId(3);
        view3.setLayoutParams(layoutParams);
        imagesList.add(view3);

        view4 = new ImageView(mContext);
        view4.setImageResource(R.drawable.settings_icon);
        view4.setX(80);
        view4.setOnClickListener(view4ClickListener());
        view4.setId(4);
        view4.setLayoutParams(layoutParams);


        imagesList.add(view4);


        textView = new TextView(mContext);
        textView.setText("view here");
        textView.setTextSize(getResources().getDimension(R.dimen._22ssp));
        textView.setGravity(Gravity.START);
        textView.setBackgroundColor(getResources().getColor(R.color.trans_black));
        textView.setTextColor(Color.BLACK);

        addView(view1, (int) getResources().getDimension(R.dimen._18ssp),
                (int) getResources().getDimension(R.dimen._18ssp));
        addView(view2, (int) getResources().getDimension(R.dimen._18ssp),
                (int) getResources().getDimension(R.dimen._18ssp));
        addView(view3, (int) getResources().getDimension(R.dimen._18ssp),
                (int) getResources().getDimension(R.dimen._18ssp));
        addView(view4, (int) getResources().getDimension(R.dimen._18ssp),
                (int) getResources().getDimension(R.dimen._18ssp));


        // Place each icon in the middle of its quarter of the screen height
        for (int i = 1; i <= imagesList.size(); i++) {
            int fontHeightsp = (int) getResources().getDimension(R.dimen._12ssp);
            // Midpoint of quarter i minus the 12ssp height, e.g. displayHeight 1920 and i 2: (480
            // + 960) / 2 = 720, then minus that height.
            int topMargin = (int) (((displayHeight / 4) * (i - 1) + ((displayHeight) / 4 * i)) / 2 - fontHeightsp);
            imagesList.get(i - 1).setY(topMargin);

        }

        invalidate();

    }

    /**
     * Each listener forwards the tapped view's id; settingViewListener must be set before an icon
     * is tapped.
     */
    private OnClickListener view1ClickListener() {

        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                settingViewListener.onClickSettingView(v.getId(), v);
            }
        };
    }


    private OnClickListener view2ClickListener() {

        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                settingViewListener.onClickSettingView(v.getId(), v);
            }
        };
    }


    private OnClickListener view3ClickListener() {

        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                settingViewListener.onClickSettingView(v.getId(), v);
            }
        };
    }


    private OnClickListener view4ClickListener() {

        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                settingViewListener.onClickSettingView(v.getId(), v);
            }
        };
    }




    /**
     * Shared by all constructors; the display size is read before addViews because the icon
     * positions are computed from displayHeight.
     */
    private void initView(Context cont) {

        mContext = cont;
        refreshHandler = new Handler();
        imagesList = new ArrayList<>();



        // This item is involved to draw the  Line
        lineIndicatorPaint = new Paint();
        lineIndicatorPaint.setColor(getResources().getColor(R.color.black));
        lineIndicatorPaint.setStyle(Paint.Style.FILL);
        lineIndicatorPaint.setStrokeWidth(VIEW_WIDTH);
        lineIndicatorPaint.setAntiAlias(true);


        windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        displayMetrics = new DisplayMetrics();
        display = windowManager.getDefaultDisplay();
        display.getMetrics(displayMetrics);
        displayHeight = displayMetrics.heightPixels;
        displayWidth = displayMetrics.widthPixels;

        LEFT_STRETCH_VIEW_PEAK = getResources().getDimension(R.dimen._20sdp);
        // Overwrites the static width with the full display width, replacing any value an earlier
        // setViewWidth call set from any instance.
        VIEW_WIDTH = displayWidth;
        X1_X2_HEIGHT = LEFT_STRETCH_VIEW_PEAK;

        // Takes the whole parent so the slot coordinates, computed from the full display height,
        // fall inside the view.
        setLayoutParams(viewLayoutParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 500);

        addViews((int) displayHeight / 2, 0);


    }

    TextView textView;

    /**
     * Creates new icon views into view123 and view2 to view4 without adding them as children or to
     * imagesList.
     */
    private void settingViews() {
        view123 = new ImageView(mContext);
        view123.setImageResource(R.drawable.settings_icon);

        view2 = new ImageView(mContext);
        view2.setImageResource(R.drawable.settings_icon);

        view3 = new ImageView(mContext);
        view3.setImageResource(R.drawable.settings_icon);

        view4 = new ImageView(mContext);
        view4.setImageResource(R.drawable.settings_icon);


    }

    /**
     * Sets the width of the current layout params to VIEW_WIDTH; getLayoutParams must be non-null,
     * which the setLayoutParams call in initView provides.
     */
    private void settingLayoutParams(boolean vertical) {

        viewLayoutParam = getLayoutParams();


        viewLayoutParam.width = (int) VIEW_WIDTH;
        setLayoutParams(viewLayoutParam);
    }

    /**
     * For example, left 30 gives 30 plus the 10sdp dimension in pixels; the field is static, so
     * all instances draw the new width.
     */
    public void setViewWidth(int left) {

        VIEW_WIDTH = left + mContext.getResources().getDimension(R.dimen._10sdp);
        invalidate();
    }

    /**
     * Resetting the path removes any bulge now shown; the new size appears only after refreshView
     * builds the curve again.
     */
    public void setStretchViewSize(int size) {
        X1_X2_HEIGHT = size;
        LEFT_STRETCH_VIEW_PEAK = size;
        path.reset();
        invalidate();
    }


    /**
     * Changes how dispatchDraw and setSettingIcon split the height; setSettingIcon has to run
     * again for the icons to follow the new slots.
     */
    public void setViewPartitions(int size) {

        NUMBER_OF_ACTION_SLOTS = size;
        invalidate();
    }

    public void setViewTriggerSize(int size) {

        VIEW_TRIGGER_SIZE = size;
        invalidate();
    }


    Handler refreshHandler;
    Runnable refreshRunnable;

    /**
     * @param restart for restart the handler
     *                for cancel the handler, cancelHandler() is called
     */
    public void refreshView(boolean restart) {
        // Rebuilds the bulge from (0, 700) to (0, 1070) with both control points at (X1_X2_HEIGHT,
        // 885); being symmetric, its peak sits at y 885.
        path.reset();
        path.moveTo(0, MOVE_TO_Y);
        path.cubicTo(
                X1_X2_HEIGHT, Y1_Y2,
                X1_X2_HEIGHT, Y1_Y2,
                0, Y3_Bezier);
        invalidate();
        // Cancels any pending auto-hide so only the latest call's timer can clear the path; the
        // handler stays null unless restart creates a new one.
        if (refreshHandler != null && refreshRunnable != null) {
            refreshHandler.removeCallbacks(refreshRunnable);
            refreshHandler = null;
        }
        if (restart) {
            // A Handler built this way uses the calling thread's Looper, so the path is cleared on
            // that thread 3000 ms later.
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

    /**
     * Removes a pending auto-hide without touching the current path; does nothing after
     * refreshView(false) has set the handler to null.
     */
    public void cancelHandler() {
        if (refreshHandler != null)
            refreshHandler.removeCallbacks(refreshRunnable);
    }

    public void setSettingViewClickListener(settingViewClickListener settingViewClickListener) {
        settingViewListener = settingViewClickListener;
    }

    /**
     * Hides every icon, then shows icon i-1 centred in slot i, so icons beyond the slot count stay
     * hidden.
     */
    public void setSettingIcon(int settingIcon) {

        for (int i = 1; i <= imagesList.size(); i++) {
            imagesList.get(i - 1).setVisibility(INVISIBLE);
        }
        for (int i = 1; i <= NUMBER_OF_ACTION_SLOTS; i++) {
            if (printLog)
                Log.i("touchIntercept", "" + imagesList.size() + "<<<VISIBILITY>>>");

            int fontHeightsp = 40;
            // Slot midpoint minus a fixed 40 px, e.g. displayHeight 1920 and 3 slots: slot 2 gives
            // 960 - 40 = 920.
            int topMargin = (int) (((displayHeight / NUMBER_OF_ACTION_SLOTS) * (i - 1) + ((displayHeight) / NUMBER_OF_ACTION_SLOTS * i)) / 2 - fontHeightsp);

            setImageMargin(topMargin, i - 1);
        }

    }


}
