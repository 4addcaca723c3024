/*
 * Counts steps by polling the accelerometer and shows the step total, distance, calories and a
 * milestone banner over a changing background image. onSensorChanged only stores the latest x, y
 * and z readings. A TickHandler reads them every 200 ms, and a reading at or above the chosen
 * SensorLevel threshold adds one step and refreshes distance, calories and the milestone through
 * setInterval. Counters, milestone, sensor level, ad count and background choice are stored as
 * strings in the "pedometer" SharedPreferences. restoreState loads them and registers the sensor
 * listener, and onDestroy writes them back. Milestones and every tenth dismissed ad screen change
 * the background, and the ids of shown images are recorded in list.txt.
 */
package net.midatix.pedometer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.Random;

import jp.co.imobile.android.AdIconView;
import jp.co.imobile.android.AdView;
import jp.co.imobile.android.AdViewStateListener;

import net.midatix.pedometer.common.ImageInfo;
import net.midatix.pedometer.util.FileReader;
import net.midatix.pedometer.util.FileWriter;

/**
 * Serves as its own listener for accelerometer events, for the sensor-level dialog and for the
 * reset button; the two onClick overloads are told apart by parameter type.
 */
public class Pedometer extends OriginalActivity implements SensorEventListener, DialogInterface.OnClickListener, View.OnClickListener {
	
	/**
	 * Pairs each stored level code ("0" to "3") with a threshold for the summed absolute
	 * acceleration; the code's numeric value is also the item's position in the sensor-level
	 * dialog.
	 */
	enum SensorLevel { 
		level1("0", "15"), 
		level2("1", "20"), 
		level3("2", "30"), 
		level4("3", "40");
		
		private final String levelKbn;
		private final String levelValue;
		
		SensorLevel(String levelKbn, String levelValue) {
			this.levelKbn = levelKbn;
			this.levelValue = levelValue;
		}
		
		public String getLevelValue() {
			return levelValue;
		}
		public String getLevelKbn() {
			return levelKbn;
		}
	}
	
	private SensorLevel sensorLevel;
	
	/**
	 * Sets and returns the field for a matching code; an unknown code leaves sensorLevel
	 * unchanged, which is null if it was never set.
	 */
	private SensorLevel getSensorLevelFromKbn(String kbn) {
		if (kbn.equals(SensorLevel.level1.getLevelKbn())) {
			sensorLevel = SensorLevel.level1;
		} else if (kbn.equals(SensorLevel.level2.getLevelKbn())) {
			sensorLevel = SensorLevel.level2;
		} else if (kbn.equals(SensorLevel.level3.getLevelKbn())) {
			sensorLevel = SensorLevel.level3;
		} else if (kbn.equals(SensorLevel.level4.getLevelKbn())) {
			sensorLevel = SensorLevel.level4;
		}
		return sensorLevel;
	}
	
	private int stepcount = 0;
	private float calcount = 0.0f;	
	
	private SensorManager sensorManager;
	
	private Sensor accelerometer; 
	/**
	 * Latest accelerometer sample, written by onSensorChanged and read on each tick, so a tick
	 * only ever sees the most recent reading.
	 */
	private float[] values = new float[3];
	
	private TextView stepCountView, distanceView,
					 calCountView;
	private ImageView resetView;
	
	/**
	 * Step count at which the next milestone fires; it advances by intervalBase ten steps after
	 * being reached, and restoreState replaces a stored 0 with intervalBase.
	 */
	private int interval = 0;
	private int intervalBase = 0;
						
	private TextView targetCountView2;
	private RelativeLayout relativeLayout04;
	private AlertDialog dialog;
	
	/**
	 * Level code chosen in the dialog but not yet saved; it is applied only when OK is pressed.
	 */
	private String subLevelKbn;
	
	private Vibrator vibrator;
	
	private TickHandler tickHandler;
	
	private ImageView imageView;
	
	private AdIconView adView;
	
	/**
	 * Number of dismissed ad screens; every tenth one up to 120 unlocks a bonus background.
	 */
	private int adCount = 0;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pedometer_activity);
        
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        
        // Uses the first accelerometer. If there is none, accelerometer stays null, no listener is
        // registered and values stay at zero, so no step is ever counted.
        List<Sensor> list = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER); 
        if (list.size() > 0) {
        	
        	accelerometer = list.get(0);
        } 
        
        stepCountView = (TextView) findViewById(R.id.StepCount);
        distanceView = (TextView) findViewById(R.id.Distance);
        calCountView = (TextView) findViewById(R.id.CalCount);
        
        relativeLayout04 = (RelativeLayout) findViewById(R.id.RelativeLayout04);
        
        targetCountView2 = (TextView) findViewById(R.id.TargetCount2);
        targetCountView2.setText("");
        
        imageView = (ImageView) findViewById(R.id.ImageView01);
		
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	    
	    vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE); 
	    
        resetView = (ImageView) findViewById(R.id.imageButton1);
        resetView.setOnClickListener(this);
        
        // Must run after the views are looked up, because it writes to them, and before the tick
        // loop starts, because the loop reads sensorLevel.
        restoreState();
        
        adView = (AdIconView) findViewById(R.id.ad);
        // Each dismissal is written to preferences at once rather than only in onDestroy, and may
        // then swap in a bonus background.
        adView.setOnViewStateListener(new AdViewStateListener(){
			@Override
			public void onDismissAdScreen(AdView adView) {
				adCount++;
				getSharedPreferences("pedometer", MODE_PRIVATE).edit().putString("adcount", Integer.toString(adCount)).commit();
				changeBackgroundCaseAd();
			}
        });
		
		setBackground();
        
        tickHandler = new TickHandler();
        // Starts the polling loop; each handled message schedules the next one.
        tickHandler.sleep(0);
    }
    
	public void onDestroy() {
		
	    // Counters are stored as strings because restoreState and onResume read them back with
	    // parseInt and parseFloat.
	    SharedPreferences sp = getSharedPreferences("pedometer", MODE_PRIVATE);
	    SharedPreferences.Editor editor = sp.edit();
	    editor.putString("stepcount", Integer.toString(stepcount));
	    editor.putString("calcount", Float.toString(calcount));
	    editor.putString("interval", Integer.toString(interval));
	    
	    editor.putString("adcount", Integer.toString(adCount));
	    
	    editor.commit();
		
	    sensorManager.unregisterListener(this);
	    // Clearing the field ends the tick loop, because handleMessage reschedules only while
	    // tickHandler is non-null.
	    tickHandler = null;
		super.onDestroy();
	}
    
	public void onResume() {
		super.onResume();
		
		SharedPreferences sp = getSharedPreferences("pedometer", MODE_PRIVATE);
		String adCountStr = sp.getString("adcount", "0");
		// Keeps the larger of the in-memory count and the stored count, so a higher stored value
		// is picked up but a lower one never reduces the current count.
		int storedAdCount = Integer.parseInt(adCountStr);
		if (storedAdCount > adCount) {
			adCount = storedAdCount;
		}
	}
	
    public void onBackPressed() {
		new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.appli_exit))
                .setPositiveButton(getResources().getString(R.string.button_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        finish();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.button_cancel), null)
                .show();
    }
	
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public void onSensorChanged(SensorEvent event) {
		
		// Ignores events from any sensor other than the registered accelerometer.
		if (event.sensor == accelerometer) {
			
			values[0] = event.values[0];
			values[1] = event.values[1];
			values[2] = event.values[2];
			
		}
	}
	/**
	 * True when the summed magnitude reaches the threshold. Example at level1 (15): the values 3,
	 * -9, 4 give 3+9+4 = 16, so a step counts. A phone lying still reads roughly 0, 0, 9.8 and
	 * stays below every level.
	 */
	private boolean shakeDiterm(){
	
		boolean ret = false;
		
		float targetValue = orientSenVal();
		
		if(targetValue >= Integer.parseInt(sensorLevel.getLevelValue())) { 
			
			ret = true;
		}
		
		return ret;
	}
	
	/**
	 * Returns the sum of the absolute axis values; negatives are flipped so movement in opposite
	 * directions adds up instead of cancelling.
	 */
	private float orientSenVal(){
		
		float x = values[0];
		if(x < 0.00000){
			x = Math.abs(x);
		}
		float y = values[1];
		if(y < 0.00000){
			y = Math.abs(y);
		}
		float z = values[2];
		if(z < 0.00000){
			z = Math.abs(z);
		}
		
		return x + y + z;
	}
	
	private void setStepCount (){
		
		// Each tick above the threshold adds exactly one step, so a reading held above it for one
		// second counts five steps.
		stepcount = stepcount+1;
		stepCountView.setText(new StringBuilder(Integer.toString(stepcount)).append(
				"\u3000"+getResources().getString(R.string.step)).toString());	
		
		setDistance();
	}	
	
	private void setCal () { 
		
		// Calories come from the step count alone at 0.06 kcal per step: 1234 steps give 74.04,
		// shown as 74.0 after half-up rounding to one decimal.
		calcount = (float) (0.06 * stepcount);
		BigDecimal bd = BigDecimal.valueOf(calcount).setScale(1,BigDecimal.ROUND_HALF_UP);
		calCountView.setText(new StringBuilder(Float.toString(bd.floatValue())).append(getResources().getString(R.string.kcal)).toString());
	}
	
	private void setInterval () { 
		if(interval != 0) {
			// Fires at the milestone, for example step 100. It shows a new background, appends a
			// "total 100 step" line to the banner, sets the highlight colour and vibrates for 1.5
			// s. Exact equality is enough because the count rises by one at a time.
			if(interval == stepcount){
				
				changeBackground();
				
				String text = (String) targetCountView2.getText();
				if (!(text == null || "".equals(text))) {
					text = new StringBuilder(text).append("\n").toString();
				} 
				text = new StringBuilder(String.valueOf(text)).append(getResources().getString(R.string.total)).append(" ").append(interval).append(" ").append(getResources().getString(R.string.step)).toString();
				targetCountView2.setText(text);
			
				relativeLayout04.setBackgroundColor(getResources().getColor(R.color.pedometer_txtcolor));

				vibrator.vibrate(1500);
			}
			// Ten steps later (110), the same line is removed and the next milestone becomes 200;
			// the highlight is cleared once no banner text remains.
			if((interval + 10) == stepcount) {
				String text = (String) targetCountView2.getText();
		    	text = text.replaceAll("\n", "");
				text =  text.replaceAll(new StringBuilder(getResources().getString(R.string.total)).append(" ").append(interval).append(" ").append(getResources().getString(R.string.step)).toString(), "");
				targetCountView2.setText(text);
				
				interval = interval + intervalBase;
				
				if ((text == null || "".equals(text))) {
					relativeLayout04.setBackgroundColor(Color.TRANSPARENT);
				}
			} 
		}
	}	
	
	private void setBackground() {
		
		SharedPreferences sp = getSharedPreferences("pedometer", MODE_PRIVATE);
		// A stored "1", which is also the default, draws a new random image instead of restoring
		// list entry 1. Values 51 to 62 are the bonus images saved by changeBackgroundCaseAd; any
		// other value is an index into ImageInfo.getImageList().
		String ranStr = sp.getString("background", "1");
		if (ranStr.equals("1")) {
			changeBackground();
		} else {
			int ran = Integer.parseInt(ranStr);
			Drawable star;
			List<Integer> list = ImageInfo.getImageList();
			if (ran == 51) {
				star = getResources().getDrawable(R.drawable.omake_01);
			} else if (ran == 52) {
				star = getResources().getDrawable(R.drawable.omake_02);
			} else if (ran == 53) {
				star = getResources().getDrawable(R.drawable.omake_03);
			} else if (ran == 54) {
				star = getResources().getDrawable(R.drawable.omake_04);
			} else if (ran == 55) {
				star = getResources().getDrawable(R.drawable.omake_05);
			} else if (ran == 56) {
				star = getResources().getDrawable(R.drawable.omake_06);
			} else if (ran == 57) {
				star = getResources().getDrawable(R.drawable.omake_07);
			} else if (ran == 58) {
				star = getResources().getDrawable(R.drawable.omake_08);
			} else if (ran == 59) {
				star = getResources().getDrawable(R.drawable.omake_09);
			} else if (ran == 60) {
				star = getResources().getDrawable(R.drawable.omake_10);
			} else if (ran == 61) {
				star = getResources().getDrawable(R.drawable.omake_11);
			} else if (ran == 62) {
				star = getResources().getDrawable(R.drawable.omake_12);
			} else {
				star = getResources().getDrawable(list.get(ran));
			}
			imageView.setBackgroundDrawable(star);
		}
	} 
	
	/**
	 * Picks a random image from ImageInfo's list, shows it, records its id in list.txt and saves
	 * its index as the background preference so that setBackground can restore it.
	 */
	private void changeBackground() {
		Drawable star;
		List<Integer> list = ImageInfo.getImageList();
		Random rnd = new Random();
		int ran = rnd.nextInt(list.size());
		 
		star = getResources().getDrawable(list.get(ran));
		 
		imageView.setBackgroundDrawable(star);
		
		try{
			FileWriter fw = new FileWriter();
			File file = this.getFileStreamPath("list.txt");
			// Creates list.txt before querying it, then passes the resource id followed by a comma
			// to str2file when isInclude returns false for that id.
			if (!file.exists()) {
				fw.str2file(Pedometer.this, "", "list.txt");
			}
			FileReader fr = new FileReader();
			if (!fr.isInclude(Pedometer.this, list.get(ran).toString(), "list.txt")) {
				fw.str2file(Pedometer.this, list.get(ran).toString()+",", "list.txt");
			}
		}catch(Exception e){
			// A read or write failure shows an error dialog, but the new background and its
			// preference are still applied.
			showDialog(this, "エラー", "ファイルの読み書きに失敗しました。");
		}
		
		SharedPreferences sp = getSharedPreferences("pedometer", MODE_PRIVATE);
	    SharedPreferences.Editor editor = sp.edit();
	    editor.putString("background", Integer.toString(ran));
	    editor.commit();
	}
	
	/**
	 * Only exact multiples of ten from 10 to 120 change anything; each maps to one bonus image and
	 * to a stored index from 51 to 62 that setBackground reads back. Any other count returns at
	 * once.
	 */
	private void changeBackgroundCaseAd() {
		 
		Drawable star;
		Integer imgInfo;
		int index;
		if (adCount == 10) { imgInfo = new Integer(R.drawable.omake_01); index = 51; }
		else if (adCount == 20) { imgInfo = new Integer(R.drawable.omake_02); index = 52; }
		else if (adCount == 30) { imgInfo = new Integer(R.drawable.omake_03); index = 53; }
		else if (adCount == 40) { imgInfo = new Integer(R.drawable.omake_04); index = 54; }
		else if (adCount == 50) { imgInfo = new Integer(R.drawable.omake_05); index = 55; }
		else if (adCount == 60) { imgInfo = new Integer(R.drawable.omake_06); index = 56; }
		else if (adCount == 70) { imgInfo = new Integer(R.drawable.omake_07); index = 57; }
		else if (adCount == 80) { imgInfo = new Integer(R.drawable.omake_08); index = 58; }
		else if (adCount == 90) { imgInfo = new Integer(R.drawable.omake_09); index = 59; }
		else if (adCount == 100) { imgInfo = new Integer(R.drawable.omake_10); index = 60; }
		else if (adCount == 110) { imgInfo = new Integer(R.drawable.omake_11); index = 61; }
		else if (adCount == 120) { imgInfo = new Integer(R.drawable.omake_12); index = 62; }
		else return;
		
		star = getResources().getDrawable(imgInfo);
		imageView.setBackgroundDrawable(star);
		
		try{
			FileWriter fw = new FileWriter();
			File file = this.getFileStreamPath("list.txt");
			if (!file.exists()) {
				fw.str2file(Pedometer.this, "", "list.txt");
			}
			FileReader fr = new FileReader();
			if (!fr.isInclude(Pedometer.this, imgInfo.toString(), "list.txt")) {
				fw.str2file(Pedometer.this, imgInfo.toString()+",", "list.txt");
			}
		}catch(Exception e){
			showDialog(this, "エラー", "ファイルの読み書きに失敗しました。");
		}
		
		SharedPreferences sp = getSharedPreferences("pedometer", MODE_PRIVATE);
	    SharedPreferences.Editor editor = sp.edit();
	    editor.putString("background", Integer.toString(index));
	    editor.commit();
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		
		switch (item.getItemId()) {
			case MENU_ITEM1:
				CharSequence[] items = new CharSequence[]{getString(R.string.level_1), getString(R.string.level_2),
														  getString(R.string.level_3), getString(R.string.level_4)};
				// Starts the pending choice at the current level, so pressing OK without tapping
				// an item keeps it; the code's numeric value is also the list position checked by
				// default.
				subLevelKbn = sensorLevel.getLevelKbn();
				
				dialog = new AlertDialog.Builder(this)
								.setTitle(getResources().getString(R.string.sensor_level))
								.setSingleChoiceItems(items, Integer.parseInt(sensorLevel.getLevelKbn()), this)
								.setPositiveButton(getResources().getString(R.string.button_ok), this)
							    .setNegativeButton(getResources().getString(R.string.button_cancel), null)
								.show();	
				
				
				break;
				
			case MENU_ITEM2:
				
				new AlertDialog.Builder(this)
							      .setTitle(getString(R.string.help))
							      .setMessage(getString(R.string.help_txt))
							      .setPositiveButton(getResources().getString(R.string.button_ok), null)
							      .show();
			
				break;
			case MENU_ITEM3:

					// Saves the ad count before leaving, so preferences hold the current value
					// while the other activity runs.
					SharedPreferences sp = getSharedPreferences("pedometer", MODE_PRIVATE);
				    SharedPreferences.Editor editor = sp.edit();
				    editor.putString("adcount", Integer.toString(adCount));
				    editor.commit();
				    
					// Opens Index with request code REQUEST_TEXT.
					Intent intent = new Intent(this, Index.class);
					startActivityForResult(intent, REQUEST_TEXT);
				break;
				
		}
			
		return true;
	}
	
	private static void showToast(Context context, String txt){

		Toast toast = Toast.makeText(context, txt, Toast.LENGTH_LONG);
		toast.show(); 
	}	
		
	private void restoreState() {
		
		SharedPreferences sp = getSharedPreferences("pedometer", MODE_PRIVATE);
		
		// The default "1" selects level2, whose threshold is 20.
		String level = sp.getString("level", "1");
		sensorLevel = getSensorLevelFromKbn(level);
		
		String stepcountStr = sp.getString("stepcount", "0");
		stepcount = Integer.parseInt(stepcountStr);
		String calcountStr = sp.getString("calcount", "0.0");
		calcount = Float.parseFloat(calcountStr);
		 
		// Milestones are fixed at every 100 steps.
		intervalBase = 100;
		
		String intervalStr = sp.getString("interval", "0");
		interval = Integer.parseInt(intervalStr);
		
		// Because intervalBase is always 100, this only replaces a stored 0, such as the one
		// written by a reset, with 100.
		if((interval == 0) && (intervalBase > 0)   || (interval != 0) && (intervalBase == 0)) {
			interval = intervalBase;
		}
		
		// Checks the restored count against the milestone straight away, so a count saved exactly
		// on a milestone, or ten past it, is handled at startup.
		setInterval();
		
		stepCountView.setText(new StringBuilder(Integer.toString(stepcount)).append(" "+getResources().getString(R.string.step)).toString());
		setDistance(); 
		setCal();
		
		if (accelerometer != null) {
			sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
		}	
	}
	
	/**
	 * Taps on the single-choice list report positions 0 to 3, and the OK button reports
	 * BUTTON_POSITIVE. Only OK saves subLevelKbn, and it then applies the level by reading the
	 * preference back. Cancel has no listener, so a pending choice is simply dropped.
	 */
	public void onClick(DialogInterface dialogInterface, int which) {
		
		if (dialogInterface == dialog) {
			SharedPreferences sp = getSharedPreferences("pedometer", MODE_PRIVATE);
		    SharedPreferences.Editor editor = sp.edit();
		    
			if (which == 0) {
				subLevelKbn = SensorLevel.level1.getLevelKbn();
			} else if (which == 1) {
				subLevelKbn = SensorLevel.level2.getLevelKbn();
			} else if (which == 2) {
				subLevelKbn = SensorLevel.level3.getLevelKbn();
			} else if (which == 3) {
				subLevelKbn = SensorLevel.level4.getLevelKbn();
			} else if (which == DialogInterface.BUTTON_POSITIVE) {
				
				editor.putString("level", subLevelKbn);
				editor.commit();
			
				String level = sp.getString("level", "0");
				sensorLevel = getSensorLevelFromKbn(level);
				
			}
		}
	}
	
	/**
	 * Created in onCreate on the main thread, so its ticks run on that thread and can update views
	 * directly.
	 */
	public class TickHandler extends Handler {
		
		@Override
		public void handleMessage(Message msg) {
			
			if (shakeDiterm()) {
				setStepCount();
				setCal();
				setInterval();
			}
			
			// Reschedules itself 200 ms later until onDestroy clears tickHandler.
			if(tickHandler != null) {
				tickHandler.sleep(200);
			}
		}
		
		public void sleep(long delayMills) {
			
			// Removing any pending message 0 first keeps at most one tick queued, even if sleep is
			// called while one is still waiting.
			removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delayMills);	
		}
	};
	
	private static void showDialog(Activity activity, String title, String message){
		//　AlertDialog生成		
		AlertDialog.Builder ad = new AlertDialog.Builder(activity);
		//　ダイアログタイトル
		ad.setTitle(title);
		//　メッセージの設定
		ad.setMessage(message);
		//　ダイアログの「OK」ボタン情報設定
		ad.setPositiveButton("OK",  new DialogInterface.OnClickListener() {			
			public void onClick(DialogInterface dialog, int which) {
				// OK only sets RESULT_OK on the activity; the dialog closes on its own.
				activity.setResult(Activity.RESULT_OK);
			}
		});				
		
		//　アラートダイアログオブジェクト。実行
		ad.create();
		ad.show();
	}
	
	private void setDistance() {
		
		// Counts one metre per step: 1234 steps give 1.234, truncated to 1.23 km.
		float distance = stepcount / 1000.0f;
		// The BigDecimal is built from the float's decimal string, so the truncation works on the
		// printed digits rather than on the binary value.
		BigDecimal bd = new BigDecimal(Float.toString(distance)).setScale(2, BigDecimal.ROUND_DOWN);
		distanceView.setText(new StringBuilder(Float.toString(bd.floatValue())).append(" "+getResources().getString(R.string.km)).toString());

	}
	
	public void onClick(View view) {
		
		// Zeroes the stored counters and the milestone, then restoreState reloads them, which
		// resets the display and sets the next milestone to 100.
		if (view == resetView) {
			SharedPreferences sp = getSharedPreferences("pedometer", MODE_PRIVATE);
		    SharedPreferences.Editor editor = sp.edit();
		    
		    editor.putString("stepcount", "0");
		    editor.putString("interval", "0");
		    editor.putString("calcount", "0");
			editor.commit();
			
			String text = getString(R.string.reset_end);
			showToast(this, text);
			
			restoreState();
		}
	}
}
