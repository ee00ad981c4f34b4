/*
 * Random's public methods all reach next, so nextInt, nextFloat and the rest all draw from the one
 * state that setSeed sets and each next call advances.
 */
package com.bridanex.findgirlinthecity.add;

import java.util.Random;

/**
 * A Random whose bits come from a 64-bit xorshift generator seeded with the given value.
 */
public class XSRandom extends Random {

	private static final long serialVersionUID = 1L;

	// No initializer: Random's constructor sets it through setSeed before this class's fields.
	private long seed;

	public XSRandom(long seed) {
		super(seed);
	}

	@Override
	public synchronized void setSeed(long seed) {
		// A zero state would stay zero for ever, so it is replaced.
		this.seed = seed == 0 ? 0x9E3779B97F4A7C15L : seed;
	}

	@Override
	protected int next(int nbits) {
		long x = seed;
		x ^= (x << 21);
		x ^= (x >>> 35);
		x ^= (x << 4);
		seed = x;
		// Keeps the low nbits bits: for 31 the mask is 0x7FFFFFFF; for 32 it is all ones and the
		// cast to int keeps the top bit as the sign.
		return (int) (x & ((1L << nbits) - 1));
	}
}
