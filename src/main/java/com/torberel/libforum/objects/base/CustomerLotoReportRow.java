/*
 * Wraps a list of CustomerLotoReport entries. getArray returns the stored list itself, so adding
 * to it changes this row.
 */
package com.torberel.libforum.objects.base;

import java.util.ArrayList;

public class CustomerLotoReportRow {
	private ArrayList<CustomerLotoReport> array = new ArrayList<CustomerLotoReport>();

	public ArrayList<CustomerLotoReport> getArray() {
		return array;
	}

	public void setArray(ArrayList<CustomerLotoReport> arr) {
		this.array = arr;
	}
}
