/*
 * Abstract data binding for the common settings layout. It exposes nine views as final fields and
 * one bindable int, and the concrete subclass supplies setDataHolder and the rebind logic. Callers
 * get an instance through inflate or bind. The shorter overloads pass DataBindingUtil's default
 * component to the deprecated overloads, which hand the layout id to ViewDataBinding's
 * inflateInternal or bind. The protected constructor only receives views that the subclass has
 * already mapped.
 */
package flud.fludnav.fludnavbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rm.rmswitch.RMSwitch;

import flud.fludnav.fludnavbar.R;

public abstract class ActivityCommonSettingBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar MainToolBar;

  @NonNull
  public final LinearLayout banneradsPlacement;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final RelativeLayout leftGestureView;

  @NonNull
  public final RMSwitch playSound;

  @NonNull
  public final TextView serviceOnTxt;

  @NonNull
  public final TextView toolTitleText;

  @NonNull
  public final TextView tvNavads;

  @NonNull
  public final SeekBar vibrationSeek;

  /**
   * Holds the last value given to setDataHolder. The subclass writes it into a text view only
   * after its dirty flag is set, so assigning the field directly schedules no rebind.
   */
  @Bindable
  protected int mDataHolder;

  protected ActivityCommonSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar MainToolBar, LinearLayout banneradsPlacement, FrameLayout flAdplaceholder,
      RelativeLayout leftGestureView, RMSwitch playSound, TextView serviceOnTxt,
      TextView toolTitleText, TextView tvNavads, SeekBar vibrationSeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MainToolBar = MainToolBar;
    this.banneradsPlacement = banneradsPlacement;
    this.flAdplaceholder = flAdplaceholder;
    this.leftGestureView = leftGestureView;
    this.playSound = playSound;
    this.serviceOnTxt = serviceOnTxt;
    this.toolTitleText = toolTitleText;
    this.tvNavads = tvNavads;
    this.vibrationSeek = vibrationSeek;
  }

  /**
   * Implemented by the generated subclass, which stores the value, marks it dirty, notifies
   * property id 1 and requests a rebind.
   */
  public abstract void setDataHolder(int dataHolder);

  public int getDataHolder() {
    return mDataHolder;
  }

  @NonNull
  public static ActivityCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was registered as the default with DataBindingUtil. If none was
    // registered, it passes null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's id so the library inflates it and builds the matching binding. root
    // supplies layout parameters and receives the view only when attachToRoot is true.
    return ViewDataBinding.<ActivityCommonSettingBinding>inflateInternal(inflater, R.layout.activity_common_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with no parent and no attach, so the root's XML layout
    // parameters are not applied until it is added to a container.
    return ViewDataBinding.<ActivityCommonSettingBinding>inflateInternal(inflater, R.layout.activity_common_setting, null, false, component);
  }

  public static ActivityCommonSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds a binding for the given view and layout id, and the result is cast to
    // this abstract type.
    return (ActivityCommonSettingBinding)bind(component, view, R.layout.activity_common_setting);
  }
}
