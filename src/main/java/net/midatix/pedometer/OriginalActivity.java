/*
 * Base activity that builds a three-item options menu (sensor level, help, gallery) with system
 * icons and ids counting up from Menu.FIRST, so subclasses can tell selections apart by id.
 */
package net.midatix.pedometer;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

public class OriginalActivity extends Activity {

	protected static final int MENU_ITEM1 = Menu.FIRST;
	protected static final int MENU_ITEM2 = Menu.FIRST + 1;
	protected static final int MENU_ITEM3 = Menu.FIRST + 2;
	protected MenuItem item1, item2, item3;
	
	/**
	 * Request code that subclasses pass when they start an activity for a result.
	 */
	protected static final int REQUEST_TEXT = 0;
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		item1 = menu.add(Menu.NONE, MENU_ITEM1, Menu.NONE, getResources().getString(R.string.sensor_level));
		item1.setIcon(android.R.drawable.ic_menu_manage);
		item2 = menu.add(Menu.NONE, MENU_ITEM2, Menu.NONE, getResources().getString(R.string.help));
		item2.setIcon(android.R.drawable.ic_menu_help);
		item3 = menu.add(Menu.NONE, MENU_ITEM3, Menu.NONE, getResources().getString(R.string.gallery));
		item3.setIcon(android.R.drawable.ic_menu_gallery);
		
		return true;
	}
	
}
