/*
 * Reads a province list from a stream and serializes one to a string; both may throw.
 */
package com.ixrevik.utils;

import com.ixrevik.bean.Province;

import java.io.InputStream;
import java.util.List;

public interface CityPare {
    public List<Province> parse(InputStream inputStream) throws Exception;

    public String serialize(List<Province> persons) throws Exception;

}
