/*
 * Generated binding for layout_gesture_info that connects its Next and Skip views to a
 * HelpScreenViewModel. mapBindings collects the views once into a six-slot array, and the base
 * constructor receives them from it. setViewModel and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and, if
 * either bit is set, sets or clears both click listeners. The two listener classes are created
 * once and then reused; on each pass they are pointed at the current model.
 */
package flud.fludnav.fludnavbar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import flud.fludnav.fludnavbar.R;
import flud.fludnav.fludnavbar.ui.main.viewmodel.HelpScreenViewModel;

public class LayoutGestureInfoBindingImpl extends LayoutGestureInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, mapBindings binds nothing from include tags.
        sIncludes = null;
        // Slot 0 is the root, slots 1 and 2 are the tagged Next and Skip views (they carry click
        // expressions), so the views found only by id start at 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.permission_title, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.worm_dots_indicator, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelNextClickedAndroidViewViewOnClickListener;
    /**
     * Created on the first rebind that has a model and reused afterwards through setValue, so a
     * model change does not allocate a new listener.
     */
    @Nullable
    private OnClickListenerImpl1 mViewModelSkipClickedAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutGestureInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the bindings array size, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[0] is the root, 1 and 2 are the tagged Next and Skip views, and 3 to 5 follow
     * sViewsWithIds. The 0 passed up means no observed fields.
     */
    private LayoutGestureInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator) bindings[5]
            );
        // The tags that let mapBindings find these views are cleared once the views are in the
        // array; setRootTag then marks the root with this binding.
        this.imgNext.setTag(null);
        this.imgPrevious.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This makes the first executeBindings pass run even before any model is set, which leaves
        // both listeners null until one arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks everything dirty and 0x1 marks only viewModel. executeBindings tests
                // the mask 0x3, so either bit rewires the clicks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the next executeBindings has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this binding has no such variable.
        if (5 == variableId) {
            // Variable id 5 is viewModel.
            setViewModel((HelpScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HelpScreenViewModel ViewModel) {
        // The model is stored before the flag is raised, so the rebind reads the new model.
        // notifyPropertyChanged(5) then tells observers of this binding that viewModel changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock. A setViewModel that races this
        // pass raises its bit again for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelNextClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelSkipClickedAndroidViewViewOnClickListener = null;
        HelpScreenViewModel viewModel = mViewModel;

        // With neither bit set the existing listeners stay on the views untouched.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null viewModel leaves both listeners null, so the views stop reacting.
                if (viewModel != null) {
                    // read viewModel::nextClicked
                    viewModelNextClickedAndroidViewViewOnClickListener = (((mViewModelNextClickedAndroidViewViewOnClickListener == null) ? (mViewModelNextClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelNextClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::skipClicked
                    viewModelSkipClickedAndroidViewViewOnClickListener = (((mViewModelSkipClickedAndroidViewViewOnClickListener == null) ? (mViewModelSkipClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelSkipClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Next is routed to nextClicked and the imgPrevious view to skipClicked.
            this.imgNext.setOnClickListener(viewModelNextClickedAndroidViewViewOnClickListener);
            this.imgPrevious.setOnClickListener(viewModelSkipClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener stubs
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private HelpScreenViewModel value;
        /**
         * For a null model this returns null, so the view gets no listener instead of one that
         * would call through null.
         */
        public OnClickListenerImpl setValue(HelpScreenViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is never null here, because setValue returned this listener only for a
            // non-null model.
            this.value.nextClicked(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private HelpScreenViewModel value;
        public OnClickListenerImpl1 setValue(HelpScreenViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // As above, value was non-null when this listener was attached.
            this.value.skipClicked(arg0);
        }
    }
    /* flag mapping
        0x1L: viewModel
        0x2L: invalidateAll
    flag mapping end*/
}
