/*
 * Draws a right-edge overlay that splits the screen height into equal action slots, each marked by
 * a vertical band and a short tick, shows settings icons at the centres of those slots, and fills
 * a Bezier bulge along the right edge. initView reads the display size once, seeds the geometry
 * fields and then builds four icons through addViews. Setters such as setViewWidth,
 * setViewPartitions and setStretchViewSize write public static fields, which every instance
 * shares, and request a redraw. refreshView rebuilds the bulge path that dispatchDraw paints and
 * can schedule its removal, and icon clicks reach a settingViewClickListener with the icon's id.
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

public class RightViewPartitionIndicator extends RelativeLayout {
    Context mContext;
    ImageView view1, view2, view3, view4, view123;
    /**
     * Holds view1 to view4 in that order, so index i-1 belongs to slot i in setSettingIcon and to
     * quarter i in addViews.
     */
    ArrayList<ImageView> imagesList;
    ViewGroup.LayoutParams viewLayoutParam;
    Handler refreshHandler;
    Runnable refreshRunnable;
    settingViewClickListener settingViewListener;

    TextView textView;

    Path path;

    /**
     * Despite its name, X1_X2_HEIGHT is the x coordinate shared by both Bezier control points in
     * refreshView.
     */
    private float displayWidth, displayHeight, X1_X2_HEIGHT;
    private Paint lineIndicatorPaint;
    private WindowManager windowManager;
    private DisplayMetrics displayMetrics;
    private Display display;
    /**
     * Fixed y values used by refreshView as the path's start, its control points and its end.
     */
    private final float MOVE_TO_Y = 700f, Y3_Bezier = 1070, Y1_Y2 = 885f;
    private boolean printLog = true;
    /**
     * Being static, these values are shared by every instance, so a setter called on one indicator
     * changes how all of them draw.
     */
    public static float LEFT_STRETCH_VIEW_PEAK, NUMBER_OF_ACTION_SLOTS = 1f, VIEW_TRIGGER_SIZE = 1f;
    public static float VIEW_WIDTH, ViewXPos;


    /**
     * Each constructor creates the path and list before calling initView, which builds the
     * children, so the view can draw right after construction.
     */
    public RightViewPartitionIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        path = new Path();
        imagesList = new ArrayList<>();
        initView(context);
    }

    public RightViewPartitionIndicator(Context context) {
        super(context);
        path = new Path();
        imagesList = new ArrayList<>();
        initView(context);
    }

    public RightViewPartitionIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        path = new Path();
        imagesList = new ArrayList<>();
        initView(context);
    }

    public RightViewPartitionIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        path = new Path();
        imagesList = new ArrayList<>();
        initView(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Log.i("touchIntercept_layout", changed + "");
        textView.layout(100, 500, 100 + textView.getMeasuredWidth(), 500 + textView.getMeasuredHeight());
        view1.layout(0,0,80,80);
        view2.layout(0,0,80,80);
        view3.layout(0,0,80,80);
        view4.layout(0,0,80,80);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (int i = 1; i <= NUMBER_OF_ACTION_SLOTS; i++) {
            if (printLog)
                Log.i("touchIntercept", imagesList.size() + "<<<VISIBILITY>>>");
            // With displayHeight 2000 and four slots, the bands are 0-500, 500-1000, 1000-1500 and
            // 1500-2000, with ticks at 250, 750, 1250 and 1750. With zero slots the loop does not
            // run.
            float top = (displayHeight / NUMBER_OF_ACTION_SLOTS) * (i - 1);
            float bottom = (displayHeight / NUMBER_OF_ACTION_SLOTS) * i;
            lineIndicatorPaint.setColor(getResources().getColor(R.color.transColorIndicator));
            lineIndicatorPaint.setStrokeWidth(VIEW_WIDTH);
            float mean = (top + bottom) / 2;
            // The stroke is centred on ViewXPos, which starts at the screen width, so only about
            // half of VIEW_WIDTH shows on screen.
            canvas.drawLine(ViewXPos, top, ViewXPos, bottom, lineIndicatorPaint);
            canvas.drawLine(ViewXPos, mean, ViewXPos - 80, mean, lineIndicatorPaint);
        }
        // The paint style is FILL, so the path is filled as a closed shape, with a straight
        // closing edge from its end back to its start.
        lineIndicatorPaint.setColor(Prefs.getRightViewColor());
        lineIndicatorPaint.setStrokeWidth(50f);
        canvas.drawPath(path, lineIndicatorPaint);
    }

    /**
     * position must be below imagesList.size(), which addViews sets to four.
     */
    private void setImageMargin(int height, int position) {
        imagesList.get(position).setVisibility(View.VISIBLE);
        imagesList.get(position).setY(height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void addViews(final int startX, final int startY){
        RelativeLayout.LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        view1 = new ImageView(mContext);
        view1.setImageResource(R.drawable.settings_icon);
        // The icon is 80 pixels wide and the tick reaches 80 pixels left of ViewXPos, so the icon
        // spans ViewXPos-160 to ViewXPos-80 and ends where the tick ends.
        view1.setX(ViewXPos-80-80);
        // These ids, 1 to 4, are what the click listeners pass on as the position.
        view1.setId(1);
        view1.setLayoutParams(params);
        view1.setOnClickListener(view1ClickListener());
        imagesList.add(view1);

        view2 = new ImageView(mContext);
        view2.setImageResource(R.drawable.settings_icon);
        view2.setX(ViewXPos-80-80);
        view2.setOnClickListener(view2ClickListener());
        view2.setId(2);
        view2.setLayoutParams(params);
            imagesList.add(view2);
        view3 = new ImageView(mContext);
        view3.setImageResource(R.drawable.settings_icon);
        view3.setX(ViewXPos-80-80);
        view3.setOnClickListener(view3ClickListener());
        view3.setId(3);
        view3.setLayoutParams(params);
            imagesList.add(view3);
        view4 = new ImageView(mContext);
        view4.setImageResource(R.drawable.settings_icon);
        view4.setX(ViewXPos-80-80);
        view4.setOnClickListener(view4ClickListener());
        view4.setId(4);
        view4.setLayoutParams(params);
            imagesList.add(view4);
        textView = new TextView(mContext);
        textView.setText("view here");
        textView.setTextSize(getResources().getDimension(R.dimen._22ssp));
        textView.setGravity(Gravity.START);
        textView.setBackgroundColor(getResources().getColor(R.color.trans_black));
        textView.setTextColor(Color.BLACK);

        // The sizes passed here are replaced by the fixed 80-pixel bounds in onLayout.
        addView(view1,(int)getResources().getDimension(R.dimen._22ssp), (int)getResources().getDimension(R.dimen._22ssp));
        addView(view2,(int)getResources().getDimension(R.dimen._22ssp), (int)getResources().getDimension(R.dimen._22ssp));
        addView(view3,(int)getResources().getDimension(R.dimen._22ssp), (int)getResources().getDimension(R.dimen._22ssp));
        addView(view4,(int)getResources().getDimension(R.dimen._22ssp), (int)getResources().getDimension(R.dimen._22ssp));

        // Center each icon vertically within its quarter of the screen height
        for (int i = 1; i <= imagesList.size(); i++) {
            float top = (displayHeight / 4) * (i - 1);
            float bottom = (displayHeight / 4) * i;
            float mean = (top + bottom) / 2;
            // Subtracting 40, half the icon height, centres it. With displayHeight 2000, the icon
            // tops are at 210, 710, 1210 and 1710.
            imagesList.get(i-1).setY((int) (mean-40));
        }
        invalidate();
    }

    /**
     * The listener is called without a null check, so setSettingViewClickListener must be called
     * before the first click.
     */
    private View.OnClickListener view1ClickListener() {
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                settingViewListener.onClickSettingView(v.getId(),v);
            }
        };
    }
    private View.OnClickListener view2ClickListener() {
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                settingViewListener.onClickSettingView(v.getId(),v);
            }
        };
    }
    private View.OnClickListener view3ClickListener() {
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                settingViewListener.onClickSettingView(v.getId(),v);
            }
        };
    }
    private View.OnClickListener view4ClickListener() {
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                settingViewListener.onClickSettingView(v.getId(),v);
            }
        };
    }

    /**
     * Display size is read only once here, so later rotation or resizing does not update
     * displayHeight or ViewXPos.
     */
    private void initView(Context context) {
        mContext = context;
        refreshHandler = new Handler();
        imagesList = new ArrayList<>();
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
        // VIEW_WIDTH starts at the full screen width until setViewWidth narrows it.
        VIEW_WIDTH = ViewXPos = displayWidth = displayMetrics.widthPixels;
        // The default bulge peak lies _20sdp left of the right edge.
        X1_X2_HEIGHT = LEFT_STRETCH_VIEW_PEAK = displayWidth - getResources().getDimension(R.dimen._20sdp);
        viewLayoutParam = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        this.setLayoutParams(viewLayoutParam);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 500);
        addViews((int)displayHeight/2,0);
    }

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
     * Requires layout params to be set already, which initView does. The width is VIEW_WIDTH cut
     * down to an int.
     */
    private void settingLayoutParams(boolean onBack) {
        viewLayoutParam = getLayoutParams();
        viewLayoutParam.width = (int) VIEW_WIDTH;
        setLayoutParams(viewLayoutParam);

    }

    /**
     * The static VIEW_WIDTH becomes the stroke width of every slot band drawn in dispatchDraw.
     */
    public void setViewWidth(int width) {
        VIEW_WIDTH = width + mContext.getResources().getDimension(R.dimen._10sdp);
        invalidate();
    }

    /**
     * For example, ViewXPos 1080 and width 100 place both control points at x 980.
     */
    public void setStretchViewSize(int width) {
        // The stretch is measured leftwards from ViewXPos. Resetting the path and redrawing hides
        // the bulge until refreshView rebuilds it.
        X1_X2_HEIGHT = LEFT_STRETCH_VIEW_PEAK = ViewXPos - width;
        path.reset();
        invalidate();
    }

    /**
     * The count sets both the bands drawn in dispatchDraw and the icons shown by setSettingIcon,
     * which can show at most the four icons in imagesList.
     */
    public void setViewPartitions(int activeParts) {
        NUMBER_OF_ACTION_SLOTS = activeParts;
        invalidate();
    }

    /**
     * Stores the size in the static VIEW_TRIGGER_SIZE, which all instances share, then requests a
     * redraw.
     */
    public void setViewTriggerSize(int size) {
        VIEW_TRIGGER_SIZE = size;
        invalidate();
    }

    /**
     * With both control points at one spot, the curve's midpoint is 0.125·start + 0.75·control +
     * 0.125·end. With ViewXPos 1080 and X1_X2_HEIGHT 980, this puts the peak at x 1005 and y 885.
     */
    public void refreshView(boolean autoRefresh) {
        path.reset();
        path.moveTo(ViewXPos, MOVE_TO_Y);
        path.cubicTo(X1_X2_HEIGHT, Y1_Y2, X1_X2_HEIGHT, Y1_Y2, ViewXPos, Y3_Bezier);
        invalidate();
        // Any pending hide from an earlier call is removed first, so an old timer cannot clear the
        // path that was just rebuilt.
        if (refreshHandler != null && refreshRunnable != null) {
            refreshHandler.removeCallbacks(refreshRunnable);
            refreshHandler = null;
        }
        // With autoRefresh the bulge is cleared after three seconds. Otherwise it stays until
        // setStretchViewSize or another call resets the path.
        if (autoRefresh) {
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
     * Removes any pending hide so the current bulge stays drawn. It does nothing once refreshView
     * has dropped the handler without rescheduling.
     */
    public void cancelHandler() {
        if (refreshHandler != null) {
            refreshHandler.removeCallbacks(refreshRunnable);
        }
    }

    public void setSettingViewClickListener(settingViewClickListener listener) {
        this.settingViewListener = listener;
    }

    /**
     * All icons are hidden first, so only the first NUMBER_OF_ACTION_SLOTS icons are shown again,
     * each centred on its band. With two slots and displayHeight 2000, the centres are 500 and
     * 1500 and the icon tops are 460 and 1460, matching the ticks drawn in dispatchDraw.
     */
    public void setSettingIcon(int icon) {

        for (int i = 1; i <= imagesList.size(); i++) {
            imagesList.get(i - 1).setVisibility(INVISIBLE);
        }
        for (int i = 1; i <= NUMBER_OF_ACTION_SLOTS; i++) {

            if (printLog)
                Log.i("touchIntercept", imagesList.size() + "<<<VISIBILITY>>>");
            float top = (displayHeight / NUMBER_OF_ACTION_SLOTS) * (i - 1);
            float bottom = (displayHeight / NUMBER_OF_ACTION_SLOTS) * i;
            float mean = (top + bottom) / 2;
            setImageMargin((int) (mean-40),i-1);
        }

    }

    /**
     * position receives the clicked icon's id, from 1 to 4, and view is the icon itself.
     */
    public interface settingViewClickListener {
        void onClickSettingView(int position,View view);
    }
}
