/*
 * Shows one drawable full screen, without a title bar, as the background of its image view; the
 * launching intent picks which drawable.
 */
package net.midatix.pedometer;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;

import java.util.Timer;

public class Gallery extends Activity {
	
	Timer timer = null;
	Handler handler = new Handler();
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.gallery_activity); 
		
		ImageView iv = (ImageView) findViewById(R.id.imageView11); 
		// The "id" extra is read as a drawable resource id, and a048_01 is shown when the intent
		// carries none.
		int id = getIntent().getIntExtra("id", R.drawable.a048_01);
		iv.setBackgroundDrawable(getResources().getDrawable(id));
	} 
}
