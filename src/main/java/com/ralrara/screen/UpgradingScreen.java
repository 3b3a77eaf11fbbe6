/*
 * Builds a container screen that paints its own bevelled grey panel instead of a texture, draws an
 * 18-pixel slot frame under each slot of the handler, and adds one Upgrade button. The sizes set
 * in the constructor are read back in method_2389 as the panel's fill rectangle. Clicking the
 * button passes the handler's field_7763 and the value 0 to method_2900.
 */
package com.ralrara.screen;

import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_465;

public class UpgradingScreen extends class_465<UpgradingScreenHandler> {

    /**
     * Sprite drawn once for each slot during the background pass.
     */
    private static final class_2960 SLOT_TEXTURE =
            class_2960.method_60656("container/slot");

    public UpgradingScreen(UpgradingScreenHandler handler,
                           class_1661 inventory,
                           class_2561 title) {
        super(handler, inventory, title);

        // Panel size
        this.field_2792 = 176;
        // method_2389 reads these back as w and h, so changing them resizes the painted panel.
        this.field_2779 = 222;

        // Player inventory title Y and screen title Y
        this.field_25270 = 128;
        this.field_25268 = 6;
    }

    // ================= BUTTONS =================

    @Override
    protected void method_25426() {
        super.method_25426();

        // The offsets are relative to the panel origin: a field_2776 of 100 puts the button at x
        // 162.
        int upgradeBtnX = field_2776 + 62;
        int upgradeBtnY = field_2800 + 110;

        this.method_37063(
                class_4185.method_46430(class_2561.method_43470("Upgrade"), b -> {
                            // Both links are checked, so a click while either is null does nothing
                            // instead of throwing.
                            if (this.field_22787 != null && this.field_22787.field_1761 != null) {
                                this.field_22787.field_1761.method_2900(
                                        this.field_2797.field_7763,
                                        0
                                );
                            }
                        })
                        .method_46434(upgradeBtnX, upgradeBtnY, 52, 18)
                        .method_46431()
        );
    }

    // ================= BACKGROUND =================

    @Override
    protected void method_2389(class_332 ctx, float delta, int mouseX, int mouseY) {
        int left = this.field_2776;
        int top = this.field_2800;

        int w = this.field_2792;
        int h = this.field_2779;

        // Panel fill
        ctx.method_25294(left, top, left + w, top + h, 0xFFC6C6C6);

        // Border (beveled)
        ctx.method_25294(left, top, left + w, top + 1, 0xFFFFFFFF); // top highlight
        ctx.method_25294(left, top, left + 1, top + h, 0xFFFFFFFF); // left highlight
        // Drawn after the highlights, the shadows cover the top-right and bottom-left corner
        // pixels.
        ctx.method_25294(left + w - 1, top, left + w, top + h, 0xFF555555); // right shadow
        ctx.method_25294(left, top + h - 1, left + w, top + h, 0xFF555555); // bottom shadow

        // Slot backgrounds
        for (class_1735 slot : this.field_2797.field_7761) {
            // Each frame starts one pixel up and left of the slot. A slot at 8, 18 gets a frame
            // from x 7 to 25 and y 17 to 35, measured from left and top.
            ctx.method_52706(
                    SLOT_TEXTURE,
                    left + slot.field_7873 - 1,
                    top + slot.field_7872 - 1,
                    18,
                    18
            );
        }
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        // Later calls paint over earlier ones, so this order keeps each layer above the one
        // before. super draws the background and the panel first.
        super.method_25394(ctx, mouseX, mouseY, delta);
        this.method_2380(ctx, mouseX, mouseY);
    }
}
