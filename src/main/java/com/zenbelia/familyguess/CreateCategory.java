/*
 * Lets the user build a word list in the shared Diccionario's actualCustomList and then play it.
 * Each add appends one trimmed, non-blank entry and rebinds the list view. Play needs at least
 * three entries. It copies the list into both the playing list and the refill list, sets gray
 * colors and then opens PlayMode.
 */
package com.zenbelia.familyguess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public class CreateCategory extends Activity {
	
	private Context context;
	private ListView myList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_category);
		context = this;
		
		Button button = (Button) findViewById(R.id.addNewItemBtn);
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				addNewNodo();
			}			
		});
		Button play = (Button) findViewById(R.id.playCategory);
		play.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Diccionario dic = Diccionario.getInstance();
				// With fewer than three entries, a toast asks the user to add more and nothing is
				// launched.
				if(dic.getActualCustomList() != null && dic.getActualCustomList().size() >=3){
				Intent intent = new Intent(context.getApplicationContext(), PlayMode.class);
				// Two separate copies are needed because getRandom removes entries from actualList
				// and refills it from auxlList. Neither copy touches the custom list, which stays
				// editable.
				dic.setAuxlList(dic.copyList(dic.getActualCustomList()));
				dic.setActualList(dic.copyList(dic.getActualCustomList()));
				dic.setActualColor("#666666");
				dic.setActualTimeColor("#CCCCCC");
				context.startActivity(intent);
				}
				else{
					Toast.makeText(getApplicationContext(), R.string.addtothelist, Toast.LENGTH_LONG).show();
				}
			}			
		});
		Diccionario dic = Diccionario.getInstance();
		MyCustomAdapter adapter = new MyCustomAdapter(this, dic.getActualCustomList());
		myList = (ListView) findViewById(R.id.listaDeItems);
		myList.setAdapter(adapter);
	}
	
	
	public void addNewNodo(){
		
		Diccionario dic = Diccionario.getInstance();
		TextView item = (TextView) findViewById(R.id.NewItemName);
		// Input that is blank after trimming is ignored. For example, "   " trims to length 0 and
		// is not added.
		if(item.getText().toString().trim().length() != 0){
			// Entries typed here have an empty description.
			Nodo itemNode = new Nodo(item.getText().toString().trim(),"");
			dic.getActualCustomList().add(itemNode);
			// The list view is refreshed by attaching a new adapter over the same, now longer,
			// list.
			MyCustomAdapter adapter = new MyCustomAdapter(this, dic.getActualCustomList());
			myList.setAdapter(adapter);
			item.setText("");
		}
	}

	

}
