/*
 * Model with no behaviour of its own; it only passes the context to BaseModel.
 */
package com.evritor.home.model;

import android.content.Context;

import foundation.model.BaseModel;

public class HomeModel extends BaseModel {

	public HomeModel(Context context) {
		super(context);
	}
}
