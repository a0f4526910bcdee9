/*
 * Static helpers for tinting image views and paints, playing a tap sound, and opening
 * accessibility setup when ActionHandelService is not enabled. The tap sound uses one static
 * MediaPlayer shared by every caller.
 */
package flud.fludnav.fludnavbar.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import flud.fludnav.fludnavbar.R;
import flud.fludnav.fludnavbar.ui.main.service.ActionHandelService;
import flud.fludnav.fludnavbar.ui.main.view.AccessibilityPermissionSetUp;

public class AppUtil {

  static MediaPlayer mpTap;

  public static void changeSoftButtonColor(int color, View view) {
    // Colors are ARGB ints, so opaque ones are negative. Color.BLACK (-16777216) is at or below
    // -10000000 and gets a white tint, while Color.WHITE (-1) gets black. The view must be an
    // ImageView or the cast throws.
    if (color <= -10000000) {
      ((ImageView) view).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
    } else {
      ((ImageView) view).setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
    }
  }

  public static void changeBitmapColor(Paint paint, int color) {

    paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
  }

  public static void playTapAudio(final Context context) {

    // A live player is stopped, released and cleared, then the method calls itself once. That call
    // finds null and creates a new player, so each tap restarts the sound from the beginning.
    if (mpTap == null) {
      mpTap = MediaPlayer.create(context, R.raw.btn_press);
      mpTap.start();
    } else {
      mpTap.stop();
      mpTap.release();
      mpTap = null;
      AppUtil.playTapAudio(context);
    }
  }

  public static void checkAccessibilityAndRedirectForReq(Context context) {

    if (!CommonUtil.isAccessibilityServiceEnabled(context, ActionHandelService.class)) {
      // NEW_TASK lets this start from a non-activity context; CLEAR_TOP clears any activities
      // above an existing setup screen on the stack.
      Intent mIntent = new Intent(context, AccessibilityPermissionSetUp.class);
      mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(mIntent);
    }
  }
}
