/*
 * Mutable row of standings data for one team: an id, a name, nine int counters and a result
 * string, each with a plain setter and getter. No field is derived from another, so callers must
 * keep related values consistent themselves.
 */
package com.minotix.qualifiers.pojos;

public class Team {
	
	private int id;
	private String name;
	private int pj;
	private int pg;
	private int pe;
	private int pp;
	private int gf;
	private int gc;
	private int pt;
	/**
	 * gd is stored exactly as set and is not recomputed from gf or gc here.
	 */
	private int gd;
	/**
	 * The result is free text and stays null until set.
	 */
	private String result;
	
	public void setId(int id) {
		this.id = id;
	}
	public int getId() {
		return id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	public void setPj(int pj) {
		this.pj = pj;
	}
	public int getPj() {
		return pj;
	}
	public void setPg(int pg) {
		this.pg = pg;
	}
	public int getPg() {
		return pg;
	}
	public void setPe(int pe) {
		this.pe = pe;
	}
	public int getPe() {
		return pe;
	}
	public void setPp(int pp) {
		this.pp = pp;
	}
	public int getPp() {
		return pp;
	}
	public void setGf(int gf) {
		this.gf = gf;
	}
	public int getGf() {
		return gf;
	}
	public void setGc(int gc) {
		this.gc = gc;
	}
	public int getGc() {
		return gc;
	}
	public void setPt(int pt) {
		this.pt = pt;
	}
	public int getPt() {
		return pt;
	}
	public void setGd(int gd) {
		this.gd = gd;
	}
	public int getGd() {
		return gd;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public String getResult() {
		return result;
	}

}
