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
    private final int backgroundColor;

    private ToolTip(Builder builder) {
        context = builder.context;
        anchorView = builder.anchorView;
        rootView = builder.rootView;
        message = builder.message;
        position = builder.position;
        backgroundColor = builder.backgroundColor;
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

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public static class Builder {
        private final Context context;
        private final View anchorView;
        private final ViewGroup rootView;
        private final String message;
        private final int position;
        private int backgroundColor = Color.DKGRAY;

        public Builder(Context context, View anchorView, ViewGroup rootView, String message, int position) {
            this.context = context;
            this.anchorView = anchorView;
            this.rootView = rootView;
            this.message = message;
            this.position = position;
        }

        /** The bubble is always centred on the anchor's side, so the alignment is not used. */
        public Builder setAlign(int align) {
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /** The text keeps the TextView's gravity. */
        public Builder setGravity(int gravity) {
            return this;
        }

        /** The bubble is a plain box without an arrow. */
        public Builder withArrow(boolean arrow) {
            return this;
        }

        public ToolTip build() {
            return new ToolTip(this);
        }
    }
}
