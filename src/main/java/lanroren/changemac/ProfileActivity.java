/*
 * Renders a profile list received as an intent extra, one row per profile with its three fields,
 * and hands the whole list plus either a clicked position or Config.addIndex to the editor. The
 * list is only read here, never changed.
 */
package lanroren.changemac;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

// lists the "items" extra; opens ProfileUpdateActivity to add or edit
public class ProfileActivity extends Activity {

	ArrayList<ItemBean> items;

	@Override
	public void onCreate(Bundle save) {
		super.onCreate(save);
		setContentView(R.layout.my_list_view);

		// get items
		items = (ArrayList<ItemBean>) getIntent().getSerializableExtra("items");
		// A start without the extra, such as from the launcher, gets an empty list, so the adapter
		// and goToUpdate never see null.
		if(items == null)
			items = new ArrayList<ItemBean>();

		ListView listView = findViewById(R.id.listView1);
		listView.setAdapter(new ArrayAdapter<ItemBean>(this, R.layout.custom__listv_row, items) {
			@Override
			public View getView(int position, View row, ViewGroup parent) {
				// Reuses a recycled row when given one. A new row is inflated against parent with
				// attach false, so its layout params apply but ListView adds it itself.
				if(row == null)
					row = getLayoutInflater().inflate(R.layout.custom__listv_row, parent, false);
				ItemBean item = getItem(position);
				((TextView) row.findViewById(R.id.profile_name)).setText(item.getProfileName());
				((TextView) row.findViewById(R.id.interface_name)).setText(item.getInterfaceName());
				((TextView) row.findViewById(R.id.mac_address)).setText(item.getMacAddress());
				return row;
			}
		});

		// listening
		findViewById(R.id.profile_add).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// -1 marks a new profile, since it is no list position.
				goToUpdate(Config.addIndex);
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The adapter is backed by items, so a row position is also the profile's index in
				// the list.
				goToUpdate(position);
			}
		});
	}

	private void goToUpdate(int index){
		Intent intent = new Intent(ProfileActivity.this,ProfileUpdateActivity.class);
		// The full list travels with the index so the editor gets both the profiles and which one
		// to change.
		intent.putExtra("items", items);
		intent.putExtra("index", index);
		startActivity(intent);
	}
}
