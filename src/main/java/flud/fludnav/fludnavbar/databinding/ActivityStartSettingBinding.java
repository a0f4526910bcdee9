/*
 * Binds the start-settings layout, exposing its toolbar, ad and banner containers, four
 * gesture-area RelativeLayouts, four RMSwitch toggles and four TextViews as final fields. Callers
 * get an instance through inflate, which inflates the layout unattached and delegates to bind, or
 * by calling bind directly on an existing hierarchy. bind requires all fifteen views to be
 * present. The first missing one aborts construction with a NullPointerException naming it, so a
 * returned binding never holds a null view.
 */
package flud.fludnav.fludnavbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.rm.rmswitch.RMSwitch;

import flud.fludnav.fludnavbar.R;

public final class ActivityStartSettingBinding implements ViewBinding {
  /**
   * Root of the hierarchy that bind was given, exposed only through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar MainToolBar;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final LinearLayout banneradsPlacement;

  @NonNull
  public final RelativeLayout bottomGestureView;

  @NonNull
  public final RMSwitch bottomViewSwitch;

  @NonNull
  public final RelativeLayout leftGestureView;

  @NonNull
  public final RelativeLayout mainGestureRl;

  @NonNull
  public final RMSwitch mainGestureSwitch;

  @NonNull
  public final RMSwitch mainsettingtoggle;

  @NonNull
  public final RelativeLayout rightGestureView;

  @NonNull
  public final RMSwitch rightViewSwitch;

  @NonNull
  public final TextView serviceOnTxt;

  @NonNull
  public final TextView serviceOnTxtBottom;

  @NonNull
  public final TextView serviceOnTxtRight;

  @NonNull
  public final TextView toolTitleText;

  /**
   * The constructor is private so the presence checks in bind cannot be bypassed. Its parameters
   * are ordered as the lookups in bind.
   */
  private ActivityStartSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar MainToolBar, @NonNull FrameLayout adViewContainer,
      @NonNull LinearLayout banneradsPlacement, @NonNull RelativeLayout bottomGestureView,
      @NonNull RMSwitch bottomViewSwitch, @NonNull RelativeLayout leftGestureView,
      @NonNull RelativeLayout mainGestureRl, @NonNull RMSwitch mainGestureSwitch,
      @NonNull RMSwitch mainsettingtoggle, @NonNull RelativeLayout rightGestureView,
      @NonNull RMSwitch rightViewSwitch, @NonNull TextView serviceOnTxt,
      @NonNull TextView serviceOnTxtBottom, @NonNull TextView serviceOnTxtRight,
      @NonNull TextView toolTitleText) {
    this.rootView = rootView;
    this.MainToolBar = MainToolBar;
    this.adViewContainer = adViewContainer;
    this.banneradsPlacement = banneradsPlacement;
    this.bottomGestureView = bottomGestureView;
    this.bottomViewSwitch = bottomViewSwitch;
    this.leftGestureView = leftGestureView;
    this.mainGestureRl = mainGestureRl;
    this.mainGestureSwitch = mainGestureSwitch;
    this.mainsettingtoggle = mainsettingtoggle;
    this.rightGestureView = rightGestureView;
    this.rightViewSwitch = rightViewSwitch;
    this.serviceOnTxt = serviceOnTxt;
    this.serviceOnTxtBottom = serviceOnTxtBottom;
    this.serviceOnTxtRight = serviceOnTxtRight;
    this.toolTitleText = toolTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the caller must add getRoot to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps the returned view as the layout root, which bind needs to
    // cast and search. When attaching, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_start_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each one first sets id, so a break carries the id of the
    // first missing view and stops further searches. For example, if service_on_txt_bottom is
    // absent, the twelve preceding checks pass, the break leaves id at that view, and the
    // exception message ends with its resource name.
    missingId: {
      id = R.id.MainToolBar;
      Toolbar MainToolBar = rootView.findViewById(id);
      if (MainToolBar == null) {
        break missingId;
      }

      id = R.id.ad_view_container;
      FrameLayout adViewContainer = rootView.findViewById(id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.bannerads_placement;
      LinearLayout banneradsPlacement = rootView.findViewById(id);
      if (banneradsPlacement == null) {
        break missingId;
      }

      id = R.id.bottom_gesture_view;
      RelativeLayout bottomGestureView = rootView.findViewById(id);
      if (bottomGestureView == null) {
        break missingId;
      }

      id = R.id.bottom_view_switch;
      // The generic findViewById casts to the declared type. A view with this id that is not an
      // RMSwitch therefore throws ClassCastException here rather than breaking out.
      RMSwitch bottomViewSwitch = rootView.findViewById(id);
      if (bottomViewSwitch == null) {
        break missingId;
      }

      id = R.id.left_gesture_view;
      RelativeLayout leftGestureView = rootView.findViewById(id);
      if (leftGestureView == null) {
        break missingId;
      }

      id = R.id.main_gesture_rl;
      // findViewById searches rootView and its descendants and returns the first match, so if an
      // id occurs more than once, only that first view is bound.
      RelativeLayout mainGestureRl = rootView.findViewById(id);
      if (mainGestureRl == null) {
        break missingId;
      }

      id = R.id.main_gesture_switch;
      RMSwitch mainGestureSwitch = rootView.findViewById(id);
      if (mainGestureSwitch == null) {
        break missingId;
      }

      id = R.id.mainsettingtoggle;
      RMSwitch mainsettingtoggle = rootView.findViewById(id);
      if (mainsettingtoggle == null) {
        break missingId;
      }

      id = R.id.right_gesture_view;
      RelativeLayout rightGestureView = rootView.findViewById(id);
      if (rightGestureView == null) {
        break missingId;
      }

      id = R.id.right_view_switch;
      RMSwitch rightViewSwitch = rootView.findViewById(id);
      if (rightViewSwitch == null) {
        break missingId;
      }

      id = R.id.service_on_txt;
      TextView serviceOnTxt = rootView.findViewById(id);
      if (serviceOnTxt == null) {
        break missingId;
      }

      id = R.id.service_on_txt_bottom;
      TextView serviceOnTxtBottom = rootView.findViewById(id);
      if (serviceOnTxtBottom == null) {
        break missingId;
      }

      id = R.id.service_on_txt_right;
      TextView serviceOnTxtRight = rootView.findViewById(id);
      if (serviceOnTxtRight == null) {
        break missingId;
      }

      id = R.id.tool_title_text;
      TextView toolTitleText = rootView.findViewById(id);
      if (toolTitleText == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other root type throws
      // ClassCastException even after all fifteen views were found.
      return new ActivityStartSettingBinding((RelativeLayout) rootView, MainToolBar, adViewContainer,
          banneradsPlacement, bottomGestureView, bottomViewSwitch, leftGestureView, mainGestureRl,
          mainGestureSwitch, mainsettingtoggle, rightGestureView, rightViewSwitch, serviceOnTxt,
          serviceOnTxtBottom, serviceOnTxtRight, toolTitleText);
    }
    // Reached only through a break. getResourceName resolves the integer id to its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
