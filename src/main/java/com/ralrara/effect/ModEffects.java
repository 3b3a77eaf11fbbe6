/*
 * Registers the super regeneration effect as ralrara:super_regeneration in a static field, so
 * calling the empty register method only needs to load the class.
 */
package com.ralrara.effect;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModEffects {
    public static final class_1291 SUPER_REGENERATION = class_2378.method_10230(
            class_7923.field_41174,
            class_2960.method_60655("ralrara", "super_regeneration"),
            new SuperRegenerationEffect()
    );

    public static void register() {
        // Force class loading
    }
}
