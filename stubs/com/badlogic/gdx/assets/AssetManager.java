// Engine stand-in: readable name of the asset manager m2.e_2.
package com.badlogic.gdx.assets;

public class AssetManager extends m2.e_2 {
}
