package net.selsalio.WinterForbiddenEgg;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
