/*
 * Shows a portrait splash while a background thread loads every category from assets into
 * Diccionario, then opens MainActivity and finishes. A language-specific index file lists one
 * category file name per line. Names after the marker line go to the custom list, and names before
 * it go to the default list. FileToList parses each category file into Nodo entries.
 */
package com.zenbelia.familyguess;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ImageView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class FamilySplash extends Activity {
	
	private Diccionario diccionario;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_family_splash);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		ImageView view = (ImageView) findViewById(R.id.splashimage);
		// Loading and waiting run off the main thread, so the splash stays responsive.
		Thread splashThread = new Thread(){
			@Override
			public void run(){
				try{
					int waited = 0;
					diccionario = Diccionario.getInstance();
					// An IOException is printed and the splash still moves on. Only the categories
					// added before the failure remain.
					try {
						initWithBaseFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
					// A fixed wait of about 2000 ms in 100 ms steps begins after loading, so the
					// total time is the load time plus two seconds.
					while(waited < 2000){
						sleep(100);
						waited += 100;
					}
				}
				catch(InterruptedException e){
					//Do nothing
				}finally{
					// Being in finally, MainActivity opens even if the wait is interrupted.
					Intent i = new Intent(getApplicationContext(), MainActivity.class);
					startActivity(i);
					finish();
				}
		
			}
		};
		splashThread.start();
	}
	
	public void initWithBaseFile() throws IOException{
		Diccionario dic = Diccionario.getInstance();
		ArrayList<String> customCategoriesList = new ArrayList<String>();
		ArrayList<String> defaultCategoriesList = new ArrayList<String>();
		BufferedReader reader;
		final String fileName;
		boolean custom = false;
		if(dic.getLanguage().equals("es")){
			fileName = "Categories-es.txt";
		}
		else{
			fileName = "Categories-en.txt";
		}
		
		reader = new BufferedReader(new InputStreamReader(getAssets().open(fileName), "UTF-8"));
		String line;
		line = reader.readLine();
		while (line != null) {
			if(line.length() != 0){
				// Every name after a line containing the marker is treated as custom; the marker
				// line itself is not a category.
				if(line.contains("---C/U/S/T/O/M---")){
					custom = true;
				}
				else{
					// The trimmed name serves as both the asset file to read and the category
					// title.
					String category = line.trim();
					if(custom){
						customCategoriesList.add(category);
					}
					else{
						defaultCategoriesList.add(category);
					}				
				}
			}
			line = reader.readLine();
		}
		reader.close();
		
		for (int i = 0; i < defaultCategoriesList.size(); i++) {
			ArrayList<Nodo> lista = FileToList(defaultCategoriesList.get(i));
			dic.addToDefault(defaultCategoriesList.get(i), lista);
		}
		
		for (int i = 0; i < customCategoriesList.size(); i++) {
			ArrayList<Nodo> lista = FileToList(customCategoriesList.get(i));
			dic.addToCustom(customCategoriesList.get(i), lista);
		}
	}
	
	/**
	 * Each non-empty line becomes one entry, split at its first colon. "Cat: pet animal" gives
	 * sigla "Cat" and desc "pet animal", and "a: b: c" gives "a" and "b: c". A line with no colon
	 * gets an empty desc. A line of only spaces is kept as an entry with empty text.
	 */
	public ArrayList<Nodo> FileToList(String file) throws IOException{
		Nodo nodo;
		ArrayList<Nodo> sigList = new ArrayList<Nodo>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(file), "UTF-8"));
		String line;
		line = reader.readLine();
		while (line != null) {
			if(line.length() != 0){
				String s;
				String d;
				if(line.contains(":")){
					s = line.substring(0, line.indexOf(":")).trim();
					d = line.substring(line.indexOf(":") + 1).trim();
					nodo = new Nodo(s, d);
					sigList.add(nodo);
				}
				else{
					s = line.trim();
					d = "";
					nodo = new Nodo(s, d);
					sigList.add(nodo);
				}
			}
			line = reader.readLine();
		}
		reader.close();
		
		return sigList;
	}

}
