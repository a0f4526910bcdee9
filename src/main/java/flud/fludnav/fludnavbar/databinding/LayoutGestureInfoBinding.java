/*
 * Routes every way of creating this binding to ViewDataBinding with the layout id
 * layout_gesture_info. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. Those overloads
 * call inflateInternal. The bind overloads wrap a view that is already inflated. The concrete
 * subclass supplies setViewModel, which is what connects the views to the model.
 */
package flud.fludnav.fludnavbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import flud.fludnav.fludnavbar.R;
import flud.fludnav.fludnavbar.ui.main.viewmodel.HelpScreenViewModel;

/**
 * Data-binding base for layout_gesture_info. It exposes the views with ids as fields plus one
 * bindable HelpScreenViewModel, viewModel. LayoutGestureInfoBindingImpl wires the clicks.
 */
public abstract class LayoutGestureInfoBinding extends ViewDataBinding {
  /**
   * The subclass attaches the nextClicked listener to imgNext and the skipClicked listener to
   * imgPrevious.
   */
  @NonNull
  public final TextView imgNext;

  @NonNull
  public final TextView imgPrevious;

  @NonNull
  public final TextView permissionTitle;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final WormDotsIndicator wormDotsIndicator;

  /**
   * Written only by the subclass setter. getViewModel returns null until setViewModel has run.
   */
  @Bindable
  protected HelpScreenViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes 0
   * because it observes none.
   */
  protected LayoutGestureInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView imgNext, TextView imgPrevious, TextView permissionTitle, ViewPager2 viewPager,
      WormDotsIndicator wormDotsIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNext = imgNext;
    this.imgPrevious = imgPrevious;
    this.permissionTitle = permissionTitle;
    this.viewPager = viewPager;
    this.wormDotsIndicator = wormDotsIndicator;
  }

  /**
   * Implementations store the model in mViewModel and request a rebind; null is accepted and
   * removes the click handlers on the next pass.
   */
  public abstract void setViewModel(@Nullable HelpScreenViewModel viewModel);

  @Nullable
  public HelpScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutGestureInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGestureInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding generated for this layout id,
    // which is an instance of the concrete subclass.
    return ViewDataBinding.<LayoutGestureInfoBinding>inflateInternal(inflater, R.layout.layout_gesture_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGestureInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGestureInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<LayoutGestureInfoBinding>inflateInternal(inflater, R.layout.layout_gesture_info, null, false, component);
  }

  /**
   * Does not inflate anything. The view must already be the root inflated from
   * layout_gesture_info.
   */
  public static LayoutGestureInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGestureInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // This goes through DataBindingUtil with this layout id; a view that already has a binding
    // gets that same binding back.
    return (LayoutGestureInfoBinding)bind(component, view, R.layout.layout_gesture_info);
  }
}
