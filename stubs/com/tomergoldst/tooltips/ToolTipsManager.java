// A small stand-in for the tomergoldst tooltips library, not the real one: shows a tooltip as a
// plain TextView bubble in the root view next to its anchor and removes the bubbles again.
package com.tomergoldst.tooltips;

import android.graphics.Color;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ToolTipsManager {

    private final List<View> shownBubbles = new ArrayList<>();

    public View show(ToolTip toolTip) {
        final ViewGroup root = toolTip.getRootView();
        final View anchor = toolTip.getAnchorView();
        final int position = toolTip.getPosition();
        final TextView bubble = new TextView(toolTip.getContext());
        bubble.setText(toolTip.getMessage());
        bubble.setTextColor(Color.WHITE);
        bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        bubble.setBackgroundColor(toolTip.getBackgroundColor());
        int pad = (int) (8 * root.getResources().getDisplayMetrics().density);
        bubble.setPadding(pad, pad / 2, pad, pad / 2);
        root.addView(bubble, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        shownBubbles.add(bubble);

        // Place the bubble once its size is known, beside the anchor's rectangle in root coordinates.
        bubble.post(new Runnable() {
            @Override
            public void run() {
                int[] anchorPos = new int[2];
                int[] rootPos = new int[2];
                anchor.getLocationInWindow(anchorPos);
                root.getLocationInWindow(rootPos);
                int left = anchorPos[0] - rootPos[0];
                int top = anchorPos[1] - rootPos[1];
                Rect rect = new Rect(left, top, left + anchor.getWidth(), top + anchor.getHeight());
                float x;
                float y;
                switch (position) {
                    case ToolTip.POSITION_ABOVE:
                        x = rect.centerX() - bubble.getWidth() / 2f;
                        y = rect.top - bubble.getHeight();
                        break;
                    case ToolTip.POSITION_LEFT_TO:
                        x = rect.left - bubble.getWidth();
                        y = rect.centerY() - bubble.getHeight() / 2f;
                        break;
                    case ToolTip.POSITION_RIGHT_TO:
                        x = rect.right;
                        y = rect.centerY() - bubble.getHeight() / 2f;
                        break;
                    case ToolTip.POSITION_BELOW:
                    default:
                        x = rect.centerX() - bubble.getWidth() / 2f;
                        y = rect.bottom;
                        break;
                }
                bubble.setX(Math.max(0f, x));
                bubble.setY(Math.max(0f, y));
            }
        });
        return bubble;
    }

    /**
     * Bubbles are removed at once here, unlike the library, which animates its tooltips out before
     * removing them.
     */
    public void dismissAll() {
        for (View bubble : shownBubbles) {
            ViewGroup parent = (ViewGroup) bubble.getParent();
            if (parent != null) {
                parent.removeView(bubble);
            }
        }
        shownBubbles.clear();
    }
}
