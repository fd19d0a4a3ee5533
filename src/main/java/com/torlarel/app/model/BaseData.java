package com.torlarel.app.model;

public class BaseData {
	public BaseData() {
	}

	public enum ListItemType {
		NORMAL, LOADING, EMPTY, USER_PROFILE
	}

	ListItemType itemType;

	// Falls back to NORMAL and remembers it when no type was set.
	public ListItemType getItemType() {
		// Stores the fallback, so later reads return the same NORMAL value without the null check.
		return itemType != null ? itemType : (itemType = ListItemType.NORMAL);
	}

	public BaseData(ListItemType type) {
		itemType = type;
	}
}
