/*
 * Mixin accessor for class_1329 that provides setters for its fields field_6353 and field_6351,
 * and @Mutable lets Mixin write them even if they are declared final.
 */
package com.ralrara.mixin;

import net.minecraft.class_1329;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1329.class)
public interface AccessorClampedEntityAttribute {
    @Accessor("field_6353")
    @Mutable
    void navneit$setMinValue(double value);

    @Accessor("field_6351")
    @Mutable
    void navneit$setMaxValue(double value);
}
