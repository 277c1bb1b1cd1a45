/*
 * Holds one public constant, defaultFlag, a boxed Boolean set to false.
 */
package app.bootstrap;

public final class Defaults {
	public static final Boolean defaultFlag = false;
}
