/*
 * Mutable holder for five int settings (view type, trigger size, color, partition count and left
 * stretch size), each with a plain getter and setter and no range checks. With no constructor,
 * every field starts at 0 until its setter runs.
 */
package flud.fludnav.fludnavbar.data.model;

public class ViewChangeModel {
    /**
     * Because every field defaults to 0, a reader cannot tell an unset value from one deliberately
     * set to 0.
     */
    int viewType, viewTriggerSize, viewColor, partitions, leftStretchViewSize;

    public int getPartitions() {
        return partitions;
    }

    public void setPartitions(int partitions) {
        this.partitions = partitions;
    }

    public int getLeftStretchViewSize() {
        return leftStretchViewSize;
    }

    public void setLeftStretchViewSize(int leftStretchViewSize) {
        this.leftStretchViewSize = leftStretchViewSize;
    }

    public int getViewTriggerSize() {
        return viewTriggerSize;
    }

    public void setViewTriggerSize(int viewTriggerSize) {
        this.viewTriggerSize = viewTriggerSize;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getViewColor() {
        return viewColor;
    }

    public void setViewColor(int viewColor) {
        this.viewColor = viewColor;
    }
}
