/*
 * A status effect that heals its holder whenever duration is a multiple of 20.
 */
package com.ralrara.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

public class SuperRegenerationEffect extends class_1291 {
    public SuperRegenerationEffect() {
        super(class_4081.field_18271, 0xFF5555);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        int interval = 20;
        return duration % interval == 0;
    }

    @Override
    public boolean method_5572(class_1309 entity, int amplifier) {
        int level = amplifier + 1;
        // The heal is method_6063 × 0.001 × level, with a floor of 1: a value of 2000 at amplifier
        // 1 heals 4.
        float healAmount = Math.max(1.0F, entity.method_6063() * 0.001F * level);
        entity.method_6025(healAmount);
        return true;
    }
}
