// Engine stand-in: readable name of the timer p3.c0_2.
package com.badlogic.gdx.utils;

public class Timer extends p3.c0_2 {
}
