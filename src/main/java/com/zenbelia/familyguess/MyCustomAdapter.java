/*
 * List adapter that shows each Nodo's getSigla text in a row with a delete button. Pressing the
 * button removes the item at that row's position from Diccionario's current custom list and
 * refreshes the list view.
 */
package com.zenbelia.familyguess;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

public class MyCustomAdapter extends BaseAdapter{
	
	private Context context;
	private LayoutInflater mLayoutInflater;
	private ArrayList<Nodo> customList;
	private int pos;
	
	public MyCustomAdapter(Context mContext, ArrayList<Nodo> cList){
		
		context = mContext;
		customList = cList;
		mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
		
	}
	
	/**
	 * This does not notify the view, so the displayed rows change only after the next refresh.
	 */
	public void setCustomList(ArrayList<Nodo> cList){
		
		customList=cList;
		
	}

	@Override
	public int getCount() {
		
		return customList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		// A new row is inflated on every call; convertView is not reused.
		View view = mLayoutInflater.inflate(R.layout.list_item, null);
		
		TextView itemName = (TextView) view.findViewById(R.id.list_item_text_view);
		Button deleteButton = (Button) view.findViewById(R.id.list_item_button);
		
		String title= customList.get(position).getSigla();
		
		itemName.setText(title);
		deleteButton.setOnClickListener(new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			
			Diccionario dic = Diccionario.getInstance();
			
			// Removes the item from Diccionario's list, not from customList directly; the row
			// count drops only if both refer to the same list.
			dic.getActualCustomList().remove(position);
			
			MyCustomAdapter.this.notifyDataSetChanged();
			
			
		}
			
			
		});
		
		
		
		return view;
	}

}
