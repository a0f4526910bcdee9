// A small stand-in for the RMSwitch library's switch view, not the real one: a Canvas-drawn
// track and thumb that toggles on tap and tells its observers when the state changes.
package com.rm.rmswitch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RMSwitch extends View {

    public interface RMSwitchObserver {
        void onCheckStateChange(RMSwitch switchView, boolean isChecked);
    }

    private static final int COLOR_TRACK_ON = Color.parseColor("#80CBC4");
    private static final int COLOR_THUMB_ON = Color.parseColor("#009688");
    private static final int COLOR_TRACK_OFF = Color.parseColor("#BDBDBD");
    private static final int COLOR_THUMB_OFF = Color.parseColor("#F5F5F5");

    private final List<RMSwitchObserver> observers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;

    public RMSwitch(Context context) {
        this(context, null);
    }

    /**
     * XML attributes go only to View here: this stub reads none of the switch's own attributes,
     * such as its checked state or colours, which the library takes from the layout.
     */
    public RMSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setFocusable(true);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        // A copy, so an observer may change the state or the observer list from its callback.
        for (RMSwitchObserver observer : new ArrayList<>(observers)) {
            observer.onCheckStateChange(this, checked);
        }
    }

    public void toggle() {
        setChecked(!checked);
    }

    public void addSwitchObserver(RMSwitchObserver observer) {
        if (observer != null) {
            observers.add(observer);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        invalidate();
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (isEnabled()) {
            toggle();
            return true;
        }
        return handled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (48 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (28 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        int alpha = isEnabled() ? 255 : 97;
        float radius = height / 2f;

        // Track: a rounded bar, a little thinner than the thumb.
        paint.setColor(checked ? COLOR_TRACK_ON : COLOR_TRACK_OFF);
        paint.setAlpha(alpha);
        float inset = height * 0.2f;
        rect.set(left, top + inset, left + width, top + height - inset);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // Thumb: a circle at the right end when on, at the left end when off.
        paint.setColor(checked ? COLOR_THUMB_ON : COLOR_THUMB_OFF);
        paint.setAlpha(alpha);
        float cx = checked ? left + width - radius : left + radius;
        canvas.drawCircle(cx, top + radius, radius, paint);
        if (!checked) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Math.max(1f, height / 20f));
            paint.setColor(COLOR_TRACK_OFF);
            paint.setAlpha(alpha);
            canvas.drawCircle(cx, top + radius, radius - paint.getStrokeWidth() / 2f, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }
}
