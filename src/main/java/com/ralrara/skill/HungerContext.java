/*
 * Carries one integer per thread between set and clear; get returns null on a thread where nothing
 * has been set.
 */
package com.ralrara.skill;

public class HungerContext {
    public static final ThreadLocal<Integer> CURRENT_HGR = new ThreadLocal<>();
    public static void set(int value) { CURRENT_HGR.set(value); }
    public static Integer get() { return CURRENT_HGR.get(); }
    public static void clear() { CURRENT_HGR.remove(); }
}
