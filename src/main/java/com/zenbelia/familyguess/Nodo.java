/*
 * Holds one word to guess and its description, both set by the constructor and only read
 * afterwards.
 */
package com.zenbelia.familyguess;

/**
 * A word to guess (sigla) and its description.
 */
public class Nodo {
	
	private String sigla;
	private String desc;
	
	public Nodo(String sigla, String desc){
		this.sigla = sigla;
		this.desc = desc;
	}

	public String getSigla() {
		return sigla;
	}

	public String getDesc() {
		return desc;
	}

}
