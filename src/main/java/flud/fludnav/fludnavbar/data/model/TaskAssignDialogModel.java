/*
 * Holds the settings for one dialog: a layout resource id, a cancelable flag, an animation style,
 * a view id and a view, all supplied together by the constructor. Only the resource id, cancelable
 * flag and animation style can be read back or changed afterwards.
 */
package flud.fludnav.fludnavbar.data.model;

import android.view.View;

public class TaskAssignDialogModel {
    boolean isCancelable;
    int res;
    int animationStyle;
    int viewId;

    View view;

    /**
     * The constructor's parameter order differs from the field order above: res comes first, ahead
     * of isCancelable.
     */
    public TaskAssignDialogModel(int res, boolean isCancelable, int animationStyle, int viewId, View view) {
        this.res = res;
        this.isCancelable = isCancelable;
        this.animationStyle = animationStyle;
        this.viewId = viewId;
        this.view = view;
    }


    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public boolean isCancelable() {
        return isCancelable;
    }

    public void setCancelable(boolean cancelable) {
        isCancelable = cancelable;
    }

    public int getAnimationStyle() {
        return animationStyle;
    }

    public void setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
    }
}
