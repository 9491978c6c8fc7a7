/*
 * Supplies the region tree to the city pickers as one JSON string, loaded lazily and cached in a
 * static field. GetCityList is synchronized, so concurrent first calls still read the file only
 * once. read copies the resource into memory in 8 KB chunks and decodes the bytes as UTF-8.
 */
package com.ixrevik.bean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 省市区数据: the province, city and district tree for the city pickers, as JSON
 * [{"text":"北京","value":"110000","children":[{"text":"东城区","value":"110101","children":[...]}]}].
 * The tree is read once from citydata.json beside this class on the class path.
 */
public class CityData {

    private static final String FILE = "citydata.json";

    /**
     * Null until the first GetCityList call. After that it holds either the file text or "[]"; a
     * failed load is cached too, so it is never retried.
     */
    private static String cityList;

    /**
     * Gives "[]" when the data file is missing, so the pickers come up empty.
     */
    public static synchronized String GetCityList() {
        if (cityList == null) {
            cityList = read();
        }
        return cityList;
    }

    private static String read() {
        // The name is relative, so Class.getResourceAsStream resolves it inside the package
        // directory of CityData.
        InputStream in = CityData.class.getResourceAsStream(FILE);
        if (in == null) {
            return "[]";
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "[]";
        } finally {
            // The stream is closed on every path, including after a read error; a failure to close
            // is only printed.
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
