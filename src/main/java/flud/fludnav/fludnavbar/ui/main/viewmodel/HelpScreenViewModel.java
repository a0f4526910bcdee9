/*
 * Backs the help screen. nextClicked and skipClicked ignore their View and forward to the
 * ClickListener given at construction. getHeadingText maps a page position to a title.
 */
package flud.fludnav.fludnavbar.ui.main.viewmodel;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class HelpScreenViewModel {

  AppCompatActivity appCompatActivity;
  ClickListener clickListener;

  public HelpScreenViewModel(AppCompatActivity appCompatActivity, ClickListener onClickListener){

    this.appCompatActivity = appCompatActivity;
    this.clickListener = onClickListener;
  }

  public void nextClicked(View view){

    clickListener.nextClick();
  }

  public void skipClicked(View view){

    clickListener.skipClick();
  }

  /**
   * Positions 0 and 1 give "Left Gestures", 2 and 3 "Right Gestures", and 4 "Bottom Gestures"; any
   * other, such as 5 or -1, returns an empty string.
   */
  public String getHeadingText(int pos){

    switch(pos){
      case 0:
      case 1:
        return "Left Gestures";
      case 2:
      case 3:
        return "Right Gestures";
      case 4:
        return "Bottom Gestures";
      default:
        return "";
    }

  }

  public interface ClickListener{
    void nextClick();
    void skipClick();
  }
}
