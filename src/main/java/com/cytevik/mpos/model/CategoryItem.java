/*
 * Pairs a category's Id and Name read from JSON with constant names for a local category table and
 * its content URI.
 */
package com.cytevik.mpos.model;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

public class CategoryItem {

	@SerializedName("Id")
	private String Id;

	@SerializedName("Name")
	private String Name;

	@SerializedName("Id")
	public String getId() {
		return Id;
	}

	@SerializedName("Name")
	public String getName() {
		return Name;
	}

	public static final String ID = "ID";
	public static final String NAME = "NAME";

	public static final String TABLE_CATEGORY = "TABLE_CATEGORY";

	/**
	 * Parsed once when the class loads and shared by every user of the class.
	 */
	public static final Uri categoryUri = Uri.parse("content://com.cytevik.mpos.provider/category");

}
