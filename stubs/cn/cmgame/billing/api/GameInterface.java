// Stand-in for the mobile billing SDK's GameInterface, a billing service that is not rebuilt here:
// only the members the game calls. It charges nothing: doBilling answers unpaid unless a test's own
// call to setPaid has set it to pay.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

public class GameInterface {

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	private static boolean musicEnabled = true;
	private static boolean paid = false;

	public static void setMusicEnabled(boolean enabled) {
		musicEnabled = enabled;
	}

	public static void setPaid(boolean pays) {
		paid = pays;
	}

	public static void initializeApp(Activity activity) {
	}

	public static boolean isMusicEnabled() {
		return musicEnabled;
	}

	public static void viewMoreGames(Context context) {
		new AlertDialog.Builder(context).setTitle("More games")
				.setPositiveButton("Close", null).show();
	}

	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context).setTitle("Exit the game?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				}).show();
	}

	public static void doBilling(Context context, boolean useSms, boolean repeated,
			String billingIndex, IPayCallback callback) {
		Log.i("billing", "doBilling " + billingIndex);
		callback.onResult(paid ? 1 : 2, billingIndex, null);
	}
}
