// Stand-in for Cocos2d-x's Java library (org.cocos2dx.lib), an engine that is not rebuilt here:
// only the members the game's activity calls.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

	private String packageName;

	// The engine keeps the package name to find the game's resources.
	protected void setPackageName(String packageName) {
		this.packageName = packageName;
	}
}
