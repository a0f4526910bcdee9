/*
 * Abstract data binding for the left-side settings layout. It exposes eighteen views as final
 * fields, among them three custom partition indicators and a bubble seek bar, plus four bindable
 * variables. The generated subclass must implement the four setters; the getters here just return
 * the stored fields. Instances come from the static inflate and bind methods. Their shorter
 * overloads supply DataBindingUtil's default component, and their deprecated overloads pass
 * activity_left_setting_screen to ViewDataBinding. The protected constructor receives views the
 * subclass has already mapped, in a fixed parameter order.
 */
package flud.fludnav.fludnavbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xw.repo.BubbleSeekBar;

import flud.fludnav.fludnavbar.R;
import flud.fludnav.fludnavbar.ui.main.view.custom.BottomViewPartitionIndicator;
import flud.fludnav.fludnavbar.ui.main.view.custom.LeftViewPartitionIndicator;
import flud.fludnav.fludnavbar.ui.main.view.custom.RightViewPartitionIndicator;

public abstract class ActivityLeftSettingScreenBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar MainToolBar;

  @NonNull
  public final LinearLayout banneradsPlacement;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final BottomViewPartitionIndicator bottomPartitionIndicatorView;

  @NonNull
  public final CardView colorIndicator;

  @NonNull
  public final ImageView colorpickerLeftView;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final RelativeLayout leftGestureView;

  @NonNull
  public final Spinner leftMainAction;

  @NonNull
  public final LeftViewPartitionIndicator leftPartitionIndicatorView;

  @NonNull
  public final Spinner leftSecondaryAction;

  @NonNull
  public final SeekBar leftViewSize;

  @NonNull
  public final SeekBar leftViewTriggerArea;

  @NonNull
  public final RightViewPartitionIndicator rightPartitionIndicatorView;

  @NonNull
  public final BubbleSeekBar sectionSeekPartition;

  @NonNull
  public final TextView swipeUpText;

  @NonNull
  public final TextView toolTitleText;

  @NonNull
  public final TextView tvNavads;

  /**
   * Starts false and is changed only through setYash, whose body lives in the subclass.
   */
  @Bindable
  protected boolean mYash;

  @Bindable
  protected String mScreenType;

  @Bindable
  protected String mProgressViewSize;

  @Bindable
  protected String mProgressTriggerSize;

  /**
   * The view parameters are in ASCII order of field name, with MainToolBar first because capitals
   * sort first. The subclass must pass its mapped views in exactly this order. Swapping two views
   * of the same type, such as the two Spinners or the two SeekBars, still compiles but binds the
   * wrong widget.
   */
  protected ActivityLeftSettingScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar MainToolBar, LinearLayout banneradsPlacement,
      View bottomDivider, BottomViewPartitionIndicator bottomPartitionIndicatorView,
      CardView colorIndicator, ImageView colorpickerLeftView, FrameLayout flAdplaceholder,
      RelativeLayout leftGestureView, Spinner leftMainAction,
      LeftViewPartitionIndicator leftPartitionIndicatorView, Spinner leftSecondaryAction,
      SeekBar leftViewSize, SeekBar leftViewTriggerArea,
      RightViewPartitionIndicator rightPartitionIndicatorView,
      BubbleSeekBar sectionSeekPartition, TextView swipeUpText, TextView toolTitleText,
      TextView tvNavads) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.MainToolBar = MainToolBar;
    this.banneradsPlacement = banneradsPlacement;
    this.bottomDivider = bottomDivider;
    this.bottomPartitionIndicatorView = bottomPartitionIndicatorView;
    this.colorIndicator = colorIndicator;
    this.colorpickerLeftView = colorpickerLeftView;
    this.flAdplaceholder = flAdplaceholder;
    this.leftGestureView = leftGestureView;
    this.leftMainAction = leftMainAction;
    this.leftPartitionIndicatorView = leftPartitionIndicatorView;
    this.leftSecondaryAction = leftSecondaryAction;
    this.leftViewSize = leftViewSize;
    this.leftViewTriggerArea = leftViewTriggerArea;
    this.rightPartitionIndicatorView = rightPartitionIndicatorView;
    this.sectionSeekPartition = sectionSeekPartition;
    this.swipeUpText = swipeUpText;
    this.toolTitleText = toolTitleText;
    this.tvNavads = tvNavads;
  }

  /**
   * The four setters are abstract here, so what each variable does on change is defined wholly by
   * the subclass. The getters below trigger no binding work.
   */
  public abstract void setYash(boolean yash);

  public abstract void setScreenType(@Nullable String screenType);

  public abstract void setProgressViewSize(@Nullable String progressViewSize);

  public abstract void setProgressTriggerSize(@Nullable String progressTriggerSize);

  public boolean getYash() {
    return mYash;
  }

  @Nullable
  public String getScreenType() {
    return mScreenType;
  }

  @Nullable
  public String getProgressViewSize() {
    return mProgressViewSize;
  }

  @Nullable
  public String getProgressTriggerSize() {
    return mProgressTriggerSize;
  }

  @NonNull
  public static ActivityLeftSettingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was registered as the default with DataBindingUtil, or null if none
    // was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeftSettingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding from it. root supplies layout
    // parameters and receives the view only when attachToRoot is true.
    return ViewDataBinding.<ActivityLeftSettingScreenBinding>inflateInternal(inflater, R.layout.activity_left_setting_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLeftSettingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeftSettingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root's XML layout parameters are not applied until it is
    // added to a container.
    return ViewDataBinding.<ActivityLeftSettingScreenBinding>inflateInternal(inflater, R.layout.activity_left_setting_screen, null, false, component);
  }

  public static ActivityLeftSettingScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLeftSettingScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library builds a binding for the view and the given layout id. Since the cast target is
    // abstract, the returned object is always a concrete subclass.
    return (ActivityLeftSettingScreenBinding)bind(component, view, R.layout.activity_left_setting_screen);
  }
}
