// A small stand-in for the tomergoldst tooltips library, not the real one: holds what a
// tooltip bubble shows and where; ToolTipsManager puts it on screen.
package com.tomergoldst.tooltips;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class ToolTip {

    public static final int POSITION_ABOVE = 0;
    public static final int POSITION_BELOW = 1;
    public static final int POSITION_LEFT_TO = 3;
    public static final int POSITION_RIGHT_TO = 4;

    private final Context context;
    private final View anchorView;
    private final ViewGroup rootView;
    private final String message;
    private final int position;
    private final int align;
    private final int gravity;
    private final int backgroundColor;
    private final boolean arrow;

    private ToolTip(Builder builder) {
        context = builder.context;
        anchorView = builder.anchorView;
        rootView = builder.rootView;
        message = builder.message;
        position = builder.position;
        align = builder.align;
        gravity = builder.gravity;
        backgroundColor = builder.backgroundColor;
        arrow = builder.arrow;
    }

    public Context getContext() {
        return context;
    }

    public View getAnchorView() {
        return anchorView;
    }

    public ViewGroup getRootView() {
        return rootView;
    }

    public String getMessage() {
        return message;
    }

    public int getPosition() {
        return position;
    }

    public int getAlign() {
        return align;
    }

    public int getGravity() {
        return gravity;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public boolean showArrow() {
        return arrow;
    }

    public static class Builder {
        private final Context context;
        private final View anchorView;
        private final ViewGroup rootView;
        private final String message;
        private final int position;
        private int align;
        private int gravity;
        private int backgroundColor = Color.DKGRAY;
        private boolean arrow = true;

        public Builder(Context context, View anchorView, ViewGroup rootView, String message, int position) {
            this.context = context;
            this.anchorView = anchorView;
            this.rootView = rootView;
            this.message = message;
            this.position = position;
        }

        public Builder setAlign(int align) {
            this.align = align;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder withArrow(boolean arrow) {
            this.arrow = arrow;
            return this;
        }

        public ToolTip build() {
            return new ToolTip(this);
        }
    }
}
