// Stand-in for the i-mobile ad SDK, which no registry serves: told when an ad screen closes.
package jp.co.imobile.android;

public interface AdViewStateListener {

	void onDismissAdScreen(AdView adView);
}
