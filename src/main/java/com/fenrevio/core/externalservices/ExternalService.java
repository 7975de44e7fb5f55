package com.fenrevio.core.externalservices;

public enum ExternalService {

	/**
	 * Positions are stored explicitly, so the spinner mapping survives reordering the constants.
	 * Each position must stay unique, since fromPosition returns the first match.
	 */
	MOBILE_API(0),
	SECURITY_SERVICE(1),
	OVERLORD(2),
	ELTETRA(3),
	OKTA_AUTHENTICATION(4),
	BRAZE(5),
	SAFETY_NET_RECAPTCHA(6);
	private int position;

	ExternalService(int position) {
		this.position = position;
	}

	/**
	 * Retrieves ExternalService enum by its spinner position.
	 *
	 * @param spinnerPosition Position of spinner item that is selected
	 *
	 * @return Corresponding ExternalService
	 */
	public static ExternalService fromPosition(int spinnerPosition) {
		for (ExternalService service : ExternalService.values()) {
			if (service.getPosition() == spinnerPosition) {
				return service;
			}
		}
		throw new IllegalArgumentException("No ExternalService for spinner position " + spinnerPosition);
	}

	public int getPosition() {
		return position;
	}
}
