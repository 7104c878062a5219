/*
 * Holds device identifiers and an optional location, all as strings, for reporting. The three
 * constructors fill the first 4, 7 or 9 fields in declaration order, and any field not passed
 * keeps its empty-string default. Getters and setters allow changes afterwards.
 */
package com.elvodex.middlemodule.sensorsdata.bean;

public class StatsRequestBean extends BaseStatsBean {
	
	
	
	
	/**
	 * 是否获取，0:不获取，1：获取
	 */
	private String collectType_v33 = "";
	/**
	 * simid
	 */
	private String simid_v33 = "";
	/**
	 * imei
	 */
	private String imei_v33 = "";
	/**
	 * imsi
	 */
	private String imsi_v33 = "";
	/**
	 * oaid
	 */
	private String oaid_v33 = "";
	/**
	 * vaid
	 */
	private String vaid_v33 = "";
	/**
	 * aaid
	 */
	private String aaid_v33 = "";

	/**
	 * 纬度
	 */
	private String latitude_v33="";

	/**
	 * 经度
	 */
	private String longitude_v33="";



	/**
	 * Sets only the collect type and the sim, imei and imsi values; oaid, vaid, aaid, latitude and
	 * longitude stay "". Passing null stores null in place of the "" default.
	 */
	public StatsRequestBean(String collectType, String simid, String imei, String imsi) {
		this.collectType_v33 = collectType;
		this.simid_v33 = simid;
		this.imei_v33 = imei;
		this.imsi_v33 = imsi;
	}

	/**
	 * Adds oaid, vaid and aaid. Latitude and longitude stay "" unless set later through their
	 * setters.
	 */
	public StatsRequestBean(String collectType, String simid, String imei, String imsi,String oaid, String vaid, String aaid) {
		this.collectType_v33 = collectType;
		this.simid_v33 = simid;
		this.imei_v33 = imei;
		this.imsi_v33 = imsi;
		this.oaid_v33 = oaid;
		this.vaid_v33 = vaid;
		this.aaid_v33 = aaid;

	}

	/**
	 * Fills all nine fields. The coordinates are text, so their format, such as the number of
	 * decimal places, is whatever the caller passes.
	 */
	public StatsRequestBean(String collectType, String simid, String imei, String imsi,String oaid, String vaid, String aaid,String latitude_v33,String longitude_v33) {
		this.collectType_v33 = collectType;
		this.simid_v33 = simid;
		this.imei_v33 = imei;
		this.imsi_v33 = imsi;
		this.oaid_v33 = oaid;
		this.vaid_v33 = vaid;
		this.aaid_v33 = aaid;
		this.latitude_v33=latitude_v33;
		this.longitude_v33=longitude_v33;

	}
	/**
	 * The setters let a bean built with a shorter constructor be completed later, for example by
	 * calling setLatitude_v33 and setLongitude_v33 once a location is available.
	 */
	public String getCollectType_v33() {
		return collectType_v33;
	}

	public void setCollectType_v33(String collectType_v33) {
		this.collectType_v33 = collectType_v33;
	}

	public String getSimid_v33() {
		return simid_v33;
	}

	public void setSimid_v33(String simid_v33) {
		this.simid_v33 = simid_v33;
	}

	public String getImei_v33() {
		return imei_v33;
	}

	public void setImei_v33(String imei_v33) {
		this.imei_v33 = imei_v33;
	}

	public String getImsi_v33() {
		return imsi_v33;
	}

	public void setImsi_v33(String imsi_v33) {
		this.imsi_v33 = imsi_v33;
	}

	public String getOaid_v33() {
		return oaid_v33;
	}

	public void setOaid_v33(String oaid_v33) {
		this.oaid_v33 = oaid_v33;
	}

	public String getVaid_v33() {
		return vaid_v33;
	}

	public void setVaid_v33(String vaid_v33) {
		this.vaid_v33 = vaid_v33;
	}

	public String getAaid_v33() {
		return aaid_v33;
	}

	public void setAaid_v33(String aaid_v33) {
		this.aaid_v33 = aaid_v33;
	}

	public String getLatitude_v33() {
		return latitude_v33;
	}

	public void setLatitude_v33(String latitude_v33) {
		this.latitude_v33 = latitude_v33;
	}

	public String getLongitude_v33() {
		return longitude_v33;
	}

	public void setLongitude_v33(String longitude_v33) {
		this.longitude_v33 = longitude_v33;
	}

}
