package lanroren.changemac;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import lanroren.changemac.module.SmartMac;

import java.util.ArrayList;
import java.util.Random;

/**
 * Edits one profile in the list passed as the "items" extra. Both buttons open ProfileActivity
 * with the whole list, so cancel passes it on unchanged.
 */
public class ProfileUpdateActivity extends Activity {

	EditText profile,interfaces,mac;
	ArrayList<ItemBean> items;
	int index;
	Button random;
	Random randomGen;
	
	@Override
	public void onCreate(Bundle save) {
		super.onCreate(save);
		setContentView(R.layout.profile_update);
		
		// init variable
		Button updateBtn = findViewById(R.id.update_update);
		Button cancelBtn = findViewById(R.id.update_cancel);
		profile = findViewById(R.id.update_profile);
		interfaces = findViewById(R.id.update_interface);
		mac = findViewById(R.id.update_mac);
		random = findViewById(R.id.random);
		randomGen = new Random();
		
		// get items
		items = (ArrayList<ItemBean>) getIntent().getSerializableExtra("items");
		// Config.addIndex means a new profile is being added. Any other value is a position in
		// items, and update replaces the entry there.
		index = getIntent().getExtras().getInt("index");
		if(index == Config.addIndex){
			// The new name is numbered after the current count, so 3 existing items give
			// "NEWPROFILE-04".
			profile.setText(String.format("NEWPROFILE-%02d", items.size()+1));
			interfaces.setText(Config.defaultInterface);
			mac.setText(Config.defaultMac);
		}else{
			ItemBean item = items.get(index); // position not id!
			profile.setText(item.getProfileName());
			interfaces.setText(item.getInterfaceName());
			mac.setText(item.getMacAddress());
		}
		
		// listening
		mac.addTextChangedListener(textWatcher);
		random.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// setText fires the watcher, so the random value goes through SmartMac.load again.
				// It is already formatted, so it stays the same.
				mac.setText(SmartMac.random(randomGen));
			}
		});
		updateBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ItemBean item = new ItemBean(
						profile.getText().toString(),
						interfaces.getText().toString(),
						mac.getText().toString()
				);

				if(index == Config.addIndex){
					items.add(item);
				}else{
					items.set(index, item);
				}
				
				// go to list
				goToProfile(items);
			}
		});
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				goToProfile(items);
			}
		});
	}
	
	//------------------------------------------------ my function
	private void goToProfile(ArrayList<ItemBean> items){
		Intent intent = new Intent(ProfileUpdateActivity.this,ProfileActivity.class);
		intent.putExtra("items", items);
		startActivity(intent);
	}

	//------------------------------------------------ listener
	// reformats the typed text as a MAC address; detaches itself while rewriting to avoid recursion
	TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			mac.removeTextChangedListener(textWatcher);
			// Each keystroke reformats the whole field, so typing "a1b" shows "A1:B".
			mac.setText(SmartMac.load(s.toString()));
			mac.setSelection(mac.getText().length()); // fix caret lost!
			mac.addTextChangedListener(textWatcher);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		@Override
		public void afterTextChanged(Editable s) {}
	};
}
