/*
 * Hosts the Cocos2d-x game and connects its native code to the GameInterface billing SDK. onCreate
 * initializes the SDK and stores the activity in the static tSMS, which the static helpers called
 * from native code use for dialogs and billing. Purchase requests arrive through setSMSType, which
 * posts the billing point to mHandler; the handler then calls sendSMS, which passes it to
 * BbxCostDemo. isExit records whether the screen is no larger than 320x240.
 */
package com.game.resistWar.bbx;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.WindowManager;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class ResistWar extends Cocos2dxActivity {

	static {
		// Loading in the static initializer binds the native methods below before any of them can
		// be called.
		System.loadLibrary("game");
	}

	private Cocos2dxGLSurfaceView mGLView;
	public static boolean isExit = false;
	public static ResistWar tSMS = null; // 声明类自己类型的变量


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		String packageName = getApplication().getPackageName();
		super.setPackageName(packageName);
		setContentView(R.layout.game_demo);

		mGLView = findViewById(R.id.game_gl_surfaceview);
		mGLView.setTextField(findViewById(R.id.textField));

		// 在使用SDK各接口之前初始化，参数为Activity
		GameInterface.initializeApp(this);
		// Must be set before native code calls bbxMoreGame, bbxGameExit or setSMSType, since they
		// read tSMS.
		tSMS = this; // 初始化类自己的类型的变量
		
		Display display = getWindowManager().getDefaultDisplay();
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();
		System.out.println("width=" + screenWidth );
		System.out.println("height=" + screenHeight);
		// Both dimensions must fit, e.g. 320x240 sets isExit while 480x240 clears it.
		if(screenHeight <= 240 && screenWidth <= 320)
		{
			isExit = true;
		}else
		{
			isExit = false;
		}
				
	}

	@Override
	protected void onPause() {
		super.onPause();
		mGLView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mGLView.onResume();
	}

	// 判断声音是否打开
	public static int bbxIsOpenSound() {
		boolean isEnabled = GameInterface.isMusicEnabled();
		if (isEnabled) {
			return 1;
		} else {
			return 0;
		}
	}

	// 显示游戏盒对话框
	public static void bbxMoreGame() {
		GameInterface.viewMoreGames(tSMS);
	}

	// 返回isExit标志，是为1，否为0
	public static int isBBXExit() {
		if (isExit) {
			return 1;
		} else {
			return 0;
		}
	}

	// 显示游戏退出对话框
	public static void bbxGameExit() {
		System.out.println("bbxGameExit退出");
		System.out.println("false");
		GameInterface.exit(tSMS, new GameInterface.GameExitCallback() {
			public void onConfirmExit() {
				// 用户选择确定退出游戏
				bbxExitGame();
				// bbxExitGame runs first so native code can act before the process ends.
				System.exit(0);
			}

			public void onCancelExit() {
				// 用户选择放弃退出，游戏继续
			}
		});
	}

	// 支付方式
	public static void setSMSType(int billingPoint) {
		// Posting instead of calling sendSMS directly runs billing on the thread that created the
		// activity and mHandler.
		Message msg = new Message();
		msg.what = billingPoint;
		tSMS.mHandler.sendMessage(msg);
	}

	// 发送支付接口
	private void sendSMS(int billingPoint) {
		BbxCostDemo.getInstance().sms(billingPoint);
	}

	public static native void bbxExitGame();

	public static native void nativePaySuccess(int commodityId);

	public static native void nativePayFail(int commodityId);

	public Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// msg.what carries the billing point id, e.g. 3 becomes code "003" in BbxCostDemo.
			int billingPoint = msg.what;
			sendSMS(billingPoint);
		}
	};


}
