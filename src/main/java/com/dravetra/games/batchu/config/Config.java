/*
 * Static settings: the platform, application and business ids that Utils copies into each base
 * request, plus play, level and block counts and a charge type id.
 */
package com.dravetra.games.batchu.config;

public class Config {

	public static final boolean isCheckLog = true;

	public static short PlatformId = 3;
	public static short ApplicationId = 21;

	public static short ApplicationPlatformId = 41;

	// business
	public static short BusinessPartnerId = 1;
	public static int BusinessApplicationPlatformId = 4;

	public static final int COUNT_PLAY_PER_ADMOD = 5;
	public static final int COUNT_PASS_LEVEL = 50;

	public static final int COUNT_LOAD_BLOCK = 6;

	public static short ApplicationChargeTypeId = 35;
}
