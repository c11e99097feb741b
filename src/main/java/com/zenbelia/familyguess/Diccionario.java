/*
 * Holds shared game state reached through getInstance: the loaded default and custom categories,
 * the list being played, score counters, display colors and an interstitial ad.
 * setActualListByName, or a caller using setActualList and setAuxlList, prepares two copies of a
 * category. getRandom then draws and removes entries from actualList and refills it from auxlList
 * once it is empty, so no entry repeats until every entry has come up. getEx picks an entry
 * without removing it. The language comes from the device locale and is reported only as "en" or
 * "es".
 */
package com.zenbelia.familyguess;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class Diccionario {
	
	private int puntajeActual;
	private String listTittle;
	/**
	 * Entries not yet drawn in the current cycle; each getRandom call shrinks it by one.
	 */
	private ArrayList<Nodo> actualList;
	/**
	 * Entries typed in CreateCategory; that screen edits this list in place.
	 */
	private ArrayList<Nodo> actualCustomList;
	/**
	 * Full copy of the current category, used to refill actualList when it runs out.
	 */
	private ArrayList<Nodo> auxlList;
	private static Diccionario instance = null;
	private ArrayList<Category> defaultList;
	private ArrayList<Category> customList;
	private String actualColor;
	private String actualTimeColor;
	private int pointsA;
	private int pointsB;
	private int passes;
	private int lastScore;
	private InterstitialAd interstitial;
	/**
	 * showAdvert shows the ad only while this is false; the constructor sets it to true.
	 */
	private boolean advertEnable;
	/**
	 * Raw locale code; getLanguage narrows it to a supported value.
	 */
	private String language;
	
	/**
	 * showAdvert calls show on the interstitial created here, so this must run first. Info calls
	 * it in onCreate.
	 */
	public void loadAdvert(Context context){
		interstitial = new InterstitialAd(context);
	    interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
	    AdRequest adRequest = new AdRequest.Builder()
	    .build();
	    interstitial.loadAd(adRequest);
	}
	
	public void showAdvert(){
		if(!advertEnable){
			interstitial.show();
		}
	}
	
	/**
	 * A null list counts as zero. For example, 5 default and 2 custom categories give 7.
	 */
	public int categoriesCount(){
		int count = 0;
		if(defaultList == null)
			count += 0;
		else
			count += defaultList.size();
		if(customList == null)
			count += 0;
		else
			count += customList.size();
		return count;
	}
	
	/**
	 * Creates the instance on the first call and returns the same one after that.
	 */
	public static Diccionario getInstance(){
		if(instance == null)
			instance = new Diccionario();
		return instance;
	}
	public Diccionario(){
		setPointsA(0);
		setPointsB(0);
		actualList = new ArrayList<Nodo>();
		actualCustomList = new ArrayList<Nodo>();
		instance = null;
		defaultList = new ArrayList<Category>();
		customList = new ArrayList<Category>();
		passes = 0;
		lastScore = 0;
		puntajeActual = 0;
		advertEnable = true;
		setLanguage(Locale.getDefault().getLanguage());
		
	}
	
	public String getActualColor() {
		return actualColor;
	}
	public void setActualColor(String actualColor) {
		this.actualColor = actualColor;
	}
	
	public void setActualList(ArrayList<Nodo> sigList){
		actualList = sigList;
	}
	
	/**
	 * Default categories are searched first, and custom ones only if no default title matched. If
	 * several titles match, the last match wins. If none match, both lists are left as they were.
	 */
	public void setActualListByName(String listName){
		boolean listaEncontrada = false;
		for (Category cat : defaultList) {
		    if(cat.getTitulo().equals(listName) ){
		    	listaEncontrada = true;
		    	// actualList is a copy, so getRandom removals leave the category whole; auxlList
		    	// keeps a copy for refilling.
		    	actualList = copyList(cat.getLista());
		    	auxlList = copyList(actualList);
		    }
		}
		if(!listaEncontrada){
			for (Category cat : customList) {
			    if(cat.getTitulo().equals(listName) ){
			    	actualList = copyList(cat.getLista());
			    	auxlList = copyList(actualList);
			    }
			}
		}
		
		
	}
	
	/**
	 * Builds new Nodo objects from each node's sigla and desc, so the copy's list and nodes are
	 * separate from the source's.
	 */
	public ArrayList<Nodo> copyList(ArrayList<Nodo> lista){
		ArrayList<Nodo> nuevaLista = new ArrayList<Nodo>();
		
		for (Nodo nodo : lista) {
			Nodo nuevoNodo = new Nodo(nodo.getSigla(), nodo.getDesc());
			nuevaLista.add(nuevoNodo);
		}
		return nuevaLista;
	}
	
	public ArrayList<Nodo> getSigList() {
		return actualList;
	}
	public void setSigList(ArrayList<Nodo> sigList) {
		this.actualList = sigList;
	}
	
	/**
	 * Example: with three entries, three calls return them in random order and leave the list
	 * empty; the fourth call refills it from auxlList first. If auxlList is also empty, nextInt(0)
	 * throws IllegalArgumentException.
	 */
	public Nodo getRandom(){
		if(actualList.size() == 0){
			actualList = copyList(auxlList);
		}
		Random randomGenerator = new Random();
		int index = randomGenerator.nextInt(actualList.size());
		if(index >= actualList.size())
			index = 0;
		Nodo nodo = actualList.get(index);
		actualList.remove(index);
		return nodo;		
	}

	public ArrayList<Category> getDefaultList() {
		return defaultList;
	}

	public void setDefaultList(ArrayList<Category> defaultList) {
		this.defaultList = defaultList;
	}

	public ArrayList<Category> getCustomList() {
		return customList;
	}

	public void setCustomList(ArrayList<Category> customList) {
		this.customList = customList;
	}
	
	public void addToDefault(String title, ArrayList<Nodo> list){
		Category cat = new Category(title, list);
		defaultList.add(cat);
	}
	
	public void addToCustom(String title, ArrayList<Nodo> list){
		Category cat = new Category(title, list);
		customList.add(cat);
	}

	public int getPointsA() {
		return pointsA;
	}

	public void setPointsA(int pointsA) {
		this.pointsA = pointsA;
	}

	public int getPointsB() {
		return pointsB;
	}

	public void setPointsB(int pointsB) {
		this.pointsB = pointsB;
	}

	public String getActualTimeColor() {
		return actualTimeColor;
	}

	public void setActualTimeColor(String actualTimeColor) {
		this.actualTimeColor = actualTimeColor;
	}

	public int getPuntajeActual() {
		return puntajeActual;
	}

	public void setPuntajeActual(int puntajeActual) {
		this.puntajeActual = puntajeActual;
	}

	public ArrayList<Nodo> getActualCustomList() {
		return actualCustomList;
	}

	public void setActualCustomList(ArrayList<Nodo> actualCustomList) {
		this.actualCustomList = actualCustomList;
	}

	public int getLastScore() {
		return lastScore;
	}

	public void setLastScore(int lastScore) {
		this.lastScore = lastScore;
	}

	public int getPasses() {
		return passes;
	}

	public void setPasses(int passes) {
		this.passes = passes;
	}

	public ArrayList<Nodo> getAuxlList() {
		return auxlList;
	}

	public void setAuxlList(ArrayList<Nodo> auxlList) {
		this.auxlList = auxlList;
	}

	public String getListTittle() {
		return listTittle;
	}

	public void setListTittle(String listTittle) {
		this.listTittle = listTittle;
	}
	
	/**
	 * Returns a random entry's sigla without removing it, so repeated calls can return the same
	 * text. The list must not be empty.
	 */
	public String getEx() {
		Random randomGenerator = new Random();
		int index = randomGenerator.nextInt(actualList.size());
		if(index >= actualList.size())
			index = 0;
		Nodo nodo = actualList.get(index);
		return nodo.getSigla();		
	}

	public boolean isAdvertEnable() {
		return advertEnable;
	}

	public void setAdvertEnable(boolean advertEnable) {
		this.advertEnable = advertEnable;
	}

	/**
	 * Any code other than "en" or "es" falls back to English. For example, "fr" gives "en".
	 */
	public String getLanguage() {
		if(language.equals("en") || language.equals("es"))
			return language;
		return "en";
	}

	public void setLanguage(String language) {
		this.language = language;
	}	

}
