// Stand-in for the i-mobile ad SDK, which no registry serves: a plain "AD" placeholder. A tap
// stands for an ad screen being shown and closed, and tells the listener that was set.
package jp.co.imobile.android;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdIconView extends TextView implements View.OnClickListener {

	private AdViewStateListener listener;

	public AdIconView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("AD");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.DKGRAY);
		setOnClickListener(this);
	}

	public void setOnViewStateListener(AdViewStateListener listener) {
		this.listener = listener;
	}

	public void onClick(View view) {
		if (listener != null) {
			listener.onDismissAdScreen(new AdView());
		}
	}
}
