/*
 * When the config's modifyAttributeRange flag is set, this widens the bounds of each registered
 * class_1329 attribute to the configured min and max, held within ±Float.MAX_VALUE, by writing
 * through the mixin accessor. The config is read at call time, so apply only reflects settings
 * already loaded.
 */
package com.ralrara.attribute;

import com.ralrara.config.NavNeitSkillConfig;
import com.ralrara.mixin.AccessorClampedEntityAttribute;

import net.minecraft.class_1320;
import net.minecraft.class_1329;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class AttributeRangeFix {

    public static final double SAFE_MAX_ATTRIBUTE = Float.MAX_VALUE;
    public static final double SAFE_MIN_ATTRIBUTE = -SAFE_MAX_ATTRIBUTE;

    public static void apply() {
        NavNeitSkillConfig cfg = NavNeitSkillConfig.INSTANCE;
        if (!cfg.modifyAttributeRange) return;

        // Example: a configured max of 1e300 becomes Float.MAX_VALUE (about 3.4e38), while 1024
        // passes through unchanged.
        double maxVal = Math.min(cfg.attributeMaxValue, SAFE_MAX_ATTRIBUTE);
        double minVal = Math.max(cfg.attributeMinValue, SAFE_MIN_ATTRIBUTE);

        for (class_6880<class_1320> entry : class_7923.field_41190.method_40295()) {
            class_1320 attribute = entry.comp_349();
            if (attribute instanceof class_1329 clamped) {
                // An exception on one attribute is swallowed so the loop still reaches the rest.
                try {
                    AccessorClampedEntityAttribute accessor = (AccessorClampedEntityAttribute) clamped;
                    accessor.navneit$setMinValue(minVal);
                    accessor.navneit$setMaxValue(maxVal);
                } catch (Exception ignored) {
                }
            }
        }

    }
}
