/*
 * Typed view binding for the exit screen layout, with direct fields for its toolbar, ad
 * containers, message text and two answer text views. inflate builds the view tree from
 * activity_exit and delegates to bind. bind looks up each of the eight children by id in a fixed
 * order and constructs the binding only when all of them are present. The root itself must be a
 * RelativeLayout because bind casts it. The binding holds no variables and never rebinds; it only
 * caches the lookups.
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

import flud.fludnav.fludnavbar.R;

public final class ActivityExitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar MainToolBar;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final TextView rateMessage;

  @NonNull
  public final TextView toolTitleText;

  @NonNull
  public final LinearLayout topConstraint;

  @NonNull
  public final TextView tvNavads;

  @NonNull
  public final TextView txtno;

  @NonNull
  public final TextView txtyes;

  private ActivityExitBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar MainToolBar,
      @NonNull FrameLayout flAdplaceholder, @NonNull TextView rateMessage,
      @NonNull TextView toolTitleText, @NonNull LinearLayout topConstraint,
      @NonNull TextView tvNavads, @NonNull TextView txtno, @NonNull TextView txtyes) {
    this.rootView = rootView;
    this.MainToolBar = MainToolBar;
    this.flAdplaceholder = flAdplaceholder;
    this.rateMessage = rateMessage;
    this.toolTitleText = toolTitleText;
    this.topConstraint = topConstraint;
    this.tvNavads = tvNavads;
    this.txtno = txtno;
    this.txtyes = txtyes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are not applied until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to compute layout parameters. When attachToParent is true, parent must
    // be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExitBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first. The first null breaks out with id naming that view, so
    // later lookups are skipped and the error reports only the first missing view.
    missingId: {
      id = R.id.MainToolBar;
      Toolbar MainToolBar = rootView.findViewById(id);
      if (MainToolBar == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = rootView.findViewById(id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.rate_message;
      TextView rateMessage = rootView.findViewById(id);
      if (rateMessage == null) {
        break missingId;
      }

      id = R.id.tool_title_text;
      TextView toolTitleText = rootView.findViewById(id);
      if (toolTitleText == null) {
        break missingId;
      }

      id = R.id.top_constraint;
      LinearLayout topConstraint = rootView.findViewById(id);
      if (topConstraint == null) {
        break missingId;
      }

      id = R.id.tv_navads;
      TextView tvNavads = rootView.findViewById(id);
      if (tvNavads == null) {
        break missingId;
      }

      id = R.id.txtno;
      TextView txtno = rootView.findViewById(id);
      if (txtno == null) {
        break missingId;
      }

      id = R.id.txtyes;
      TextView txtyes = rootView.findViewById(id);
      if (txtyes == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException
      // instead of the missing-id error.
      return new ActivityExitBinding((RelativeLayout) rootView, MainToolBar, flAdplaceholder,
          rateMessage, toolTitleText, topConstraint, tvNavads, txtno, txtyes);
    }
    // getResourceName returns the package:type/name form. For example, if only txtyes is absent,
    // the message ends in id/txtyes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
