/*
 * Lists environments in spinner order and maps a spinner position to one by ordinal, so reordering
 * the constants changes that mapping.
 */
package com.fenrevio.core.externalservices;

public enum Environment2 {

	PROD,
	STAGE,
	TEST,
	CUSTOM;

	public static Environment2 fromPosition(int spinnerPosition) {
		for(Environment2 env : Environment2.values()) {
			if (env.ordinal() == spinnerPosition) {
				return env;
			}
		}
		throw new IllegalArgumentException("No Environment for spinner position " + spinnerPosition);
	}

	public boolean isProd() {
		return this == PROD;
	}
}
