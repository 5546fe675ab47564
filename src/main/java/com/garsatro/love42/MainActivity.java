/*
 * Activity whose onAttach supplies a new MainBackground as its background on each call.
 */
package com.garsatro.love42;

import android.annotation.SuppressLint;

import com.garsatro.layout.IBackground;
import com.garsatro.love42.core.TActivity;

public class MainActivity extends TActivity {

	@SuppressLint("NewApi")
	@Override
	public IBackground onAttach() {
		 return new MainBackground();
	}
	
}
