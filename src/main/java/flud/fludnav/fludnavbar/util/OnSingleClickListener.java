package flud.fludnav.fludnavbar.util;

import android.os.SystemClock;
import android.view.View;

public abstract class OnSingleClickListener implements View.OnClickListener {

  /**
   * mLastClickTime is static, so the 1500 ms window is shared by every instance across the app.
   */
  private static final long MIN_CLICK_INTERVAL = 1500L;
  private static long mLastClickTime;

  @Override
  public final void onClick(View v) {

    // uptimeMillis is used so changes to the wall clock cannot open or close the window.
    long currentClickTime = SystemClock.uptimeMillis();
    long elapsedTime = currentClickTime - mLastClickTime;

    // A click exactly 1500 ms after the last accepted one is dropped too. Dropped clicks do not
    // move the timestamp.
    if (elapsedTime <= MIN_CLICK_INTERVAL)
      return;

    mLastClickTime = currentClickTime;
    onSingleClick(v);
  }

  /**
   * Callback method implemented by sub classes. This method will be called
   * when the on click event is received
   *
   * @param v  : Click Event View
   */
  public abstract void onSingleClick(View v);
}
