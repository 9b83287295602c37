/*
 * Takes a numeric purchase id, turns it into a billing point code and starts a purchase through
 * the GameInterface SDK on the activity held in ResistWar.tSMS. When the SDK calls back, it
 * reports the outcome to native code. The id is kept in orderId so the shared callback can pass it
 * back.
 */
package com.game.resistWar.bbx;

import cn.cmgame.billing.api.GameInterface;

public class BbxCostDemo {

	private static BbxCostDemo instance;

	public static BbxCostDemo getInstance() {
		if (instance == null) {
			instance = new BbxCostDemo();
		}
		return instance;
	}

	/**
	 * 调用购买接口实现计费，参数为SDK计费点ID
	 */
	public void sms(int id) {
		String billingIndex = null;
		// Stored before billing because onResult gets no id of its own, so it reports the most
		// recently requested id.
		orderId = id;
		// Ids 1 to 12 become their zero-padded three-digit code, e.g. 7 becomes "007"; any other
		// id leaves billingIndex null when it reaches doBilling.
		switch (id) {
		case 1:
			billingIndex = "001";
			break;
		case 2:
			billingIndex = "002";
			break;
		case 3:
			billingIndex = "003";
			break;
		case 4:
			billingIndex = "004";
			break;
		case 5:
			billingIndex = "005";
			break;
		case 6:
			billingIndex = "006";
			break;
		case 7:
			billingIndex = "007";
			break;
		case 8:
			billingIndex = "008";
			break;
		case 9:
			billingIndex = "009";
			break;
		case 10:
			billingIndex = "010";
			break;
		case 11:
			billingIndex = "011";
			break;
		case 12:
			billingIndex = "012";
			break;
		default:
			break;
		}

		// 调用购买接口，第一个参数是Activity对象。
		GameInterface.doBilling(ResistWar.tSMS, true, true, billingIndex,
				iPayCallback);
	}

	int orderId = 0;
	/**
	 * 执行购买过程是否成功
	 */
	GameInterface.IPayCallback iPayCallback = new GameInterface.IPayCallback() {
		@Override
		public void onResult(int resultCode, String billingIndex, Object obj) {
			// 结果码为1表示支付成功，其余均视为失败
			if (resultCode == 1) {
				ResistWar.nativePaySuccess(orderId);
			} else {
				ResistWar.nativePayFail(orderId);
			}
		}
	};
}
