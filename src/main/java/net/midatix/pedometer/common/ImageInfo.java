/*
 * Supplies a fixed, ordered set of drawable resource ids as a list of Integer. The class only
 * holds one static method, and each call builds the list from scratch.
 */
package net.midatix.pedometer.common;

import java.util.ArrayList;
import java.util.List;

import net.midatix.pedometer.R;

public final class ImageInfo {

	/**
	 * The private constructor stops instances from being created, so the list can only be reached
	 * through the static method.
	 */
	private ImageInfo() {}

	/**
	 * Builds a new ArrayList on every call, so a caller may add, remove or reorder entries without
	 * changing what later calls return.
	 */
	public static List<Integer> getImageList() {
		List<Integer> list = new ArrayList<Integer>();
		// The order of these add calls fixes each id's index: this first entry is index 0, and the
		// last entry below is index 49.
		list.add(new Integer(R.drawable.a048_01));
		list.add(new Integer(R.drawable.a048_02));
		list.add(new Integer(R.drawable.a049_01));
		list.add(new Integer(R.drawable.a049_02));
		list.add(new Integer(R.drawable.a051_01));
		list.add(new Integer(R.drawable.a051_02));
		list.add(new Integer(R.drawable.a052_01));
		list.add(new Integer(R.drawable.a053_01));
		list.add(new Integer(R.drawable.a054_01));
		list.add(new Integer(R.drawable.a056_01));
		list.add(new Integer(R.drawable.a057_02));
		list.add(new Integer(R.drawable.a059_01));
		list.add(new Integer(R.drawable.a059_02));
		list.add(new Integer(R.drawable.a061_02));
		list.add(new Integer(R.drawable.a063_01));
		list.add(new Integer(R.drawable.a064_01));
		list.add(new Integer(R.drawable.a065_01));
		list.add(new Integer(R.drawable.a065_02));
		list.add(new Integer(R.drawable.a066_01));
		list.add(new Integer(R.drawable.a066_03));
		list.add(new Integer(R.drawable.a067_01));
		list.add(new Integer(R.drawable.a068_01));
		list.add(new Integer(R.drawable.a068_02));
		list.add(new Integer(R.drawable.a069_01));
		list.add(new Integer(R.drawable.a069_02));
		list.add(new Integer(R.drawable.a070_02));
		list.add(new Integer(R.drawable.a071_01));
		list.add(new Integer(R.drawable.a071_02));
		list.add(new Integer(R.drawable.a072_02));
		list.add(new Integer(R.drawable.a074_02));
		list.add(new Integer(R.drawable.a075_01));
		list.add(new Integer(R.drawable.a075_02));
		list.add(new Integer(R.drawable.a076_02));
		list.add(new Integer(R.drawable.a077_01));
		list.add(new Integer(R.drawable.a079_02));
		list.add(new Integer(R.drawable.a080_01));
		list.add(new Integer(R.drawable.a081_01));
		list.add(new Integer(R.drawable.a081_02));
		list.add(new Integer(R.drawable.a082_01));
		list.add(new Integer(R.drawable.a082_02));
		list.add(new Integer(R.drawable.a083_01));
		list.add(new Integer(R.drawable.a083_02));
		list.add(new Integer(R.drawable.a084_01));
		list.add(new Integer(R.drawable.a084_02));
		list.add(new Integer(R.drawable.a085_01));
		list.add(new Integer(R.drawable.a085_02));
		list.add(new Integer(R.drawable.a086_01));
		list.add(new Integer(R.drawable.a086_02));
		list.add(new Integer(R.drawable.a087_01));
		list.add(new Integer(R.drawable.a087_02));
		// The returned list always holds the same 50 ids in this order, so it is never null or
		// empty.
		return list;
	}
}
