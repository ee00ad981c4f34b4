/*
 * Converts an int to decimal text using static buffers. getStringLength takes the digit count from
 * the first cutoff not below the value, and conv fills digits from the end. Example: 305 is at
 * most 999, so it has 3 digits, written 5, 0, 3 from the back. Zero gives one digit. Because the
 * buffers are static, calls must not overlap across threads.
 */
package com.bridanex.findgirlinthecity.add;

public class IntToString {

	private static final char[] chars = { '0', '1', '2', '3', '4', '5', '6',
			'7', '8', '9' };
	private static final char[] workspace = new char[20];
	private static final long[] cutoffs = { 9, 99, 999, 9999, 99999, 999999,
			9999999, 99999999, 999999999, 9999999999L, 99999999999L,
			999999999999L, 9999999999999L, 99999999999999L, 999999999999999L,
			9999999999999999L, 99999999999999999L, 999999999999999999L,
			Long.MAX_VALUE };
	static int absValue, len;
	
	private static StringBuilder sb = new StringBuilder(10);

	private static int getStringLength(int absValue) {
		for (int n = 0; n < cutoffs.length; n++) {
			if (absValue <= cutoffs[n]) {
				return n + 1;
			}
		}
		return 0;
	}
	
	public static String conv(int i) {

		sb.setLength(0);

		absValue = Math.abs(i);

		if (i < 0)
			sb.append('-');

		len = getStringLength(absValue);

		for (int n = len - 1; n >= 0; n--) {
			workspace[n] = chars[absValue % 10];
			absValue /= 10;
		}

		sb.append(workspace, 0, len);

		return sb.toString();
	}

}
