/*
 * Shows a grid of 62 image buttons as an unlockable picture collection, driven by the ids recorded
 * in the private file list.txt. Each time the activity resumes, it reads that file and checks
 * every button's drawable id against the text. A button whose id is found gets its s-suffixed
 * drawable and is enabled; any other button gets hatena and is disabled. Tapping an enabled button
 * opens Gallery with the base drawable id. Separately, each dismissal of the ad icon's screen
 * raises adCount, which is kept in the "pedometer" preferences under "adcount". At 10, 20 up to
 * 120 dismissals, one omake id is written to list.txt, the grid is redrawn and a "background"
 * number from 51 to 62 is saved.
 */
package net.midatix.pedometer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import java.io.File;

import jp.co.imobile.android.AdIconView;
import jp.co.imobile.android.AdView;
import jp.co.imobile.android.AdViewStateListener;

import net.midatix.pedometer.util.FileReader;
import net.midatix.pedometer.util.FileWriter;

/**
 * onCreate registers this activity as the click listener of all 62 buttons, so every tap arrives
 * in onClick. Button backgrounds and enabled state are set only in onResume, which
 * changeBackgroundCaseAd also calls directly.
 */
public class Index extends Activity implements View.OnClickListener{
	/**
	 * ib1 to ib62 hold the buttons looked up in onCreate, listed in the same order as the drawable
	 * ids tested in onResume and sent in onClick. Adding a picture means adding a field, a lookup,
	 * an onResume block and an onClick branch, all using the same index.
	 */
	private ImageButton ib1;
	private ImageButton ib2;
	private ImageButton ib3;
	private ImageButton ib4;
	private ImageButton ib5;
	private ImageButton ib6;
	private ImageButton ib7;
	private ImageButton ib8;
	private ImageButton ib9;
	private ImageButton ib10;
	private ImageButton ib11;
	private ImageButton ib12;
	private ImageButton ib13;
	private ImageButton ib14;
	private ImageButton ib15;
	private ImageButton ib16;
	private ImageButton ib17;
	private ImageButton ib18;
	private ImageButton ib19;
	private ImageButton ib20;
	private ImageButton ib21;
	private ImageButton ib22;
	private ImageButton ib23;
	private ImageButton ib24;
	private ImageButton ib25;
	private ImageButton ib26;
	private ImageButton ib27;
	private ImageButton ib28;
	private ImageButton ib29;
	private ImageButton ib30;
	private ImageButton ib31;
	private ImageButton ib32;
	private ImageButton ib33;
	private ImageButton ib34;
	private ImageButton ib35;
	private ImageButton ib36;
	private ImageButton ib37;
	private ImageButton ib38;
	private ImageButton ib39;
	private ImageButton ib40;
	private ImageButton ib41;
	private ImageButton ib42;
	private ImageButton ib43;
	private ImageButton ib44;
	private ImageButton ib45;
	private ImageButton ib46;
	private ImageButton ib47;
	private ImageButton ib48;
	private ImageButton ib49;
	private ImageButton ib50;
	/**
	 * ib51 to ib62 show omake_01 to omake_12, which the ad counter unlocks one at a time; ib1 to
	 * ib50 show the a-series ids.
	 */
	private ImageButton ib51;
	private ImageButton ib52;
	private ImageButton ib53;
	private ImageButton ib54;
	private ImageButton ib55;
	private ImageButton ib56;
	private ImageButton ib57;
	private ImageButton ib58;
	private ImageButton ib59;
	private ImageButton ib60;
	private ImageButton ib61;
	private ImageButton ib62;
	/**
	 * This is the ad icon view from the layout; the state listener attached to it in onCreate is
	 * the only code here that raises adCount.
	 */
	private AdIconView adView;
	/**
	 * Number of ad-screen dismissals; loaded from preferences in onCreate and saved back as a
	 * string at each dismissal and in onBackPressed.
	 */
	private int adCount = 0;
	
	//最初の起動
    @Override
	public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, and the title is then removed before setContentView, because
        // the platform rejects a window feature request once content has been set.
        super.onCreate(savedInstanceState);
        //タイトルを非表示
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //レイアウトの設定
        setContentView(R.layout.index_activity);
        //イメージボタン
        ib1 = (ImageButton)findViewById(R.id.imageButton1);
        // The lookups come after setContentView because findViewById searches the layout set
        // there. If an id were missing from that layout, the lookup would return null and the
        // setOnClickListener call that follows would throw.
        ib1.setOnClickListener(this);
        ib2 = (ImageButton)findViewById(R.id.imageButton2);
        // Every button shares this one listener object, so onClick has to tell them apart by
        // comparing the view against each field.
        ib2.setOnClickListener(this);
        ib3 = (ImageButton)findViewById(R.id.imageButton3);
        ib3.setOnClickListener(this);
        ib4 = (ImageButton)findViewById(R.id.imageButton4);
        ib4.setOnClickListener(this);
        ib5 = (ImageButton)findViewById(R.id.imageButton5);
        ib5.setOnClickListener(this);
        ib6 = (ImageButton)findViewById(R.id.imageButton6);
        ib6.setOnClickListener(this);
        ib7 = (ImageButton)findViewById(R.id.imageButton7);
        ib7.setOnClickListener(this);
        ib8 = (ImageButton)findViewById(R.id.imageButton8);
        ib8.setOnClickListener(this);
        ib9 = (ImageButton)findViewById(R.id.imageButton9);
        ib9.setOnClickListener(this);
        ib10 = (ImageButton)findViewById(R.id.imageButton10);
        ib10.setOnClickListener(this);
        ib11 = (ImageButton)findViewById(R.id.imageButton11);
        ib11.setOnClickListener(this);
        ib12 = (ImageButton)findViewById(R.id.imageButton12);
        ib12.setOnClickListener(this);
        ib13 = (ImageButton)findViewById(R.id.imageButton13);
        ib13.setOnClickListener(this);
        ib14 = (ImageButton)findViewById(R.id.imageButton14);
        ib14.setOnClickListener(this);
        ib15 = (ImageButton)findViewById(R.id.imageButton15);
        ib15.setOnClickListener(this);
        ib16 = (ImageButton)findViewById(R.id.imageButton16);
        ib16.setOnClickListener(this);
        ib17 = (ImageButton)findViewById(R.id.imageButton17);
        ib17.setOnClickListener(this);
        ib18 = (ImageButton)findViewById(R.id.imageButton18);
        ib18.setOnClickListener(this);
        ib19 = (ImageButton)findViewById(R.id.imageButton19);
        ib19.setOnClickListener(this);
        ib20 = (ImageButton)findViewById(R.id.imageButton20);
        ib20.setOnClickListener(this);
        ib21 = (ImageButton)findViewById(R.id.imageButton21);
        ib21.setOnClickListener(this);
        ib22 = (ImageButton)findViewById(R.id.imageButton22);
        ib22.setOnClickListener(this);
        ib23 = (ImageButton)findViewById(R.id.imageButton23);
        ib23.setOnClickListener(this);
        ib24 = (ImageButton)findViewById(R.id.imageButton24);
        ib24.setOnClickListener(this);
        ib25 = (ImageButton)findViewById(R.id.imageButton25);
        ib25.setOnClickListener(this);
        ib26 = (ImageButton)findViewById(R.id.imageButton26);
        ib26.setOnClickListener(this);
        ib27 = (ImageButton)findViewById(R.id.imageButton27);
        ib27.setOnClickListener(this);
        ib28 = (ImageButton)findViewById(R.id.imageButton28);
        ib28.setOnClickListener(this);
        ib29 = (ImageButton)findViewById(R.id.imageButton29);
        ib29.setOnClickListener(this);
        ib30 = (ImageButton)findViewById(R.id.imageButton30);
        ib30.setOnClickListener(this);
        ib31 = (ImageButton)findViewById(R.id.imageButton31);
        ib31.setOnClickListener(this);
        ib32 = (ImageButton)findViewById(R.id.imageButton32);
        ib32.setOnClickListener(this);
        ib33 = (ImageButton)findViewById(R.id.imageButton33);
        ib33.setOnClickListener(this);
        ib34 = (ImageButton)findViewById(R.id.imageButton34);
        ib34.setOnClickListener(this);
        ib35 = (ImageButton)findViewById(R.id.imageButton35);
        ib35.setOnClickListener(this);
        ib36 = (ImageButton)findViewById(R.id.imageButton36);
        ib36.setOnClickListener(this);
        ib37 = (ImageButton)findViewById(R.id.imageButton37);
        ib37.setOnClickListener(this);
        ib38 = (ImageButton)findViewById(R.id.imageButton38);
        ib38.setOnClickListener(this);
        ib39 = (ImageButton)findViewById(R.id.imageButton39);
        ib39.setOnClickListener(this);
        ib40 = (ImageButton)findViewById(R.id.imageButton40);
        ib40.setOnClickListener(this);
        ib41 = (ImageButton)findViewById(R.id.imageButton41);
        ib41.setOnClickListener(this);
        ib42 = (ImageButton)findViewById(R.id.imageButton42);
        ib42.setOnClickListener(this);
        ib43 = (ImageButton)findViewById(R.id.imageButton43);
        ib43.setOnClickListener(this);
        ib44 = (ImageButton)findViewById(R.id.imageButton44);
        ib44.setOnClickListener(this);
        ib45 = (ImageButton)findViewById(R.id.imageButton45);
        ib45.setOnClickListener(this);
        ib46 = (ImageButton)findViewById(R.id.imageButton46);
        ib46.setOnClickListener(this);
        ib47 = (ImageButton)findViewById(R.id.imageButton47);
        ib47.setOnClickListener(this);
        ib48 = (ImageButton)findViewById(R.id.imageButton48);
        ib48.setOnClickListener(this);
        ib49 = (ImageButton)findViewById(R.id.imageButton49);
        ib49.setOnClickListener(this);
        ib50 = (ImageButton)findViewById(R.id.imageButton50);
        ib50.setOnClickListener(this);
        ib51 = (ImageButton)findViewById(R.id.imageButton51);
        ib51.setOnClickListener(this);
        ib52 = (ImageButton)findViewById(R.id.imageButton52);
        ib52.setOnClickListener(this);
        ib53 = (ImageButton)findViewById(R.id.imageButton53);
        ib53.setOnClickListener(this);
        ib54 = (ImageButton)findViewById(R.id.imageButton54);
        ib54.setOnClickListener(this);
        ib55 = (ImageButton)findViewById(R.id.imageButton55);
        ib55.setOnClickListener(this);
        ib56 = (ImageButton)findViewById(R.id.imageButton56);
        ib56.setOnClickListener(this);
        ib57 = (ImageButton)findViewById(R.id.imageButton57);
        ib57.setOnClickListener(this);
        ib58 = (ImageButton)findViewById(R.id.imageButton58);
        ib58.setOnClickListener(this);
        ib59 = (ImageButton)findViewById(R.id.imageButton59);
        ib59.setOnClickListener(this);
        ib60 = (ImageButton)findViewById(R.id.imageButton60);
        ib60.setOnClickListener(this);
        ib61 = (ImageButton)findViewById(R.id.imageButton61);
        ib61.setOnClickListener(this);
        ib62 = (ImageButton)findViewById(R.id.imageButton62);
        // From here on, all 62 buttons report to onClick. Until onResume runs, their look and
        // enabled state are whatever the layout declares.
        ib62.setOnClickListener(this);
        
        //adCountの設定
        //sharedPreferencesオブジェクトを取得
        SharedPreferences sp=getSharedPreferences("pedometer", MODE_PRIVATE);
        //キー"adcount"に対する値を取得
        String adCountStr = sp.getString("adcount","0"); 
        // The count is stored as a string, and the default "0" starts a first run at zero. A
        // stored value that is not a decimal int makes parseInt throw NumberFormatException, which
        // onCreate does not catch.
        adCount = Integer.parseInt(adCountStr);
        
        //AdIconView
        adView = (AdIconView)findViewById(R.id.ad);
        // The listener is registered after adCount is loaded, so the first dismissal adds to the
        // stored count rather than to zero. As an anonymous inner class, it reads and writes this
        // activity's adCount field directly.
        adView.setOnViewStateListener(new AdViewStateListener() {
			// Inside this method the parameter adView hides the field of the same name; neither is
			// used in the body.
			@Override
			public void onDismissAdScreen(AdView adView) {
				// Stored at once, so leaving the screen other than by back loses no dismissal.
				adCount += 1;
				// commit writes the preference before returning, so the new count is already
				// stored when changeBackgroundCaseAd runs.
				getSharedPreferences("pedometer", MODE_PRIVATE).edit().putString("adcount",Integer.toString(adCount)).commit();
				// This runs after the increment, so the threshold test sees the new value. For
				// example, the dismissal that takes the count from 9 to 10 unlocks omake_01.
				changeBackgroundCaseAd();
			}
         });
	}
	
    //復帰
    @Override
    public void onResume(){
    	// changeBackgroundCaseAd also calls this method directly to redraw the grid right after it
    	// records a new id, so nothing done here may depend on running only once per resume.
    	super.onResume();
    	
    	// One try covers the file read and all 62 button updates. An exception anywhere skips the
    	// buttons not yet updated and shows the error dialog, while the buttons already updated
    	// keep their new state.
    	try{
    		// FileReader here is the class from this app's util package, named in the imports, not
    		// java.io.FileReader. A new instance is made on every resume.
    		FileReader fr = new FileReader();
    		// includeOrNot holds the string that file2str gives for list.txt.
    		// changeBackgroundCaseAd writes ids into that file as decimal text, each followed by a
    		// comma; an id of 1234 would be written as "1234,".
    		String includeOrNot = fr.file2str(this, "list.txt");
    		
        	// Each block looks for the decimal text of one base drawable id anywhere in
        	// includeOrNot; indexOf returns -1 when the text is absent, so >= 0 means found. When
        	// found, the button shows the drawable of the same name with an s suffix and is
        	// enabled. Otherwise it shows hatena and is disabled, so a locked button cannot be
        	// tapped.
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a048_01))>=0){
        		ib1.setBackgroundDrawable(getResources().getDrawable(R.drawable.a048_01s));
        		ib1.setEnabled(true);
        	}else{
        		ib1.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib1.setEnabled(false);
        	}
        	// Both branches set the background and the enabled state, so each resume rebuilds
        	// every button from the file text alone. A button whose id is no longer in the text
        	// goes back to hatena and is disabled.
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a048_02))>=0){
        		ib2.setBackgroundDrawable(getResources().getDrawable(R.drawable.a048_02s));
        		ib2.setEnabled(true);
        	}else{
        		ib2.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib2.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a049_01))>=0){
        		ib3.setBackgroundDrawable(getResources().getDrawable(R.drawable.a049_01s));
        		ib3.setEnabled(true);
        	}else{
        		ib3.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib3.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a049_02))>=0){
        		ib4.setBackgroundDrawable(getResources().getDrawable(R.drawable.a049_02s));
        		ib4.setEnabled(true);
        	}else{
        		ib4.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib4.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a051_01))>=0){
        		ib5.setBackgroundDrawable(getResources().getDrawable(R.drawable.a051_01s));
        		ib5.setEnabled(true);
        	}else{
        		ib5.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib5.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a051_02))>=0){
        		ib6.setBackgroundDrawable(getResources().getDrawable(R.drawable.a051_02s));
        		ib6.setEnabled(true);
        	}else{
        		ib6.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib6.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a052_01))>=0){
        		ib7.setBackgroundDrawable(getResources().getDrawable(R.drawable.a052_01s));
        		ib7.setEnabled(true);
        	}else{
        		ib7.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib7.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a053_01))>=0){
        		ib8.setBackgroundDrawable(getResources().getDrawable(R.drawable.a053_01s));
        		ib8.setEnabled(true);
        	}else{
        		ib8.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib8.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a054_01))>=0){
        		ib9.setBackgroundDrawable(getResources().getDrawable(R.drawable.a054_01s));
        		ib9.setEnabled(true);
        	}else{
        		ib9.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib9.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a056_01))>=0){
        		ib10.setBackgroundDrawable(getResources().getDrawable(R.drawable.a056_01s));
        		ib10.setEnabled(true);
        	}else{
        		ib10.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib10.setEnabled(false);
        	}
        	// The a-series is not a continuous run. ib10 uses a056_01, ib11 jumps to a057_02, and
        	// ib20 uses a066_03, so each block's id has to be read from the code rather than
        	// worked out from the button index.
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a057_02))>=0){
        		ib11.setBackgroundDrawable(getResources().getDrawable(R.drawable.a057_02s));
        		ib11.setEnabled(true);
        	}else{
        		ib11.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib11.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a059_01))>=0){
        		ib12.setBackgroundDrawable(getResources().getDrawable(R.drawable.a059_01s));
        		ib12.setEnabled(true);
        	}else{
        		ib12.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib12.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a059_02))>=0){
        		ib13.setBackgroundDrawable(getResources().getDrawable(R.drawable.a059_02s));
        		ib13.setEnabled(true);
        	}else{
        		ib13.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib13.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a061_02))>=0){
        		ib14.setBackgroundDrawable(getResources().getDrawable(R.drawable.a061_02s));
        		ib14.setEnabled(true);
        	}else{
        		ib14.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib14.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a063_01))>=0){
        		ib15.setBackgroundDrawable(getResources().getDrawable(R.drawable.a063_01s));
        		ib15.setEnabled(true);
        	}else{
        		ib15.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib15.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a064_01))>=0){
        		ib16.setBackgroundDrawable(getResources().getDrawable(R.drawable.a064_01s));
        		ib16.setEnabled(true);
        	}else{
        		ib16.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib16.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a065_01))>=0){
        		ib17.setBackgroundDrawable(getResources().getDrawable(R.drawable.a065_01s));
        		ib17.setEnabled(true);
        	}else{
        		ib17.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib17.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a065_02))>=0){
        		ib18.setBackgroundDrawable(getResources().getDrawable(R.drawable.a065_02s));
        		ib18.setEnabled(true);
        	}else{
        		ib18.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib18.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a066_01))>=0){
        		ib19.setBackgroundDrawable(getResources().getDrawable(R.drawable.a066_01s));
        		ib19.setEnabled(true);
        	}else{
        		ib19.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib19.setEnabled(false);
        	}
        	// This block must name the same id as the ib20 branch in onClick. Otherwise the button
        	// would be unlocked by one picture's id and open Gallery on another.
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a066_03))>=0){
        		ib20.setBackgroundDrawable(getResources().getDrawable(R.drawable.a066_03s));
        		ib20.setEnabled(true);
        	}else{
        		ib20.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib20.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a067_01))>=0){
        		ib21.setBackgroundDrawable(getResources().getDrawable(R.drawable.a067_01s));
        		ib21.setEnabled(true);
        	}else{
        		ib21.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib21.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a068_01))>=0){
        		ib22.setBackgroundDrawable(getResources().getDrawable(R.drawable.a068_01s));
        		ib22.setEnabled(true);
        	}else{
        		ib22.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib22.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a068_02))>=0){
        		ib23.setBackgroundDrawable(getResources().getDrawable(R.drawable.a068_02s));
        		ib23.setEnabled(true);
        	}else{
        		ib23.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib23.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a069_01))>=0){
        		ib24.setBackgroundDrawable(getResources().getDrawable(R.drawable.a069_01s));
        		ib24.setEnabled(true);
        	}else{
        		ib24.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib24.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a069_02))>=0){
        		ib25.setBackgroundDrawable(getResources().getDrawable(R.drawable.a069_02s));
        		ib25.setEnabled(true);
        	}else{
        		ib25.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib25.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a070_02))>=0){
        		ib26.setBackgroundDrawable(getResources().getDrawable(R.drawable.a070_02s));
        		ib26.setEnabled(true);
        	}else{
        		ib26.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib26.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a071_01))>=0){
        		ib27.setBackgroundDrawable(getResources().getDrawable(R.drawable.a071_01s));
        		ib27.setEnabled(true);
        	}else{
        		ib27.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib27.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a071_02))>=0){
        		ib28.setBackgroundDrawable(getResources().getDrawable(R.drawable.a071_02s));
        		ib28.setEnabled(true);
        	}else{
        		ib28.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib28.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a072_02))>=0){
        		ib29.setBackgroundDrawable(getResources().getDrawable(R.drawable.a072_02s));
        		ib29.setEnabled(true);
        	}else{
        		ib29.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib29.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a074_02))>=0){
        		ib30.setBackgroundDrawable(getResources().getDrawable(R.drawable.a074_02s));
        		ib30.setEnabled(true);
        	}else{
        		ib30.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib30.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a075_01))>=0){
        		ib31.setBackgroundDrawable(getResources().getDrawable(R.drawable.a075_01s));
        		ib31.setEnabled(true);
        	}else{
        		ib31.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib31.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a075_02))>=0){
        		ib32.setBackgroundDrawable(getResources().getDrawable(R.drawable.a075_02s));
        		ib32.setEnabled(true);
        	}else{
        		ib32.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib32.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a076_02))>=0){
        		ib33.setBackgroundDrawable(getResources().getDrawable(R.drawable.a076_02s));
        		ib33.setEnabled(true);
        	}else{
        		ib33.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib33.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a077_01))>=0){
        		ib34.setBackgroundDrawable(getResources().getDrawable(R.drawable.a077_01s));
        		ib34.setEnabled(true);
        	}else{
        		ib34.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib34.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a079_02))>=0){
        		ib35.setBackgroundDrawable(getResources().getDrawable(R.drawable.a079_02s));
        		ib35.setEnabled(true);
        	}else{
        		ib35.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib35.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a080_01))>=0){
        		ib36.setBackgroundDrawable(getResources().getDrawable(R.drawable.a080_01s));
        		ib36.setEnabled(true);
        	}else{
        		ib36.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib36.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a081_01))>=0){
        		ib37.setBackgroundDrawable(getResources().getDrawable(R.drawable.a081_01s));
        		ib37.setEnabled(true);
        	}else{
        		ib37.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib37.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a081_02))>=0){
        		ib38.setBackgroundDrawable(getResources().getDrawable(R.drawable.a081_02s));
        		ib38.setEnabled(true);
        	}else{
        		ib38.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib38.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a082_01))>=0){
        		ib39.setBackgroundDrawable(getResources().getDrawable(R.drawable.a082_01s));
        		ib39.setEnabled(true);
        	}else{
        		ib39.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib39.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a082_02))>=0){
        		ib40.setBackgroundDrawable(getResources().getDrawable(R.drawable.a082_02s));
        		ib40.setEnabled(true);
        	}else{
        		ib40.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib40.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a083_01))>=0){
        		ib41.setBackgroundDrawable(getResources().getDrawable(R.drawable.a083_01s));
        		ib41.setEnabled(true);
        	}else{
        		ib41.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib41.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a083_02))>=0){
        		ib42.setBackgroundDrawable(getResources().getDrawable(R.drawable.a083_02s));
        		ib42.setEnabled(true);
        	}else{
        		ib42.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib42.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a084_01))>=0){
        		ib43.setBackgroundDrawable(getResources().getDrawable(R.drawable.a084_01s));
        		ib43.setEnabled(true);
        	}else{
        		ib43.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib43.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a084_02))>=0){
        		ib44.setBackgroundDrawable(getResources().getDrawable(R.drawable.a084_02s));
        		ib44.setEnabled(true);
        	}else{
        		ib44.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib44.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a085_01))>=0){
        		ib45.setBackgroundDrawable(getResources().getDrawable(R.drawable.a085_01s));
        		ib45.setEnabled(true);
        	}else{
        		ib45.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib45.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a085_02))>=0){
        		ib46.setBackgroundDrawable(getResources().getDrawable(R.drawable.a085_02s));
        		ib46.setEnabled(true);
        	}else{
        		ib46.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib46.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a086_01))>=0){
        		ib47.setBackgroundDrawable(getResources().getDrawable(R.drawable.a086_01s));
        		ib47.setEnabled(true);
        	}else{
        		ib47.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib47.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a086_02))>=0){
        		ib48.setBackgroundDrawable(getResources().getDrawable(R.drawable.a086_02s));
        		ib48.setEnabled(true);
        	}else{
        		ib48.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib48.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a087_01))>=0){
        		ib49.setBackgroundDrawable(getResources().getDrawable(R.drawable.a087_01s));
        		ib49.setEnabled(true);
        	}else{
        		ib49.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib49.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.a087_02))>=0){
        		ib50.setBackgroundDrawable(getResources().getDrawable(R.drawable.a087_02s));
        		ib50.setEnabled(true);
        	}else{
        		ib50.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib50.setEnabled(false);
        	}
        	// From here on, the blocks test the omake ids. Within this class, those ids reach
        	// list.txt through changeBackgroundCaseAd, one per ten ad dismissals.
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.omake_01))>=0){
        		ib51.setBackgroundDrawable(getResources().getDrawable(R.drawable.omake_01s));
        		ib51.setEnabled(true);
        	}else{
        		ib51.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib51.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.omake_02))>=0){
        		ib52.setBackgroundDrawable(getResources().getDrawable(R.drawable.omake_02s));
        		ib52.setEnabled(true);
        	}else{
        		ib52.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib52.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.omake_03))>=0){
        		ib53.setBackgroundDrawable(getResources().getDrawable(R.drawable.omake_03s));
        		ib53.setEnabled(true);
        	}else{
        		ib53.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib53.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.omake_04))>=0){
        		ib54.setBackgroundDrawable(getResources().getDrawable(R.drawable.omake_04s));
        		ib54.setEnabled(true);
        	}else{
        		ib54.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib54.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.omake_05))>=0){
        		ib55.setBackgroundDrawable(getResources().getDrawable(R.drawable.omake_05s));
        		ib55.setEnabled(true);
        	}else{
        		ib55.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib55.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.omake_06))>=0){
        		ib56.setBackgroundDrawable(getResources().getDrawable(R.drawable.omake_06s));
        		ib56.setEnabled(true);
        	}else{
        		ib56.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib56.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.omake_07))>=0){
        		ib57.setBackgroundDrawable(getResources().getDrawable(R.drawable.omake_07s));
        		ib57.setEnabled(true);
        	}else{
        		ib57.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib57.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.omake_08))>=0){
        		ib58.setBackgroundDrawable(getResources().getDrawable(R.drawable.omake_08s));
        		ib58.setEnabled(true);
        	}else{
        		ib58.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib58.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.omake_09))>=0){
        		ib59.setBackgroundDrawable(getResources().getDrawable(R.drawable.omake_09s));
        		ib59.setEnabled(true);
        	}else{
        		ib59.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib59.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.omake_10))>=0){
        		ib60.setBackgroundDrawable(getResources().getDrawable(R.drawable.omake_10s));
        		ib60.setEnabled(true);
        	}else{
        		ib60.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib60.setEnabled(false);
        	}
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.omake_11))>=0){
        		ib61.setBackgroundDrawable(getResources().getDrawable(R.drawable.omake_11s));
        		ib61.setEnabled(true);
        	}else{
        		ib61.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib61.setEnabled(false);
        	}
        	// The last block covers the final threshold in changeBackgroundCaseAd, adCount 120.
        	// Beyond that count, no further button changes state through the ad counter.
        	if(includeOrNot.indexOf(Integer.toString(R.drawable.omake_12))>=0){
        		ib62.setBackgroundDrawable(getResources().getDrawable(R.drawable.omake_12s));
        		ib62.setEnabled(true);
        	}else{
        		ib62.setBackgroundDrawable(getResources().getDrawable(R.drawable.hatena));
        		ib62.setEnabled(false);
        	}
    	}catch(Exception e){
    		// The dialog opens on this activity with the same title and message used by
    		// changeBackgroundCaseAd. It reports a failure without naming which file operation
    		// went wrong.
    		showDialog(this, "エラー", "ファイルの読み書きに失敗しました。");
    	}
    }
    
    //戻る
    @Override
    public void onBackPressed(){
		//グローバル変数を保存
		SharedPreferences sp=getSharedPreferences("pedometer", MODE_PRIVATE);
		//データ記録用のオブジェクト
		SharedPreferences.Editor editor=sp.edit();
		//"adcount"に 値を保存
		editor.putString("adcount",Integer.toString(adCount));
		//変更を確定
		editor.commit();
    	
    	//現在のアクティビティを終了 
    	finish();
    }
    
    //ダイアログ
    private static void showDialog(final Activity activity, String title, String msg){
    	// This is a static helper, so it takes the activity explicitly. The dialog has a single OK
    	// button; pressing it calls setResult(RESULT_OK) on that activity, and the builder's
    	// default handling then closes the dialog.
    	AlertDialog.Builder ad = new AlertDialog.Builder(activity);
    	ad.setTitle(title);
    	ad.setMessage(msg);
    	ad.setPositiveButton("OK", new DialogInterface.OnClickListener(){
    		public void onClick(DialogInterface dialog,int	 whichButton){
    			// setResult only affects a caller that started this activity for a result;
    			// pressing OK does not finish the activity.
    			activity.setResult(RESULT_OK);
    		}
    	});
    	ad.create();
    	ad.show();
    }
    
    //ボタンが押されたとき
    public void onClick(View v){
    	// The view is compared by reference with ib1 through ib62 in order, and the first match
    	// wins. A view that is none of these fields falls through every branch and does nothing.
    	if(v == ib1){
    		// Every branch builds the same explicit intent for Gallery, using the application
    		// context; only the value of the "id" extra differs.
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		// The extra carries the base drawable id as an int, not the s-suffixed drawable shown
    		// on the button. It is the same id that onResume looks for in list.txt.
    		i.putExtra("id", R.drawable.a048_01);
    		startActivity(i);
    	}else if(v == ib2){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a048_02);
    		startActivity(i);
    	}else if(v == ib3){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a049_01);
    		startActivity(i);
    	}else if(v == ib4){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a049_02);
    		startActivity(i);
    	}else if(v == ib5){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a051_01);
    		startActivity(i);
    	}else if(v == ib6){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a051_02);
    		startActivity(i);
    	}else if(v == ib7){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a052_01);
    		startActivity(i);
    	}else if(v == ib8){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a053_01);
    		startActivity(i);
    	}else if(v == ib9){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a054_01);
    		startActivity(i);
    	}else if(v == ib10){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a056_01);
    		startActivity(i);
    	}else if(v == ib11){
    		// This branch must use the same id as the ib11 block in onResume, a057_02 and not
    		// a057_01, or the unlocked button would open a different picture.
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a057_02);
    		startActivity(i);
    	}else if(v == ib12){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a059_01);
    		startActivity(i);
    	}else if(v == ib13){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a059_02);
    		startActivity(i);
    	}else if(v == ib14){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a061_02);
    		startActivity(i);
    	}else if(v == ib15){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a063_01);
    		startActivity(i);
    	}else if(v == ib16){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a064_01);
    		startActivity(i);
    	}else if(v == ib17){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a065_01);
    		startActivity(i);
    	}else if(v == ib18){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a065_02);
    		startActivity(i);
    	}else if(v == ib19){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a066_01);
    		startActivity(i);
    	}else if(v == ib20){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a066_03);
    		startActivity(i);
    	}else if(v == ib21){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a067_01);
    		startActivity(i);
    	}else if(v == ib22){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a068_01);
    		startActivity(i);
    	}else if(v == ib23){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a068_02);
    		startActivity(i);
    	}else if(v == ib24){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a069_01);
    		startActivity(i);
    	}else if(v == ib25){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a069_02);
    		startActivity(i);
    	}else if(v == ib26){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a070_02);
    		startActivity(i);
    	}else if(v == ib27){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a071_01);
    		startActivity(i);
    	}else if(v == ib28){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a071_02);
    		startActivity(i);
    	}else if(v == ib29){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a072_02);
    		startActivity(i);
    	}else if(v == ib30){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a074_02);
    		startActivity(i);
    	}else if(v == ib31){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a075_01);
    		startActivity(i);
    	}else if(v == ib32){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a075_02);
    		startActivity(i);
    	}else if(v == ib33){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a076_02);
    		startActivity(i);
    	}else if(v == ib34){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a077_01);
    		startActivity(i);
    	}else if(v == ib35){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a079_02);
    		startActivity(i);
    	}else if(v == ib36){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a080_01);
    		startActivity(i);
    	}else if(v == ib37){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a081_01);
    		startActivity(i);
    	}else if(v == ib38){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a081_02);
    		startActivity(i);
    	}else if(v == ib39){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a082_01);
    		startActivity(i);
    	}else if(v == ib40){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a082_02);
    		startActivity(i);
    	}else if(v == ib41){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a083_01);
    		startActivity(i);
    	}else if(v == ib42){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a083_02);
    		startActivity(i);
    	}else if(v == ib43){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a084_01);
    		startActivity(i);
    	}else if(v == ib44){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a084_02);
    		startActivity(i);
    	}else if(v == ib45){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a085_01);
    		startActivity(i);
    	}else if(v == ib46){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a085_02);
    		startActivity(i);
    	}else if(v == ib47){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a086_01);
    		startActivity(i);
    	}else if(v == ib48){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a086_02);
    		startActivity(i);
    	}else if(v == ib49){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a087_01);
    		startActivity(i);
    	}else if(v == ib50){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.a087_02);
    		startActivity(i);
    	}else if(v == ib51){
    		// ib51 to ib62 open the omake ids. onResume keeps these buttons disabled until their
    		// id's text appears in list.txt, so under normal use a tap here follows an unlock by
    		// the ad counter.
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.omake_01);
    		startActivity(i);
    	}else if(v == ib52){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.omake_02);
    		startActivity(i);
    	}else if(v == ib53){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.omake_03);
    		startActivity(i);
    	}else if(v == ib54){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.omake_04);
    		startActivity(i);
    	}else if(v == ib55){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.omake_05);
    		startActivity(i);
    	}else if(v == ib56){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.omake_06);
    		startActivity(i);
    	}else if(v == ib57){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.omake_07);
    		startActivity(i);
    	}else if(v == ib58){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.omake_08);
    		startActivity(i);
    	}else if(v == ib59){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.omake_09);
    		startActivity(i);
    	}else if(v == ib60){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.omake_10);
    		startActivity(i);
    	}else if(v == ib61){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.omake_11);
    		startActivity(i);
    	}else if(v == ib62){
    		Intent i = new Intent(getApplicationContext(), Gallery.class);
    		i.putExtra("id", R.drawable.omake_12);
    		startActivity(i);
    	}
    }
    
    //広告ケースの変更
    private void changeBackgroundCaseAd(){
    	// imgInfo is boxed so that its toString gives the decimal text written to list.txt and
    	// later searched for by onResume.
    	Integer imgInfo;
    	int bgNum;
    	// This acts only on exact multiples of ten from 10 to 120, and each step of ten moves one
    	// omake id further: adCount 30 selects omake_03 and bgNum 53. Zero, counts in between and
    	// anything above 120 reach the final else and return with no file write, redraw or
    	// background change.
    	if(adCount == 10){
    		imgInfo = new Integer(R.drawable.omake_01);
    		// bgNum is 50 plus the omake number, which is also the index of the button that shows
    		// that id: 51 goes with ib51 and omake_01, and 62 with ib62 and omake_12.
    		bgNum = 51;
    	}else if(adCount == 20){
    		imgInfo = new Integer(R.drawable.omake_02);
    		bgNum = 52;
    	}else if(adCount == 30){
    		imgInfo = new Integer(R.drawable.omake_03);
    		bgNum = 53;
    	}else if(adCount == 40){
    		imgInfo = new Integer(R.drawable.omake_04);
    		bgNum = 54;
    	}else if(adCount == 50){
    		imgInfo = new Integer(R.drawable.omake_05);
    		bgNum = 55;
    	}else if(adCount == 60){
    		imgInfo = new Integer(R.drawable.omake_06);
    		bgNum = 56;
    	}else if(adCount == 70){
    		imgInfo = new Integer(R.drawable.omake_07);
    		bgNum = 57;
    	}else if(adCount == 80){
    		imgInfo = new Integer(R.drawable.omake_08);
    		bgNum = 58;
    	}else if(adCount == 90){
    		imgInfo = new Integer(R.drawable.omake_09);
    		bgNum = 59;
    	}else if(adCount == 100){
    		imgInfo = new Integer(R.drawable.omake_10);
    		bgNum = 60;
    	}else if(adCount == 110){
    		imgInfo = new Integer(R.drawable.omake_11);
    		bgNum = 61;
    	}else if(adCount == 120){
    		imgInfo = new Integer(R.drawable.omake_12);
    		bgNum = 62;
    	}else{
    		// Returning here also skips the onResume redraw. A dismissal that does not hit a
    		// threshold leaves the grid exactly as it was.
    		return;
    	}
    	
    	//シーン情報の記録
    	try{
    		// FileWriter is the class from this app's util package, not java.io.FileWriter.
    		// str2file and isInclude below both belong to these util classes.
    		FileWriter fw = new FileWriter();
    		
    		//ファイルがないとき、ファイルを作成
    		File file = getFileStreamPath("list.txt");
    		// getFileStreamPath resolves list.txt inside the app's private files directory, the
    		// same name that onResume reads. When the file does not exist yet, an empty string is
    		// written first so that a file is present before isInclude reads it.
    		if(!file.exists()){
    			fw.str2file(this, "", "list.txt");
    		}
    			
    		//すでに存在するか
    		FileReader fr = new FileReader();
    		// When isInclude reports the id text as already present in list.txt, nothing is
    		// written. This keeps a threshold that is reached again from adding a second entry for
    		// the same id.
    		if(!fr.isInclude(this, imgInfo.toString(), "list.txt")){
    			// The entry is the id's decimal text followed by a comma, in the same form that
    			// onResume finds with indexOf.
    			fw.str2file(this, imgInfo.toString()+",", "list.txt");
    		}
    	}catch(Exception e){
    		// A failed read or write shows the error dialog but does not return. The method still
    		// calls onResume to redraw the grid, then stores bgNum as a string under "background"
    		// in the "pedometer" preferences and commits it at once.
    		showDialog(this, "エラー", "ファイルの読み書きに失敗しました。");
    	}
    	
    	//全CG変更
    	onResume();
    	
    	//背景情報の変更
		//グローバル変数を保存
		SharedPreferences sp=getSharedPreferences("pedometer", MODE_PRIVATE);
		// データ記録用のオブジェクト
		SharedPreferences.Editor editor=sp.edit();
		//"background"に 値を保存
		editor.putString("background",Integer.toString(bgNum));
		//変更を確定
		editor.commit();
    }
}
