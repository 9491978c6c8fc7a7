/*
 * Wraps a list of Province entries in cityData, stored and returned by reference and null until
 * setCityData is called.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 定位城市的实体类
 *
 *
 */
public class LocationInfo implements Serializable {

	private List<Province> cityData;

	public List<Province> getCityData() {
		return cityData;
	}

	public void setCityData(List<Province> cityData) {
		this.cityData = cityData;
	}

}
