/*
 * View binding for the dialog_action_assign layout, holding its root RelativeLayout, the done text
 * view and the two left action spinners. Both inflate overloads build the layout without letting
 * the inflater attach it, then pass the root to bind. bind looks up each view by id and either
 * returns a binding or throws with the name of the first view it could not find.
 */
package flud.fludnav.fludnavbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import flud.fludnav.fludnavbar.R;

public final class DialogActionAssignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView doneBtnDialog;

  @NonNull
  public final Spinner leftMainAction;

  @NonNull
  public final Spinner leftSecondaryAction;

  private DialogActionAssignBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView doneBtnDialog, @NonNull Spinner leftMainAction,
      @NonNull Spinner leftSecondaryAction) {
    this.rootView = rootView;
    this.doneBtnDialog = doneBtnDialog;
    this.leftMainAction = leftMainAction;
    this.leftSecondaryAction = leftSecondaryAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionAssignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout_ attributes into layout params;
    // the caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionAssignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_action_assign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionAssignBinding bind(@NonNull View rootView) {
    // After a break, id names the first view that was missing.
    int id;
    // This is a labeled block: each failed lookup breaks out to the throw below, and only the path
    // where all three views are found returns.
    missingId: {
      id = R.id.done_btn_dialog;
      TextView doneBtnDialog = rootView.findViewById(id);
      if (doneBtnDialog == null) {
        break missingId;
      }

      id = R.id.left_main_action;
      Spinner leftMainAction = rootView.findViewById(id);
      if (leftMainAction == null) {
        break missingId;
      }

      id = R.id.left_secondary_action;
      Spinner leftSecondaryAction = rootView.findViewById(id);
      if (leftSecondaryAction == null) {
        break missingId;
      }

      // The cast expects the root of dialog_action_assign to be a RelativeLayout; any other root
      // type fails here with a ClassCastException.
      return new DialogActionAssignBinding((RelativeLayout) rootView, doneBtnDialog,
          leftMainAction, leftSecondaryAction);
    }
    // getResourceName returns the full name in the form package:id/entry, which makes the error
    // message point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
