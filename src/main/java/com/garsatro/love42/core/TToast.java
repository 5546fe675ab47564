/*
 * Popup toast. Each show creates a new instance carrying the message and passes it to
 * PopupManager. The instance inflates its layout, slides the button in from the bottom over 300 ms
 * and fades it out over 200 ms when hidden. onDetach clears the view and message references.
 */
package com.garsatro.love42.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.garsatro.core.U;
import com.garsatro.layout.PopupManager;
import com.garsatro.layout.view.SimpleToast;
import com.garsatro.love42.R;
import com.garsatro.nineold.Anim;

public class TToast extends SimpleToast {

	public static void show(String message) {
		if (U.notNull(message)) {
			TToast instance = new TToast();
			instance.mMsg = message;
			PopupManager.getInstance().show(instance);
		}
	}

	public static void show(int messageId) {
		if (U.notNull(messageId)) {
			TToast instance = new TToast();
			// The resource id is turned into text through APP.getStr before the popup is shown.
			instance.mMsg = APP.getStr(messageId);
			PopupManager.getInstance().show(instance);
		}
	}

	String mMsg;
	Button mToast;
    @Override
    public View onAttach(LayoutInflater layout) {
        View view = layout.inflate(R.layout.toast, null);
        mToast = view.findViewById(R.id.toast);
        mToast.setText(mMsg);
        return view;
    }

	@Override
	public void onDetach() {
		mToast = null;
		mMsg = null;
	}

	@Override
	public void onDisplay(String fromHost, View container, int requestCode, Object... params) {
		// mToast is assigned in onAttach, so the slide-in depends on onAttach having run before
		// display.
		Anim.SlideBottomBounce.start(mToast, 300);
	}

	@Override
	public long onHide(String toHost) {
		// Returns the value Anim.Fade.reverse gives for the 200 ms fade.
		return Anim.Fade.reverse(mToast, 200);
	}

}
