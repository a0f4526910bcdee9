/*
 * Binds the left-setting screen layout to four data-binding variables (a screen type string, the
 * yash flag and two size strings) by turning them into label text, view visibility and a bottom
 * margin. The constructor maps the inflated hierarchy into a 31-slot array, passes some slots to
 * the base class and keeps the rest in private fields, then calls invalidateAll. Each setter
 * stores its value and sets one dirty bit under the instance lock before requesting a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose masks
 * overlap them.
 */
package flud.fludnav.fludnavbar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import flud.fludnav.fludnavbar.R;

public class ActivityLeftSettingScreenBindingImpl extends ActivityLeftSettingScreenBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Sets fixed slots 15 to 30 of the bindings array for these view ids; slots 0 to 14 hold
        // the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.MainToolBar, 15);
        sViewsWithIds.put(R.id.tool_title_text, 16);
        sViewsWithIds.put(R.id.left_main_action, 17);
        sViewsWithIds.put(R.id.left_secondary_action, 18);
        sViewsWithIds.put(R.id.section_seek_partition, 19);
        sViewsWithIds.put(R.id.left_gesture_view, 20);
        sViewsWithIds.put(R.id.tv_navads, 21);
        sViewsWithIds.put(R.id.fl_adplaceholder, 22);
        sViewsWithIds.put(R.id.left_view_size, 23);
        sViewsWithIds.put(R.id.left_view_trigger_area, 24);
        sViewsWithIds.put(R.id.color_indicator, 25);
        sViewsWithIds.put(R.id.colorpicker_left_view, 26);
        sViewsWithIds.put(R.id.bannerads_placement, 27);
        sViewsWithIds.put(R.id.leftPartitionIndicatorView, 28);
        sViewsWithIds.put(R.id.rightPartitionIndicatorView, 29);
        sViewsWithIds.put(R.id.bottomPartitionIndicatorView, 30);
    }
    // views
    private final android.widget.RelativeLayout boundRoot;
    /**
     * Views the base class does not expose; they are kept privately because only executeBindings
     * writes to them.
     */
    private final android.widget.LinearLayout boundSectionLayout;
    private final android.widget.TextView boundProgressViewText;
    private final android.widget.TextView boundProgressTriggerText;
    private final android.widget.TextView boundGestureLabel;
    private final android.widget.TextView boundSwipeUpLabel;
    private final android.widget.FrameLayout boundFrameTop;
    private final android.view.View boundDividerTop;
    private final android.widget.LinearLayout boundSectionLayout2;
    private final android.widget.TextView boundSwipeDownText;
    private final android.widget.FrameLayout boundFrameBottom;
    private final android.view.View boundDividerBottom;
    private final android.widget.TextView boundSizeText;

    public ActivityLeftSettingScreenBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the slot count, one past the highest index (30) used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityLeftSettingScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has nothing to handle. The remaining arguments hand array slots to the
        // base class's public view fields in the order its constructor declares them.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (android.widget.LinearLayout) bindings[27]
            , (android.view.View) bindings[14]
            , (flud.fludnav.fludnavbar.ui.main.view.custom.BottomViewPartitionIndicator) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.Spinner) bindings[17]
            , (flud.fludnav.fludnavbar.ui.main.view.custom.LeftViewPartitionIndicator) bindings[28]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.SeekBar) bindings[23]
            , (android.widget.SeekBar) bindings[24]
            , (flud.fludnav.fludnavbar.ui.main.view.custom.RightViewPartitionIndicator) bindings[29]
            , (com.xw.repo.BubbleSeekBar) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            );
        // Each tag is cleared after mapping so the views carry no binding tag. bottomDivider and
        // swipeUpText are base-class fields, so their tags are cleared through those fields.
        this.bottomDivider.setTag(null);
        this.boundRoot = (android.widget.RelativeLayout) bindings[0];
        this.boundRoot.setTag(null);
        this.boundSectionLayout = (android.widget.LinearLayout) bindings[1];
        this.boundSectionLayout.setTag(null);
        this.boundProgressViewText = (android.widget.TextView) bindings[10];
        this.boundProgressViewText.setTag(null);
        this.boundSwipeUpLabel = (android.widget.TextView) bindings[11];
        this.boundSwipeUpLabel.setTag(null);
        this.boundProgressTriggerText = (android.widget.TextView) bindings[12];
        this.boundProgressTriggerText.setTag(null);
        this.boundGestureLabel = (android.widget.TextView) bindings[13];
        this.boundGestureLabel.setTag(null);
        this.boundFrameTop = (android.widget.FrameLayout) bindings[3];
        this.boundFrameTop.setTag(null);
        this.boundDividerTop = (android.view.View) bindings[4];
        this.boundDividerTop.setTag(null);
        this.boundSectionLayout2 = (android.widget.LinearLayout) bindings[5];
        this.boundSectionLayout2.setTag(null);
        this.boundSwipeDownText = (android.widget.TextView) bindings[6];
        this.boundSwipeDownText.setTag(null);
        this.boundFrameBottom = (android.widget.FrameLayout) bindings[7];
        this.boundFrameBottom.setTag(null);
        this.boundDividerBottom = (android.view.View) bindings[8];
        this.boundDividerBottom.setTag(null);
        this.boundSizeText = (android.widget.TextView) bindings[9];
        this.boundSizeText.setTag(null);
        this.swipeUpText.setTag(null);
        // setRootTag links the root back to this binding, and invalidateAll queues the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits, including the all-ones initial
                // value, are replaced by the constant-bindings bit 0x10 alone. That is still a
                // full bind, because every mask tested in executeBindings includes 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the same variable ids that each setter passes to notifyPropertyChanged. An
        // unknown id returns false and stores nothing.
        boolean variableSet = true;
        if (4 == variableId) {
            setScreenType((java.lang.String) variable);
        }
        else if (6 == variableId) {
            // The Boolean is unboxed into setYash(boolean), so passing null for id 6 throws
            // NullPointerException.
            setYash((java.lang.Boolean) variable);
        }
        else if (3 == variableId) {
            setProgressViewSize((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setProgressTriggerSize((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScreenType(@Nullable java.lang.String ScreenType) {
        // Every setter follows the same order: store the value, mark its own bit (0x1 here) under
        // the lock, notify observers of the property, then request a rebind.
        this.mScreenType = ScreenType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setYash(boolean Yash) {
        // Bit 0x2 drives the visibility of six views and the bottom divider's margin.
        this.mYash = Yash;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setProgressViewSize(@Nullable java.lang.String ProgressViewSize) {
        this.mProgressViewSize = ProgressViewSize;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setProgressTriggerSize(@Nullable java.lang.String ProgressTriggerSize) {
        this.mProgressTriggerSize = ProgressTriggerSize;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 in the constructor), so no field change
        // ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setter that runs during this pass
            // marks its bit for the next pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals once, and every block below works from this snapshot.
        java.lang.String screenType = mScreenType;
        java.lang.String swipeUpActionText = null;
        boolean yash = mYash;
        java.lang.String progressViewSize = mProgressViewSize;
        java.lang.String progressViewPercentageText = null;
        java.lang.String progressTriggerSize = mProgressTriggerSize;
        java.lang.String progressTriggerPercentageText = null;
        java.lang.String swipeDownActionText = null;
        java.lang.String progressTriggerText = null;
        java.lang.String sizeText = null;

        // Mask 0x11 is screenType's bit plus the constant bit, so the texts are rebuilt on a
        // screenType change or a full bind. For example, screenType "Left" gives "Change Left view
        // trigger area", "Change  Left view size", "Select Left swipe up action" and "Select Left
        // swipe down action". A null screenType is concatenated as the text "null".
        if ((dirtyFlags & 0x11L) != 0) {
            // read mScreenType
            // read ("Change ") + (mScreenType)
            java.lang.String bindingComponent1 = ("Change ") + (screenType);

            // read (("Change ") + (mScreenType)) + (" view trigger area")
            sizeText = (bindingComponent1) + (" view trigger area");
            // read mScreenType
            java.lang.String bindingComponent2 = ("Change  ") + (screenType);


            // read (("Change  ") + (mScreenType)) + (" view size")
            progressTriggerText = (bindingComponent2) + (" view size");
            // read mScreenType
            // read ("Select ") + (mScreenType)
            java.lang.String bindingComponent3 = ("Select ") + (screenType);


            // read (("Select ") + (mScreenType)) + (" swipe up action")
            swipeUpActionText = (bindingComponent3) + (" swipe up action");
            // read mScreenType
            // read ("Select ") + (mScreenType)
            java.lang.String bindingComponent4 = ("Select ") + (screenType);


            // read (("Select ") + (mScreenType)) + (" swipe down action")
            swipeDownActionText = (bindingComponent4) + (" swipe down action");
        }
        // These defaults stay in place only when the yash block is skipped. In that case the apply
        // block, tested with the same 0x12 mask, is skipped too, so the defaults never reach a
        // view.
        float dynamicYaBottomDividerAndroidDimenSdpYUsesSdpForDefaultYa0x0f = 0.0f;
        int boundDividerTopAndroidVisibleGoneYash = 0;
        int sectionLayoutAndroidVisibleGoneYash = 0;
        int dividerBottomAndroidVisibleGoneYash = 0;
        // Computed on a yash change or a full bind. When yash is true, all three visibility values
        // are 8 (View.GONE) and the margin is 40sdp. When it is false, they are 0 (View.VISIBLE)
        // and the margin is 10sdp.
        if ((dirtyFlags & 0x12L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                if(yash) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


            // read (yash) ? (8) : (0)
            sectionLayoutAndroidVisibleGoneYash = ((yash) ? (8) : (0));
            // read (yash) ? (8) : (0)
            dividerBottomAndroidVisibleGoneYash = ((yash) ? (8) : (0));
            // read (yash) ? (8) : (0)
            boundDividerTopAndroidVisibleGoneYash = ((yash) ? (8) : (0));
            // read (yash) ? (@dimen/_40sdp) : (@dimen/_10sdp)
            dynamicYaBottomDividerAndroidDimenSdpYUsesSdpForDefaultYa0x0f = yash ? 
            		bottomDivider.getResources().getDimension(R.dimen._40sdp) : 
            		bottomDivider.getResources().getDimension(R.dimen._10sdp);
        }
        // For example, progressViewSize "50" becomes "50 %", and null becomes "null %".
        if ((dirtyFlags & 0x14L) != 0) {
            // read mProgressViewSize
            // read (mProgressViewSize) + (" %")
            progressViewPercentageText = (progressViewSize) + (" %");
        }
        // Same pattern under mask 0x18 for the trigger size; for example, "75" becomes "75 %".
        if ((dirtyFlags & 0x18L) != 0) {
            // read mProgressTriggerSize
            // read (mProgressTriggerSize) + (" %")
            progressTriggerPercentageText = (progressTriggerSize) + (" %");
        }

        // The margin value is the pixel float returned by getDimension, handed to
        // LeftSettingScreen.setLayoutMarginBottom for the bottom divider.
        if ((dirtyFlags & 0x12L) != 0) {
            flud.fludnav.fludnavbar.ui.main.view.LeftSettingScreen.setLayoutMarginBottom(this.bottomDivider, dynamicYaBottomDividerAndroidDimenSdpYUsesSdpForDefaultYa0x0f);
            this.boundSectionLayout.setVisibility(sectionLayoutAndroidVisibleGoneYash);
            this.boundFrameTop.setVisibility(sectionLayoutAndroidVisibleGoneYash);
            this.boundDividerTop.setVisibility(boundDividerTopAndroidVisibleGoneYash);
            this.boundSectionLayout2.setVisibility(dividerBottomAndroidVisibleGoneYash);
            this.boundFrameBottom.setVisibility(boundDividerTopAndroidVisibleGoneYash);
            this.boundDividerBottom.setVisibility(boundDividerTopAndroidVisibleGoneYash);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundProgressViewText, progressViewPercentageText);
        }
        // The text targets do not follow the local names. boundSwipeUpLabel shows the trigger-area
        // text, boundSizeText shows the view-size text, and swipeUpText shows the swipe-up action
        // text.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundSwipeUpLabel, sizeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundSwipeDownText, swipeDownActionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundSizeText, progressTriggerText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.swipeUpText, swipeUpActionText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundProgressTriggerText, progressTriggerPercentageText);
        }
        // The gesture label's text is fixed, so it is written only on a full bind, when bit 0x10
        // is present.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundGestureLabel, "Gesture view color");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: screenType
        0x2L: yash
        0x4L: progressViewSize
        0x8L: progressTriggerSize
        0x10L: constant bindings
        0x20L..0x100L: branches of yash
    flag mapping end*/
}
