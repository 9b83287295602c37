// Stand-in for Cocos2d-x's Java library (org.cocos2dx.lib), an engine that is not rebuilt here:
// the GL view that the game's layout inflates. It sets no renderer, so pause and resume draw nothing.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

	private Cocos2dxEditText textField;

	public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// The engine types into this field when the game asks for text.
	public void setTextField(Cocos2dxEditText textField) {
		this.textField = textField;
	}

	public Cocos2dxEditText getTextField() {
		return textField;
	}
}
