/*
 * Shows a dialog with two spinners, main action and secondary action, and stores each choice in
 * Prefs. Both spinners list the same actions; on Android 9 and later a different array is used.
 * Before showing the dialog, the caller runs updateSpinnerItem with an id and a view type. That
 * loads the stored positions into both spinners and records viewType and viewId. The spinner
 * listeners then read those two fields to pick the left, bottom or right Prefs setter for the new
 * position. The done button reports through the listener's cancelButtonListener.
 */
package flud.fludnav.fludnavbar.ui.main.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import flud.fludnav.fludnavbar.R;
import flud.fludnav.fludnavbar.data.model.TaskAssignDialogModel;
import flud.fludnav.fludnavbar.databinding.DialogActionAssignBinding;
import flud.fludnav.fludnavbar.util.Constants;
import flud.fludnav.fludnavbar.util.OnSingleClickListener;
import flud.fludnav.fludnavbar.util.Prefs;

@SuppressWarnings("unused")
public class TaskAssignDialog {

  public interface DialogListener {

    void saveButtonListener();
    void cancelButtonListener();
  }

  /**
   * The dialog this class owns; show, dismiss and isShowingDialog all delegate to it.
   */
  Dialog taskAssignDialog;
  Context context;
  DialogActionAssignBinding binding;
  /**
   * viewType and viewId decide which Prefs keys the spinner listeners write; both start at 0 until
   * updateSpinnerItem sets them.
   */
  int viewType, viewId;
  boolean isLeftView;
  DialogListener dialogListener;

  public TaskAssignDialog(Context context, TaskAssignDialogModel dialogData, final DialogListener dialogListener) {

    this.context = context;
    taskAssignDialog = new Dialog(context);
    taskAssignDialog.getWindow().getAttributes().windowAnimations = dialogData.getAnimationStyle();
    binding = DialogActionAssignBinding.inflate(LayoutInflater.from(context), null, false);
    RelativeLayout view = binding.getRoot();
    taskAssignDialog.setContentView(view);
    // Clears the default dialog window background so only the inflated layout is drawn.
    taskAssignDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    taskAssignDialog.setCancelable(dialogData.isCancelable());
    this.dialogListener = dialogListener;

    // OnSingleClickListener keeps its last-click time in a static field, so a tap within 1500 ms
    // of any other single-click tap in the app is ignored here too.
    binding.doneBtnDialog.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        dialogListener.cancelButtonListener();
      }
    });

    initMainSpinner();
    initSecondarySpinner();

  }

  public boolean isShowingDialog() {
    return taskAssignDialog.isShowing();
  }

  public void show() {

    taskAssignDialog.show();
  }

  public void dismiss() {

    taskAssignDialog.dismiss();
  }

  /**
   * VIEW_TYPE_LEFT (0) reads the plain keys, VIEW_TYPE_BOTTOM (2) the bottom keys, and any other
   * value, such as VIEW_TYPE_RIGHT (1), the right keys. viewType is stored before the selections
   * are set and viewId only after them, and the listeners read both fields.
   */
  public void updateSpinnerItem(int id, boolean isLeftView, int viewType) {
    this.isLeftView = isLeftView;
    this.viewType = viewType;
    if (viewType == Constants.VIEW_TYPE_LEFT) {
      binding.leftSecondaryAction.setSelection(Prefs.getSecondaryActionSelection(id));
      binding.leftMainAction.setSelection(Prefs.getMainActionSelection(id));
    } else if (viewType == Constants.VIEW_TYPE_BOTTOM) {
      binding.leftSecondaryAction.setSelection(Prefs.getBottomSecondaryActionSelection(id));
      binding.leftMainAction.setSelection(Prefs.getBottomMainActionSelection(id));
    }else {

      binding.leftSecondaryAction.setSelection(Prefs.getRightSecondaryActionSelection(id));
      binding.leftMainAction.setSelection(Prefs.getRightMainActionSelection(id));
    }
    viewId = id;
  }

  private void initSecondarySpinner() {


    // Positions stored in Prefs index into whichever array the device's API level picks here
    // (action_array_pie on API 28 and up, otherwise action_array).
    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context, Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? R.array.action_array_pie :R.array.action_array, R.layout.btnanywhere_spinner_text);
    adapter.setDropDownViewResource(R.layout.btnanywhere_simple_spinner_dropdown_item);
    binding.leftSecondaryAction.setAdapter(adapter);

    // Posted so it runs after layout, when getWidth returns the measured width; the dropdown then
    // matches the spinner's width and is shifted 25 px left.
    binding.leftSecondaryAction.post(() -> {
      binding.leftSecondaryAction.setDropDownWidth(binding.leftSecondaryAction.getWidth());
      binding.leftSecondaryAction.setDropDownHorizontalOffset(-25);
    });

    binding.leftSecondaryAction.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        if (viewType == Constants.VIEW_TYPE_LEFT) {
          Prefs.setSecondaryActionSelection(pos, viewId);
        } else if (viewType == Constants.VIEW_TYPE_BOTTOM) {
          Prefs.setBottomSecondaryActionSelection(pos, viewId);
        } else {
          Prefs.setRightSecondaryActionSelection(pos, viewId);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

  }

  private void initMainSpinner() {

    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context, Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? R.array.action_array_pie :R.array.action_array, R.layout.btnanywhere_spinner_text);
    adapter.setDropDownViewResource(R.layout.btnanywhere_simple_spinner_dropdown_item);
    binding.leftMainAction.setAdapter(adapter);
    binding.leftMainAction.post(() -> {
      binding.leftMainAction.setDropDownWidth(binding.leftMainAction.getWidth());
      binding.leftMainAction.setDropDownHorizontalOffset(-25);
    });

    binding.leftMainAction.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        if (viewType == Constants.VIEW_TYPE_LEFT) {
          Prefs.setMainActionSelection(pos, viewId);
        } else if (viewType == Constants.VIEW_TYPE_BOTTOM) {
          Prefs.setBottomMainActionSelection(pos, viewId);
        } else {
          Prefs.setRightMainActionSelection(pos, viewId);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) { }
    });
  }
}
