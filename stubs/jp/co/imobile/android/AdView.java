// Stand-in for the i-mobile ad SDK, which no registry serves: the ad screen that an AdIconView
// reports as dismissed. It shows no ads.
package jp.co.imobile.android;

public class AdView {
}
