package com.ralrara.registry;

import com.ralrara.screen.UpgradingScreenHandler;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

/**
 * The screen handler type of the Upgrading Table, registered as ralrara:upgrading.
 */
public class ModScreenHandlers {
    public static final class_3917<UpgradingScreenHandler> UPGRADING_SCREEN_HANDLER = class_2378.method_10230(
            class_7923.field_41187,
            class_2960.method_60655("ralrara", "upgrading"),
            new class_3917<>(UpgradingScreenHandler::new, class_7701.field_40182));

    /**
     * Calling this loads the class, which runs the registration above.
     */
    public static void registerScreenHandlers() {
    }
}
