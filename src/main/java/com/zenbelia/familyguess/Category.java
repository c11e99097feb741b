/*
 * Pairs a title with its list of Nodo words; both are set once by the constructor, and the getters
 * return those same objects rather than copies.
 */
package com.zenbelia.familyguess;

import java.util.ArrayList;

/**
 * A category of words, titled by the name of the asset file it was read from.
 */
public class Category {
	
	private String titulo;
	private ArrayList<Nodo> lista;
	
	public Category(String titulo, ArrayList<Nodo> lista){
		this.titulo = titulo;
		this.lista = lista;
	}

	public String getTitulo() {
		return titulo;
	}

	public ArrayList<Nodo> getLista() {
		return lista;
	}

}
