/*
 * Drives the profile screens under Robolectric, starting a list from numbered profiles and
 * clicking through to the editor and back. Each click starts whatever activity the clicked view
 * launched, so tests chain click calls to walk list, editor, list. Form and row fields are read
 * back as one space-joined string. SmartMac normalisation is checked directly.
 */
package lanroren.changemac;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import lanroren.changemac.module.SmartMac;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ChangeMacTest {

	Context app = RuntimeEnvironment.getApplication();

	Activity start(Intent intent) throws Exception {
		// setup runs the lifecycle through resume, so views are ready for findViewById.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	// clicks the view (a list: its second row) and starts the activity that opens
	Activity click(Activity from, int id) throws Exception {
		View view = from.findViewById(id);
		if(view instanceof ListView)
			((ListView) view).performItemClick(null, 1, 1);
		else
			view.performClick();
		// getNextStartedActivity takes the intent the shadow recorded; if nothing was started it
		// is null and getComponent fails.
		return start(shadowOf(from).getNextStartedActivity());
	}

	Activity list(int count) throws Exception {
		ArrayList<ItemBean> items = new ArrayList<ItemBean>();
		for(int i=0;i<count;i++)
			items.add(new ItemBean("p" + i, "eth" + i, "00:00:00:00:00:0" + i));
		return start(new Intent(app, ProfileActivity.class).putExtra("items", items));
	}

	String texts(View view, int... ids) {
		String out = "";
		for(int id : ids)
			out += ((TextView) view.findViewById(id)).getText() + " ";
		// trim drops the space added after the last field.
		return out.trim();
	}

	String form(Activity editor) {
		return texts(editor.getWindow().getDecorView(), R.id.update_profile, R.id.update_interface, R.id.update_mac);
	}

	@Test
	public void listStartsFromLauncherAndShowsRows() throws Exception {
		Activity launched = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		assertEquals(0, ((ListView) launched.findViewById(R.id.listView1)).getCount());

		Activity list = list(2);
		ListView listView = list.findViewById(R.id.listView1);
		assertEquals(2, listView.getCount());
		View row = listView.getAdapter().getView(1, null, listView);
		assertEquals("p1 eth1 00:00:00:00:00:01", texts(row, R.id.profile_name, R.id.interface_name, R.id.mac_address));
	}

	@Test
	public void addAppendsNumberedProfile() throws Exception {
		Activity editor = click(list(3), R.id.profile_add);
		// With 3 profiles the new name is expected to be numbered 04, one past the count.
		assertEquals("NEWPROFILE-04 " + Config.defaultInterface + " " + Config.defaultMac, form(editor));
		ArrayList<ItemBean> items = ((ProfileActivity) click(editor, R.id.update_update)).items;
		assertEquals("NEWPROFILE-04", items.get(3).getProfileName());
	}

	@Test
	public void editShowsProfileAndUpdateReplacesIt() throws Exception {
		// Clicking the list clicks position 1, so the editor should show p1.
		Activity editor = click(list(3), R.id.listView1);
		assertEquals("p1 eth1 00:00:00:00:00:01", form(editor));
		((TextView) editor.findViewById(R.id.update_profile)).setText("work");
		// Cancel is expected to return p1 unchanged despite the edited field; the same editor is
		// then clicked again for update.
		assertEquals("p1", ((ProfileActivity) click(editor, R.id.update_cancel)).items.get(1).getProfileName());
		ArrayList<ItemBean> items = ((ProfileActivity) click(editor, R.id.update_update)).items;
		assertEquals("work", items.get(1).getProfileName());
	}

	@Test
	public void randomAndTypingFormatMac() throws Exception {
		Activity editor = click(list(0), R.id.profile_add);
		TextView mac = editor.findViewById(R.id.update_mac);
		// Each of 32 draws must be six uppercase hex pairs with an even second digit, so the first
		// octet's low bit is 0.
		for(int i=0;i<32;i++){
			editor.findViewById(R.id.random).performClick();
			assertTrue(mac.getText().toString().matches("[0-9A-F][02468ACE](:[0-9A-F]{2}){5}"));
		}
		assertNotEquals(Config.defaultMac, mac.getText().toString());
		// Lowercase "a1" then "b" is expected as "A1:B": uppercased, with a colon after each full
		// pair.
		mac.setText("a1");
		mac.append("b");
		assertEquals("A1:B", mac.getText().toString());
	}

	@Test
	public void smartMacRules() {
		// Dash, space, dot, colon and underscore are dropped and letters uppercased; with 16
		// digits only the first 12 are kept.
		assertEquals("AA:BB:CC:DD:EE:FF", SmartMac.load("aa-bb cc.dd:ee_ff"));
		assertEquals("01:23:45:67:89:AB", SmartMac.load("0123456789abcdef"));
	}
}
