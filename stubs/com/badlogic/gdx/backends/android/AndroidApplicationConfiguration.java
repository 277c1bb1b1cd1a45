// Engine stand-in: the host's configuration (nothing to set: the stand-in draws nothing).
package com.badlogic.gdx.backends.android;

/**
 * libGDX's settings, such as useAccelerometer, are absent here.
 */
public class AndroidApplicationConfiguration {
}
