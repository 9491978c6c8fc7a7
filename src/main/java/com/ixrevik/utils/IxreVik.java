/*
 * Records which goods ids were tapped, grouped by tap type, in a TapModel that is kept as JSON in
 * DataHelper's pointAccount preference.
 */
package com.ixrevik.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.ixrevik.bean.TapAccount;
import com.ixrevik.bean.TapModel;

public class IxreVik {

	public static String IMAGEURL = "/qzbl/sdcard/startapp/";
	public static String IMAGENAME = "StartApp";
	
	/**
	 * 按类型记录点击过的商品id
	 * @param context
	 * @param tapType
	 * @param goodsId
	 */
	public static void  setLookGoodsNumber(Context context,String tapType,String goodsId){
		
		// Reads the stored JSON and appends goodsId to the comma-separated value of each entry
		// whose key equals tapType, adding a new entry if none matches, then writes the whole
		// model back. For example, a stored "12" plus goodsId "34" becomes "12,34", and the same
		// id is not filtered out, so "12" again gives "12,12".
		TapModel tapModel = new TapModel();
		Gson gson = new Gson();
		String myTapModel = DataHelper.getPointAccount(context);
		if( myTapModel != null && !myTapModel.equals("")){
			tapModel = gson.fromJson(myTapModel, TapModel.class);
			boolean found = false;
			if (tapModel.getTapModel().size() > 0) {
				for (int i = 0; i < tapModel.getTapModel().size(); i++) {
					// Every matching entry is updated, not just the first, so duplicate keys in
					// the stored JSON each get the id appended.
					if (tapModel.getTapModel().get(i).getTapKey().equals(tapType)) {
						if (tapModel.getTapModel().get(i).getTapValue() != null && !tapModel.getTapModel().get(i).getTapValue().equals("")) {
							String newGoodsId = tapModel.getTapModel().get(i).getTapValue() + "," + goodsId;
							tapModel.getTapModel().get(i).setTapValue(newGoodsId);
						} else {
							tapModel.getTapModel().get(i).setTapValue(goodsId);
						}
						found = true;
					}
				}
			}
			// 没有该类型的记录时新增一条
			if (!found) {
				TapAccount tapAccount = new TapAccount();
				tapAccount.setTapKey(tapType);
				tapAccount.setTapValue(goodsId);
				tapModel.getTapModel().add(tapAccount);
			}
		}else{
			TapAccount tapAccount = new TapAccount();
			tapAccount.setTapKey(tapType);
			tapAccount.setTapValue(goodsId);
			// Relies on a newly constructed TapModel having a non-null list.
			tapModel.tapModel.add(tapAccount);
		}
		DataHelper.setPointAccount(context, gson.toJson(tapModel));
	}
	
}
