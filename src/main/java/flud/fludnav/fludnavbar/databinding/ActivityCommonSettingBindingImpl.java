/*
 * Concrete binding for the common settings layout. It maps the layout's views into an array by
 * index, passes them to the abstract parent, and renders the bound int into the text view at index
 * 1 with an " ms" suffix. State moves through a dirty-flag bitmask: setDataHolder sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings reads and clears the mask under the object lock
 * before updating the text. The setters only request a rebind, so the text itself is written later
 * when the library runs executeBindings.
 */
package flud.fludnav.fludnavbar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import flud.fludnav.fludnavbar.R;

public class ActivityCommonSettingBindingImpl extends ActivityCommonSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.MainToolBar, 2);
        sViewsWithIds.put(R.id.tool_title_text, 3);
        sViewsWithIds.put(R.id.vibration_seek, 4);
        sViewsWithIds.put(R.id.left_gesture_view, 5);
        sViewsWithIds.put(R.id.service_on_txt, 6);
        sViewsWithIds.put(R.id.play_sound, 7);
        sViewsWithIds.put(R.id.bannerads_placement, 8);
        sViewsWithIds.put(R.id.tv_navads, 9);
        sViewsWithIds.put(R.id.fl_adplaceholder, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCommonSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root sits at 0, the text view at 1, and the nine views with
        // ids at 2 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCommonSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because onFieldChange watches nothing. Each cast index must
        // match the slot assigned in the static map.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.rm.rmswitch.RMSwitch) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.SeekBar) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The binding starts dirty, so the first executeBindings writes the text even if
        // setDataHolder is never called. With mDataHolder still 0, the text shows "0 ms".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This uses assignment, not OR, so any pending 0x1 bit is dropped. 0x2 alone still
                // passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the same id that setDataHolder passes to notifyPropertyChanged. Any other id
        // returns false, telling the caller this binding has no such variable.
        if (1 == variableId) {
            // The cast unboxes, so a null variable throws NullPointerException and a non-Integer
            // variable throws ClassCastException.
            setDataHolder((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDataHolder(int DataHolder) {
        this.mDataHolder = DataHolder;
        synchronized(this) {
            // OR keeps any other pending bit set. The lock is the same monitor executeBindings
            // uses when it clears the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared in one locked step, so a set that arrives during the
            // update re-marks the binding dirty and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataHolderMsUSELESSMs = null;

        int dataHolder = mDataHolder;

        // Either bit triggers the update. For example, mask 0x1 after setDataHolder(250) or mask
        // 0x2 after invalidateAll both produce "250 ms".
        if ((dirtyFlags & 0x3L) != 0) {
                    // read DataHolder + " ms"
                    dataHolderMsUSELESSMs = (dataHolder) + (" ms");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The library adapter skips the write when the new text equals what the view already
            // shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataHolderMsUSELESSMs);
        }
    }
}
